/*
 * Gives typed access to the list_item_gear_info layout: seven image buttons, the linAdmob
 * container and four text views, all under a LinearLayout root. Callers get an instance from
 * inflate, which inflates the layout and passes it to bind, or from bind on a view that already
 * exists. bind checks the twelve child IDs in a fixed order and throws a NullPointerException
 * naming the first one that cannot be found. The views it finds are stored once in final fields
 * through the private constructor and never reassigned.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemGearInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgCheck;

  @NonNull
  public final ImageButton imgEdit;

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
  public final TextView txtDetail;

  @NonNull
  public final TextView txtMemo;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, passing the twelve views it found plus the root cast to LinearLayout.
   */
  private ListItemGearInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgCheck,
      @NonNull ImageButton imgEdit, @NonNull ImageButton imgIron, @NonNull ImageButton imgOther,
      @NonNull ImageButton imgPutter, @NonNull ImageButton imgUtility,
      @NonNull ImageButton imgWood, @NonNull LinearLayout linAdmob, @NonNull TextView txtDetail,
      @NonNull TextView txtMemo, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgEdit = imgEdit;
    this.imgIron = imgIron;
    this.imgOther = imgOther;
    this.imgPutter = imgPutter;
    this.imgUtility = imgUtility;
    this.imgWood = imgWood;
    this.linAdmob = linAdmob;
    this.txtDetail = txtDetail;
    this.txtMemo = txtMemo;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGearInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container. The three-argument
    // form is the one to use when the row goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGearInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the return value is the row root rather than
    // the parent. When attachToParent is true, parent must be non-null, because the addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.list_item_gear_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGearInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven image buttons are looked up first, then linAdmob, then the four text views. A
    // break leaves id on the first ID that failed. For example, if imgUtility and txtDetail are
    // both missing, five lookups succeed, id equals R.id.imgUtility, and the error names only
    // imgUtility.
    missingId: {
      id = R.id.imgCheck;
      ImageButton imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageButton imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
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

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtMemo;
      TextView txtMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemo == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, and that happens
      // only after all twelve lookups have succeeded.
      return new ListItemGearInfoBinding((LinearLayout) rootView, imgCheck, imgEdit, imgIron,
          imgOther, imgPutter, imgUtility, imgWood, linAdmob, txtDetail, txtMemo, txtSubTitle,
          txtTitle);
    }
    // This line runs only after a break. It converts the numeric ID into its package:type/entry
    // resource name, so the message ends in the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
