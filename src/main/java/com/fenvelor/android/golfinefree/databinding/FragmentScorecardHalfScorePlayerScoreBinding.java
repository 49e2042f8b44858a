/*
 * Holds typed references to the views of the fragment_scorecard_half_score_player_score layout:
 * ten children found by ID plus the ConstraintLayout root, which is also exposed as scoreRootView.
 * Both inflate overloads produce the root and delegate to bind, which searches for each child in a
 * fixed order and only then calls the private constructor. The first child that cannot be found
 * stops the search and is reported in a NullPointerException by its resource name. The fields are
 * final and set once, so an instance always refers to the views of the one root it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.custom_view.BasicShapeView;
import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golfinefree.R;

public final class FragmentScorecardHalfScorePlayerScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BasicShapeView haveHacp;

  @NonNull
  public final FrameLayout matchDormy;

  @NonNull
  public final BasicShapeView medal;

  @NonNull
  public final OutlineTextView netScore;

  @NonNull
  public final OutlineTextView putValue;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by an ID search.
   */
  @NonNull
  public final ConstraintLayout scoreRootView;

  @NonNull
  public final OutlineTextView scoreValue;

  @NonNull
  public final LinearLayout scoreValueLayout;

  @NonNull
  public final LinearLayout subInformation;

  @NonNull
  public final BasicShapeView winOrLoss;

  @NonNull
  public final FrameLayout winOrLossBack;

  private FragmentScorecardHalfScorePlayerScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull BasicShapeView haveHacp, @NonNull FrameLayout matchDormy,
      @NonNull BasicShapeView medal, @NonNull OutlineTextView netScore,
      @NonNull OutlineTextView putValue, @NonNull ConstraintLayout scoreRootView,
      @NonNull OutlineTextView scoreValue, @NonNull LinearLayout scoreValueLayout,
      @NonNull LinearLayout subInformation, @NonNull BasicShapeView winOrLoss,
      @NonNull FrameLayout winOrLossBack) {
    this.rootView = rootView;
    this.haveHacp = haveHacp;
    this.matchDormy = matchDormy;
    this.medal = medal;
    this.netScore = netScore;
    this.putValue = putValue;
    this.scoreRootView = scoreRootView;
    this.scoreValue = scoreValue;
    this.scoreValueLayout = scoreValueLayout;
    this.subInformation = subInformation;
    this.winOrLoss = winOrLoss;
    this.winOrLossBack = winOrLossBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerScoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerScoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater call; when attachToParent is true, addView attaches
    // the root afterwards, so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_scorecard_half_score_player_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerScoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is have_hacp, match_dormy, medal, net_score, put_value, score_value,
    // score_value_layout, sub_information, win_or_loss, win_or_loss_back, and only the first
    // missing one in that order is reported, because the break leaves id set to it.
    missingId: {
      id = R.id.have_hacp;
      // findChildViewById returns null when no descendant of the root has the ID, and that null is
      // what routes control to the error path.
      BasicShapeView haveHacp = ViewBindings.findChildViewById(rootView, id);
      if (haveHacp == null) {
        break missingId;
      }

      id = R.id.match_dormy;
      FrameLayout matchDormy = ViewBindings.findChildViewById(rootView, id);
      if (matchDormy == null) {
        break missingId;
      }

      id = R.id.medal;
      BasicShapeView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.net_score;
      OutlineTextView netScore = ViewBindings.findChildViewById(rootView, id);
      if (netScore == null) {
        break missingId;
      }

      id = R.id.put_value;
      OutlineTextView putValue = ViewBindings.findChildViewById(rootView, id);
      if (putValue == null) {
        break missingId;
      }

      // The root cast comes after the first five lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once those five children have been found; an earlier
      // missing child is reported first.
      ConstraintLayout scoreRootView = (ConstraintLayout) rootView;

      id = R.id.score_value;
      OutlineTextView scoreValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.score_value_layout;
      LinearLayout scoreValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueLayout == null) {
        break missingId;
      }

      // sub_information is also an ID in the half-total layout; here it is resolved only inside
      // this root.
      id = R.id.sub_information;
      LinearLayout subInformation = ViewBindings.findChildViewById(rootView, id);
      if (subInformation == null) {
        break missingId;
      }

      id = R.id.win_or_loss;
      BasicShapeView winOrLoss = ViewBindings.findChildViewById(rootView, id);
      if (winOrLoss == null) {
        break missingId;
      }

      id = R.id.win_or_loss_back;
      FrameLayout winOrLossBack = ViewBindings.findChildViewById(rootView, id);
      if (winOrLossBack == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null values, so every @NonNull field is
      // set.
      return new FragmentScorecardHalfScorePlayerScoreBinding((ConstraintLayout) rootView,
          haveHacp, matchDormy, medal, netScore, putValue, scoreRootView, scoreValue,
          scoreValueLayout, subInformation, winOrLoss, winOrLossBack);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
