/*
 * Binds the fragment_scorecard_half_yard_hole layout, a FrameLayout root holding one TextView,
 * through inflate and bind like the other bindings in this package. The only lookup is for the
 * holeYard id, and the root itself fills both rootView and holeYardRoot.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentScorecardHalfYardHoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView holeYard;

  /**
   * This is the same object that getRoot returns, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout holeYardRoot;

  private FragmentScorecardHalfYardHoleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView holeYard, @NonNull FrameLayout holeYardRoot) {
    this.rootView = rootView;
    this.holeYard = holeYard;
    this.holeYardRoot = holeYardRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfYardHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfYardHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard_half_yard_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfYardHoleBinding bind(@NonNull View rootView) {
    // A missing holeYard throws at once; with a single required view, no labeled block is needed
    // to remember which lookup failed.
    TextView holeYard = ViewBindings.findChildViewById(rootView, R.id.holeYard);
    if (holeYard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.holeYard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout root to be a FrameLayout; a root of any other type throws
    // ClassCastException here.
    FrameLayout holeYardRoot = (FrameLayout) rootView;

    return new FragmentScorecardHalfYardHoleBinding((FrameLayout) rootView, holeYard, holeYardRoot);
  }
}
