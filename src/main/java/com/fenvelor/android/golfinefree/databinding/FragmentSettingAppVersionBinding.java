/*
 * Binds the fragment_setting_app_version layout, a LinearLayout root holding one TextView with id
 * linAppVersion. inflate passes the tree to bind, which returns the binding or throws if that view
 * is absent.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentSettingAppVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here this id is bound as a TextView, while FragmentSettingBinding in this package binds the
   * same id as a LinearLayout, so each binding must be used only with its own layout.
   */
  @NonNull
  public final TextView linAppVersion;

  private FragmentSettingAppVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linAppVersion) {
    this.rootView = rootView;
    this.linAppVersion = linAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAppVersionBinding bind(@NonNull View rootView) {
    // The single lookup throws at once if the TextView is missing from the root's descendants.
    TextView linAppVersion = ViewBindings.findChildViewById(rootView, R.id.linAppVersion);
    if (linAppVersion == null) {
      String missingId = rootView.getResources().getResourceName(R.id.linAppVersion);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSettingAppVersionBinding((LinearLayout) rootView, linAppVersion);
  }
}
