/*
 * Reloads the round into the application's GolfDataManager and reports it on screen. n() replaces
 * data.data with a fresh load and posts message 9910 to the activity; r() shows a notice, returns
 * to the main screen and clears the progress flag on host. f(), s() and t(Object) do nothing.
 */
package golf.ui;

import androidx.fragment.app.g_2;

import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.main.ActivityMain;
import com.fenvelor.golttonaF.R;

import app.golf.GolfDataManager;
import notice.Notice;
import progress.ProgressFlag;

public final class RestoreTask extends g_2 {
    public final ActivityMain activity;
    public final int messageResId;
    public final ActivityMain host;

    public RestoreTask(ActivityMain activity, ActivityMain pre, int messageResId){
        super(8);
        this.activity = activity;
        this.messageResId = messageResId;
        this.host = pre;
    }

    @Override
    public void f() {

    }

    @Override
    public void n() {
        ApplicationGolfine application = (ApplicationGolfine) activity.getApplication();
        GolfDataManager data = application.getDataManager();
        data.data = data.loadRound();
        this.activity.postMessage(9910, null);
    }



    @Override
    public void r() {
        ActivityMain activity = this.activity;
        int resId = this.messageResId;
        String message;
        // MainActivityListener passes 0 from onRestore, giving the default restored text, and the
        // message id from onResult for status 999.
        if (resId == 0) {
            message = activity.getString(R.string.msg_restored);
        } else {
            message = activity.getString(resId);
        }
        Notice.make(activity.findViewById(R.id.container), message).show();
        ActivityMain.showMain(activity);
        ProgressFlag.update(host, Boolean.FALSE);
    }

    @Override
    public void s() {

    }
    @Override
    public void t(Object x) {
    }
}
