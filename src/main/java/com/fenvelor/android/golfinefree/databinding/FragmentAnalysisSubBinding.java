/*
 * Binds the views of layout fragment_analysis_sub: a FrameLayout root holding a LineGraphView, a
 * LinearLayout and a FrameLayout. It has the same shape as the radar-chart binding and differs in
 * the layout resource and in lgAnalysis being a LineGraphView; both layouts use the ids
 * lgAnalysis, linMain and linWait. bind fills the fields in a single pass and throws on the first
 * id not found.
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
import com.fenvelor.android.graph.line.LineGraphView;

public final class FragmentAnalysisSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineGraphView lgAnalysis;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final FrameLayout linWait;

  private FragmentAnalysisSubBinding(@NonNull FrameLayout rootView,
      @NonNull LineGraphView lgAnalysis, @NonNull LinearLayout linMain,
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
  public static FragmentAnalysisSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false; when attachToParent is set the view is added with
    // addView, which appends it as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_analysis_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisSubBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.lgAnalysis;
      LineGraphView lgAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lgAnalysis == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.linWait;
      FrameLayout linWait = ViewBindings.findChildViewById(rootView, id);
      if (linWait == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose root is a LinearLayout would fail
      // with ClassCastException even if every child was found.
      return new FragmentAnalysisSubBinding((FrameLayout) rootView, lgAnalysis, linMain, linWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
