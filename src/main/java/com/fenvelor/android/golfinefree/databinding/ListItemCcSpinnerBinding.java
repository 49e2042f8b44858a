/*
 * Binds the list_item_cc_spinner layout, whose only required child is the chkSel checkbox under a
 * LinearLayout root. inflate builds the view and passes it to bind, and bind can also wrap a view
 * that is already inflated.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemCcSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkSel;

  /**
   * Reached only from bind, once chkSel has been found.
   */
  private ListItemCcSpinnerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkSel) {
    this.rootView = rootView;
    this.chkSel = chkSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCcSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCcSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root. When attachToParent is true, the addView
    // call below needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_cc_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCcSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only mean chkSel was not found beneath the root, so the
    // error always names chkSel. A root that is not a LinearLayout instead fails at the cast with
    // ClassCastException.
    missingId: {
      id = R.id.chkSel;
      CheckBox chkSel = ViewBindings.findChildViewById(rootView, id);
      if (chkSel == null) {
        break missingId;
      }

      return new ListItemCcSpinnerBinding((LinearLayout) rootView, chkSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
