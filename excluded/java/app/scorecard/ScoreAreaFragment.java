/*
 * Builds the score area of one half as a list of player rows. The half lives in halfValue, a
 * PropertyDelegate keyed by the single descriptor in halfProperties, rather than in a plain field.
 * D saves it under FHScoreArea, and v restores it and, when no bundle came in, passes one
 * PlayerRowFragment per player to a single transaction.
 */
package app.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.j0_2;

import com.fenvelor.golttonaF.R;

import companions.CompanionObject;
import delegates.PropertyDelegate;
import fragments.FragmentTransactions;

public final class ScoreAreaFragment extends GolfFragment {
    /**
     * Built once in the static block; every get and set on halfValue passes its only element.
     */
    public static final v8.c[] halfProperties;
    public static final CompanionObject companion;
    public final String bundleKey = "FHScoreArea";
    public final PropertyDelegate halfValue = new PropertyDelegate(21);

    static {
        q8.i_2 halfProperty = new q8.i_2(ScoreAreaFragment.class, "half", "getHalf()I");
        halfProperties = new v8.c[]{halfProperty};
        companion = new CompanionObject(19);
    }

    public ScoreAreaFragment() {
        this.autoRegister = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_scorecard_half_score, viewGroup, false);
        return inflate;
    }

    @Override
    public void D(Bundle bundle) {
        // The delegate returns a Number, which is unboxed with intValue before saving.
        bundle.putInt(this.bundleKey, ((Number) this.halfValue.getValue(halfProperties[0])).intValue());
    }

    @Override
    public void v(Bundle bundle) {
        super.v(bundle);
        v8.c[] properties = halfProperties;
        PropertyDelegate delegate = this.halfValue;
        if (bundle != null) {
            delegate.setValue(properties[0], bundle.getInt(this.bundleKey, 0));
            // Cleared after reading yet still non-null, so no rows are built after a restore.
            bundle.clear();
        }
        // Rows are added only when there is no saved state. There is one row per entry of
        // game().players. Each row gets index i as its player and the same half.
        if (bundle == null) {
            // One score row per player
            j0_2 fragmentManager = i();
            androidx.fragment.app.a_2 beginTransaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
            int size = getGolfine().game().players.size();
            for (int i = 0; i < size; i++) {
                // Example: with three players and half 1, the rows get players 0, 1 and 2, each
                // with half 1.
                int intValue = ((Number) delegate.getValue(properties[0])).intValue();
                PlayerRowFragment playerRowFragment = new PlayerRowFragment();
                playerRowFragment.half = intValue;
                playerRowFragment.player = i;
                beginTransaction.e(R.id.half_score_area, playerRowFragment, null, 1);
            }
            beginTransaction.d(false);
        }
    }
}
