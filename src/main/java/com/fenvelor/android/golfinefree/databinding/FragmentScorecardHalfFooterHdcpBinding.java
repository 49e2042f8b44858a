/*
 * Binds the small fragment_scorecard_half_footer_hdcp layout: a FrameLayout root holding one
 * OutlineTextView with id holeHdcp. bind performs that single lookup and either returns the
 * binding or throws, naming the id.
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

@SuppressWarnings("NullableProblems")
public final class FragmentScorecardHalfFooterHdcpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OutlineTextView holeHdcp;

  private FragmentScorecardHalfFooterHdcpBinding(@NonNull FrameLayout rootView,
      @NonNull OutlineTextView holeHdcp) {
    this.rootView = rootView;
    this.holeHdcp = holeHdcp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardHalfFooterHdcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardHalfFooterHdcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, parent.addView throws NullPointerException
    // after the layout has already been inflated.
    View root = inflater.inflate(R.layout.fragment_scorecard_half_footer_hdcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardHalfFooterHdcpBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The id used is R.id.holeHdcp, not the R.id.hole_hdcp of the footer binding, so the two
      // classes share a field name while looking up different ids.
      id = R.id.holeHdcp;
      OutlineTextView holeHdcp = ViewBindings.findChildViewById(rootView, id);
      if (holeHdcp == null) {
        break missingId;
      }

      // The root cast happens only after holeHdcp was found. A layout with the wrong root type but
      // the right child therefore fails with ClassCastException rather than with the missing-id
      // exception.
      return new FragmentScorecardHalfFooterHdcpBinding((FrameLayout) rootView, holeHdcp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
