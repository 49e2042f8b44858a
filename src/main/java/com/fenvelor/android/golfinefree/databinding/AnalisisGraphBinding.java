/*
 * Binds the analysis graph layout: a LinearLayout root with one required child box for the
 * average-stroke graph. inflate builds R.layout.analisis_graph and calls bind. bind looks that box
 * up by ID and throws NullPointerException naming the ID if it is absent.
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

/**
 * 解析グラフ
 */
public final class AnalisisGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 平均ストロークのボックス.
   */
  @NonNull
  public final LinearLayout linAverageBarGraph;

  private AnalisisGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAverageBarGraph) {
    this.rootView = rootView;
    this.linAverageBarGraph = linAverageBarGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalisisGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalisisGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the view joins parent only through the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.analisis_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalisisGraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linAverageBarGraph;
      LinearLayout linAverageBarGraph = ViewBindings.findChildViewById(rootView, id);
      if (linAverageBarGraph == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new AnalisisGraphBinding((LinearLayout) rootView, linAverageBarGraph);
    }
    // Control reaches this point only after the break, so id holds R.id.linAverageBarGraph.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
