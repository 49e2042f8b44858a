/*
 * Binds the separator_v layout, whose root is a single LinearLayout with no child views looked up,
 * so bind only checks the view for null and wraps it.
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
 * セパレータのレイアウトバインディング
 */
public final class SeparatorVBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private SeparatorVBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent; attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.separator_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorVBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message rootView; a root that is not a
    // LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeparatorVBinding((LinearLayout) rootView);
  }
}
