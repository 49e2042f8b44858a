/*
 * Wraps the fragment_scorecard_half_brank layout, whose root FrameLayout is also its only bound
 * view. bind does no id lookup: it checks rootView for null and casts it, so the same object ends
 * up in both rootView and scoreRootView.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvelor.android.golfinefree.R;

import java.util.Objects;

@SuppressWarnings("NullableProblems")
public final class FragmentScorecardHalfBrankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout scoreRootView;

  private FragmentScorecardHalfBrankBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout scoreRootView) {
    this.rootView = rootView;
    this.scoreRootView = scoreRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfBrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfBrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard_half_brank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfBrankBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would be stored in both
    // fields. requireNonNull instead throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    FrameLayout scoreRootView = (FrameLayout) rootView;

    // A root that is not a FrameLayout throws ClassCastException at the cast on the line above,
    // before this constructor runs.
    return new FragmentScorecardHalfBrankBinding((FrameLayout) rootView, scoreRootView);
  }
}
