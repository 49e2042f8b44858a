/*
 * Wraps fragment_scorecard_half_score, whose LinearLayout root is the only bound view, returned by
 * getRoot and also held as halfScoreArea. bind checks for null and casts instead of searching by
 * id, so it never throws the missing-view exception the other bindings use.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvelor.android.golfinefree.R;

import java.util.Objects;

@SuppressWarnings("NullableProblems")
public final class FragmentScorecardHalfScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout halfScoreArea;

  private FragmentScorecardHalfScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout halfScoreArea) {
    this.rootView = rootView;
    this.halfScoreArea = halfScoreArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard_half_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfScoreBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields; this check throws
    // NullPointerException with the message rootView first.
    Objects.requireNonNull(rootView, "rootView");
    LinearLayout halfScoreArea = (LinearLayout) rootView;

    // A root that is not a LinearLayout throws ClassCastException at the cast above rather than
    // reaching this call.
    return new FragmentScorecardHalfScoreBinding((LinearLayout) rootView, halfScoreArea);
  }
}
