/*
 * Gives typed access to the fragment_setting_main layout: two LinearLayouts and an androidx
 * appcompat Toolbar under a LinearLayout root. bind checks the three IDs in field order and builds
 * the binding only when all resolve. If one is missing, it throws NullPointerException with the
 * resource name of the first missing one. The inflate overloads just inflate the layout and then
 * call bind.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentSettingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final LinearLayout linSettingList;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  /**
   * Private: instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentSettingMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAdmob, @NonNull LinearLayout linSettingList,
      @NonNull Toolbar myAwesomeToolbar) {
    this.rootView = rootView;
    this.linAdmob = linAdmob;
    this.linSettingList = linSettingList;
    this.myAwesomeToolbar = myAwesomeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the layout's root, so the
    // root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linSettingList;
      LinearLayout linSettingList = ViewBindings.findChildViewById(rootView, id);
      if (linSettingList == null) {
        break missingId;
      }

      // The resource ID is my_awesome_toolbar while the field is myAwesomeToolbar; a missing
      // toolbar is reported under the snake_case name.
      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      return new FragmentSettingMainBinding((LinearLayout) rootView, linAdmob, linSettingList,
          myAwesomeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
