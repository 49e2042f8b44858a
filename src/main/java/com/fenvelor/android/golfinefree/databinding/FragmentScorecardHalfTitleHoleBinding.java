/*
 * Holds a typed reference to the one OutlineTextView, holeNo, in the
 * fragment_scorecard_half_title_hole layout, whose root is a FrameLayout. Both inflate overloads
 * inflate the layout and pass the root to bind, which finds holeNo by ID and builds the instance
 * through the private constructor, or throws a NullPointerException naming the resource if it is
 * absent.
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

public final class FragmentScorecardHalfTitleHoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OutlineTextView holeNo;

  private FragmentScorecardHalfTitleHoleBinding(@NonNull FrameLayout rootView,
      @NonNull OutlineTextView holeNo) {
    this.rootView = rootView;
    this.holeNo = holeNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfTitleHoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfTitleHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scorecard_half_title_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfTitleHoleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID this block can ever report is holeNo.
    missingId: {
      id = R.id.holeNo;
      OutlineTextView holeNo = ViewBindings.findChildViewById(rootView, id);
      if (holeNo == null) {
        break missingId;
      }

      // The root is cast, not found by ID, and throws ClassCastException if it is not a
      // FrameLayout.
      return new FragmentScorecardHalfTitleHoleBinding((FrameLayout) rootView, holeNo);
    }
    // The missing ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
