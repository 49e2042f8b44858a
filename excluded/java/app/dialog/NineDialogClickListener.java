/*
 * Handles the nine dialog's buttons. Action 0 reads the trimmed course name and the start number
 * from the dialog view, stores both on the owner and hands them to the course data through k and
 * l. It then posts event 9910 and calls Q(false, false). Any other action only calls Q(false,
 * false).
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.a6_2;

import x8.StringTrimmer;

public final class NineDialogClickListener
        implements View.OnClickListener {
    public final int action;
    public final NineDialogFragment owner;

    public NineDialogClickListener(NineDialogFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                View view = owner.dialogView;
                owner.courseName = StringTrimmer.trim(((EditText)view.findViewById(R.id.edtCourseName)).getText().toString()).toString();
                view = owner.dialogView;
                owner.startNumber = ((RadioButton)view.findViewById(R.id.rdoStartNo01)).isChecked() ? 1 : 10;
                a6_2 courseData = owner.getApp().getCourseManager().courseData;
                // nineIndex 1 maps to slot 0 and every other value to slot 1, matching
                // NineDialogFragment; for example, nineIndex 2 gives slot 1.
                int n = owner.nineIndex == 1 ? 0 : 1;
                String name = owner.courseName;
                courseData.k(name, n);
                courseData = owner.getApp().getCourseManager().courseData;
                n = owner.nineIndex == 1 ? 0 : 1;
                courseData.l(n, owner.startNumber);
                this.owner.postEvent(9910, (Object)null);
                this.owner.Q(false, false);
                break;
            }
            default: {
                this.owner.Q(false, false);
            }
        }
    }
}
