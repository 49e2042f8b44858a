/*
 * Builds a dialog whose TimePicker starts at the hour and minute of playTime, with OK and Cancel
 * buttons handled by TimeDialogClick. onCreate loads playTime and messageValue from the fragment
 * arguments before onCreateDialog runs, and onSaveInstanceState writes the same keys. dialogView
 * is assigned right after inflation, before the click handlers that read it are attached.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.fenvelor.golttonaF.R;

import java.util.Calendar;

import runtime.Checks;

/*
 * Displays and interacts with a dialog window for inputting Time.
 */
public final class TimeDialogFragment extends BaseAppDialogFragment {

    public int messageValue;
    public long playTime;
    public View dialogView;

    public TimeDialogFragment() {
        super();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_edit_time, null);
        Checks.checkNotNull(view);
        this.dialogView = view;

        view.findViewById(R.id.txtTitle).setVisibility(8);
        TimePicker timePicker = view.findViewById(R.id.timValue);

        Calendar cal = Calendar.getInstance();
        // Only the time of day of playTime is shown; TimeDialogClick keeps its date when OK is
        // pressed.
        cal.setTimeInMillis(playTime);
        Checks.checkNotNull(timePicker);

        // HOUR_OF_DAY gives 0 to 23, the range the picker's hour setters take, so 9 PM shows as
        // 21.
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        // setHour and setMinute exist from API 23; older releases need the boxed setCurrentHour
        // and setCurrentMinute.
        if (Build.VERSION.SDK_INT < 23) {
            timePicker.setCurrentHour(Integer.valueOf(hourOfDay));
        } else {
            timePicker.setHour(hourOfDay);
        }

        int minute = cal.get(Calendar.MINUTE);
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentMinute(Integer.valueOf(minute));
        }

        view.findViewById(R.id.btnOk).setOnClickListener(new TimeDialogClick(this, 0));
        view.findViewById(R.id.btnCan).setOnClickListener(new TimeDialogClick(this, 1));

        View mView = this.dialogView;
        if (mView != null) {
            builder.setView(mView);

            AlertDialog value = builder.create();
            Checks.checkNotNullExpressionValue(value, "run(...)");

            return value;
        } else {
            Checks.throwUninitialized("mView");
            return null;
        }
    }

    @Override
    public final void onCreate(Bundle arguments) {
        this.screenName = "DialogFragmentTime";
        super.onCreate(arguments);

        Bundle bundle = this.arguments;
        if (bundle != null) {
            // A missing PlayTime leaves 0, so the picker shows the hour and minute of millisecond
            // 0 in the default time zone.
            this.playTime = bundle.getLong("PlayTime");
            this.messageValue = bundle.getInt("MessageValue");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong("PlayTime", this.playTime);
        outState.putInt("MessageValue", this.messageValue);
    }

    public static final int DEFAULT_FLAG = 0;
}
