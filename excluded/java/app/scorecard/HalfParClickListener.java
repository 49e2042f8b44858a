/*
 * Routes a click to one of three actions by the code fixed at construction: 0 calls
 * DecimalFormats.showTeeNameDialog with the owning ParRowFragment, 1 calls TextBinder.bindHalf
 * with the owner's half plus one, and any other code builds an Intent for ActivityDraviLin and
 * passes it to the owner's styleLauncher. Both fields are final, so one listener always runs the
 * same branch.
 */
package app.scorecard;

import android.content.Intent;
import android.view.View;

import app.dialog.NineDialogFragment;
import app.dialog.TeeNameDialogFragment;
import binding.TextBinder;
import com.fenvelor.android.golttona.game_style.ActivityDraviLin;
import formats.DecimalFormats;

// action 0: par title, 1: half total, other: total layout
public final class HalfParClickListener implements View.OnClickListener {
    public final int action;
    public final ParRowFragment owner;

    public HalfParClickListener(ParRowFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ParRowFragment fragment = this.owner;
        switch (action) {
            case 0: {
                int i = TeeNameDialogFragment.DEFAULT_REQUEST;
                DecimalFormats.showTeeNameDialog(fragment);
                return;
            }
            case 1: {
                int i = NineDialogFragment.DEFAULT_VALUE;
                // Example: in half 0 the value passed is 1.
                TextBinder.bindHalf(fragment.half + 1, fragment);
                return;
            }
            default: {
                Intent intent = new Intent(fragment.j(), ActivityDraviLin.class);
                fragment.styleLauncher.a(intent);
                return;
            }
        }
    }
}
