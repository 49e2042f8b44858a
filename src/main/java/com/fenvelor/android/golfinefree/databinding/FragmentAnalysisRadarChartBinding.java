/*
 * Binds the views of layout fragment_analysis_radar_chart. Its root is a FrameLayout holding a
 * RadarChartView, a LinearLayout and a nested FrameLayout. inflate produces the tree, and bind
 * looks up the three children by id. bind returns a binding only when all three are found and
 * throws otherwise, so getRoot and the public fields are never null on a built instance.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;
import com.fenvelor.android.graph.radar.RadarChartView;

public final class FragmentAnalysisRadarChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadarChartView lgAnalysis;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final FrameLayout linWait;

  private FragmentAnalysisRadarChartBinding(@NonNull FrameLayout rootView,
      @NonNull RadarChartView lgAnalysis, @NonNull LinearLayout linMain,
      @NonNull FrameLayout linWait) {
    this.rootView = rootView;
    this.lgAnalysis = lgAnalysis;
    this.linMain = linMain;
    this.linWait = linWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisRadarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisRadarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_analysis_radar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisRadarChartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.lgAnalysis;
      RadarChartView lgAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lgAnalysis == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.linWait;
      // findChildViewById is generic, so a view with this id but another type fails with
      // ClassCastException at this assignment instead of being reported as missing.
      FrameLayout linWait = ViewBindings.findChildViewById(rootView, id);
      if (linWait == null) {
        break missingId;
      }

      // All three lookups passed to reach this point; the binding keeps the very view instances it
      // found, so changes made through its fields show in the displayed layout.
      return new FragmentAnalysisRadarChartBinding((FrameLayout) rootView, lgAnalysis, linMain,
          linWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
