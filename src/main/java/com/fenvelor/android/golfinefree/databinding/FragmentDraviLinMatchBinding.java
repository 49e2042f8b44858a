/*
 * Binds the fragment_game_style_match layout, whose LinearLayout root must contain a Button with
 * id btnRate and a FrameLayout with id linSelOpponent. inflate builds the tree and delegates to
 * bind. bind checks both views in that order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentDraviLinMatchBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final FrameLayout linSelOpponent;

  /**
   * Reached only from bind, once both lookups have succeeded.
   */
  private FragmentDraviLinMatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnRate,
      @NonNull FrameLayout linSelOpponent) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.linSelOpponent = linSelOpponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraviLinMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraviLinMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching is done by addView below,
    // which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_game_style_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraviLinMatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.linSelOpponent;
      FrameLayout linSelOpponent = ViewBindings.findChildViewById(rootView, id);
      if (linSelOpponent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new FragmentDraviLinMatchBinding((LinearLayout) rootView, btnRate, linSelOpponent);
    }
    // Example: if btnRate exists but linSelOpponent does not, id holds R.id.linSelOpponent, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
