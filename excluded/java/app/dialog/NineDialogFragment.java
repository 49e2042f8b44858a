/*
 * Edits the name and start number of one nine. v looks up both values in the course data for the
 * slot chosen by the "Nine" value in z. R shows them in an editable name field and a pair of radio
 * buttons, and NineDialogClickListener writes the edited values back on OK. D writes nineIndex,
 * courseName and startNumber to the outgoing bundle. dialogView keeps the inflated view so that
 * the listener can read the fields.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.fenvelor.golttonaF.R;

import e.Activity2;
import app.dialog2.BaseAppDialogFragment;
import app.appset.SpeechInputTag;

public final class NineDialogFragment extends BaseAppDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public View dialogView;
    /**
     * Value read from "Nine": 1 selects course-data slot 0, and any other value, including the
     * default 0, selects slot 1.
     */
    public int nineIndex;
    /**
     * Shown by the radios: 1 checks rdoStartNo01, and any other value, including the default 0,
     * checks rdoStartNo10, so exactly one radio is checked.
     */
    public int startNumber;
    public String courseName = "";

    @Override
    public final void D(Bundle outState) {
        super.D(outState);
        outState.putInt("Nine", this.nineIndex);
        outState.putString("Name", this.courseName);
        outState.putInt("StartNumber", this.startNumber);
    }

    @Override
    public final Dialog R(Bundle savedInstanceState) {
        Activity2 activity = this.h();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = this.K().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_edit_nine, null);
        view.findViewById(R.id.btnOk).setOnClickListener(new NineDialogClickListener(this, 0));
        view.findViewById(R.id.btnCan).setOnClickListener(new NineDialogClickListener(this, 1));
        // SpeechInputTag is built from the activity, this speech layout and the name field, and it
        // is kept as the layout's tag.
        LinearLayout linSpeech = (LinearLayout)view.findViewById(R.id.linSpeech);
        EditText edtCourseName = (EditText)view.findViewById(R.id.edtCourseName);
        edtCourseName.setText(this.courseName);
        Activity2 speechActivity = this.K();
        linSpeech.setTag(new SpeechInputTag(speechActivity, linSpeech, edtCourseName));
        ((RadioButton)view.findViewById(R.id.rdoStartNo01)).setChecked(this.startNumber == 1);
        ((RadioButton)view.findViewById(R.id.rdoStartNo10)).setChecked(this.startNumber != 1);
        dialogView = view;
        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();
        return (Dialog)dialog;
    }

    @Override
    public final void v(Bundle savedInstanceState) {
        this.screenName = "DialogFragmentNine";
        super.v(savedInstanceState);
        BaseBundle bundle = this.z;
        if (bundle == null) {
            return;
        }
        this.nineIndex = bundle.getInt("Nine", 0);
        String name = this.getApp().getCourseManager().courseData.c(this.nineIndex == 1 ? 0 : 1);
        this.courseName = name;
        this.startNumber = this.getApp().getCourseManager().courseData.h(this.nineIndex == 1 ? 0 : 1);
    }
}
