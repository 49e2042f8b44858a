/*
 * Inflates or wraps the fragment_hdcp_system layout, a LinearLayout root holding three required
 * children: the LinearLayout linAdmob, the FrameLayout linHdcpSys and an AndroidX Toolbar. bind
 * resolves them in that order and is the only path to the private constructor, so the public
 * fields are never null in a returned instance. A missing child ends bind with an exception
 * instead of a binding.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentHdcpSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final FrameLayout linHdcpSys;

  @NonNull
  public final androidx.appcompat.widget.Toolbar myAwesomeToolbar;

  private FragmentHdcpSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAdmob, @NonNull FrameLayout linHdcpSys,
      @NonNull androidx.appcompat.widget.Toolbar myAwesomeToolbar) {
    this.rootView = rootView;
    this.linAdmob = linAdmob;
    this.linHdcpSys = linHdcpSys;
    this.myAwesomeToolbar = myAwesomeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back unattached, and no layout params are generated for it from
   * its layout_ attributes.
   */
  @NonNull
  public static FragmentHdcpSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHdcpSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToRoot false gives the root layout params suited
    // to that parent, while the root itself is returned; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_hdcp_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHdcpSystemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linHdcpSys;
      FrameLayout linHdcpSys = ViewBindings.findChildViewById(rootView, id);
      if (linHdcpSys == null) {
        break missingId;
      }

      // The resource ID is my_awesome_toolbar while the field is myAwesomeToolbar, and error
      // messages use the ID's spelling.
      id = R.id.my_awesome_toolbar;
      androidx.appcompat.widget.Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      return new FragmentHdcpSystemBinding((LinearLayout) rootView, linAdmob, linHdcpSys,
          myAwesomeToolbar);
    }
    // Here id still holds the ID whose lookup failed. For example, a layout without linHdcpSys
    // yields a message ending in id/linHdcpSys, and the linAdmob found before it is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
