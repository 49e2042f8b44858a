/*
 * Binds fragment_scorecard_half_par, a ConstraintLayout root with nine required children: three
 * Guidelines, a LinearLayout, three FrameLayouts, an OutlineTextView and a TextView. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks the children up one by one
 * and stops with an exception at the first missing id. The layout uses the same gross_guideline,
 * guide_center and net_guideline ids as the footer binding, so both classes expose the same three
 * guideline fields under the same names.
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

@SuppressWarnings("NullableProblems")
public final class FragmentScorecardHalfParBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline grossGuideline;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final FrameLayout holeHalfTotal;

  @NonNull
  public final LinearLayout holePar;

  @NonNull
  public final Guideline netGuideline;

  @NonNull
  public final OutlineTextView parHalfTotal;

  @NonNull
  public final FrameLayout parTitle;

  @NonNull
  public final TextView parTotal;

  @NonNull
  public final FrameLayout parTotalLayout;

  /**
   * Takes ten arguments in field order. Several neighbouring parameters share a type (Guideline,
   * FrameLayout), so swapping two of them here would still compile and would bind the wrong view
   * to a field.
   */
  private FragmentScorecardHalfParBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline grossGuideline, @NonNull Guideline guideCenter,
      @NonNull FrameLayout holeHalfTotal, @NonNull LinearLayout holePar,
      @NonNull Guideline netGuideline, @NonNull OutlineTextView parHalfTotal,
      @NonNull FrameLayout parTitle, @NonNull TextView parTotal,
      @NonNull FrameLayout parTotalLayout) {
    this.rootView = rootView;
    this.grossGuideline = grossGuideline;
    this.guideCenter = guideCenter;
    this.holeHalfTotal = holeHalfTotal;
    this.holePar = holePar;
    this.netGuideline = netGuideline;
    this.parHalfTotal = parHalfTotal;
    this.parTitle = parTitle;
    this.parTotal = parTotal;
    this.parTotalLayout = parTotalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfParBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfParBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard_half_par, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfParBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Nine lookups run in field order, and a missing view stops the rest. For example, if
    // par_title is absent, id is left at R.id.par_title and par_total and par_total_Layout are
    // never searched.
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

      id = R.id.hole_half_total;
      FrameLayout holeHalfTotal = ViewBindings.findChildViewById(rootView, id);
      if (holeHalfTotal == null) {
        break missingId;
      }

      id = R.id.hole_par;
      LinearLayout holePar = ViewBindings.findChildViewById(rootView, id);
      if (holePar == null) {
        break missingId;
      }

      id = R.id.net_guideline;
      Guideline netGuideline = ViewBindings.findChildViewById(rootView, id);
      if (netGuideline == null) {
        break missingId;
      }

      id = R.id.par_half_total;
      OutlineTextView parHalfTotal = ViewBindings.findChildViewById(rootView, id);
      if (parHalfTotal == null) {
        break missingId;
      }

      id = R.id.par_title;
      FrameLayout parTitle = ViewBindings.findChildViewById(rootView, id);
      if (parTitle == null) {
        break missingId;
      }

      id = R.id.par_total;
      TextView parTotal = ViewBindings.findChildViewById(rootView, id);
      if (parTotal == null) {
        break missingId;
      }

      // The id resource is spelled par_total_Layout, with a capital L, while the field is
      // parTotalLayout; ids are case-sensitive, so the spelling must match exactly.
      id = R.id.par_total_Layout;
      FrameLayout parTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (parTotalLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type throws ClassCastException
      // only after all nine children were found.
      return new FragmentScorecardHalfParBinding((ConstraintLayout) rootView, grossGuideline,
          guideCenter, holeHalfTotal, holePar, netGuideline, parHalfTotal, parTitle, parTotal,
          parTotalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
