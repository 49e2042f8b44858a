/*
 * Binds the fragment_search_cc_detail layout, a LinearLayout root wrapping a single RecyclerView
 * with id rvCCDetail. inflate hands the new tree to bind, which either returns a binding holding
 * both views or throws.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentSearchCcDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCCDetail;

  private FragmentSearchCcDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCCDetail) {
    this.rootView = rootView;
    this.rvCCDetail = rvCCDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens afterwards, and only when
    // it is requested.
    View root = inflater.inflate(R.layout.fragment_search_cc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCcDetailBinding bind(@NonNull View rootView) {
    // With one required view, the check is done directly, throwing a NullPointerException that
    // carries the id's resource name when the RecyclerView is not among the root's descendants.
    RecyclerView rvCCDetail = ViewBindings.findChildViewById(rootView, R.id.rvCCDetail);
    if (rvCCDetail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvCCDetail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new FragmentSearchCcDetailBinding((LinearLayout) rootView, rvCCDetail);
  }
}
