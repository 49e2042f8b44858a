/*
 * Gives typed access to the five FrameLayout containers of the fragment_scorecard_half layout,
 * whose root is a LinearLayout. The inflate methods inflate that layout and pass its root to bind.
 * bind finds hdcp_row, hole_no_row, hole_par_row, hole_yard_row and score_area in that order, and
 * builds the binding only when all five exist. Every field is a FrameLayout, so the binding
 * exposes containers and puts nothing into them itself.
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

import com.fenvelor.android.golfinefree.R;

@SuppressWarnings("NullableProblems")
public final class FragmentScorecardHalfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout hdcpRow;

  @NonNull
  public final FrameLayout holeNoRow;

  @NonNull
  public final FrameLayout holeParRow;

  @NonNull
  public final FrameLayout holeYardRow;

  @NonNull
  public final FrameLayout scoreArea;

  private FragmentScorecardHalfBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout hdcpRow, @NonNull FrameLayout holeNoRow,
      @NonNull FrameLayout holeParRow, @NonNull FrameLayout holeYardRow,
      @NonNull FrameLayout scoreArea) {
    this.rootView = rootView;
    this.hdcpRow = hdcpRow;
    this.holeNoRow = holeNoRow;
    this.holeParRow = holeParRow;
    this.holeYardRow = holeYardRow;
    this.scoreArea = scoreArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because attaching is done
    // by the explicit addView below. This way bind always receives the layout's own root rather
    // than the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_scorecard_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it runs, so when a break fires, id is the id that failed. For
    // example, if hole_par_row is absent, id equals R.id.hole_par_row and the two later lookups
    // never run.
    missingId: {
      id = R.id.hdcp_row;
      FrameLayout hdcpRow = ViewBindings.findChildViewById(rootView, id);
      if (hdcpRow == null) {
        break missingId;
      }

      id = R.id.hole_no_row;
      FrameLayout holeNoRow = ViewBindings.findChildViewById(rootView, id);
      if (holeNoRow == null) {
        break missingId;
      }

      id = R.id.hole_par_row;
      FrameLayout holeParRow = ViewBindings.findChildViewById(rootView, id);
      if (holeParRow == null) {
        break missingId;
      }

      id = R.id.hole_yard_row;
      FrameLayout holeYardRow = ViewBindings.findChildViewById(rootView, id);
      if (holeYardRow == null) {
        break missingId;
      }

      id = R.id.score_area;
      FrameLayout scoreArea = ViewBindings.findChildViewById(rootView, id);
      if (scoreArea == null) {
        break missingId;
      }

      return new FragmentScorecardHalfBinding((LinearLayout) rootView, hdcpRow, holeNoRow,
          holeParRow, holeYardRow, scoreArea);
    }
    // Reached only through a break; the normal path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
