/*
 * Forwards score values and resets to the control panel held by the referenced MainFragment,
 * reading that field again on every call.
 */
package golf.ui;

import app.navdrawer.NavigationDrawerFragment;
import panel.ScorecardPanelInterface;

public final class PanelController {
    public MainFragment mainFragment;
    public NavigationDrawerFragment scoreCard;

    /** パネルが閉じていても値を設定するかを示すフラグ */
    public boolean visible = false;

    public boolean isEnabled;
    public boolean isLoaded;
    public boolean isReady;

    /**
     * パネルの値を更新します<br>
     *
     * @param score 設定するスコア
     */
    public final void setPanelValue(int score) {
        ScorecardPanelInterface panelFragment = mainFragment.ctrlPanelFragment;
        // A closed panel takes the score only when visible is set. This method needs mainFragment
        // to be non-null, unlike clearPanel, which checks it.
        if (panelFragment != null && (visible || panelFragment.isPanelOpen())) {
            panelFragment.setScore(score);
        }
    }

    /**
     * パネルの値をクリアします<br>
     *
     */
    public final void clearPanel() {

        ScorecardPanelInterface panelFragment;
        // Does nothing when either the fragment or its panel is absent.
        if (mainFragment != null && (panelFragment = mainFragment.ctrlPanelFragment) != null) {
            panelFragment.resetPanel();
        }
    }
}
