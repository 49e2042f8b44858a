/*
 * Base activity that adds itself to the application's activities list in onCreate and removes
 * itself in onDestroy, and logs a screen analytics event when the network is available. It also
 * completes a pending speech input: when speechSession is set and request 100 returns, the first
 * recognized string goes into the session's EditText and the session is cleared. onResult does
 * nothing here, and sendEvent forwards to DecimalFormats.sendMessage.
 */
package app.dialog2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.appset.SpeechInputTag;
import app.util.CompatHelper;

import format.DecimalFormats;

import com.fenvelor.android.golttona.ApplicationGolfine;

import compat.Activity2;

import java.util.ArrayList;

import registry.StateHolder;

/*
 * An abstract class corresponding to "Activity containing speech input session".
 */
public abstract class SpeechActivity extends Activity2 implements ResultListener {

    public String screenName;
    public SpeechInputTag speechSession;

    public SpeechActivity() {
        ((StateHolder) savedStateController.registry).registerProvider("androidx:appcompat", new compat.ActivityStateProvider(this));
        addContextListener(new compat.ContextReadyListener(this));
        speechSession = null;
        screenName = "";
    }

    @Override
    public void onResult(int receivedMessageId, Object obj) {
        // NOP
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100: speech recognition request
        if (speechSession != null && requestCode == 100) {
            // -1 is Activity.RESULT_OK. On any other code nothing is written, but the session is
            // still cleared below, so later results with code 100 are ignored until a new session
            // is set.
            if (resultCode == -1) {
                ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                // Only the first entry is used; an empty list leaves the field as it was.
                if (results.size() != 0)
                    ((EditText) speechSession.editText).setText(results.get(0));
            }
            speechSession = null;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A subclass that leaves screenName empty logs its simple class name, e.g. a class named
        // ScoreActivity logs "ScoreActivity".
        if (screenName.isEmpty())
            screenName = getClass().getSimpleName();
        else
            screenName.equals(getClass().getSimpleName());

        if (CompatHelper.isNetworkAvailable(this))
            CompatHelper.logAnalyticsEvent(this, "screen", this.screenName, null, null);

        ApplicationGolfine app = (ApplicationGolfine) getApplication();
        app.activities.add(this);
    }

    @Override
    public void onDestroy() {
        ApplicationGolfine app = (ApplicationGolfine) getApplication();
        if (app != null)
            app.activities.remove(this);

        super.onDestroy();
        System.gc();
    }

    public final void sendEvent(int messageId, Object obj) {
        ApplicationGolfine app = ApplicationGolfine.instance;
        DecimalFormats.sendMessage(messageId, obj);
    }

}
