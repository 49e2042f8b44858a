/*
 * Decides whether any activity can handle the speech-recognition intent and reveals the speech
 * input layout if so. n() does the package lookup and stores the answer in available. r()
 * publishes it to the static SpeechInputTag.availability, shared by all instances, and shows the
 * layout. TaskRunnable calls n(), then posts r() only when the thread held in a was not
 * interrupted.
 */
package app.dialog2;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.g_2;

import app.appset.SpeechInputTag;

import compat.Activity2;

import java.util.List;

import runtime.Checks;

/*
 * Checks in the background whether a speech recognizer is installed and then shows the speech input layout.
 */
public final class SpeechAvailabilityFragment extends g_2 {

    public boolean available;
    public final SpeechInputTag speechOwner;

    public SpeechAvailabilityFragment(SpeechInputTag speechInputTag) {
        super(8);
        this.speechOwner = speechInputTag;
    }

    @Override
    public final void t(Object ignored) {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void n() {
        boolean available = false;
        // Any exception from the lookup leaves available false, so the layout stays hidden.
        try {
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            List<ResolveInfo> queryIntentActivities = ((Activity2) this.speechOwner.activity).getPackageManager().queryIntentActivities(intent, 0);
            Checks.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");
            if (queryIntentActivities.size() != 0) {
                available = true;
            }
        } catch (Exception e) {
        }
        this.available = available;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void r() {
        boolean isAvailable = this.available;
        View speechLayout = (View) this.speechOwner.layout;
        SpeechInputTag.availability = isAvailable ? 1 : -1;
        // The layout is only ever shown, never hidden, and only when it is currently GONE (8).
        if (speechLayout.getVisibility() == 8) {
            if (SpeechInputTag.availability == 1) {
                speechLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
