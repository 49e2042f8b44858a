/*
 * Holds typed references to the views of the fragment_scorecard_half_score_player_total layout,
 * whose root is a FrameLayout. The inflate overloads inflate that layout and pass the root to
 * bind, which resolves six required children by ID and then builds the instance through the
 * private constructor. If one is missing, bind throws a NullPointerException naming the first
 * absent ID in lookup order. It shares the IDs total, total_put, total_score and total_unit with
 * the half-total layout, each resolved only within its own root.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golfinefree.R;

public final class FragmentScorecardHalfScorePlayerTotalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OutlineTextView systemHdcp;

  @NonNull
  public final OutlineTextView total;

  @NonNull
  public final OutlineTextView totalPut;

  @NonNull
  public final OutlineTextView totalScore;

  @NonNull
  public final LinearLayout totalSubInfo;

  @NonNull
  public final OutlineTextView totalUnit;

  private FragmentScorecardHalfScorePlayerTotalBinding(@NonNull FrameLayout rootView,
      @NonNull OutlineTextView systemHdcp, @NonNull OutlineTextView total,
      @NonNull OutlineTextView totalPut, @NonNull OutlineTextView totalScore,
      @NonNull LinearLayout totalSubInfo, @NonNull OutlineTextView totalUnit) {
    this.rootView = rootView;
    this.systemHdcp = systemHdcp;
    this.total = total;
    this.totalPut = totalPut;
    this.totalScore = totalScore;
    this.totalSubInfo = totalSubInfo;
    this.totalUnit = totalUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerTotalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerTotalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attaching is done by addView when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scorecard_half_score_player_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerTotalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first failed lookup, with id still holding that
    // lookup's ID; lookups run system_hdcp, total, total_put, total_score, total_sub_info,
    // total_unit.
    missingId: {
      id = R.id.system_hdcp;
      OutlineTextView systemHdcp = ViewBindings.findChildViewById(rootView, id);
      if (systemHdcp == null) {
        break missingId;
      }

      // If system_hdcp was found but total is missing, the break leaves id set to R.id.total and
      // the exception names total.
      id = R.id.total;
      OutlineTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_put;
      OutlineTextView totalPut = ViewBindings.findChildViewById(rootView, id);
      if (totalPut == null) {
        break missingId;
      }

      id = R.id.total_score;
      OutlineTextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.total_sub_info;
      LinearLayout totalSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalSubInfo == null) {
        break missingId;
      }

      id = R.id.total_unit;
      OutlineTextView totalUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout; it runs only
      // after all six children are found.
      return new FragmentScorecardHalfScorePlayerTotalBinding((FrameLayout) rootView, systemHdcp,
          total, totalPut, totalScore, totalSubInfo, totalUnit);
    }
    // The missing ID is turned into its resource name so the exception states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
