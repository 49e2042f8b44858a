/*
 * Gives typed access to the two LinearLayout rows, linBackup and linRestore, inside the
 * fragment_setting_drive layout, whose root must itself be a LinearLayout. inflate creates the
 * tree and delegates to bind, which looks up both rows and either returns a fully populated
 * binding or throws NullPointerException naming the first absent ID.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentSettingDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBackup;

  @NonNull
  public final LinearLayout linRestore;

  private FragmentSettingDriveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linBackup, @NonNull LinearLayout linRestore) {
    this.rootView = rootView;
    this.linBackup = linBackup;
    this.linRestore = linRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View; the type holds because bind casts the root before
    // construction.
    return rootView;
  }

  @NonNull
  public static FragmentSettingDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_drive, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDriveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linBackup;
      LinearLayout linBackup = ViewBindings.findChildViewById(rootView, id);
      if (linBackup == null) {
        break missingId;
      }

      id = R.id.linRestore;
      LinearLayout linRestore = ViewBindings.findChildViewById(rootView, id);
      if (linRestore == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing row is reported before a wrong root
      // type is.
      return new FragmentSettingDriveBinding((LinearLayout) rootView, linBackup, linRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
