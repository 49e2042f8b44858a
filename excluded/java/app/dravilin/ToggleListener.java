/*
 * Copies a switch's checked state into the scorecard's adjustedScoring flag, then calls refresh on
 * the Las Vegas fragment.
 */
package app.dravilin;

import android.widget.CompoundButton;

import golf.score.Scorecard2;
import lang.Checks;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final DraviLinLasVegasFragment refresher;
    public final Scorecard2 state;

    public ToggleListener(Scorecard2 state, DraviLinLasVegasFragment refresher) {
        this.state = state;
        this.refresher = refresher;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Checks.checkNotNullParameter(buttonView, "<unused var>");
        // Set before refresh is called, so refresh sees the new value.
        state.adjustedScoring = isChecked;
        refresher.refresh();
    }

}
