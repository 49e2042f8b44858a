/*
 * Binds fragment_scorecard_half_footer, a ConstraintLayout whose bound children are three
 * Guidelines and one LinearLayout. Inflation goes through bind, which requires gross_guideline,
 * guide_center, hole_hdcp and net_guideline to exist beneath the root, checked in that order. The
 * guidelines are exposed as fields alongside the container.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

@SuppressWarnings("NullableProblems")
public final class FragmentScorecardHalfFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline grossGuideline;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final LinearLayout holeHdcp;

  @NonNull
  public final Guideline netGuideline;

  private FragmentScorecardHalfFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline grossGuideline, @NonNull Guideline guideCenter,
      @NonNull LinearLayout holeHdcp, @NonNull Guideline netGuideline) {
    this.rootView = rootView;
    this.grossGuideline = grossGuideline;
    this.guideCenter = guideCenter;
    this.holeHdcp = holeHdcp;
    this.netGuideline = netGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard_half_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfFooterBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // A missing guideline is as fatal as a missing container. All four views are required, and the
    // first absent one in order ends the search.
    missingId: {
      id = R.id.gross_guideline;
      Guideline grossGuideline = ViewBindings.findChildViewById(rootView, id);
      if (grossGuideline == null) {
        break missingId;
      }

      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.hole_hdcp;
      LinearLayout holeHdcp = ViewBindings.findChildViewById(rootView, id);
      if (holeHdcp == null) {
        break missingId;
      }

      id = R.id.net_guideline;
      Guideline netGuideline = ViewBindings.findChildViewById(rootView, id);
      if (netGuideline == null) {
        break missingId;
      }

      // The ConstraintLayout cast relies on the layout's root type; a different root throws
      // ClassCastException here even though every child was found.
      return new FragmentScorecardHalfFooterBinding((ConstraintLayout) rootView, grossGuideline,
          guideCenter, holeHdcp, netGuideline);
    }
    // The exception reports a layout that lacks a required child. It comes out of bind whether
    // bind was called directly or through inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
