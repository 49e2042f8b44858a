/*
 * Handles OK and Cancel for TimeDialogFragment. On OK it keeps the calendar day of the fragment's
 * playTime and replaces the hour and minute with the TimePicker's. It stores the new millisecond
 * time in playTime, posts it as a Long under messageValue, then dismisses. Any other kind only
 * dismisses.
 */
package app.dialog2;

import android.os.Build;
import android.view.View;
import android.widget.TimePicker;

import com.fenvelor.golttonaF.R;

import java.util.Calendar;

import runtime.Checks;

/*
 * A class corresponding to pressing the OK/Cancel buttons of the TimeDialogFragment.
 */
public final class TimeDialogClick implements View.OnClickListener {

    public final int kind;
    public final TimeDialogFragment fragment;

    public TimeDialogClick(TimeDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TimeDialogFragment fragment = this.fragment;

        if (kind != 0) {
            int flag = TimeDialogFragment.DEFAULT_FLAG;
            fragment.dismissInternal(false, false);
        } else {
            View mView = fragment.dialogView;
            if (mView != null) {
                TimePicker timePicker = mView.findViewById(R.id.timValue);
                // Calendar.getInstance uses the default time zone, so the day kept is the local
                // day of playTime.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(fragment.playTime);

                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                Checks.checkNotNull(timePicker);

                int hour;
                // getHour and getMinute exist from API 23; older releases use getCurrentHour and
                // getCurrentMinute, which return boxed Integers.
                if (Build.VERSION.SDK_INT >= 23) {
                    hour = timePicker.getHour();
                } else {
                    Integer currentHour = timePicker.getCurrentHour();
                    Checks.checkNotNullExpressionValue(currentHour, "getCurrentHour(...)");
                    hour = ((Number) currentHour).intValue();
                }

                int minute;
                if (Build.VERSION.SDK_INT >= 23) {
                    minute = timePicker.getMinute();
                } else {
                    Integer currentMinute = timePicker.getCurrentMinute();
                    Checks.checkNotNullExpressionValue(currentMinute, "getCurrentMinute(...)");
                    minute = ((Number) currentMinute).intValue();
                }

                // This five-argument set takes a 24-hour hour and keeps the seconds and
                // milliseconds of playTime, e.g. 09:05:30.250 with the picker at 14:20 becomes
                // 14:20:30.250 on the same day.
                cal.set(year, month, day, hour, minute);

                long time = cal.getTimeInMillis();
                fragment.playTime = time;

                fragment.postEvent(fragment.messageValue, Long.valueOf(time));
                fragment.dismissInternal(false, false);
            } else
                Checks.throwUninitialized("mView");
        }
    }
}
