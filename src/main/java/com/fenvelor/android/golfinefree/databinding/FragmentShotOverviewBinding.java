/*
 * Binds the fragment_shot_overview layout to typed fields for the Button btnMemo and the Spinners
 * spnGear and spnResult. Either inflate overload creates the view tree and delegates to bind,
 * which needs all three views under the root before it constructs the binding. getRoot returns the
 * root LinearLayout that the lookups ran against.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentShotOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMemo;

  @NonNull
  public final Spinner spnGear;

  @NonNull
  public final Spinner spnResult;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private FragmentShotOverviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnMemo,
      @NonNull Spinner spnGear, @NonNull Spinner spnResult) {
    this.rootView = rootView;
    this.btnMemo = btnMemo;
    this.spnGear = spnGear;
    this.spnResult = spnResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShotOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShotOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the layout's own root rather than the parent, and that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_shot_overview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotOverviewBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path with id holding the ID that was not found;
    // the checks run btnMemo, spnGear, spnResult, so the first missing view in that order is
    // reported.
    missingId: {
      id = R.id.btnMemo;
      Button btnMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnMemo == null) {
        break missingId;
      }

      id = R.id.spnGear;
      Spinner spnGear = ViewBindings.findChildViewById(rootView, id);
      if (spnGear == null) {
        break missingId;
      }

      id = R.id.spnResult;
      Spinner spnResult = ViewBindings.findChildViewById(rootView, id);
      if (spnResult == null) {
        break missingId;
      }

      return new FragmentShotOverviewBinding((LinearLayout) rootView, btnMemo, spnGear, spnResult);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the exception names
    // the missing view, for example spnGear, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
