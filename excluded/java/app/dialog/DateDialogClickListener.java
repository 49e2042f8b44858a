/*
 * Handles the date dialog's buttons: action 0 posts the picked date as event 2920 and then calls
 * Q(false, false), while any other action only calls Q(false, false).
 */
package app.dialog;

import android.view.View;
import android.widget.DatePicker;

import com.fenvelor.golttonaF.R;

import java.util.Calendar;

public final class DateDialogClickListener
        implements View.OnClickListener {
    public final int action;
    public final DateDialogFragment owner;

    public DateDialogClickListener(DateDialogFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                View view = owner.dialogView;
                DatePicker picker = (DatePicker)view.findViewById(R.id.datValue);
                // The calendar starts from the current moment and only year, month and day
                // (Calendar fields 1, 2 and 5) are replaced, so the time of day is kept.
                // DatePicker and Calendar both count months from zero, so March passes through as
                // 2.
                Calendar date = Calendar.getInstance();
                date.set(1, picker.getYear());
                date.set(2, picker.getMonth());
                date.set(5, picker.getDayOfMonth());
                this.owner.postEvent(2920, date);
                this.owner.Q(false, false);
                break;
            }
            default: {
                this.owner.Q(false, false);
            }
        }
    }
}
