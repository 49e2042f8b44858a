/*
 * Forwards a click to the owning OpponentSelectFragment by calling its onPairClicked with the
 * clicked view. Every action value, including any outside 0 to 10, takes the same path: the view
 * goes to Checks.checkNotNull and then to onPairClicked.
 */
package app.dravilin;

import android.view.View;

import lang.Checks;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. onClick treats every value alike, so the number only tells listener
     * instances apart and never changes what a click does.
     */
    public final int action;
    /**
     * Receives every click this listener handles.
     */
    public final OpponentSelectFragment owner;

    public ButtonClickListener(OpponentSelectFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
        case 0:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 1:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 2:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 3:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 4:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 5:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 6:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 7:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 8:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 9:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        case 10:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        default:
            Checks.checkNotNull(v);
            owner.onPairClicked(v);
            break;
        }
    }
}
