/*
 * Binds the list_item_score_detail_main layout, giving direct references to a CheckBox, five
 * ImageButtons, two nested LinearLayouts and four TextViews under a LinearLayout root. inflate
 * produces the view tree, bind walks it for twelve IDs in a fixed order, and the private
 * constructor stores what was found. All twelve lookups must succeed before any instance exists,
 * so callers can use every public field without null checks.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemScoreDetailMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkFairway;

  @NonNull
  public final ImageButton imgIron;

  @NonNull
  public final ImageButton imgOther;

  @NonNull
  public final ImageButton imgPutter;

  @NonNull
  public final ImageButton imgUtility;

  @NonNull
  public final ImageButton imgWood;

  @NonNull
  public final LinearLayout linAdmob;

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

  /**
   * Parameter order must match the argument order of the single call in bind. Several parameters
   * share a type, so a swap would still compile and would bind the wrong view to a field.
   */
  private ListItemScoreDetailMainBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkFairway, @NonNull ImageButton imgIron, @NonNull ImageButton imgOther,
      @NonNull ImageButton imgPutter, @NonNull ImageButton imgUtility, @NonNull ImageButton imgWood,
      @NonNull LinearLayout linAdmob, @NonNull LinearLayout linItem, @NonNull TextView txtMemo,
      @NonNull TextView txtResult, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.chkFairway = chkFairway;
    this.imgIron = imgIron;
    this.imgOther = imgOther;
    this.imgPutter = imgPutter;
    this.imgUtility = imgUtility;
    this.imgWood = imgWood;
    this.linAdmob = linAdmob;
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
  public static ListItemScoreDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoreDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only guides how the root's layout parameters are built. Attaching is
    // done separately, so bind always receives the inflated root itself, whatever value
    // attachToParent has.
    View root = inflater.inflate(R.layout.list_item_score_detail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScoreDetailMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break the variable already names the child
    // that was not found. Adding a new view means adding its own assignment and null check in this
    // block, before the constructor call.
    missingId: {
      id = R.id.chkFairway;
      CheckBox chkFairway = ViewBindings.findChildViewById(rootView, id);
      if (chkFairway == null) {
        break missingId;
      }

      id = R.id.imgIron;
      ImageButton imgIron = ViewBindings.findChildViewById(rootView, id);
      if (imgIron == null) {
        break missingId;
      }

      id = R.id.imgOther;
      ImageButton imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.imgPutter;
      ImageButton imgPutter = ViewBindings.findChildViewById(rootView, id);
      if (imgPutter == null) {
        break missingId;
      }

      id = R.id.imgUtility;
      ImageButton imgUtility = ViewBindings.findChildViewById(rootView, id);
      if (imgUtility == null) {
        break missingId;
      }

      id = R.id.imgWood;
      ImageButton imgWood = ViewBindings.findChildViewById(rootView, id);
      if (imgWood == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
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

      // The root is cast to LinearLayout, so this binding only fits a layout whose top-level
      // element is a LinearLayout.
      return new ListItemScoreDetailMainBinding((LinearLayout) rootView, chkFairway, imgIron,
          imgOther, imgPutter, imgUtility, imgWood, linAdmob, linItem, txtMemo, txtResult,
          txtSubTitle, txtTitle);
    }
    // Reaching this line means one of the twelve lookups returned null. The thrown
    // NullPointerException carries the resource name of that first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
