/*
 * Wraps a LinearLayout inflated from R.layout.bar_graph_average_sign and exposes fifteen of its
 * children as public final fields: two LinearLayouts, linNegativeGraph and linPositiveGraph, and
 * thirteen TextViews. Each Main and MainGraph view has a field with an N suffix beside it. inflate
 * inflates the layout and passes its root to bind, and bind can also be called on an existing
 * view. bind looks up every child by id and constructs the object only when all fifteen are found;
 * otherwise it throws with the name of the first missing id. The fields are final and are set once
 * by the private constructor.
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

public final class BarGraphAverageSignBinding implements ViewBinding {
  /**
   * The view bind received, exposed through getRoot with the narrower LinearLayout type that the
   * ViewBinding contract allows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linNegativeGraph;

  @NonNull
  public final LinearLayout linPositiveGraph;

  @NonNull
  public final TextView txtB9Main;

  @NonNull
  public final TextView txtB9MainGraph;

  @NonNull
  public final TextView txtB9MainGraphN;

  @NonNull
  public final TextView txtB9MainN;

  @NonNull
  public final TextView txtF9Main;

  @NonNull
  public final TextView txtF9MainGraph;

  @NonNull
  public final TextView txtF9MainGraphN;

  @NonNull
  public final TextView txtF9MainN;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalMain;

  @NonNull
  public final TextView txtTotalMainGraph;

  @NonNull
  public final TextView txtTotalMainGraphN;

  @NonNull
  public final TextView txtTotalMainN;

  /**
   * The constructor is private and its only caller is bind, which passes it views already
   * confirmed to be non-null.
   */
  private BarGraphAverageSignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linNegativeGraph, @NonNull LinearLayout linPositiveGraph,
      @NonNull TextView txtB9Main, @NonNull TextView txtB9MainGraph,
      @NonNull TextView txtB9MainGraphN, @NonNull TextView txtB9MainN, @NonNull TextView txtF9Main,
      @NonNull TextView txtF9MainGraph, @NonNull TextView txtF9MainGraphN,
      @NonNull TextView txtF9MainN, @NonNull TextView txtTitle, @NonNull TextView txtTotalMain,
      @NonNull TextView txtTotalMainGraph, @NonNull TextView txtTotalMainGraphN,
      @NonNull TextView txtTotalMainN) {
    this.rootView = rootView;
    this.linNegativeGraph = linNegativeGraph;
    this.linPositiveGraph = linPositiveGraph;
    this.txtB9Main = txtB9Main;
    this.txtB9MainGraph = txtB9MainGraph;
    this.txtB9MainGraphN = txtB9MainGraphN;
    this.txtB9MainN = txtB9MainN;
    this.txtF9Main = txtF9Main;
    this.txtF9MainGraph = txtF9MainGraph;
    this.txtF9MainGraphN = txtF9MainGraphN;
    this.txtF9MainN = txtF9MainN;
    this.txtTitle = txtTitle;
    this.txtTotalMain = txtTotalMain;
    this.txtTotalMainGraph = txtTotalMainGraph;
    this.txtTotalMainGraphN = txtTotalMainGraphN;
    this.txtTotalMainN = txtTotalMainN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static BarGraphAverageSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarGraphAverageSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root rather than the parent. bind
    // therefore casts and searches the right view, and attaching, when wanted, is done separately
    // below.
    View root = inflater.inflate(R.layout.bar_graph_average_sign, parent, false);
    // When this is true, parent must not be null, since it receives the new root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarGraphAverageSignBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The two LinearLayouts are looked up first, so if either is missing, the error names it
      // even when TextViews are also absent.
      id = R.id.linNegativeGraph;
      LinearLayout linNegativeGraph = ViewBindings.findChildViewById(rootView, id);
      if (linNegativeGraph == null) {
        break missingId;
      }

      id = R.id.linPositiveGraph;
      LinearLayout linPositiveGraph = ViewBindings.findChildViewById(rootView, id);
      if (linPositiveGraph == null) {
        break missingId;
      }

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

      id = R.id.txtB9MainGraphN;
      TextView txtB9MainGraphN = ViewBindings.findChildViewById(rootView, id);
      if (txtB9MainGraphN == null) {
        break missingId;
      }

      id = R.id.txtB9MainN;
      TextView txtB9MainN = ViewBindings.findChildViewById(rootView, id);
      if (txtB9MainN == null) {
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

      id = R.id.txtF9MainGraphN;
      TextView txtF9MainGraphN = ViewBindings.findChildViewById(rootView, id);
      if (txtF9MainGraphN == null) {
        break missingId;
      }

      id = R.id.txtF9MainN;
      TextView txtF9MainN = ViewBindings.findChildViewById(rootView, id);
      if (txtF9MainN == null) {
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

      id = R.id.txtTotalMainGraphN;
      TextView txtTotalMainGraphN = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMainGraphN == null) {
        break missingId;
      }

      id = R.id.txtTotalMainN;
      TextView txtTotalMainN = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMainN == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups returned views. The root must itself be a
      // LinearLayout or the cast throws ClassCastException.
      return new BarGraphAverageSignBinding((LinearLayout) rootView, linNegativeGraph,
          linPositiveGraph, txtB9Main, txtB9MainGraph, txtB9MainGraphN, txtB9MainN, txtF9Main,
          txtF9MainGraph, txtF9MainGraphN, txtF9MainN, txtTitle, txtTotalMain, txtTotalMainGraph,
          txtTotalMainGraphN, txtTotalMainN);
    }
    // id still holds the lookup that broke out; its full resource name, for example
    // <package>:id/txtF9MainN, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
