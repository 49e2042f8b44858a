package golf.ui;

import com.fenvelor.android.golttona.main.ActivityMain;

import backup.CloseListener;
import app.backup.DoneListener;
import backup.ResultListener;

/**
 * A listener which can be used by background tasks to pass information/instructions back to the
 * {@link ActivityMain}.
 */
public final class MainActivityListener implements
        DoneListener,
        CloseListener,
        ResultListener {

    public final ActivityMain activity;

    public MainActivityListener(ActivityMain activity) {

        this.activity = activity;
    }

    @Override
    public void onRestore() {
        try {
            // Message id 0 makes RestoreTask show its default restored text. An
            // IllegalStateException from k() is dropped so onRestore does not throw it.
            new RestoreTask(activity, activity, 0).k();

        } catch (IllegalStateException e) {
            // The restore task could not be started; ignored.
        }
    }

    @Override
    public void onClose() {

        this.activity.finish();
    }

    @Override
    public void onResult(int status, int message) {
        int REQUEST_CODE_FOR_FILE_READ = 999;
        // Only status 999 starts a restore. message is then used as the string resource id, with 0
        // falling back to the default text.
        if (status == REQUEST_CODE_FOR_FILE_READ) {
            new RestoreTask(activity, activity, message).k();
        }
    }
}
