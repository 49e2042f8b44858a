/*
 * Binds the bar_graph_0 layout: a LinearLayout root with three text views, txtGraph, txtMain and
 * txtSub. inflate builds the layout and hands its root to bind, which requires all three.
 * BarGraph1Binding and BarGraph2Binding have the same fields and lookups but inflate bar_graph_1
 * and bar_graph_2 instead.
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

public final class BarGraph0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGraph;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final TextView txtSub;

  private BarGraph0Binding(@NonNull LinearLayout rootView, @NonNull TextView txtGraph,
      @NonNull TextView txtMain, @NonNull TextView txtSub) {
    this.rootView = rootView;
    this.txtGraph = txtGraph;
    this.txtMain = txtMain;
    this.txtSub = txtSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarGraph0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarGraph0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view, so parent receives it only
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.bar_graph_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarGraph0Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run txtGraph, txtMain, txtSub, and id is set before each one. If txtGraph is found
    // but txtMain is not, the break leaves id at R.id.txtMain, and txtSub is never searched.
    missingId: {
      id = R.id.txtGraph;
      TextView txtGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtGraph == null) {
        break missingId;
      }

      id = R.id.txtMain;
      TextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      id = R.id.txtSub;
      TextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even when all
      // three text views were found.
      return new BarGraph0Binding((LinearLayout) rootView, txtGraph, txtMain, txtSub);
    }
    // The missing ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
