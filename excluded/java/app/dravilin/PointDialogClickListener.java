/*
 * With action 0, parses the weight typed in the dialog, stores it in pointWeights at the dialog's
 * nine index, posts event 9910 and closes. Any other action only closes.
 */
package app.dravilin;

import android.view.View;
import android.widget.EditText;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import com.fenvelor.golttonaF.R;

import text.StringTrimmer;

public final class PointDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PointDialog owner;

    public PointDialogClickListener(PointDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                EditText edtText = owner.view.findViewById(R.id.edtValue);
                // Reads through owner.view, which onCreateDialog sets.
                String txt = StringTrimmer.trim(edtText.getText().toString()).toString();

                // Blank text, or a lone "-", falls back to 10 for nine 0 and 5 for any other nine,
                // not to the stored weight.
                int swt = StringTrimmer.replace(txt, "-", "").length() == 0 ? -1 : 1;
                switch (swt) {
                    case -1:
                        owner.value = owner.nineIndex == 0 ? 10 : 5;
                        break;
                    default:
                        // the dialog shows the value with grouping separators, e.g. "1,500"
                        owner.value = Integer.parseInt(txt.replace(String.valueOf(
                                DecimalFormatSymbols.getInstance(Locale.getDefault()).getGroupingSeparator()), ""));
                        break;
                }
                // Negative input such as "-5" parses to -5 and is stored as 1. Zero is kept.
                if (owner.value < 0) {
                    owner.value = 1;
                }
                // Uses the same index that onCreate read the starting weight from.
                owner.getApp().getScorecard().pointWeights[owner.nineIndex] = owner.value;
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
