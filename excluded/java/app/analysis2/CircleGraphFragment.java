/*
 * Draws circle graphs of score counts. v reads Par from the arguments and uses 0 when they are
 * absent. When onResult gets key 341 with an int matrix and Par is 0, it shows the sub-graph row
 * and fills the front nine, back nine and total graphs from columns 0, 1 and 2. Par 3, 4 or 5
 * hides that row and fills only the total graph from the column of the same number. Other Par
 * values draw nothing.
 */
package app.analysis2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvelor.golttonaF.R;

import app.work.core.ViewInflater;

import app.graph.CircleGraphData;

import com.fenvelor.android.graph.circle.CircleGraphView;

public final class CircleGraphFragment extends app.dialog2.BaseAppFragment {
  public int par;
  public View rootView;

  /**
   * Builds the graph from column key of scores, one row per entry of array_score_name, so scores
   * needs at least that many rows. Only the span from the first to the last non-zero row is kept,
   * with zeros inside it included. A column with no counts returns before the graph is touched.
   */
  public final void bindCircleGraph(CircleGraphView graphView, int key, int[][] scores) {
    String[] strArray = this.m().getStringArray(R.array.array_score_name);
    int size = strArray.length;
    // First score row with a count for this key.
    int scoreFirst = 0;
    while (true) {
      if (scoreFirst >= size) {
        scoreFirst = -1;
        break;
      }
      if (scores[scoreFirst][key] != 0) {
        break;
      }
      ++scoreFirst;
    }
    if (scoreFirst < 0) {
      return;
    }
    // Number of rows from the first to the last row with a count.
    int scoreLast = size - 1;
    int count;
    while (true) {
      if (-1 >= scoreLast) {
        count = 0;
        break;
      }
      if (scores[scoreLast][key] != 0) {
        count = scoreLast - scoreFirst + 1;
        break;
      }
      --scoreLast;
    }
    // Example: counts 0, 2, 5, 0, 1, 0 give first row 1 and last row 4, so four slices are added,
    // each labelled name(count), and row 3 shows name(0).
    CircleGraphData group = new CircleGraphData();
    group.store.clear();
    group.items.clear();
    for (int child = 0; child < count; ++child) {
      int index = scoreFirst + child;
      String str = strArray[index] + "(" + scores[index][key] + ")";
      double value = (double) scores[index][key];
      group.store.add(value);
      group.items.add(str);
    }
    String name = "";
    // Key 2, bound to cgTotal when Par is 0, keeps the empty label.
    switch (key) {
      case 0:
        name = this.n(R.string.f9);
        break;
      case 1:
        name = this.n(R.string.b9);
        break;
      case 2:
        break;
      case 3:
        name = this.n(R.string.hole_par3);
        break;
      case 4:
        name = this.n(R.string.hole_par4);
        break;
      case 5:
        name = this.n(R.string.hole_par5);
        break;
    }
    group.label = name;
    graphView.setCircleGraph(group);
  }

  @Override
  public final void onResult(int k, Object obj) {
    // 8 is View.GONE, and the 0 passed to setVisibility below is View.VISIBLE.
    int gone = 8;
    if (k == 341 && obj != null) {
      int[][] sourceArray = (int[][]) obj;
      k = this.par;
      if (k == 0) {
        this.rootView.findViewById(R.id.linSubGraph).setVisibility(0);
        View referenceCgf9 = this.rootView.findViewById(R.id.cgF9);
        this.bindCircleGraph((CircleGraphView) referenceCgf9, 0, sourceArray);
        View referenceCgb9 = this.rootView.findViewById(R.id.cgB9);
        this.bindCircleGraph((CircleGraphView) referenceCgb9, 1, sourceArray);
        View referenceCgTot = this.rootView.findViewById(R.id.cgTotal);
        this.bindCircleGraph((CircleGraphView) referenceCgTot, 2, sourceArray);
      } else {
        switch (k) {
          case 3:
            this.rootView.findViewById(R.id.linSubGraph).setVisibility(gone);
            View referenceCgTotal = this.rootView.findViewById(R.id.cgTotal);
            this.bindCircleGraph((CircleGraphView) referenceCgTotal, 3, sourceArray);
            break;
          case 4:
            this.rootView.findViewById(R.id.linSubGraph).setVisibility(gone);
            View referenceCgTotal2 = this.rootView.findViewById(R.id.cgTotal);
            this.bindCircleGraph((CircleGraphView) referenceCgTotal2, 4, sourceArray);
            break;
          case 5:
            this.rootView.findViewById(R.id.linSubGraph).setVisibility(gone);
            View referenceCgTotal3 = this.rootView.findViewById(R.id.cgTotal);
            this.bindCircleGraph((CircleGraphView) referenceCgTotal3, 5, sourceArray);
            break;
          default:
            break;
        }
      }
    }
  }

  @Override
  public final void v(Bundle savedInstanceState) {
    super.v(savedInstanceState);
    BaseBundle bundle = this.z;
    int par;
    if (bundle != null) {
      par = bundle.getInt("Par");
    } else {
      par = 0;
    }
    this.par = par;
  }

  @Override
  public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_analysis_detail_main_circle_graph, container, false);
    return this.rootView;
  }
}
