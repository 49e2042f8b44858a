/*
 * Holds typed references to the views of the fragment_scorecard_half_score_player layout so
 * callers can reach them without their own lookups. Both inflate overloads end in bind, which
 * looks up each required child by ID and then builds the object through the private constructor,
 * so bind is the only way an instance is made. The ConstraintLayout root is exposed twice, through
 * getRoot and as halfScoreAreaPlayer. If any required child is absent, no binding is built and a
 * NullPointerException names that child's resource.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentScorecardHalfScorePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline grossGuideline;

  @NonNull
  public final Guideline guideCenter;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child, so this field and getRoot always return one instance.
   */
  @NonNull
  public final ConstraintLayout halfScoreAreaPlayer;

  @NonNull
  public final FrameLayout halfTotal;

  @NonNull
  public final Guideline netGuideline;

  @NonNull
  public final FrameLayout playerInfo;

  @NonNull
  public final FrameLayout scoreTotal;

  @NonNull
  public final LinearLayout scoreValues;

  private FragmentScorecardHalfScorePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline grossGuideline, @NonNull Guideline guideCenter,
      @NonNull ConstraintLayout halfScoreAreaPlayer, @NonNull FrameLayout halfTotal,
      @NonNull Guideline netGuideline, @NonNull FrameLayout playerInfo,
      @NonNull FrameLayout scoreTotal, @NonNull LinearLayout scoreValues) {
    this.rootView = rootView;
    this.grossGuideline = grossGuideline;
    this.guideCenter = guideCenter;
    this.halfScoreAreaPlayer = halfScoreAreaPlayer;
    this.halfTotal = halfTotal;
    this.netGuideline = netGuideline;
    this.playerInfo = playerInfo;
    this.scoreTotal = scoreTotal;
    this.scoreValues = scoreValues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and is done by addView below instead, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_scorecard_half_score_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the ID being looked up at the moment of the break. For example, if half_total is
    // absent, the two guidelines already found are dropped and the exception names half_total.
    missingId: {
      id = R.id.gross_guideline;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // ID, which is the only case that triggers the break.
      Guideline grossGuideline = ViewBindings.findChildViewById(rootView, id);
      if (grossGuideline == null) {
        break missingId;
      }

      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by ID; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout halfScoreAreaPlayer = (ConstraintLayout) rootView;

      id = R.id.half_total;
      FrameLayout halfTotal = ViewBindings.findChildViewById(rootView, id);
      if (halfTotal == null) {
        break missingId;
      }

      id = R.id.net_guideline;
      Guideline netGuideline = ViewBindings.findChildViewById(rootView, id);
      if (netGuideline == null) {
        break missingId;
      }

      id = R.id.player_info;
      FrameLayout playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.score_total;
      FrameLayout scoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (scoreTotal == null) {
        break missingId;
      }

      id = R.id.score_values;
      LinearLayout scoreValues = ViewBindings.findChildViewById(rootView, id);
      if (scoreValues == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every @NonNull field is filled.
      return new FragmentScorecardHalfScorePlayerBinding((ConstraintLayout) rootView,
          grossGuideline, guideCenter, halfScoreAreaPlayer, halfTotal, netGuideline, playerInfo,
          scoreTotal, scoreValues);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
