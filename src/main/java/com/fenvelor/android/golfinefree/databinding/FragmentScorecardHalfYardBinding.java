/*
 * Binds the views of the fragment_scorecard_half_yard layout so callers can reach them through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required child by id in a fixed order, then either returns
 * a fully populated binding or throws. The binding keeps only references to views in that tree,
 * and getRoot returns the ConstraintLayout that contains all of them.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golfinefree.R;

/**
 * Instances come only from bind because the constructor is private, so every field refers to a
 * view found under the same root.
 */
public final class FragmentScorecardHalfYardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline grossGuideline;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final FrameLayout hdcpSystemTitle;

  @NonNull
  public final FrameLayout holeHalfTotal;

  @NonNull
  public final LinearLayout holeYard;

  @NonNull
  public final Guideline netGuideline;

  @NonNull
  public final FrameLayout useTeeName;

  @NonNull
  public final OutlineTextView yardHalfTotal;

  @NonNull
  public final TextView yardTitle;

  @NonNull
  public final OutlineTextView yardTotal;

  private FragmentScorecardHalfYardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline grossGuideline, @NonNull Guideline guideCenter,
      @NonNull FrameLayout hdcpSystemTitle, @NonNull FrameLayout holeHalfTotal,
      @NonNull LinearLayout holeYard, @NonNull Guideline netGuideline,
      @NonNull FrameLayout useTeeName, @NonNull OutlineTextView yardHalfTotal,
      @NonNull TextView yardTitle, @NonNull OutlineTextView yardTotal) {
    this.rootView = rootView;
    this.grossGuideline = grossGuideline;
    this.guideCenter = guideCenter;
    this.hdcpSystemTitle = hdcpSystemTitle;
    this.holeHalfTotal = holeHalfTotal;
    this.holeYard = holeYard;
    this.netGuideline = netGuideline;
    this.useTeeName = useTeeName;
    this.yardHalfTotal = yardHalfTotal;
    this.yardTitle = yardTitle;
    this.yardTotal = yardTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentScorecardHalfYardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfYardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout root itself; a
    // non-null parent is still passed so the root receives that parent's layout parameters.
    View root = inflater.inflate(R.layout.fragment_scorecard_half_yard, parent, false);
    // Attaching is done here by hand, so calling with attachToParent true and a null parent fails
    // with a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants hold all ten ids looked up below;
   * otherwise the method throws, either on a missing id or on the cast in the return.
   */
  @NonNull
  public static FragmentScorecardHalfYardBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id before it searches, so a break leaves the id of the lookup that failed,
    // and the first missing view in this order is the one reported; if hole_yard and yard_title
    // are both absent, hole_yard is named.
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

      id = R.id.hdcp_system_title;
      FrameLayout hdcpSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (hdcpSystemTitle == null) {
        break missingId;
      }

      id = R.id.hole_half_total;
      FrameLayout holeHalfTotal = ViewBindings.findChildViewById(rootView, id);
      if (holeHalfTotal == null) {
        break missingId;
      }

      id = R.id.hole_yard;
      LinearLayout holeYard = ViewBindings.findChildViewById(rootView, id);
      if (holeYard == null) {
        break missingId;
      }

      id = R.id.net_guideline;
      Guideline netGuideline = ViewBindings.findChildViewById(rootView, id);
      if (netGuideline == null) {
        break missingId;
      }

      id = R.id.use_tee_name;
      FrameLayout useTeeName = ViewBindings.findChildViewById(rootView, id);
      if (useTeeName == null) {
        break missingId;
      }

      id = R.id.yard_half_total;
      OutlineTextView yardHalfTotal = ViewBindings.findChildViewById(rootView, id);
      if (yardHalfTotal == null) {
        break missingId;
      }

      id = R.id.yard_title;
      TextView yardTitle = ViewBindings.findChildViewById(rootView, id);
      if (yardTitle == null) {
        break missingId;
      }

      id = R.id.yard_total;
      OutlineTextView yardTotal = ViewBindings.findChildViewById(rootView, id);
      if (yardTotal == null) {
        break missingId;
      }

      return new FragmentScorecardHalfYardBinding((ConstraintLayout) rootView, grossGuideline,
          guideCenter, hdcpSystemTitle, holeHalfTotal, holeYard, netGuideline, useTeeName,
          yardHalfTotal, yardTitle, yardTotal);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names an
    // entry such as yard_total rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
