/*
 * Builds the par row of one half and shows its par totals. When v gets no bundle it creates one
 * ParHoleFragment per hole of the half. onPuttChanged sums the par of those holes and reads a
 * round-wide value from round.j(), and onScoreChanged writes the two results into the half-total
 * and total cells. Each of three clickable areas gets a HalfParClickListener, and code 2 relies on
 * styleLauncher from the constructor. In half 0 the total cell is given to the application as its
 * status view instead of a par total.
 */
package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.j0_2;

import callbacks.ResultCallback;
import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.a6_2;

import fragments.FragmentTransactions;
import golf.score.HoleScore;
import golf.score.Scorecard;

import java.util.ArrayList;
import java.util.Objects;

public final class ParRowFragment extends GolfFragment {
    /**
     * Made once in the constructor from J with an f0_2 and a ResultCallback; the code-2 click
     * listener hands its Intent to it.
     */
    public final androidx.fragment.app.n_2 styleLauncher;
    public OutlineTextView halfTotalView;
    public String halfTotalPar;
    public int half;
    public TextView totalView;
    public String totalPar;
    public final String bundleKey = "FHParRow";

    public ParRowFragment() {
        this.styleLauncher = J(new f0_2(2), new ResultCallback(18));
        this.autoRegister = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_scorecard_half_par, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.par_half_total);
        this.halfTotalView = (OutlineTextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.par_total);
        TextView textView = (TextView) findViewById2;
        this.totalView = textView;
        textView.setSelected(true);
        if (this.half == 0) {
            // In the first half the total cell shows the application's status text
            TextView textView2 = this.totalView;
            textView2.setTextSize(0, getResources().getDimension(R.dimen.status_text_size));
            ApplicationGolfine golfine = getGolfine();
            TextView textView3 = this.totalView;
            // statusView and statusText live on the application; when this cell is not the stored
            // view, it replaces it and takes the current statusText.
            if (!Objects.equals(golfine.statusView, textView3)) {
                golfine.statusView = textView3;
                textView3.setText(golfine.statusText);
            }
        }
        inflate.findViewById(R.id.par_title).setOnClickListener(new HalfParClickListener(this, 0));
        inflate.findViewById(R.id.hole_half_total).setOnClickListener(new HalfParClickListener(this, 1));
        inflate.findViewById(R.id.par_total_Layout).setOnClickListener(new HalfParClickListener(this, 2));
        return inflate;
    }

    @Override
    public void D(Bundle bundle) {
        bundle.putInt(this.bundleKey, this.half);
    }

    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        if (bundle != null) {
            this.half = bundle.getInt(this.bundleKey, 0);
            // Clearing leaves the bundle non-null, so the par cells are built only when no state
            // came in.
            bundle.clear();
        }
        if (bundle == null) {
            // One par cell per hole of this half
            j0_2 fragmentManager = i();
            androidx.fragment.app.a_2 beginTransaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
            int holeCount = getGolfine().game().round.f(this.half);
            for (int i = 0; i < holeCount; i++) {
                int i2 = this.half;
                ParHoleFragment parHoleFragment = new ParHoleFragment();
                parHoleFragment.setHalf(i2);
                parHoleFragment.setHoleIndex(i);
                // ParHoleFragment gets its half and position through setters rather than direct
                // field writes.
                beginTransaction.e(R.id.hole_par, parHoleFragment, null, 1);
            }
            beginTransaction.d(false);
        }
    }

    @Override
    public void onScoreChanged() {
        OutlineTextView outlineTextView = this.halfTotalView;
        outlineTextView.setText(this.halfTotalPar);
        // In half 0 totalView is the status view, so its text is left alone here.
        if (this.half != 0) {
            TextView textView = this.totalView;
            textView.setText(this.totalPar);
        }
    }

    @Override
    public void onPuttChanged() {
        a6_2 round = getGolfine().game().round;
        int half = this.half;
        // The loop below reads f(half) holes, the hole count of this half.
        Scorecard scorecard = (Scorecard) ((ArrayList) round.z).get(half);
        // Par over the holes of this half
        int sum = 0;
        int holeCount = round.f(half);
        for (int hole = 0; hole < holeCount; hole++) {
            // scorecard.holes needs at least holeCount entries; e.g. pars 4, 3 and 5 give a sum of
            // 12, shown as "12".
            sum += ((HoleScore) scorecard.holes.get(hole)).par;
        }
        String str = "";
        this.halfTotalPar = sum == 0 ? "" : String.valueOf(sum);
        if (this.half != 0) {
            // Read only outside half 0; a result of 0 keeps the total text empty.
            int total = getGolfine().game().round.j();
            if (total != 0) {
                str = String.valueOf(total);
            }
        }
        this.totalPar = str;
    }
}
