/*
 * Lets the user edit the point weight of one Nassau nine. onCreate loads pointWeights at the
 * "Nine" argument. onCreateDialog shows that weight with grouping separators, and
 * PointDialogClickListener parses the edited text and stores it.
 */
package app.dravilin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import app.dialog2.BaseAppDialogFragment;
import common.DecimalFormats;

import java.util.Locale;

public final class PointDialog extends BaseAppDialogFragment {

    public static final int ZERO = 0;
    /**
     * The weight shown when the dialog opens; after OK, the weight that was stored.
     */
    public int value;
    /**
     * Index of the nine into pointWeights.
     */
    public int nineIndex;
    public View view;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Value", value);
        outState.putInt("Nine", nineIndex);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_edit_point, null);
        EditText edtText = view.findViewById(R.id.edtValue);
        // Adds grouping for the default locale, so 1500 becomes "1,500" in an English locale,
        // before DecimalFormats.localize is applied.
        String val = String.format(Locale.getDefault(),"%,d", value);
        val = DecimalFormats.localize(val);
        edtText.setText(val);
        view.findViewById(R.id.btnOk).setOnClickListener(new PointDialogClickListener(this, 0));
        view.findViewById(R.id.btnCan).setOnClickListener(new PointDialogClickListener(this, 1));

        // Kept so the click listener can read edtValue.
        this.view = view;
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        screenName = "DialogFragmentPoint";
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, nineIndex and value stay 0.
        if (args != null) {
            nineIndex = args.getInt("Nine");
            value = getApp().getScorecard().pointWeights[nineIndex];
        }
    }
}
