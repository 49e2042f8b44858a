/*
 * Gives typed access to the views of the fragment_setting_db layout: five LinearLayout rows and
 * three TextViews, all required. The inflate overloads build the view tree and pass its root to
 * bind. bind looks each child up by ID in a fixed order and constructs the binding only once all
 * eight are found. Otherwise it throws before any instance exists, so a binding that exists never
 * has a null field.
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

public final class FragmentSettingDbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBackup;

  @NonNull
  public final LinearLayout linChangeDir;

  @NonNull
  public final LinearLayout linMove;

  @NonNull
  public final LinearLayout linReset;

  @NonNull
  public final LinearLayout linRestore;

  @NonNull
  public final TextView txtBackupDir;

  @NonNull
  public final TextView txtDbFile;

  @NonNull
  public final TextView txtLastBackup;

  private FragmentSettingDbBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linBackup,
      @NonNull LinearLayout linChangeDir, @NonNull LinearLayout linMove,
      @NonNull LinearLayout linReset, @NonNull LinearLayout linRestore,
      @NonNull TextView txtBackupDir, @NonNull TextView txtDbFile, @NonNull TextView txtLastBackup) {
    this.rootView = rootView;
    this.linBackup = linBackup;
    this.linChangeDir = linChangeDir;
    this.linMove = linMove;
    this.linReset = linReset;
    this.linRestore = linRestore;
    this.txtBackupDir = txtBackupDir;
    this.txtDbFile = txtDbFile;
    this.txtLastBackup = txtLastBackup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent;
    // parent, when given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_setting_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDbBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so breaking out of this labeled block
    // leaves id holding the first view that could not be found; if linMove and linReset were both
    // absent, id would hold linMove's ID.
    missingId: {
      id = R.id.linBackup;
      // A null result means no view under rootView carries this ID; a view of a different class
      // with this ID instead fails the implicit generic cast with ClassCastException.
      LinearLayout linBackup = ViewBindings.findChildViewById(rootView, id);
      if (linBackup == null) {
        break missingId;
      }

      id = R.id.linChangeDir;
      LinearLayout linChangeDir = ViewBindings.findChildViewById(rootView, id);
      if (linChangeDir == null) {
        break missingId;
      }

      id = R.id.linMove;
      LinearLayout linMove = ViewBindings.findChildViewById(rootView, id);
      if (linMove == null) {
        break missingId;
      }

      id = R.id.linReset;
      LinearLayout linReset = ViewBindings.findChildViewById(rootView, id);
      if (linReset == null) {
        break missingId;
      }

      id = R.id.linRestore;
      LinearLayout linRestore = ViewBindings.findChildViewById(rootView, id);
      if (linRestore == null) {
        break missingId;
      }

      id = R.id.txtBackupDir;
      TextView txtBackupDir = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupDir == null) {
        break missingId;
      }

      id = R.id.txtDbFile;
      TextView txtDbFile = ViewBindings.findChildViewById(rootView, id);
      if (txtDbFile == null) {
        break missingId;
      }

      id = R.id.txtLastBackup;
      TextView txtLastBackup = ViewBindings.findChildViewById(rootView, id);
      if (txtLastBackup == null) {
        break missingId;
      }

      return new FragmentSettingDbBinding((LinearLayout) rootView, linBackup, linChangeDir, linMove,
          linReset, linRestore, txtBackupDir, txtDbFile, txtLastBackup);
    }
    // Resources.getResourceName returns the package:type/entry form, so a missing txtDbFile gives
    // a message ending in id/txtDbFile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
