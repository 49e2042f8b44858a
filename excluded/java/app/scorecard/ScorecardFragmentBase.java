/*
 * Gives scorecard fragments a shared set of optional hooks on top of BaseAppFragment; a subclass
 * overrides only the ones it reacts to and inherits empty bodies for the rest.
 */
package app.scorecard;

import app.dialog2.BaseAppFragment;
import cursor.FragmentCursor;
import event.ScoreListener;
import scorecard.panel.FragmentControlPanel;

/**
 * Base class for all Scorecard Fragments.
 *
 * <p>Every hook defaults to doing nothing and returning zero or true.
 */
public abstract class ScorecardFragmentBase extends BaseAppFragment {
  public void onScoreUpdated(ScoreListener listener) {}

  public void onPageSelected(int index) {}

  public void onHoleChanged(int index) {}

  public void onTeeChanged(int index) {}

  public void onControlPanelChanged(FragmentControlPanel fragmentControlPanel) {
  }

  public void onPauseUpdate() {}

  /**
   * Insets on all four sides default to no offset.
   */
  public float getTopInset() {
    return 0.0F;
  }

  public float getBottomInset() {
    return 0.0F;
  }

  public int getSelectionCount() {
    return 0;
  }

  public void onRefresh() {}

  public void onDetachUpdate() {}

  public void onVisibilityChanged(boolean visible) {}

  /**
   * Row and column limits stay 0 here, so a subclass needing real bounds overrides them.
   */
  public int getMinRows() {
    return 0;
  }

  public int getMaxRows() {
    return 0;
  }

  public int getMaxColumns() {
    return 0;
  }

  public void onResumeUpdate() {}

  public void onIndexChanged(int targetIndex) {}

  public void onFragmentCursorChanged(FragmentCursor fragmentCursor) {
  }

  /**
   * The only hook that defaults to true, so fragments count as editable unless a subclass
   * overrides it.
   */
  public boolean isEditable() {
    return true;
  }

  public float getLeftInset() {
    return 0.0F;
  }

  public float getRightInset() {
    return 0.0F;
  }
}
