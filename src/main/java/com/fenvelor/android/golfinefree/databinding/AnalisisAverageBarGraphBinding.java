/*
 * Binds the average-stroke view: a title text plus layouts for par 3, par 4, par 5 and the total,
 * each paired with a separate circle-graph layout, all under a LinearLayout root. inflate builds
 * R.layout.analisis_average_bar_graph and hands its root to bind. bind fetches all nine children
 * by ID in a fixed order and stops at the first one missing. The returned holder keeps only final
 * references, so callers fill these layouts after binding.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

/**
 * 平均ストロークの表示画面ビュー.
 */
public final class AnalisisAverageBarGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linPar3;

  /**
   * PAR3の円グラフ.
   */
  @NonNull
  public final LinearLayout linPar3CircleGraph;

  @NonNull
  public final LinearLayout linPar4;

  /**
   * Par4の円グラフ.
   */
  @NonNull
  public final LinearLayout linPar4CircleGraph;

  @NonNull
  public final LinearLayout linPar5;

  /**
   * This is the par 5 circle-graph layout, paired with linPar5 the same way the par 3 and par 4
   * layouts are paired.
   */
  @NonNull
  public final LinearLayout linPar5CircleGraph;

  @NonNull
  public final LinearLayout linTotal;

  /**
   * 合計の円グラフ.
   */
  @NonNull
  public final LinearLayout linTotalCircleGraph;

  /**
   * グラフのタイトル.
   */
  @NonNull
  public final TextView txtTitle;

  private AnalisisAverageBarGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPar3, @NonNull LinearLayout linPar3CircleGraph,
      @NonNull LinearLayout linPar4, @NonNull LinearLayout linPar4CircleGraph,
      @NonNull LinearLayout linPar5, @NonNull LinearLayout linPar5CircleGraph,
      @NonNull LinearLayout linTotal, @NonNull LinearLayout linTotalCircleGraph,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.linPar3 = linPar3;
    this.linPar3CircleGraph = linPar3CircleGraph;
    this.linPar4 = linPar4;
    this.linPar4CircleGraph = linPar4CircleGraph;
    this.linPar5 = linPar5;
    this.linPar5CircleGraph = linPar5CircleGraph;
    this.linTotal = linTotal;
    this.linTotalCircleGraph = linTotalCircleGraph;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalisisAverageBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalisisAverageBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater never adds the view itself, and parent only lends
    // layout parameters unless attachToParent triggers addView.
    View root = inflater.inflate(R.layout.analisis_average_bar_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalisisAverageBarGraphBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, and the first null breaks out with id still set. If
    // every view up to linPar5 exists but linPar5CircleGraph does not, the exception names
    // linPar5CircleGraph, and linTotal, linTotalCircleGraph and txtTitle are never searched.
    missingId: {
      id = R.id.linPar3;
      LinearLayout linPar3 = ViewBindings.findChildViewById(rootView, id);
      if (linPar3 == null) {
        break missingId;
      }

      id = R.id.linPar3CircleGraph;
      LinearLayout linPar3CircleGraph = ViewBindings.findChildViewById(rootView, id);
      if (linPar3CircleGraph == null) {
        break missingId;
      }

      id = R.id.linPar4;
      LinearLayout linPar4 = ViewBindings.findChildViewById(rootView, id);
      if (linPar4 == null) {
        break missingId;
      }

      id = R.id.linPar4CircleGraph;
      LinearLayout linPar4CircleGraph = ViewBindings.findChildViewById(rootView, id);
      if (linPar4CircleGraph == null) {
        break missingId;
      }

      id = R.id.linPar5;
      LinearLayout linPar5 = ViewBindings.findChildViewById(rootView, id);
      if (linPar5 == null) {
        break missingId;
      }

      id = R.id.linPar5CircleGraph;
      LinearLayout linPar5CircleGraph = ViewBindings.findChildViewById(rootView, id);
      if (linPar5CircleGraph == null) {
        break missingId;
      }

      id = R.id.linTotal;
      LinearLayout linTotal = ViewBindings.findChildViewById(rootView, id);
      if (linTotal == null) {
        break missingId;
      }

      id = R.id.linTotalCircleGraph;
      LinearLayout linTotalCircleGraph = ViewBindings.findChildViewById(rootView, id);
      if (linTotalCircleGraph == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException after all nine lookups have succeeded.
      return new AnalisisAverageBarGraphBinding((LinearLayout) rootView, linPar3, linPar3CircleGraph,
          linPar4, linPar4CircleGraph, linPar5, linPar5CircleGraph, linTotal, linTotalCircleGraph,
          txtTitle);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
