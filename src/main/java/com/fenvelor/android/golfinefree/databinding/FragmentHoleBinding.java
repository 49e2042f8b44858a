/*
 * Inflates or wraps the fragment_hole layout: a LinearLayout root with six required children, the
 * LinearLayout linHoleMain, four TextViews and the FrameLayout txtHolePars. bind finds them in
 * constructor order and builds the binding only when all six exist, so no public field is null. A
 * missing child instead makes bind throw a NullPointerException naming that child's ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentHoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHoleMain;

  @NonNull
  public final TextView txtHoleHdcp;

  @NonNull
  public final TextView txtHoleNo;

  @NonNull
  public final TextView txtHolePar;

  /**
   * txtHolePars is typed FrameLayout, unlike the TextView fields around it, so it holds child
   * views and cannot be given text directly.
   */
  @NonNull
  public final FrameLayout txtHolePars;

  @NonNull
  public final TextView txtHoleYard;

  private FragmentHoleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linHoleMain,
      @NonNull TextView txtHoleHdcp, @NonNull TextView txtHoleNo, @NonNull TextView txtHolePar,
      @NonNull FrameLayout txtHolePars, @NonNull TextView txtHoleYard) {
    this.rootView = rootView;
    this.linHoleMain = linHoleMain;
    this.txtHoleHdcp = txtHoleHdcp;
    this.txtHoleNo = txtHoleNo;
    this.txtHolePar = txtHolePar;
    this.txtHolePars = txtHolePars;
    this.txtHoleYard = txtHoleYard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent without being attached to it; attaching is done
    // separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Any break leaves the block with id set to the lookup that failed, skipping the constructor.
    missingId: {
      id = R.id.linHoleMain;
      LinearLayout linHoleMain = ViewBindings.findChildViewById(rootView, id);
      if (linHoleMain == null) {
        break missingId;
      }

      id = R.id.txtHoleHdcp;
      TextView txtHoleHdcp = ViewBindings.findChildViewById(rootView, id);
      if (txtHoleHdcp == null) {
        break missingId;
      }

      id = R.id.txtHoleNo;
      TextView txtHoleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtHoleNo == null) {
        break missingId;
      }

      id = R.id.txtHolePar;
      TextView txtHolePar = ViewBindings.findChildViewById(rootView, id);
      if (txtHolePar == null) {
        break missingId;
      }

      // Because findChildViewById is generic, a view under txtHolePars that is not a FrameLayout
      // fails here with ClassCastException rather than being treated as missing.
      id = R.id.txtHolePars;
      FrameLayout txtHolePars = ViewBindings.findChildViewById(rootView, id);
      if (txtHolePars == null) {
        break missingId;
      }

      id = R.id.txtHoleYard;
      TextView txtHoleYard = ViewBindings.findChildViewById(rootView, id);
      if (txtHoleYard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentHoleBinding((LinearLayout) rootView, linHoleMain, txtHoleHdcp, txtHoleNo,
          txtHolePar, txtHolePars, txtHoleYard);
    }
    // For instance, a layout lacking txtHoleYard yields a message ending in id/txtHoleYard, after
    // the five earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
