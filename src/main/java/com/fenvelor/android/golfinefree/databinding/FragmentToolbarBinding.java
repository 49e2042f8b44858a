/*
 * Binds the fragment_toolbar layout to typed fields for five TextViews: txtRemarks1 to
 * txtRemarks3, txtSubTitle and txtTitle. inflate creates the view tree and hands its root to bind,
 * which looks up the five views in that order and builds the binding only when all of them exist.
 * The root LinearLayout is kept private and exposed through getRoot.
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

public final class FragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRemarks1;

  @NonNull
  public final TextView txtRemarks2;

  @NonNull
  public final TextView txtRemarks3;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private FragmentToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView txtRemarks1,
      @NonNull TextView txtRemarks2, @NonNull TextView txtRemarks3, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtRemarks1 = txtRemarks1;
    this.txtRemarks2 = txtRemarks2;
    this.txtRemarks3 = txtRemarks3;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind searches the right tree; a given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_toolbar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; id always holds the ID just
    // searched for, so it names the view that is absent.
    missingId: {
      id = R.id.txtRemarks1;
      TextView txtRemarks1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks1 == null) {
        break missingId;
      }

      id = R.id.txtRemarks2;
      TextView txtRemarks2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks2 == null) {
        break missingId;
      }

      id = R.id.txtRemarks3;
      TextView txtRemarks3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks3 == null) {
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

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new FragmentToolbarBinding((LinearLayout) rootView, txtRemarks1, txtRemarks2,
          txtRemarks3, txtSubTitle, txtTitle);
    }
    // Example: if txtRemarks2 and txtTitle are both absent, the search stops at txtRemarks2, and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
