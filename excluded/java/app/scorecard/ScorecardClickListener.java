/*
 * Handles clicks for a HalfYardFragment, choosing the action from the type fixed at construction.
 * Type 0 opens the tee name dialog, type 1 binds the tee index plus one through TextBinder, and
 * any other type launches ActivityHdcpSystem through the owner's teePickerLauncher.
 */
package app.scorecard;

import android.content.Intent;
import android.view.View;

import binding.TextBinder;
import com.fenvelor.android.golttona.hdcpsystem.ActivityHdcpSystem;
import common.DecimalFormats;

public final class ScorecardClickListener implements View.OnClickListener {

    public final int actionType;
    public final HalfYardFragment owner;

    public ScorecardClickListener(HalfYardFragment player, int type) {
        actionType = type;
        owner = player;
    }

    @Override
    public void onClick(View item) {
        switch (actionType) {
            case 0:
                DecimalFormats.showTeeNameDialog(owner);
                break;
            case 1:
                TextBinder.bind(owner.teeIndex + 1, owner);
                break;
            default:
                owner.teePickerLauncher.launch(new Intent(owner.getContext(), ActivityHdcpSystem.class));
        }
    }
}
