/*
 * Binds the views of layout fragment_analysis_detail_main_circle_graph to typed fields. inflate
 * builds the view tree and hands its root to bind. bind looks up three CircleGraphView children
 * and one LinearLayout by id, then passes them with the root to the private constructor. Every
 * field is final and set once, so a caller gets either a fully filled binding or an exception
 * naming the first id that was not found.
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
import com.fenvelor.android.graph.circle.CircleGraphView;

public final class FragmentAnalysisDetailMainCircleGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleGraphView cgB9;

  @NonNull
  public final CircleGraphView cgF9;

  @NonNull
  public final CircleGraphView cgTotal;

  @NonNull
  public final LinearLayout linSubGraph;

  private FragmentAnalysisDetailMainCircleGraphBinding(@NonNull LinearLayout rootView,
      @NonNull CircleGraphView cgB9, @NonNull CircleGraphView cgF9,
      @NonNull CircleGraphView cgTotal, @NonNull LinearLayout linSubGraph) {
    this.rootView = rootView;
    this.cgB9 = cgB9;
    this.cgF9 = cgF9;
    this.cgTotal = cgTotal;
    this.linSubGraph = linSubGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisDetailMainCircleGraphBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisDetailMainCircleGraphBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_analysis_detail_main_circle_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisDetailMainCircleGraphBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found; with cgB9 and cgF9 present but cgTotal absent, the message ends with cgTotal's
      // resource name.
      id = R.id.cgB9;
      CircleGraphView cgB9 = ViewBindings.findChildViewById(rootView, id);
      if (cgB9 == null) {
        break missingId;
      }

      id = R.id.cgF9;
      CircleGraphView cgF9 = ViewBindings.findChildViewById(rootView, id);
      if (cgF9 == null) {
        break missingId;
      }

      id = R.id.cgTotal;
      CircleGraphView cgTotal = ViewBindings.findChildViewById(rootView, id);
      if (cgTotal == null) {
        break missingId;
      }

      id = R.id.linSubGraph;
      LinearLayout linSubGraph = ViewBindings.findChildViewById(rootView, id);
      if (linSubGraph == null) {
        break missingId;
      }

      return new FragmentAnalysisDetailMainCircleGraphBinding((LinearLayout) rootView, cgB9, cgF9,
          cgTotal, linSubGraph);
    }
    // getResourceName gives the id in package:type/entry form, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
