/*
 * Binds the fragment_hdcp_system_setting_hole_no layout, whose root is a single TextView, so bind
 * does no child lookup. It casts the root and keeps it twice, as rootView and txtNo, and both
 * fields point to one view.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvelor.android.golfinefree.R;

public final class FragmentHdcpSystemSettingHoleNoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtNo;

  private FragmentHdcpSystemSettingHoleNoBinding(@NonNull TextView rootView,
      @NonNull TextView txtNo) {
    this.rootView = rootView;
    this.txtNo = txtNo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHdcpSystemSettingHoleNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHdcpSystemSettingHoleNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hdcp_system_setting_hole_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHdcpSystemSettingHoleNoBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; text set on txtNo is text on
    // the root.
    TextView txtNo = (TextView) rootView;

    return new FragmentHdcpSystemSettingHoleNoBinding((TextView) rootView, txtNo);
  }
}
