/*
 * Shows a date picker seeded from the golf data's play date, with its OK and Cancel buttons wired
 * to DateDialogClickListener using actions 0 and 1. When z is non-null, v copies the play date
 * into playDateMillis. R builds the dialog from that value and keeps the inflated view in
 * dialogView, which the listener reads on OK. D writes playDateMillis under "PlayDate".
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.fenvelor.golttonaF.R;

import java.util.Calendar;

import app.dialog2.BaseAppDialogFragment;

public final class DateDialogFragment
        extends BaseAppDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * R applies this to the picker only when it is zero or more; a negative value leaves the
     * picker at its own initial date.
     */
    public long playDateMillis;
    public View dialogView;

    @Override
    public final void D(Bundle outState) {
        super.D(outState);
        outState.putLong("PlayDate", this.playDateMillis);
    }

    @Override
    public final Dialog R(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.h());
        View view = this.K().getLayoutInflater().inflate(R.layout.dialog_edit_date, null);
        // Visibility 8 is View.GONE, so the hidden title takes no space in the layout.
        view.findViewById(R.id.txtTitle).setVisibility(8);
        view.findViewById(R.id.btnOk).setOnClickListener(new DateDialogClickListener(this, 0));
        view.findViewById(R.id.btnCan).setOnClickListener(new DateDialogClickListener(this, 1));
        if (this.playDateMillis >= 0L) {
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(this.playDateMillis);
            ((DatePicker)view.findViewById(R.id.datValue))
                    .updateDate(now.get(1), now.get(2), now.get(5));
        }
        dialogBuilder.setView(view);
        dialogView = view;
        AlertDialog dialog = dialogBuilder.create();
        return (Dialog)dialog;
    }

    @Override
    public final void v(Bundle savedInstanceState) {
        this.screenName = "DialogFragmentPlayDate";
        super.v(savedInstanceState);
        BaseBundle arguments = this.z;
        if (arguments == null) {
            return;
        }

        this.playDateMillis = this.getApp().getGolfData().getPlayDate().getTimeInMillis();
    }
}
