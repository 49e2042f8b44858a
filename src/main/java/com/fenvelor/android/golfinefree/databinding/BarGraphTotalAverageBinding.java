/*
 * Wraps a LinearLayout inflated from R.layout.bar_graph_total_average and exposes thirteen of its
 * children as public final fields. Three of them are LinearLayouts (linAverage, linAverageB9Text,
 * linAverageF9Text) and ten are TextViews. inflate inflates the layout and hands its root to bind,
 * and bind may also be called directly on an already inflated view. bind resolves every child id
 * in a fixed order and builds the object only if none is missing. Otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class BarGraphTotalAverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the fra prefix, this field and fraAverageF9 hold TextViews, and bind looks them up as
   * TextViews.
   */
  @NonNull
  public final TextView fraAverageB9;

  @NonNull
  public final TextView fraAverageF9;

  @NonNull
  public final LinearLayout linAverage;

  @NonNull
  public final LinearLayout linAverageB9Text;

  @NonNull
  public final LinearLayout linAverageF9Text;

  @NonNull
  public final TextView txtAverage;

  @NonNull
  public final TextView txtAverageB9;

  @NonNull
  public final TextView txtAverageF9;

  @NonNull
  public final TextView txtAveragePut;

  @NonNull
  public final TextView txtPutB9;

  @NonNull
  public final TextView txtPutF9;

  @NonNull
  public final TextView txtPutGraphB9;

  @NonNull
  public final TextView txtPutGraphF9;

  /**
   * The constructor is private and only bind reaches it, after all thirteen views have been found.
   */
  private BarGraphTotalAverageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fraAverageB9, @NonNull TextView fraAverageF9,
      @NonNull LinearLayout linAverage, @NonNull LinearLayout linAverageB9Text,
      @NonNull LinearLayout linAverageF9Text, @NonNull TextView txtAverage,
      @NonNull TextView txtAverageB9, @NonNull TextView txtAverageF9,
      @NonNull TextView txtAveragePut, @NonNull TextView txtPutB9, @NonNull TextView txtPutF9,
      @NonNull TextView txtPutGraphB9, @NonNull TextView txtPutGraphF9) {
    this.rootView = rootView;
    this.fraAverageB9 = fraAverageB9;
    this.fraAverageF9 = fraAverageF9;
    this.linAverage = linAverage;
    this.linAverageB9Text = linAverageB9Text;
    this.linAverageF9Text = linAverageF9Text;
    this.txtAverage = txtAverage;
    this.txtAverageB9 = txtAverageB9;
    this.txtAverageF9 = txtAverageF9;
    this.txtAveragePut = txtAveragePut;
    this.txtPutB9 = txtPutB9;
    this.txtPutF9 = txtPutF9;
    this.txtPutGraphB9 = txtPutGraphB9;
    this.txtPutGraphF9 = txtPutGraphF9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root is neither attached nor given layout params from one.
   */
  @NonNull
  public static BarGraphTotalAverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarGraphTotalAverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that the returned view is the LinearLayout
    // root rather than the parent. bind's cast and searches depend on getting that view.
    View root = inflater.inflate(R.layout.bar_graph_total_average, parent, false);
    // A true flag with a null parent fails at addView, so callers who ask for attaching must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarGraphTotalAverageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names; a layout lacking both
      // fraAverageB9 and txtPutGraphF9 reports fraAverageB9.
      id = R.id.fraAverageB9;
      TextView fraAverageB9 = ViewBindings.findChildViewById(rootView, id);
      if (fraAverageB9 == null) {
        break missingId;
      }

      id = R.id.fraAverageF9;
      TextView fraAverageF9 = ViewBindings.findChildViewById(rootView, id);
      if (fraAverageF9 == null) {
        break missingId;
      }

      id = R.id.linAverage;
      LinearLayout linAverage = ViewBindings.findChildViewById(rootView, id);
      if (linAverage == null) {
        break missingId;
      }

      id = R.id.linAverageB9Text;
      LinearLayout linAverageB9Text = ViewBindings.findChildViewById(rootView, id);
      if (linAverageB9Text == null) {
        break missingId;
      }

      id = R.id.linAverageF9Text;
      LinearLayout linAverageF9Text = ViewBindings.findChildViewById(rootView, id);
      if (linAverageF9Text == null) {
        break missingId;
      }

      id = R.id.txtAverage;
      TextView txtAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtAverage == null) {
        break missingId;
      }

      id = R.id.txtAverageB9;
      TextView txtAverageB9 = ViewBindings.findChildViewById(rootView, id);
      if (txtAverageB9 == null) {
        break missingId;
      }

      id = R.id.txtAverageF9;
      TextView txtAverageF9 = ViewBindings.findChildViewById(rootView, id);
      if (txtAverageF9 == null) {
        break missingId;
      }

      id = R.id.txtAveragePut;
      TextView txtAveragePut = ViewBindings.findChildViewById(rootView, id);
      if (txtAveragePut == null) {
        break missingId;
      }

      id = R.id.txtPutB9;
      TextView txtPutB9 = ViewBindings.findChildViewById(rootView, id);
      if (txtPutB9 == null) {
        break missingId;
      }

      id = R.id.txtPutF9;
      TextView txtPutF9 = ViewBindings.findChildViewById(rootView, id);
      if (txtPutF9 == null) {
        break missingId;
      }

      id = R.id.txtPutGraphB9;
      TextView txtPutGraphB9 = ViewBindings.findChildViewById(rootView, id);
      if (txtPutGraphB9 == null) {
        break missingId;
      }

      id = R.id.txtPutGraphF9;
      TextView txtPutGraphF9 = ViewBindings.findChildViewById(rootView, id);
      if (txtPutGraphF9 == null) {
        break missingId;
      }

      // Only runs once every lookup has returned a view; the root itself must be a LinearLayout
      // for the cast to succeed.
      return new BarGraphTotalAverageBinding((LinearLayout) rootView, fraAverageB9, fraAverageF9,
          linAverage, linAverageB9Text, linAverageF9Text, txtAverage, txtAverageB9, txtAverageF9,
          txtAveragePut, txtPutB9, txtPutF9, txtPutGraphB9, txtPutGraphF9);
    }
    // After a break, id is the lookup that returned null, and getResourceName gives its full name,
    // such as <package>:id/txtAveragePut, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
