/*
 * Click handler for the medal dialog's buttons. Action 0 writes the chosen medal and extra point
 * into the dialog's score cell, posts event 9910 and calls Q(false, false). Any other action only
 * calls Q(false, false).
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvelor.golttonaF.R;

import golf.score.ScoreCell;

public final class MedalButtonListener implements View.OnClickListener {
    public final int action;
    public final MedalDialogFragment fragment;

    public MedalButtonListener(MedalDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.action;
        MedalDialogFragment dialog = this.fragment;
        switch (i) {
            case 0 -> {
                ScoreCell score = dialog.getApp().getGame().getPlayer(dialog.playerIndex).getCell(dialog.halfIndex, dialog.holeIndex);
                // Spinner positions are offset by one, so position 0 stores marker -1 and position
                // 3 stores 2; the fragment adds 1 back when it fills the spinner.
                score.marker = ((Spinner) dialog.mView.findViewById(R.id.spnMedal)).getSelectedItemPosition() - 1;
                String pointText = x8.i_2.D0(((EditText) dialog.mView.findViewById(R.id.edtOtherPoint)).getText().toString()).toString();
                String numText = x8.i_2.B0(pointText, "-", "");
                // extra becomes 0 for empty numText; otherwise numText is parsed as an int and
                // negated when pointText's first character is "-".
                if (numText.equals("")) {
                    score.extra = 0;
                } else {
                    String first = pointText.substring(0, 1);
                    int sign = first.equals("-") ? -1 : 1;
                    score.extra = Integer.parseInt(numText) * sign;
                }
                dialog.postEvent(9910, null);
                dialog.Q(false, false);
            }
            default -> dialog.Q(false, false);
        }
    }
}
