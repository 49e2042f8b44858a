/*
 * Holds typed references to the views of the main activity layout, whose root is a drawer. inflate
 * builds R.layout.activity_main and passes its root to bind. bind looks up the content container
 * and the left menu by ID and returns a holder with final fields. getRoot hands the drawer back so
 * it can be set as the screen's content view.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

/**
 * メインアクティビティーのレイアウト
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout linLeftMenu;

  /**
   * This is the same object as rootView, because bind casts the root itself to DrawerLayout
   * instead of looking it up by ID.
   */
  @NonNull
  public final DrawerLayout linMainMenu;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout linLeftMenu, @NonNull DrawerLayout linMainMenu) {
    this.rootView = rootView;
    this.container = container;
    this.linLeftMenu = linLeftMenu;
    this.linMainMenu = linMainMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view, so the view is added only below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found; if container exists but linLeftMenu does not, the message names linLeftMenu.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linLeftMenu;
      LinearLayout linLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (linLeftMenu == null) {
        break missingId;
      }

      DrawerLayout linMainMenu = (DrawerLayout) rootView;

      return new ActivityMainBinding((DrawerLayout) rootView, container, linLeftMenu, linMainMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
