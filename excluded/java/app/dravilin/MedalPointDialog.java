/*
 * Lets the user edit one medal's points. onCreate reads the medal index from the "MedalPointIndex"
 * argument and loads placePoints at that index as the starting value. onCreateDialog shows the
 * medal's name and that value, and wires OK and Cancel to MedalPointClickListener, which reads the
 * edited text back through the stored view.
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

public final class MedalPointDialog extends BaseAppDialogFragment {

    public static final int ZERO = 0;
    /**
     * The points shown when the dialog opens; after OK, the points that were stored.
     */
    public int value;
    /**
     * Picks the title (0 diamond, 1 gold, 2 silver, 3 bronze, 4 iron) and also indexes
     * placePoints.
     */
    public int medalIndex;
    /**
     * Kept so MedalPointClickListener can find edtValue after the dialog is built.
     */
    public View view;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("Value", value);
        outState.putInt("MedalPointIndex", medalIndex);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_edit_medal_point, null);
        TextView txtMedal = view.findViewById(R.id.txtMedalName);
        String name;
        // An index outside 0 to 4 leaves the medal label empty.
        switch (medalIndex) {
            case 0:
                name = getString(R.string.diamond_point);
                break;
            case 1:
                name = getString(R.string.gold_point);
                break;
            case 2:
                name = getString(R.string.silver_point);
                break;
            case 3:
                name = getString(R.string.bronze_point);
                break;
            case 4:
                name = getString(R.string.iron_point);
                break;
            default:
                name = "";
                break;
        }
        txtMedal.setText(name);
        EditText edtText = view.findViewById(R.id.edtValue);
        // Plain digits with no grouping, so Integer.parseInt in the click listener reads the text
        // back unchanged.
        edtText.setText(String.valueOf(value));
        view.findViewById(R.id.btnOk).setOnClickListener(new MedalPointClickListener(this, 0));
        view.findViewById(R.id.btnCan).setOnClickListener(new MedalPointClickListener(this, 1));

        this.view = view;
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        screenName = "DialogFragmentMedalPoint";
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, medalIndex and value stay 0.
        if (args != null) {
            medalIndex = args.getInt("MedalPointIndex");
            value = getApp().getScorecard().placePoints[medalIndex];
        }
    }
}
