/*
 * Builds a dialog with one EditText prefilled from text, OK and Cancel buttons handled by
 * TextDialogClick, and a speech input row. onCreate loads text and messageValue from the fragment
 * arguments before onCreateDialog runs, and onSaveInstanceState writes the same keys. dialogView
 * keeps the inflated layout so the click handler can read the field.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.appset.SpeechInputTag;

import com.fenvelor.golttonaF.R;

import compat.Activity2;

import runtime.Checks;

/*
 * Displays and interacts with a dialog window for entering text strings.
 */
public final class TextDialogFragment extends BaseAppDialogFragment {

    public int messageValue;
    public String text;
    public View dialogView;

    public TextDialogFragment() {
        super();
        // text starts empty so setText has a string even when there are no arguments.
        this.text = "";
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity2 activity = this.requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_edit_text, null);
        view.findViewById(R.id.txtTitle).setVisibility(8);

        EditText editText = view.findViewById(R.id.edtValue);
        editText.setText(this.text);

        view.findViewById(R.id.btnOk).setOnClickListener(new TextDialogClick(this, 0));
        view.findViewById(R.id.btnCan).setOnClickListener(new TextDialogClick(this, 1));

        LinearLayout linearLayout = view.findViewById(R.id.linSpeech);
        // The tag bundles the activity, this row and the EditText. SpeechAvailabilityFragment
        // reads a tag's activity and layout to decide whether to show the row.
        // SpeechActivity.onActivityResult writes recognized text into a session tag's editText.
        linearLayout.setTag(new SpeechInputTag(this.requireActivity(), linearLayout, editText));

        this.dialogView = view;
        builder.setView(view);

        AlertDialog value = builder.create();
        Checks.checkNotNullExpressionValue(value, "run(...)");

        return value;
    }

    @Override
    public final void onCreate(Bundle arguments) {
        this.screenName = "DialogFragmentText";
        super.onCreate(arguments);

        Bundle bundle = this.arguments;
        if (bundle != null) {
            // A missing Value gives an empty string rather than null.
            String text = bundle.getString("Value", "");
            Checks.checkNotNullExpressionValue(text, "getString(...)");

            this.text = text;
            this.messageValue = bundle.getInt("MessageValue");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("Value", this.text);
        outState.putInt("MessageValue", this.messageValue);
    }

    public static final int DEFAULT_FLAG = 0;
}
