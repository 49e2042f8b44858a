/*
 * Binds fragment_scorecard_half_par_hole, a FrameLayout root that holds an OutlineTextView and a
 * BasicShapeView. bind looks up hole_par and hole_par_image. It takes the root itself as
 * holeParRoot without a search, so rootView and holeParRoot refer to the same FrameLayout.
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

import com.fenvelor.android.custom_view.BasicShapeView;
import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golfinefree.R;

@SuppressWarnings("NullableProblems")
public final class FragmentScorecardHalfParHoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OutlineTextView holePar;

  @NonNull
  public final BasicShapeView holeParImage;

  @NonNull
  public final FrameLayout holeParRoot;

  private FragmentScorecardHalfParHoleBinding(@NonNull FrameLayout rootView,
      @NonNull OutlineTextView holePar, @NonNull BasicShapeView holeParImage,
      @NonNull FrameLayout holeParRoot) {
    this.rootView = rootView;
    this.holePar = holePar;
    this.holeParImage = holeParImage;
    this.holeParRoot = holeParRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfParHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfParHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard_half_par_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfParHoleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Here R.id.hole_par names an OutlineTextView, while the half par binding uses the same id
      // for a LinearLayout. Each lookup searches only beneath its own root, so the two do not
      // clash.
      id = R.id.hole_par;
      OutlineTextView holePar = ViewBindings.findChildViewById(rootView, id);
      if (holePar == null) {
        break missingId;
      }

      id = R.id.hole_par_image;
      BasicShapeView holeParImage = ViewBindings.findChildViewById(rootView, id);
      if (holeParImage == null) {
        break missingId;
      }

      // No lookup is done for the root; it is cast directly. holeParRoot can therefore never be
      // missing, but a root of another type throws ClassCastException here.
      FrameLayout holeParRoot = (FrameLayout) rootView;

      return new FragmentScorecardHalfParHoleBinding((FrameLayout) rootView, holePar, holeParImage,
          holeParRoot);
    }
    // Reachable only when hole_par or hole_par_image is absent, since the root needs no search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
