/*
 * Holds typed references to the views of the fragment_scorecard_half_score_player_half_total
 * layout, whose root is a FrameLayout. The inflate overloads inflate that layout and pass its root
 * to bind, which finds five required children by ID in a fixed order and hands them to the private
 * constructor. A missing child aborts with a NullPointerException naming the first ID, in lookup
 * order, that was not found.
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

public final class FragmentScorecardHalfScorePlayerHalfTotalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout subInformation;

  @NonNull
  public final OutlineTextView total;

  @NonNull
  public final OutlineTextView totalPut;

  @NonNull
  public final OutlineTextView totalScore;

  @NonNull
  public final OutlineTextView totalUnit;

  private FragmentScorecardHalfScorePlayerHalfTotalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout subInformation, @NonNull OutlineTextView total,
      @NonNull OutlineTextView totalPut, @NonNull OutlineTextView totalScore,
      @NonNull OutlineTextView totalUnit) {
    this.rootView = rootView;
    this.subInformation = subInformation;
    this.total = total;
    this.totalPut = totalPut;
    this.totalScore = totalScore;
    this.totalUnit = totalUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerHalfTotalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerHalfTotalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false in the inflater call and done by addView afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scorecard_half_score_player_half_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerHalfTotalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order sub_information, total, total_put, total_score, total_unit; the
    // first null breaks out with id still set to that ID, so only one missing view is ever
    // reported even if several are absent.
    missingId: {
      id = R.id.sub_information;
      LinearLayout subInformation = ViewBindings.findChildViewById(rootView, id);
      if (subInformation == null) {
        break missingId;
      }

      // The IDs total and sub_information are also used by other scorecard layouts, so each
      // binding resolves them only within its own root.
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

      id = R.id.total_unit;
      OutlineTextView totalUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalUnit == null) {
        break missingId;
      }

      // The root is cast, not looked up, and throws ClassCastException if the layout's root is not
      // a FrameLayout.
      return new FragmentScorecardHalfScorePlayerHalfTotalBinding((FrameLayout) rootView,
          subInformation, total, totalPut, totalScore, totalUnit);
    }
    // The numeric ID is converted to its resource name so the failure message identifies the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
