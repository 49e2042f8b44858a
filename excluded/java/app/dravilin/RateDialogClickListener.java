/*
 * With action 0, turns the typed text into a factor of at least 0.01 rounded to two decimals. It
 * writes the factor to the scorecard's styleFactors at the dialog's index, posts event 9910 and
 * closes. Any other action only closes.
 */
package app.dravilin;

import android.view.View;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import golf.score.Scorecard2;
import lang.Checks;
import text.StringTrimmer;

import java.util.Locale;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RateDialog owner;

    public RateDialogClickListener(RateDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                EditText edtText = owner.view.findViewById(R.id.edtValue);
                String txt = StringTrimmer.trim(edtText.getText().toString()).toString();
                String val;
                // Blank text or a lone "." ends as 1.
                float value = 0;
                if (!Checks.areEqual(txt, ".")) {
                    if (txt.length() != 0) {
                        // rounded to two decimals; Float.parseFloat only reads '.' as separator
                        // a comma-decimal locale shows and takes ',' as the separator
                        val = String.format(Locale.US, "%.02f", Float.parseFloat(txt.replace(',', '.')));
                        // Trace: "1,236" becomes "1.236", then "1.24", then 1.24. "0.004" rounds
                        // to "0.00", so the next check makes it 1.
                        if (val.length() != 0)
                            value = Float.parseFloat(val);
                        // Values below 0.01, including 0 and every negative, become 1 rather than
                        // falling back to the old factor.
                        if (value < 0.01f)
                            value = 1;
                    } else {
                        value = 1;
                    }
                } else {
                    value = 1;
                }
                owner.rate = value;
                if (owner.rate < 0.01f) {
                    owner.rate = 1;
                }
                Scorecard2 sc = owner.getApp().getScorecard();
                // An index beyond styleFactors throws ArrayIndexOutOfBoundsException, a subclass
                // of the caught type.
                try {
                    sc.styleFactors[owner.draviLin] = owner.rate;
                } catch (IndexOutOfBoundsException e) {
                    // index out of range: the factors stay unchanged
                }
                // Posted and closed even when the write was skipped.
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
