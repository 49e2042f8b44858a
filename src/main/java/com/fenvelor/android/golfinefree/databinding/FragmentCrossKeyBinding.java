/*
 * Binds the fragment_cross_key layout's four ImageButtons to final fields under a FrameLayout
 * root. inflate creates the tree and hands it to bind. bind finds the buttons by id in the order
 * down, left, right, up, and constructs the holder only if all four exist; otherwise it throws,
 * naming the first that is missing.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentCrossKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageButton btnUp;

  /**
   * Private, so the only path to an instance is bind after all four buttons have been found.
   */
  private FragmentCrossKeyBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnDown,
      @NonNull ImageButton btnLeft, @NonNull ImageButton btnRight, @NonNull ImageButton btnUp) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnUp = btnUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrossKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrossKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. The child is added by hand so that the return
    // value is this layout's root.
    View root = inflater.inflate(R.layout.fragment_cross_key, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the LinearLayout-rooted bindings, this one casts rootView to FrameLayout, so the
   * layout's root element must be a FrameLayout.
   */
  @NonNull
  public static FragmentCrossKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If btnLeft is missing, the block breaks with id set to R.id.btnLeft. btnRight and btnUp are
    // then never searched, and only btnLeft is named.
    missingId: {
      id = R.id.btnDown;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnUp;
      ImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      return new FragmentCrossKeyBinding((FrameLayout) rootView, btnDown, btnLeft, btnRight, btnUp);
    }
    // Reached only through a break, so id always holds one of the four ids searched above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
