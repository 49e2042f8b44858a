/*
 * Dialog fragment for editing the tee names of the first two Scorecards in the game's teeSet list.
 * v seeds frontTeeName and backTeeName from those scorecards, and D writes them to the saved
 * state. R sets the title, wires TeeNameButtonListener to OK (action 0) and cancel (action 1),
 * fills both edit fields, and attaches a SpeechInputTag to each speech row paired with its field.
 * mView keeps the inflated view so the listener can read the fields.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import app.appset.SpeechInputTag;
import app.dialog2.BaseAppDialogFragment;
import golf.score.Scorecard;

import java.util.ArrayList;

public final class TeeNameDialogFragment extends BaseAppDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    public View mView;
    public String frontTeeName = "";
    public String backTeeName = "";

    @Override
    public void v(Bundle savedInstanceState) {
        String str = "DialogFragmentTee";
        this.screenName = str;
        super.v(savedInstanceState);
        Bundle z = this.z;
        // The names are copied only when an arguments bundle exists; without one both keep their
        // initial empty value and the fields open blank.
        if (z != null) {
            // Like the listener, this assumes teeSet.z holds at least two Scorecards.
            String name = ((Scorecard) ((ArrayList) getApp().getGame().teeSet.z).get(0)).useTeeName;
            frontTeeName = name;
            String name2 = ((Scorecard) ((ArrayList) getApp().getGame().teeSet.z).get(1)).useTeeName;
            backTeeName = name2;
        }
    }

    @Override
    public void D(Bundle outState) {
        super.D(outState);
        // v reads the names from the scorecards, not from these saved keys.
        outState.putString("F9TeeName", frontTeeName);
        outState.putString("B9TeeName", backTeeName);
    }

    @Override
    public Dialog R(Bundle savedInstanceState) {

        e.j_2 activity = h();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = K().getLayoutInflater();
        View inflate = inflater.inflate(R.layout.dialog_edit_tee, null);

        TextView textView = (TextView) inflate.findViewById(R.id.txtTitle);
        textView.setText(n(R.string.tee_name_hint));

        View findViewById = inflate.findViewById(R.id.btnOk);
        final TeeNameButtonListener listener = new TeeNameButtonListener(this, 0);
        findViewById.setOnClickListener(listener);
        final TeeNameButtonListener listener2 = new TeeNameButtonListener(this, 1);
        inflate.findViewById(R.id.btnCan).setOnClickListener(listener2);

        EditText edtF9TeeName = (EditText) inflate.findViewById(R.id.edtF9TeeName);
        // The fields are filled from the fragment's copies, so they show whatever v last read.
        edtF9TeeName.setText(frontTeeName);
        EditText edtB9TeeName = (EditText) inflate.findViewById(R.id.edtB9TeeName);
        edtB9TeeName.setText(backTeeName);

        LinearLayout linSpeech = (LinearLayout) inflate.findViewById(R.id.linSpeech1);
        e.j_2 owner = K();
        // Each tag pairs a speech row with the edit field it serves and is stored as the row's
        // view tag, so code holding the row can reach it with getTag.
        SpeechInputTag tag = new SpeechInputTag(owner, linSpeech, edtF9TeeName);
        linSpeech.setTag(tag);
        LinearLayout linSpeech2 = (LinearLayout) inflate.findViewById(R.id.linSpeech2);
        e.j_2 owner2 = K();
        SpeechInputTag tag2 = new SpeechInputTag(owner2, linSpeech2, edtB9TeeName);
        linSpeech2.setTag(tag2);

        builder.setView(inflate);
        // Assigned before the dialog is returned, so both listeners can find the edit fields
        // through it.
        mView = inflate;
        AlertDialog dialog = builder.create();
        return dialog;
    }
}
