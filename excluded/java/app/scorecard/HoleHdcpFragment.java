/*
 * Shows the handicap of one hole of one half in a single outlined cell. onPuttChanged reads hdcp
 * from round.g(half, holeIndex) and stores it as text, and onScoreChanged copies that text into
 * the view, so the cell shows whatever the latest onPuttChanged computed. The half and hole index
 * are saved under two keys sharing one prefix and read back in v.
 */
package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.golttonaF.R;

public final class HoleHdcpFragment extends GolfFragment {
    public OutlineTextView holeHdcpView;
    public String hdcpString;
    public int half;
    public int holeIndex;
    public final String bundleKey = "FHHRowHdcp";
    public final String halfSuffix = "_half";
    public final String holeIndexSuffix = "_holeIndex";

    public HoleHdcpFragment() {
        this.autoRegister = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_scorecard_half_footer_hdcp, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.holeHdcp);
        this.holeHdcpView = (OutlineTextView) findViewById;
        return inflate;
    }

    @Override
    public void D(Bundle bundle) {
        // Keys become FHHRowHdcp_half and FHHRowHdcp_holeIndex, so the two values stay apart.
        bundle.putInt(this.bundleKey + this.halfSuffix, this.half);
        bundle.putInt(this.bundleKey + this.holeIndexSuffix, this.holeIndex);
    }

    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        if (bundle != null) {
            this.half = bundle.getInt(this.bundleKey + this.halfSuffix, 0);
            this.holeIndex = bundle.getInt(this.bundleKey + this.holeIndexSuffix, 0);
            bundle.clear();
        }
    }

    @Override
    public void onScoreChanged() {
        OutlineTextView outlineTextView = this.holeHdcpView;
        // holeHdcpView is only set in onCreateView, so this needs the view to exist.
        outlineTextView.setText(this.hdcpString);
    }

    @Override
    public void onPuttChanged() {
        // Example: an hdcp of 12 becomes the text "12".
        int hdcp = getGolfine().game().round.g(this.half, this.holeIndex).hdcp;
        // A handicap of 0 is shown as an empty cell
        this.hdcpString = hdcp == 0 ? "" : String.valueOf(hdcp);
    }
}
