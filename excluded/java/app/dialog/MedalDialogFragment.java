/*
 * Dialog fragment for editing the medal marker and extra point of one score cell, addressed by
 * player, half and hole indices taken from the arguments bundle. v sets the screen name and reads
 * the indices. R inflates the layout, gives OK a MedalButtonListener with action 0 and cancel one
 * with action 1, keeps the view in mView for that listener to read back, and fills both inputs
 * from the cell.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvelor.golttonaF.R;

import app.dialog2.BaseAppDialogFragment;
import golf.score.ScoreCell;

public final class MedalDialogFragment extends BaseAppDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    public View mView;
    public int playerIndex;
    public int halfIndex;
    public int holeIndex;

    @Override
    public void v(Bundle savedInstanceState) {
        String str = "DialogFragmentSelectMedal";
        this.screenName = str;
        super.v(savedInstanceState);
        Bundle z = this.z;
        // With no arguments bundle the indices keep their default 0, so the dialog edits player 0,
        // half 0, hole 0.
        if (z != null) {
            playerIndex = z.getInt("PlayerIndex");
            halfIndex = z.getInt("HalfIndex");
            holeIndex = z.getInt("HoleIndex");
        }
    }

    @Override
    public Dialog R(Bundle savedInstanceState) {

        e.j_2 activity = h();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = K().getLayoutInflater();
        View inflate = inflater.inflate(R.layout.dialog_select_medal, null);

        View findViewById = inflate.findViewById(R.id.btnOk);
        final MedalButtonListener listener = new MedalButtonListener(this, 0);
        findViewById.setOnClickListener(listener);
        final MedalButtonListener listener2 = new MedalButtonListener(this, 1);
        inflate.findViewById(R.id.btnCan).setOnClickListener(listener2);

        // mView must hold the inflated view before any click, because MedalButtonListener finds
        // the spinner and text field through it.
        mView = inflate;
        // The spinner shows marker + 1, so marker -1 selects the first entry; the text field shows
        // extra as plain decimal text, for example "-2".
        ScoreCell score = getApp().getGame().getPlayer(playerIndex).getCell(halfIndex, holeIndex);
        // Spinner
        ((Spinner) mView.findViewById(R.id.spnMedal)).setSelection(score.marker + 1);
        ((EditText) mView.findViewById(R.id.edtOtherPoint)).setText(String.valueOf(score.extra));

        builder.setView(mView);
        AlertDialog dialog = builder.create();
        return dialog;
    }
}
