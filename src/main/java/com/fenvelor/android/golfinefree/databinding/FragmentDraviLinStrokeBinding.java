/*
 * Binds the two views of layout fragment_game_style_stroke, the Button btnRate and the FrameLayout
 * linSelOpponent, below a LinearLayout root. inflate builds the tree and hands the root to bind.
 * bind finds both children by id, in that order, and constructs the binding only if both exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentDraviLinStrokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final FrameLayout linSelOpponent;

  /**
   * Only bind calls this, after both lookups have returned a view.
   */
  private FragmentDraviLinStrokeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRate,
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
  public static FragmentDraviLinStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is passed to the inflater with
   * attachToRoot false, so the layout parameters fit parent while the layout root itself is
   * returned.
   */
  @NonNull
  public static FragmentDraviLinStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_style_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraviLinStrokeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentDraviLinStrokeBinding((LinearLayout) rootView, btnRate, linSelOpponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
