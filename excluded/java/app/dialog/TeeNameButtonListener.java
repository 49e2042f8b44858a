/*
 * Click handler for the tee-name dialog. Action 0 reads both edit fields into the fragment, copies
 * them into useTeeName of the first and second Scorecard in the game's teeSet list, posts event
 * 4110 and calls Q(false, false). Any other action only calls Q(false, false).
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import golf.score.Scorecard;

import java.util.ArrayList;

public final class TeeNameButtonListener implements View.OnClickListener {
    public final int action;
    public final TeeNameDialogFragment fragment;

    public TeeNameButtonListener(TeeNameDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.action;
        TeeNameDialogFragment dialog = this.fragment;
        switch (i) {
            case 0 -> {
                // teeSet.z is indexed at 0 and 1, so it must hold at least two Scorecards or
                // get(1) throws IndexOutOfBoundsException.
                dialog.frontTeeName = x8.i_2.D0(((EditText) dialog.mView.findViewById(R.id.edtF9TeeName)).getText().toString()).toString();
                ((Scorecard) ((ArrayList) dialog.getApp().getGame().teeSet.z).get(0)).useTeeName = dialog.frontTeeName;
                dialog.backTeeName = x8.i_2.D0(((EditText) dialog.mView.findViewById(R.id.edtB9TeeName)).getText().toString()).toString();
                ((Scorecard) ((ArrayList) dialog.getApp().getGame().teeSet.z).get(1)).useTeeName = dialog.backTeeName;
                // The fragment fields are updated too, so a later D call saves the new names.
                dialog.postEvent(4110, null);
                dialog.Q(false, false);
            }
            default -> dialog.Q(false, false);
        }
    }
}
