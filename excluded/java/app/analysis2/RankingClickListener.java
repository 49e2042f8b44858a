/*
 * Forwards a click to BestWorstFragment.openRanking and swaps indices 0 and 1, so index 0 opens
 * kind 1 and index 1 opens kind 0. Indices 2 and 3 pass through, and any other index, 4 included,
 * opens kind 4.
 */
package app.analysis2;

import android.view.View;

public final class RankingClickListener implements View.OnClickListener {
  public final int index;
  public final BestWorstFragment fragment;

  public RankingClickListener(BestWorstFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (this.index) {
      case 0:
        this.fragment.openRanking(1);
        return;
      case 1:
        this.fragment.openRanking(0);
        return;
      case 2:
        this.fragment.openRanking(2);
        return;
      case 3:
        this.fragment.openRanking(3);
        return;
      default:
        this.fragment.openRanking(4);
        return;
    }
  }
}
