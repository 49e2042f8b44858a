/*
 * With action 0, stores the medal points typed in the dialog into the scorecard's placePoints at
 * the dialog's medal index, posts event 9910 and closes. Any other action only closes.
 */
package app.dravilin;

import android.view.View;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import lang.Checks;
import text.StringTrimmer;

public final class MedalPointClickListener implements View.OnClickListener {
    public final int action;
    public final MedalPointDialog owner;

    public MedalPointClickListener(MedalPointDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                final int index = owner.medalIndex;
                EditText edtText = owner.view.findViewById(R.id.edtValue);
                // Reads through owner.view, which onCreateDialog sets, so this can only run after
                // the dialog's view was built.
                String txt = StringTrimmer.trim(edtText.getText().toString()).toString();

                // Blank text or a lone "." keeps the stored points. Any other text is read as a
                // whole number, and text that is none (a lone "-") keeps them too.
                int swt = Checks.areEqual(txt, ".") ? -1 : txt.length() == 0 ? -1 : 1;
                switch (swt) {
                    case -1:
                        owner.value = owner.getApp().getScorecard().placePoints[index];
                        break;
                    default:
                        try {
                            // Signed whole numbers such as "-3" parse and are stored as typed.
                            // Text such as "2.5" throws here and falls back to the stored value.
                            owner.value = Integer.parseInt(txt);
                        } catch (NumberFormatException e) {
                            owner.value = owner.getApp().getScorecard().placePoints[index];
                        }
                        break;
                }

                // Written back on every path. A fallback writes the old value again, leaving the
                // entry unchanged.
                owner.getApp().getScorecard().placePoints[index] = owner.value;
                owner.postEvent(9910, null);
                owner.close(false, false);
                break;
            }
            default:
                owner.close(false, false);
                break;
        }
    }
}
