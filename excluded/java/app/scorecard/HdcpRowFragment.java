/*
 * Builds the handicap footer row for one half of the scorecard. D saves the half index under one
 * key and v reads it back. Only when v gets no bundle does it create one HoleHdcpFragment per
 * hole, giving each the half and its position, and pass them all to a single transaction.
 */
package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.j0_2;

import com.fenvelor.golttonaF.R;

import fragments.FragmentTransactions;

public final class HdcpRowFragment extends GolfFragment {
    public int half;
    public final String bundleKey = "FHHdcpRow";

    public HdcpRowFragment() {
        this.autoRegister = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_scorecard_half_footer, viewGroup, false);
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
            // Clearing empties the bundle but leaves it non-null, so the building branch below is
            // skipped whenever state was restored.
            bundle.clear();
        }
        if (bundle == null) {
            // One handicap cell per hole of this half
            j0_2 fragmentManager = i();
            androidx.fragment.app.a_2 beginTransaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
            int holeCount = getGolfine().game().round.f(this.half);
            for (int i = 0; i < holeCount; i++) {
                int i2 = this.half;
                HoleHdcpFragment holeHdcpFragment = new HoleHdcpFragment();
                holeHdcpFragment.half = i2;
                holeHdcpFragment.holeIndex = i;
                // With a hole count of 0 no cell is created and the transaction holds nothing.
                beginTransaction.e(R.id.hole_hdcp, holeHdcpFragment, null, 1);
            }
            beginTransaction.d(false);
        }
    }
}
