/*
 * Handles OK and Cancel for NumberDialogFragment. Kind 0 parses the trimmed EditText text into an
 * int, stores it in value, posts it under messageValue and dismisses. Any other kind only
 * dismisses. onCreateDialog must have set dialogView first.
 */
package app.dialog2;

import android.view.View;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import runtime.Checks;

import text.StringTrimmer;

/*
 * A class corresponding to pressing the OK/Cancel buttons of the NumberDialogFragment.
 */
public final class NumberDialogClick implements View.OnClickListener {

    public final int kind;
    public final NumberDialogFragment fragment;

    public NumberDialogClick(NumberDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NumberDialogFragment fragment = this.fragment;

        if (kind != 0) { // 1: Cancel
            int flag = NumberDialogFragment.DEFAULT_FLAG;
            fragment.dismissInternal(false, false);
        } else {
            View mView = fragment.dialogView;
            if (mView != null) {
                String value = StringTrimmer.trim(((EditText) mView.findViewById(R.id.edtValue)).getText().toString()).toString();

                // An empty field gives 0 and "42" gives 42. Text that Integer.parseInt rejects,
                // such as "-" or digits beyond the int range, throws NumberFormatException before
                // anything is stored or posted.
                int number = (value.length() == 0) ? 0 : Integer.parseInt(value);
                fragment.value = number;

                fragment.postEvent(fragment.messageValue, number);
                fragment.dismissInternal(false, false);
            } else
                Checks.throwUninitialized("mView");
        }
    }
}
