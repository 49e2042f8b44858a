/*
 * Binds the fragment_search_cc_title layout: a LinearLayout root holding three TextViews,
 * txtCount, txtSearchString and txtSearchType. inflate builds the view tree and passes it to bind,
 * which checks the three ids in that order and returns a binding only when all are present. A
 * missing one stops the lookups and produces a NullPointerException that names it.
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

public final class FragmentSearchCcTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtSearchString;

  @NonNull
  public final TextView txtSearchType;

  private FragmentSearchCcTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCount,
      @NonNull TextView txtSearchString, @NonNull TextView txtSearchType) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.txtSearchString = txtSearchString;
    this.txtSearchType = txtSearchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCcTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A call with attachToParent true must supply a parent, since the inflated root is added to it
   * with addView after inflation.
   */
  @NonNull
  public static FragmentSearchCcTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_cc_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCcTitleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Breaking out of this block skips construction, so no partly filled binding can be returned,
    // and id still holds the failing lookup.
    missingId: {
      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtSearchString;
      TextView txtSearchString = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchString == null) {
        break missingId;
      }

      id = R.id.txtSearchType;
      TextView txtSearchType = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchType == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new FragmentSearchCcTitleBinding((LinearLayout) rootView, txtCount, txtSearchString,
          txtSearchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
