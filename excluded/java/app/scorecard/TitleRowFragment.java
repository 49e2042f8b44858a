/*
 * Builds the title row for one row index of the scorecard: a course name cell, a label cell and
 * one HoleNoFragment per hole of that row. rowIndex plays the role of a half index, going to
 * round.f, to each HoleNoFragment as its half, and to round.c. onPuttChanged picks the label and
 * course name text, and onScoreChanged writes both into the views found in onCreateView.
 */
package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.j0_2;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.golttonaF.R;

import fragments.FragmentTransactions;

import java.util.ArrayList;

public final class TitleRowFragment extends GolfFragment {
    public TextView courseNameView;
    public String courseNameString;
    public int rowIndex;
    public OutlineTextView totalView;
    public String totalString;
    public final String bundleKey = "FHHoleNoRow";

    public TitleRowFragment() {
        this.autoRegister = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_scorecard_half_title, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.total);
        this.totalView = (OutlineTextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.courseName);
        TextView textView = (TextView) findViewById2;
        this.courseNameView = textView;
        textView.setSelected(true);
        return inflate;
    }

    @Override
    public void D(Bundle bundle) {
        bundle.putInt(this.bundleKey, this.rowIndex);
    }

    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        if (bundle != null) {
            this.rowIndex = bundle.getInt(this.bundleKey, 0);
            // The bundle stays non-null after clearing, so hole number cells are built only when
            // no state came in.
            bundle.clear();
        }
        if (bundle == null) {
            // One hole number cell per hole of this half
            j0_2 fragmentManager = i();
            androidx.fragment.app.a_2 beginTransaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
            int holeCount = getGolfine().game().round.f(this.rowIndex);
            for (int i = 0; i < holeCount; i++) {
                int i2 = this.rowIndex;
                HoleNoFragment holeNoFragment = new HoleNoFragment();
                holeNoFragment.half = i2;
                holeNoFragment.holeIndex = i;
                beginTransaction.e(R.id.title_hole, holeNoFragment, null, 1);
            }
            beginTransaction.d(false);
        }
    }

    @Override
    public void onScoreChanged() {
        OutlineTextView outlineTextView = this.totalView;
        // Both strings come from onPuttChanged and are null before its first call.
        outlineTextView.setText(this.totalString);
        TextView textView = this.courseNameView;
        textView.setText(this.courseNameString);
    }

    @Override
    public void onPuttChanged() {
        String str = "";
        // Example: with two entries in round.z, row 0 shows the net label and row 1 the total
        // label; with three, row 1 shows an empty label.
        if (this.rowIndex == 0) {
            String string = getString(R.string.net);
            this.totalString = string;
        } else {
            // round.z is the same list ParRowFragment reads a Scorecard from for each half.
            int size = ((ArrayList) getGolfine().game().round.z).size();
            // Only the last row gets the total label
            if (this.rowIndex == size - 1) {
                str = getString(R.string.total);
            }
            this.totalString = str;
        }
        // The course name is looked up afresh on each call, using the row index.
        String courseName = getGolfine().game().round.c(this.rowIndex);
        this.courseNameString = courseName;
    }
}
