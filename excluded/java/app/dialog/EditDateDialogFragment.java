/*
 * Shows a date-picker dialog for a single play date. onCreate reads the date in epoch milliseconds
 * and a message value from the arguments. onCreateDialog inflates the layout, presets the picker
 * and attaches the OK and cancel buttons to one listener class, telling them apart by index 0 or 1
 * and passing in the fragment. onSaveInstanceState writes both values back under the same keys the
 * arguments use.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import app.dialog2.BaseAppDialogFragment;
import com.fenvelor.golttonaF.R;

import java.util.Calendar;

public final class EditDateDialogFragment extends BaseAppDialogFragment {
    public static final int REQUEST_CODE = 0;
    public int messageValue;
    /**
     * Epoch milliseconds; a negative value leaves the picker at its own default date.
     */
    public long playDate;
    public View dialogView;

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putLong("PlayDate", playDate);
        bundle.putInt("MessageValue", messageValue);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Activity activity = getActivity();
        LayoutInflater layoutInflater = null;
        if (activity != null) {
            layoutInflater = activity.getLayoutInflater();
        }
        dialogView = layoutInflater.inflate(R.layout.dialog_edit_date, null);
        View view = dialogView;
        // 8 is View.GONE, so the title row takes no space in this dialog.
        view.findViewById(R.id.txtTitle).setVisibility(8);
        if (this.playDate >= 0) {
            DatePicker datePicker = (DatePicker) view.findViewById(R.id.datValue);
            Calendar calendarInstance = Calendar.getInstance();
            calendarInstance.setTimeInMillis(this.playDate);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based,
            // which is what DatePicker.updateDate expects, so it is passed unchanged.
            datePicker.updateDate(calendarInstance.get(1), calendarInstance.get(2), calendarInstance.get(5));
        }
        view.findViewById(R.id.btnOk).setOnClickListener(new EditDateDialogClickListener(this, 0));
        view.findViewById(R.id.btnCan).setOnClickListener(new EditDateDialogClickListener(this, 1));
        builder.setView(this.dialogView);
        AlertDialog create = builder.create();
        return create;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        screenName = "DialogFragmentDate";
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getLong returns 0 for a missing key, so arguments without PlayDate leave
            // playDate at 0, which is non-negative and presets the picker to the epoch date.
            this.playDate = arguments.getLong("PlayDate");
            this.messageValue = arguments.getInt("MessageValue");
        }
    }
}
