/*
 * Holds typed references to the views of the fragment_scorecard_half_title layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and delegate to bind, which
 * resolves six children by ID and then calls the private constructor. It uses the guideline IDs
 * gross_guideline, guide_center and net_guideline, which also appear in
 * FragmentScorecardHalfScorePlayerBinding, and the ID total, which the total layouts also use. Any
 * missing child stops binding with a NullPointerException naming its resource.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentScorecardHalfTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, unlike the other text fields here, which are OutlineTextView.
   */
  @NonNull
  public final TextView courseName;

  @NonNull
  public final Guideline grossGuideline;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline netGuideline;

  @NonNull
  public final LinearLayout titleHole;

  @NonNull
  public final OutlineTextView total;

  private FragmentScorecardHalfTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseName, @NonNull Guideline grossGuideline,
      @NonNull Guideline guideCenter, @NonNull Guideline netGuideline,
      @NonNull LinearLayout titleHole, @NonNull OutlineTextView total) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.grossGuideline = grossGuideline;
    this.guideCenter = guideCenter;
    this.netGuideline = netGuideline;
    this.titleHole = titleHole;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment, if asked for, happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scorecard_half_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run courseName, gross_guideline, guide_center, net_guideline, title_hole, total; a
    // null result breaks out with id set to that ID, so a missing net_guideline is reported even
    // when title_hole is missing too.
    missingId: {
      // This ID is camelCase while the others here are snake_case, so code that looks it up must
      // use R.id.courseName exactly.
      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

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

      id = R.id.net_guideline;
      Guideline netGuideline = ViewBindings.findChildViewById(rootView, id);
      if (netGuideline == null) {
        break missingId;
      }

      id = R.id.title_hole;
      LinearLayout titleHole = ViewBindings.findChildViewById(rootView, id);
      if (titleHole == null) {
        break missingId;
      }

      id = R.id.total;
      OutlineTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast after all six children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentScorecardHalfTitleBinding((ConstraintLayout) rootView, courseName,
          grossGuideline, guideCenter, netGuideline, titleHole, total);
    }
    // getResourceName converts the failing ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
