/*
 * Builds a dialog with one EditText for an integer, limited to maxLength characters and prefilled
 * with value; NumberDialogClick handles its OK and Cancel buttons. onCreate loads value, maxLength
 * and messageValue from the fragment arguments before onCreateDialog uses them, and
 * onSaveInstanceState writes the same three keys. dialogView keeps the inflated layout so the
 * click handler can read the field.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import runtime.Checks;

/*
 * Displays and interacts with a dialog window for entering numeric values.
 */
public final class NumberDialogFragment extends BaseAppDialogFragment {

    public int maxLength;
    public int messageValue;
    public int value;
    public View dialogView;

    public NumberDialogFragment() {
       super();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_edit_number, (ViewGroup) null);
        // 8 is View.GONE, so the layout's title row takes no space.
        view.findViewById(R.id.txtTitle).setVisibility(8);

        EditText editText = (EditText) view.findViewById(R.id.edtValue);
        // If MaxLength was absent, maxLength is 0 and LengthFilter(0) accepts no characters;
        // setEms sizes the field to the same count.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        editText.setEms(this.maxLength);
        editText.setText(String.valueOf(this.value));

        view.findViewById(R.id.btnOk).setOnClickListener(new NumberDialogClick(this, 0));
        view.findViewById(R.id.btnCan).setOnClickListener(new NumberDialogClick(this, 1));

        this.dialogView = view;
        builder.setView(view);

        AlertDialog value = builder.create();
        Checks.checkNotNullExpressionValue(value, "run(...)");

        return value;
    }

    @Override
    public final void onCreate(Bundle arguments) {
        // screenName already holds this name when super.onCreate runs.
        this.screenName = "DialogFragmentNumber";
        super.onCreate(arguments);

        Bundle args = this.arguments;
        if (args != null) {
            // getInt returns 0 for any missing key.
            this.value = args.getInt("Value");
            this.maxLength = args.getInt("MaxLength");
            this.messageValue = args.getInt("MessageValue");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("Value", this.value);
        outState.putInt("MaxLength", this.maxLength);
        outState.putInt("MessageValue", this.messageValue);
    }

    public static final int DEFAULT_FLAG = 0;
}
