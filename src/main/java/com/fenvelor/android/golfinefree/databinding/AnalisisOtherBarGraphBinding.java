/*
 * Binds the view used for analyses other than average strokes. It has a title and one layout each
 * for par 3, par 4, par 5 and the total, but none of the circle-graph layouts that the average
 * view has. inflate builds R.layout.analisis_other_bar_graph, optionally attaches it to a parent,
 * and passes the root to bind. bind looks the five children up in order and fails on the first one
 * missing.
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

/**
 * 平均ストローク以外の表示画面ビュー.
 */
public final class AnalisisOtherBarGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linPar3;

  @NonNull
  public final LinearLayout linPar4;

  @NonNull
  public final LinearLayout linPar5;

  @NonNull
  public final LinearLayout linTotal;

  /**
   * グラフのタイトル.
   */
  @NonNull
  public final TextView txtTitle;

  private AnalisisOtherBarGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPar3, @NonNull LinearLayout linPar4, @NonNull LinearLayout linPar5,
      @NonNull LinearLayout linTotal, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.linPar3 = linPar3;
    this.linPar4 = linPar4;
    this.linPar5 = linPar5;
    this.linTotal = linTotal;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalisisOtherBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalisisOtherBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view (attachToRoot false); parent only provides layout
    // parameters, and adding happens below when requested.
    View root = inflater.inflate(R.layout.analisis_other_bar_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalisisOtherBarGraphBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go par 3, par 4, par 5, total, then title, each setting id first. If only linTotal
    // is missing, the break happens after three successful lookups, txtTitle is never searched,
    // and the exception names linTotal.
    missingId: {
      id = R.id.linPar3;
      LinearLayout linPar3 = ViewBindings.findChildViewById(rootView, id);
      if (linPar3 == null) {
        break missingId;
      }

      id = R.id.linPar4;
      LinearLayout linPar4 = ViewBindings.findChildViewById(rootView, id);
      if (linPar4 == null) {
        break missingId;
      }

      id = R.id.linPar5;
      LinearLayout linPar5 = ViewBindings.findChildViewById(rootView, id);
      if (linPar5 == null) {
        break missingId;
      }

      id = R.id.linTotal;
      LinearLayout linTotal = ViewBindings.findChildViewById(rootView, id);
      if (linTotal == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so another root type throws ClassCastException
      // here.
      return new AnalisisOtherBarGraphBinding((LinearLayout) rootView, linPar3, linPar4, linPar5,
          linTotal, txtTitle);
    }
    // The name comes from the ID that caused the break, so the message points at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
