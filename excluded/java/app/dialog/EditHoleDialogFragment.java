/*
 * Edits one hole of the current round's scorecard and lets the user step between holes without
 * closing the dialog. onCreate reads the half and hole index from the arguments, and loadHole
 * copies that hole's values into the yard, par and handicap fields. onCreateDialog inflates the
 * layout, gives the four buttons a HoleNavigationListener with indexes 0 to 3, and bindViews
 * pushes the fields into the widgets. saveHole reads the widgets back into the scorecard entry, so
 * moving between holes runs save, then load, then bind.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.dialog2.BaseAppDialogFragment;
import com.fenvelor.golttonaF.R;
import kotlin.text.StringsKt;
import golf.score.HoleScore;

public final class EditHoleDialogFragment extends BaseAppDialogFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Index into the scorecard's halves; holeId is the zero-based hole within that half.
     */
    public int half;
    public int handicap;
    public int holeId;
    public int par;
    public View dialogView;
    public int yard;

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("HoleId", holeId);
        bundle.putInt("Yard", yard);
        bundle.putInt("Par", par);
        bundle.putInt("Handicap", handicap);
        bundle.putInt("Half", half);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Restored values replace the ones loadHole set from the arguments in onCreate, so the
        // hole the user had moved to survives recreation.
        if (savedInstanceState != null) {
            half = savedInstanceState.getInt("Half");
            holeId = savedInstanceState.getInt("HoleId");
            yard = savedInstanceState.getInt("Yard");
            par = savedInstanceState.getInt("Par");
            handicap = savedInstanceState.getInt("Handicap");
        }
        // requireActivity throws IllegalStateException when the fragment is not attached.
        dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_edit_hole, null);
        dialogView.findViewById(R.id.btnOk).setOnClickListener(new HoleNavigationListener(this, 0));
        View view = dialogView;
        view.findViewById(R.id.btnCan).setOnClickListener(new HoleNavigationListener(this, 1));
        view.findViewById(R.id.btnBack).setOnClickListener(new HoleNavigationListener(this, 2));
        view.findViewById(R.id.btnForward).setOnClickListener(new HoleNavigationListener(this, 3));
        bindViews(dialogView);
        builder.setView(dialogView);
        AlertDialog create = builder.create();
        return create;
    }

    /**
     * Copies the scorecard entry for (half, holeId) into the fields: yard takes the entry's putts
     * and handicap takes its strokes, the same members saveHole writes back.
     */
    public final void loadHole() {
        HoleScore score = getApp().getRoundState().scorecard.computeScore(half, holeId);
        yard = score.putts;
        par = score.par;
        handicap = score.strokes;
    }

    public final void saveHole() {
        int newPar = 0;
        HoleScore score = getApp().getRoundState().scorecard.computeScore(half, holeId);
        // Blank yard text stores 0; text that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        String trim = StringsKt.trim(((EditText) dialogView.findViewById(R.id.edtYard)).getText().toString()).toString();
        score.putts = trim.length() == 0 ? 0 : Integer.parseInt(trim);
        // Spinner position 0 means no par; later positions map to par 3 and up.
        Spinner spinner = (Spinner) dialogView.findViewById(R.id.spnPar);
        score.par = spinner.getSelectedItemPosition() != 0 ? spinner.getSelectedItemPosition() + 2 : newPar;
        // The handicap spinner position is stored unchanged, so position 0 stores 0, which
        // bindViews maps back to position 0.
        score.strokes = ((Spinner) dialogView.findViewById(R.id.spnHdcp)).getSelectedItemPosition();
    }

    public final void bindViews(View view) {
        int firstHdcp = 0;
        EditText editText = (EditText) view.findViewById(R.id.edtYard);
        int yard2 = yard;
        // A yard of zero or less is shown as an empty box, matching saveHole's rule that blank
        // means 0.
        editText.setText(yard2 <= 0 ? "" : String.valueOf(yard2));
        Spinner spinner = (Spinner) view.findViewById(R.id.spnPar);
        // Par 3 to 7 selects position par minus 2 (par 5 gives 3); any other par selects position
        // 0, the no-par entry, and saveHole inverts this with position plus 2.
        spinner.setSelection((3 > par || par >= 8) ? firstHdcp : par - 2);
        Spinner spinner2 = (Spinner) view.findViewById(R.id.spnHdcp);
        // Handicap 1 to 18 selects the same position; 0 or values of 19 and up select position 0.
        spinner2.setSelection((handicap < 1 || handicap >= 19) ? firstHdcp : handicap);
        TextView textView = (TextView) view.findViewById(R.id.txtTitle);
        String half_name = getApp().getRoundState().scorecard.getHalfName(half);
        // With an empty half name, half 0 and half 1 each show their own message, but the title is
        // still built from the empty name.
        if (half_name.length() == 0) {
            if (half == 0) {
                showMessage(R.string.f9);
            } else if (half == 1) {
                showMessage(R.string.b9);
            }
        }
        // The style name string has holeId appended as a number, so the zero-based index appears
        // in the title as stored.
        textView.setText(half_name + " " + (getApp().getRoundState().scorecard.getStyleNames(half) + holeId));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        screenName = "DialogFragmentHole";
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            half = arguments.getInt("Half");
            holeId = arguments.getInt("HoleId");
            // loadHole runs only when arguments exist; without them half, holeId and the fields
            // stay 0.
            loadHole();
        }
    }
}
