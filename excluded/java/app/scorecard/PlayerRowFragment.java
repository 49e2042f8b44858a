/*
 * Builds one player's score row for one half. When v gets no bundle it passes, in one transaction,
 * a PlayerInfoFragment with the player index, a HalfTotalFragment and a
 * HalfScorePlayerTotalFragment with the player and half, and one HalfScorePlayerScoreFragment per
 * hole of the half. D saves the player and half under two keys, and v reads them back before
 * deciding whether to build.
 */
package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.j0_2;

import com.fenvelor.golttonaF.R;

import fragments.FragmentTransactions;

public final class PlayerRowFragment extends GolfFragment {
    public int half;
    public int player;
    public final String bundleKey = "FHSAPlayerRow";
    public final String playerSuffix = "_player";
    public final String halfSuffix = "_half";

    public PlayerRowFragment() {
        this.autoRegister = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_scorecard_half_score_player, viewGroup, false);
        return inflate;
    }

    @Override
    public void D(Bundle bundle) {
        bundle.putInt(this.bundleKey + this.halfSuffix, this.half);
        bundle.putInt(this.bundleKey + this.playerSuffix, this.player);
    }

    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        if (bundle != null) {
            // These reads pass no default, so a missing key yields 0 from Bundle.getInt.
            this.player = bundle.getInt(this.bundleKey + this.playerSuffix);
            this.half = bundle.getInt(this.bundleKey + this.halfSuffix);
            // Clearing leaves the bundle non-null, so no children are built after a restore.
            bundle.clear();
        }
        if (bundle == null) {
            // Player info, half total, score total, then one score cell per hole
            j0_2 fragmentManager = i();
            androidx.fragment.app.a_2 beginTransaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
            int i = this.player;
            int i2 = this.half;
            PlayerInfoFragment playerInfoFragment = new PlayerInfoFragment();
            playerInfoFragment.playerIndex = i;
            // Each child goes to its own container id; the score cells share score_values in hole
            // order.
            beginTransaction.e(R.id.player_info, playerInfoFragment, null, 1);
            HalfTotalFragment halfTotalFragment = new HalfTotalFragment();
            halfTotalFragment.playerIndex = i;
            halfTotalFragment.halfIndex = i2;
            beginTransaction.e(R.id.half_total, halfTotalFragment, null, 1);
            HalfScorePlayerTotalFragment halfScorePlayerTotalFragment = new HalfScorePlayerTotalFragment();
            halfScorePlayerTotalFragment.playerIndex = i;
            halfScorePlayerTotalFragment.halfIndex = i2;
            beginTransaction.e(R.id.score_total, halfScorePlayerTotalFragment, null, 1);
            int holeCount = getGolfine().game().round.f(this.half);
            for (int i3 = 0; i3 < holeCount; i3++) {
                HalfScorePlayerScoreFragment halfScorePlayerScoreFragment = new HalfScorePlayerScoreFragment();
                halfScorePlayerScoreFragment.playerIndex = i;
                // Score cells take the half in holeIndex and the hole position in roundIndex; e.g.
                // the third hole of half 1 gets holeIndex 1 and roundIndex 2.
                halfScorePlayerScoreFragment.holeIndex = i2;
                halfScorePlayerScoreFragment.roundIndex = i3;
                beginTransaction.e(R.id.score_values, halfScorePlayerScoreFragment, null, 1);
            }
            beginTransaction.d(false);
        }
    }
}
