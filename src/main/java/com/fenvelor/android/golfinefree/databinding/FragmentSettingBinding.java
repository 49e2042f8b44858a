/*
 * Binds the fragment_setting layout: a LinearLayout root with four LinearLayout rows,
 * linAppVersion, linSettingDB, linSettingDrive and linSettingSecret. inflate builds the tree and
 * hands it to bind, which looks up the four ids in that order. bind returns a binding only when
 * all four exist, and otherwise throws a NullPointerException that names the first missing id. The
 * binding keeps no state beyond these view references.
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

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same id that FragmentSettingAppVersionBinding binds as a TextView, but here it
   * must resolve to a LinearLayout; the lookup is typed by assignment, so a view of another class
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout linAppVersion;

  @NonNull
  public final LinearLayout linSettingDB;

  @NonNull
  public final LinearLayout linSettingDrive;

  @NonNull
  public final LinearLayout linSettingSecret;

  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAppVersion, @NonNull LinearLayout linSettingDB,
      @NonNull LinearLayout linSettingDrive, @NonNull LinearLayout linSettingSecret) {
    this.rootView = rootView;
    this.linAppVersion = linAppVersion;
    this.linSettingDB = linSettingDB;
    this.linSettingDrive = linSettingDrive;
    this.linSettingSecret = linSettingSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The checks run linAppVersion, linSettingDB, linSettingDrive, then linSettingSecret; for
    // example, if only linSettingDrive and linSettingSecret are missing, the message names
    // linSettingDrive.
    missingId: {
      id = R.id.linAppVersion;
      LinearLayout linAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (linAppVersion == null) {
        break missingId;
      }

      id = R.id.linSettingDB;
      LinearLayout linSettingDB = ViewBindings.findChildViewById(rootView, id);
      if (linSettingDB == null) {
        break missingId;
      }

      id = R.id.linSettingDrive;
      LinearLayout linSettingDrive = ViewBindings.findChildViewById(rootView, id);
      if (linSettingDrive == null) {
        break missingId;
      }

      id = R.id.linSettingSecret;
      LinearLayout linSettingSecret = ViewBindings.findChildViewById(rootView, id);
      if (linSettingSecret == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, linAppVersion, linSettingDB,
          linSettingDrive, linSettingSecret);
    }
    // Reached only through a break, when id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
