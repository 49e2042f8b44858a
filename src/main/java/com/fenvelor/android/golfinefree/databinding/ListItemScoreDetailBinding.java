/*
 * Binds the list_item_score_detail layout: a LinearLayout root holding a CheckBox, a nested
 * LinearLayout and four TextViews. Control runs one way, from inflate through bind to the private
 * constructor, and bind is the only path that creates an instance. Each field is set once in the
 * constructor and never reassigned, so the references stay tied to the view tree they were found
 * in.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemScoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkFairway;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final TextView txtMemo;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private ListItemScoreDetailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkFairway,
      @NonNull LinearLayout linItem, @NonNull TextView txtMemo, @NonNull TextView txtResult,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.chkFairway = chkFairway;
    this.linItem = linItem;
    this.txtMemo = txtMemo;
    this.txtResult = txtResult;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside a labeled block. The first missing child breaks out with
    // id still holding its resource ID, so only that first absent view is reported even if later
    // ones are also missing. For example, if both txtMemo and txtTitle are absent, the message
    // names txtMemo.
    missingId: {
      id = R.id.chkFairway;
      CheckBox chkFairway = ViewBindings.findChildViewById(rootView, id);
      if (chkFairway == null) {
        break missingId;
      }

      id = R.id.linItem;
      LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      id = R.id.txtMemo;
      TextView txtMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemo == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ListItemScoreDetailBinding((LinearLayout) rootView, chkFairway, linItem, txtMemo,
          txtResult, txtSubTitle, txtTitle);
    }
    // getResourceName turns the integer ID into its full resource name for the error message. The
    // failure then points at the layout entry rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
