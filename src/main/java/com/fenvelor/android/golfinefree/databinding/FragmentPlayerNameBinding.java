/*
 * Inflates or wraps the fragment_player_name layout: a FrameLayout root with two required
 * TextViews, txtHdcp and txtPlayerName. bind looks them up in that order and builds the binding
 * through the private constructor only when both are found. Otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class FragmentPlayerNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtHdcp;

  @NonNull
  public final TextView txtPlayerName;

  private FragmentPlayerNameBinding(@NonNull FrameLayout rootView, @NonNull TextView txtHdcp,
      @NonNull TextView txtPlayerName) {
    this.rootView = rootView;
    this.txtHdcp = txtHdcp;
    this.txtPlayerName = txtPlayerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only to create the root's layout params keeps the returned view as the
    // root; addView then attaches it when attachToParent is true, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_player_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerNameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.txtHdcp;
      TextView txtHdcp = ViewBindings.findChildViewById(rootView, id);
      if (txtHdcp == null) {
        break missingId;
      }

      // When txtHdcp is missing, this lookup never runs, so the message names txtHdcp even if both
      // views are absent.
      id = R.id.txtPlayerName;
      TextView txtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new FragmentPlayerNameBinding((FrameLayout) rootView, txtHdcp, txtPlayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
