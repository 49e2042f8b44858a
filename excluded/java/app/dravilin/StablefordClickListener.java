/*
 * With action 0, reads a signed whole number from the Stableford dialog and stores it in the
 * scorecard's strokeTable for the dialog's row, updating that row's enabled flag. Every action
 * then posts event 9910 and closes the dialog.
 */
package app.dravilin;

import android.view.View;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import golf.score.Scorecard2;
import text.StringTrimmer;

public final class StablefordClickListener implements View.OnClickListener {
    public final int action;
    public final StablefordDialog owner;

    public StablefordClickListener(StablefordDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                int holeFrom = owner.getApp().getScorecard().strokeOffset;
                // selHole adds strokeOffset to the row index and field subtracts it again, so
                // field equals owner.index. lookupStrokes takes the offset form.
                int selHole = owner.index + holeFrom;
                int value = 0;
                EditText edtText = owner.scoreView.findViewById(R.id.edtValue);
                String txt = StringTrimmer.trim(edtText.getText().toString()).toString();
                // Text that is empty once "-" is removed keeps the current value from
                // lookupStrokes.
                int swt = StringTrimmer.replace(txt, "-", "").length() == 0 ? -1 : 1;
                switch (swt) {
                    case -1:
                        value = owner.getApp().getScorecard().lookupStrokes(selHole);
                        break;
                    default:
                        // A leading "-" sets the sign and the digits are parsed without dashes, so
                        // "-3" gives -3 and "3" gives 3.
                        int sign = txt.substring(0, 1).equals("-") ? -1 : 1;
                        value = Integer.parseInt(StringTrimmer.replace(txt, "-", "")) * sign;
                        break;
                }
                Scorecard2 sc = owner.getApp().getScorecard();
                int field = selHole - sc.strokeOffset;
                // Only a changed value is written. enabled then becomes true when the new value
                // differs from the row's allowance: with allowance 2, value 3 sets it true and
                // value 2 sets it false.
                if (sc.strokeTable[field] != value) {
                    sc.strokeTable[field] = value;
                    sc.enabled[field] = !(sc.strokeAllowances[field] == value);
                }
                break;
            }
            default:
                break;
        }
        // Runs for Cancel as well as OK.
        owner.postEvent(9910, null);
        owner.close(false, false);
    }
}
