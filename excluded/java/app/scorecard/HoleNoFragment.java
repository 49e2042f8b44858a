/*
 * Shows the number of one hole in one half of the scorecard. onPuttChanged computes it as
 * round.h(half) plus the hole's position within the half and stores the text, and onScoreChanged
 * writes that text into the outlined view found in onCreateView. D and v save and restore the half
 * and hole index under keys built from one prefix and two suffixes.
 */
package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.golttonaF.R;

public final class HoleNoFragment extends GolfFragment {
    public OutlineTextView holeNoView;
    public String holeNoString;
    public int half;
    public int holeIndex;
    public final String bundleKey;
    public final String halfSuffix;
    public final String holeIndexSuffix;

    public HoleNoFragment() {
        this.bundleKey = "FHHNoRowHole";
        this.halfSuffix = "_half";
        this.holeIndexSuffix = "_holeIndex";
        this.autoRegister = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_scorecard_half_title_hole, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.holeNo);
        this.holeNoView = (OutlineTextView) findViewById;
        return inflate;
    }

    @Override
    public void D(Bundle bundle) {
        bundle.putInt(this.bundleKey + this.halfSuffix, this.half);
        bundle.putInt(this.bundleKey + this.holeIndexSuffix, this.holeIndex);
    }

    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        if (bundle != null) {
            this.half = bundle.getInt(this.bundleKey + this.halfSuffix, 0);
            this.holeIndex = bundle.getInt(this.bundleKey + this.holeIndexSuffix, 0);
            // Cleared only after both keyed values are read.
            bundle.clear();
        }
    }

    @Override
    public void onScoreChanged() {
        OutlineTextView outlineTextView = this.holeNoView;
        outlineTextView.setText(this.holeNoString);
    }

    @Override
    public void onPuttChanged() {
        // Example: if round.h(half) gives 10, the cell at holeIndex 0 shows 10 and the one at
        // holeIndex 8 shows 18.
        this.holeNoString = String.valueOf(getGolfine().game().round.h(this.half) + this.holeIndex);
    }
}
