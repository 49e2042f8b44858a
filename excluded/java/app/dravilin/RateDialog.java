/*
 * Edits a decimal factor. onCreate loads it for the "DraviLin" argument. onCreateDialog shows it
 * with two decimals and wires OK and Cancel to RateDialogClickListener, which parses the text
 * through the stored view and writes the result back.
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

/**
 * Edits the scorecard's style factor for the "DraviLin" argument. The value is read through
 * getStyleFactor but written straight into styleFactors.
 */
public final class RateDialog extends BaseAppDialogFragment {

    public static final int ZERO = 0;
    /**
     * The factor shown when the dialog opens; after OK, the stored factor, which is then at least
     * 0.01.
     */
    public float rate;
    /**
     * Index passed to getStyleFactor and used again as the styleFactors slot.
     */
    public int draviLin;
    public View view;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("Value", rate);
        outState.putInt("DraviLin", draviLin);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Assigned to the field before the listeners are wired, so their onClick can find edtValue
        // through owner.view.
        view = inflater.inflate(R.layout.dialog_edit_rate, null);
        EditText edtText = view.findViewById(R.id.edtValue);
        // Two decimals in the default locale, so 1.5 shows as "1.50", or "1,50" where the locale
        // uses a comma decimal separator.
        String val = String.format(Locale.getDefault(), "%.02f", rate);
        val = DecimalFormats.localize(val);
        edtText.setText(val);
        view.findViewById(R.id.btnOk).setOnClickListener(new RateDialogClickListener(this, 0));
        view.findViewById(R.id.btnCan).setOnClickListener(new RateDialogClickListener(this, 1));
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        screenName = "DialogFragmentRate";
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, draviLin stays 0 and rate stays 0.
        if (args != null) {
            draviLin = args.getInt("DraviLin");
            rate = getApp().getScorecard().getStyleFactor(draviLin);
        }
    }
}
