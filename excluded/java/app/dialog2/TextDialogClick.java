/*
 * Handles OK and Cancel for TextDialogFragment. Kind 0 reads the EditText, stores the trimmed
 * string in text, posts it under messageValue and dismisses. Any other kind dismisses and leaves
 * text unchanged.
 */
package app.dialog2;

import android.view.View;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import runtime.Checks;

import text.StringTrimmer;

/*
 * A class corresponding to pressing the OK/Cancel buttons of the TextDialogFragment.
 */
public final class TextDialogClick implements View.OnClickListener {

    public final int kind;
    public final TextDialogFragment fragment;

    public TextDialogClick(TextDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TextDialogFragment fragment = this.fragment;

        if (kind != 0) {
            int flag = TextDialogFragment.DEFAULT_FLAG;
            fragment.dismissInternal(false, false);
        } else {
            View mView = fragment.dialogView;
            if (mView != null) {
                String value = ((EditText) mView.findViewById(R.id.edtValue)).getText().toString();
                // The same trimmed string is saved in text, which onSaveInstanceState writes under
                // Value, and is also posted; an empty field posts an empty string.
                value = StringTrimmer.trim(value).toString();
                fragment.text = value;

                fragment.postEvent(fragment.messageValue, value);
                fragment.dismissInternal(false, false);
            } else
                Checks.throwUninitialized("mView");
        }
    }
}
