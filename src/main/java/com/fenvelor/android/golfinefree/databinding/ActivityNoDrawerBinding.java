/*
 * Wraps the layout used by screens without a drawer, whose LinearLayout root is also the content
 * container. inflate builds R.layout.activity_no_drawer and passes its root to bind. bind does no
 * ID lookup: it throws on a null root, and the cast throws ClassCastException if the root is not a
 * LinearLayout.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvelor.android.golfinefree.R;

/**
 * MainActivity不使用の際に使う。ドロワーが無い画面.
 */
public final class ActivityNoDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind reuses the root as the container.
   */
  @NonNull
  public final LinearLayout container;

  private ActivityNoDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false stops the inflater from adding the view, and parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_no_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoDrawerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout) rootView;

    return new ActivityNoDrawerBinding((LinearLayout) rootView, container);
  }
}
