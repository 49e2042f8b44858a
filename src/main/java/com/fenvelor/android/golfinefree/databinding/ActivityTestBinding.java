/*
 * Binds the test layout, a CoordinatorLayout that holds a toolbar and a RecyclerView. inflate
 * builds R.layout.activity_test, adds it to parent only when attachToParent is set, and then calls
 * bind. bind requires both child views and returns them together with the root.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  @NonNull
  public final RecyclerView rvTest;

  private ActivityTestBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar myAwesomeToolbar,
      @NonNull RecyclerView rvTest) {
    this.rootView = rootView;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.rvTest = rvTest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so it is added to parent only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and the first null result breaks out of the block; if the toolbar
    // is found but rvTest is not, id still holds R.id.rvTest and the exception names it.
    missingId: {
      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      id = R.id.rvTest;
      RecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
      if (rvTest == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a CoordinatorLayout raises
      // ClassCastException here.
      return new ActivityTestBinding((CoordinatorLayout) rootView, myAwesomeToolbar, rvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
