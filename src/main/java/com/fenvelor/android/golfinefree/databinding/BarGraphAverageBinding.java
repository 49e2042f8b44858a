/*
 * Wraps a LinearLayout inflated from R.layout.bar_graph_average and exposes its thirteen TextView
 * children as public final fields, so callers reach them without their own lookups. Instances come
 * from inflate, which inflates the layout and hands its root to bind, or from bind called on a
 * view the caller already has. bind looks up every child by id in a fixed order and builds the
 * object only when all are present. Otherwise it throws, naming the first id it could not find,
 * and no references change after construction.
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

public final class BarGraphAverageBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and reachable only through getRoot, which returns it
   * typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtB9Main;

  @NonNull
  public final TextView txtB9MainGraph;

  @NonNull
  public final TextView txtB9Sub;

  @NonNull
  public final TextView txtB9SubGraph;

  @NonNull
  public final TextView txtF9Main;

  @NonNull
  public final TextView txtF9MainGraph;

  @NonNull
  public final TextView txtF9Sub;

  @NonNull
  public final TextView txtF9SubGraph;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalMain;

  @NonNull
  public final TextView txtTotalMainGraph;

  @NonNull
  public final TextView txtTotalSub;

  @NonNull
  public final TextView txtTotalSubGraph;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * once an instance exists.
   */
  private BarGraphAverageBinding(@NonNull LinearLayout rootView, @NonNull TextView txtB9Main,
      @NonNull TextView txtB9MainGraph, @NonNull TextView txtB9Sub,
      @NonNull TextView txtB9SubGraph, @NonNull TextView txtF9Main,
      @NonNull TextView txtF9MainGraph, @NonNull TextView txtF9Sub,
      @NonNull TextView txtF9SubGraph, @NonNull TextView txtTitle, @NonNull TextView txtTotalMain,
      @NonNull TextView txtTotalMainGraph, @NonNull TextView txtTotalSub,
      @NonNull TextView txtTotalSubGraph) {
    this.rootView = rootView;
    this.txtB9Main = txtB9Main;
    this.txtB9MainGraph = txtB9MainGraph;
    this.txtB9Sub = txtB9Sub;
    this.txtB9SubGraph = txtB9SubGraph;
    this.txtF9Main = txtF9Main;
    this.txtF9MainGraph = txtF9MainGraph;
    this.txtF9Sub = txtF9Sub;
    this.txtF9SubGraph = txtF9SubGraph;
    this.txtTitle = txtTitle;
    this.txtTotalMain = txtTotalMain;
    this.txtTotalMainGraph = txtTotalMainGraph;
    this.txtTotalSub = txtTotalSub;
    this.txtTotalSubGraph = txtTotalSubGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static BarGraphAverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarGraphAverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while
    // the parent still supplies layout params; attaching is done by addView instead, so bind
    // always receives the inflated LinearLayout.
    View root = inflater.inflate(R.layout.bar_graph_average, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarGraphAverageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest; if txtB9Main and txtTitle are both absent, the message names txtB9Main.
      id = R.id.txtB9Main;
      TextView txtB9Main = ViewBindings.findChildViewById(rootView, id);
      if (txtB9Main == null) {
        break missingId;
      }

      id = R.id.txtB9MainGraph;
      TextView txtB9MainGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtB9MainGraph == null) {
        break missingId;
      }

      id = R.id.txtB9Sub;
      TextView txtB9Sub = ViewBindings.findChildViewById(rootView, id);
      if (txtB9Sub == null) {
        break missingId;
      }

      id = R.id.txtB9SubGraph;
      TextView txtB9SubGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtB9SubGraph == null) {
        break missingId;
      }

      id = R.id.txtF9Main;
      TextView txtF9Main = ViewBindings.findChildViewById(rootView, id);
      if (txtF9Main == null) {
        break missingId;
      }

      id = R.id.txtF9MainGraph;
      TextView txtF9MainGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtF9MainGraph == null) {
        break missingId;
      }

      id = R.id.txtF9Sub;
      TextView txtF9Sub = ViewBindings.findChildViewById(rootView, id);
      if (txtF9Sub == null) {
        break missingId;
      }

      id = R.id.txtF9SubGraph;
      TextView txtF9SubGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtF9SubGraph == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalMain;
      TextView txtTotalMain = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMain == null) {
        break missingId;
      }

      id = R.id.txtTotalMainGraph;
      TextView txtTotalMainGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMainGraph == null) {
        break missingId;
      }

      id = R.id.txtTotalSub;
      TextView txtTotalSub = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSub == null) {
        break missingId;
      }

      id = R.id.txtTotalSubGraph;
      TextView txtTotalSubGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSubGraph == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, and it runs only after all
      // thirteen lookups have succeeded.
      return new BarGraphAverageBinding((LinearLayout) rootView, txtB9Main, txtB9MainGraph,
          txtB9Sub, txtB9SubGraph, txtF9Main, txtF9MainGraph, txtF9Sub, txtF9SubGraph, txtTitle,
          txtTotalMain, txtTotalMainGraph, txtTotalSub, txtTotalSubGraph);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a full name of the form <package>:id/txtB9Sub for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
