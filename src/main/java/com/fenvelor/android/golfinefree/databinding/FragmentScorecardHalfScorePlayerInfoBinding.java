/*
 * Holds typed references to the views of the fragment_scorecard_half_score_player_info layout:
 * three OutlineTextView children and the FrameLayout root. Inflation through either inflate
 * overload ends in bind, which looks up the three children by ID, reuses the root as
 * playerRootView, and builds the object through the private constructor. A missing child raises a
 * NullPointerException naming its resource.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golfinefree.R;

public final class FragmentScorecardHalfScorePlayerInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OutlineTextView firstName;

  @NonNull
  public final OutlineTextView lastName;

  @NonNull
  public final OutlineTextView playerHdcp;

  /**
   * Same instance as rootView and getRoot, because bind fills it by casting the root rather than
   * by an ID search.
   */
  @NonNull
  public final FrameLayout playerRootView;

  private FragmentScorecardHalfScorePlayerInfoBinding(@NonNull FrameLayout rootView,
      @NonNull OutlineTextView firstName, @NonNull OutlineTextView lastName,
      @NonNull OutlineTextView playerHdcp, @NonNull FrameLayout playerRootView) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.lastName = lastName;
    this.playerHdcp = playerHdcp;
    this.playerRootView = playerRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; adding to the parent happens through
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scorecard_half_score_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfScorePlayerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a lookup returns null the break leaves id
    // pointing at the view that was not found; for example a missing last_name leaves id equal to
    // R.id.last_name.
    missingId: {
      id = R.id.first_name;
      OutlineTextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      OutlineTextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.player_hdcp;
      OutlineTextView playerHdcp = ViewBindings.findChildViewById(rootView, id);
      if (playerHdcp == null) {
        break missingId;
      }

      // Cast of the root itself; ClassCastException follows if the layout root is not a
      // FrameLayout.
      FrameLayout playerRootView = (FrameLayout) rootView;

      return new FragmentScorecardHalfScorePlayerInfoBinding((FrameLayout) rootView, firstName,
          lastName, playerHdcp, playerRootView);
    }
    // The resource name of the missing ID is built here for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
