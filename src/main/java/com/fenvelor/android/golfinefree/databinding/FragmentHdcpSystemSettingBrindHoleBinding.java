/*
 * Binds the fragment_hdcp_system_setting_brind_hole layout, whose root is itself an ImageView, so
 * bind does no child lookup. It casts the root and stores it twice, as rootView and as
 * chkBrindHole, and both fields refer to the same object.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvelor.android.golfinefree.R;

public final class FragmentHdcpSystemSettingBrindHoleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView chkBrindHole;

  private FragmentHdcpSystemSettingBrindHoleBinding(@NonNull ImageView rootView,
      @NonNull ImageView chkBrindHole) {
    this.rootView = rootView;
    this.chkBrindHole = chkBrindHole;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHdcpSystemSettingBrindHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHdcpSystemSettingBrindHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hdcp_system_setting_brind_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHdcpSystemSettingBrindHoleBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message "rootView"
    // before the casts run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView; a change made through
    // chkBrindHole also changes what getRoot returns.
    ImageView chkBrindHole = (ImageView) rootView;

    return new FragmentHdcpSystemSettingBrindHoleBinding((ImageView) rootView, chkBrindHole);
  }
}
