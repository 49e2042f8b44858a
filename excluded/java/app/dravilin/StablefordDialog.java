/*
 * Lets the user edit the value of one score row. onCreate reads the row from the "Index" argument.
 * onCreateDialog labels the row from array_score_long_name, prefills lookupStrokes(strokeOffset +
 * index), and wires OK and Cancel to StablefordClickListener, which reads the stored scoreView.
 */
package app.dravilin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import app.dialog2.BaseAppDialogFragment;

public final class StablefordDialog extends BaseAppDialogFragment {

    public static final int ZERO = 0;
    public View scoreView;
    /**
     * Row index: it picks the label from names and, once offset by strokeOffset, the scorecard
     * entry.
     */
    public int index;
    /**
     * Reloaded from resources each time the dialog view is built.
     */
    public String[] names;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View scoreView = inflater.inflate(R.layout.dialog_edit_stableford_point, null);

        names = scoreView.getResources().getStringArray(R.array.array_score_long_name);
        TextView txtView = scoreView.findViewById(R.id.txtScoreName);
        txtView.setText(names[index]);

        int selHole = getApp().getScorecard().strokeOffset + index;
        int stroke = getApp().getScorecard().lookupStrokes(selHole);
        EditText edtText = scoreView.findViewById(R.id.edtValue);
        edtText.setText(String.valueOf(stroke));

        scoreView.findViewById(R.id.btnOk).setOnClickListener(new StablefordClickListener(this, 0));
        scoreView.findViewById(R.id.btnCan).setOnClickListener(new StablefordClickListener(this, 1));

        // Kept so StablefordClickListener can find edtValue.
        this.scoreView = scoreView;
        builder.setView(scoreView);
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Read before super.onCreate. It defaults to 0 when either the bundle or the "Index" key
        // is missing.
        index = args != null ? args.getInt("Index", 0) : 0;
        screenName = "DialogFragmentStablefordPoint";
        super.onCreate(savedInstanceState);
    }
}
