/*
 * Holds direct references to the views of the fragment_radar_cahrt layout: a LineGraphView, a
 * LinearLayout and a FrameLayout under a FrameLayout root. Both inflate overloads inflate the
 * layout and hand its root to bind. Callers with an existing view tree call bind themselves. bind
 * looks each child up by id and either builds the object or throws, naming the first id it could
 * not find.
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

@SuppressWarnings("NullableProblems")
public final class FragmentRadarCahrtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineGraphView lgAnalysis;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final FrameLayout linWait;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private FragmentRadarCahrtBinding(@NonNull FrameLayout rootView, @NonNull LineGraphView lgAnalysis,
      @NonNull LinearLayout linMain, @NonNull FrameLayout linWait) {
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
  public static FragmentRadarCahrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarCahrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attaching is done by the addView call below. A non-null
    // parent still lets the inflater build layout params for root. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_radar_cahrt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarCahrtBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared throw below; reaching
    // the return means all three views were found.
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

      return new FragmentRadarCahrtBinding((FrameLayout) rootView, lgAnalysis, linMain, linWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
