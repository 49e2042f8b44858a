/*
 * Binds the fragment_analysis_detail_main_average layout, whose root and eight required children
 * are all LinearLayouts, to final fields. Both inflate overloads end in bind, which looks up each
 * child in order and builds the object only when all eight are found. A missing child stops the
 * search and raises a NullPointerException naming the first absent ID.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentAnalysisDetailMainAverageBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each linParN and linTotal field has a CircleGraph counterpart with the same prefix. bind
   * checks them in that interleaved order, for example linPar3, then linPar3CircleGraph, then
   * linPar4.
   */
  @NonNull
  public final LinearLayout linPar3;

  @NonNull
  public final LinearLayout linPar3CircleGraph;

  @NonNull
  public final LinearLayout linPar4;

  @NonNull
  public final LinearLayout linPar4CircleGraph;

  @NonNull
  public final LinearLayout linPar5;

  @NonNull
  public final LinearLayout linPar5CircleGraph;

  @NonNull
  public final LinearLayout linTotal;

  @NonNull
  public final LinearLayout linTotalCircleGraph;

  /**
   * Private, with bind as its only caller, so every argument has already been checked for null.
   */
  private FragmentAnalysisDetailMainAverageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPar3, @NonNull LinearLayout linPar3CircleGraph,
      @NonNull LinearLayout linPar4, @NonNull LinearLayout linPar4CircleGraph,
      @NonNull LinearLayout linPar5, @NonNull LinearLayout linPar5CircleGraph,
      @NonNull LinearLayout linTotal, @NonNull LinearLayout linTotalCircleGraph) {
    this.rootView = rootView;
    this.linPar3 = linPar3;
    this.linPar3CircleGraph = linPar3CircleGraph;
    this.linPar4 = linPar4;
    this.linPar4CircleGraph = linPar4CircleGraph;
    this.linPar5 = linPar5;
    this.linPar5CircleGraph = linPar5CircleGraph;
    this.linTotal = linTotal;
    this.linTotalCircleGraph = linTotalCircleGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisDetailMainAverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisDetailMainAverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent. Attaching, if
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analysis_detail_main_average, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisDetailMainAverageBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource ID.
    int id;
    // id is updated before every lookup, so on a break it holds the first missing ID. For example,
    // if linPar5 is absent, four lookups succeed, the fifth breaks, and linPar5CircleGraph through
    // linTotalCircleGraph are never searched.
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

      // Reached only after all eight checks pass. The cast throws if the root is not a
      // LinearLayout.
      return new FragmentAnalysisDetailMainAverageBinding((LinearLayout) rootView, linPar3,
          linPar3CircleGraph, linPar4, linPar4CircleGraph, linPar5, linPar5CircleGraph, linTotal,
          linTotalCircleGraph);
    }
    // getResourceName turns the integer ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
