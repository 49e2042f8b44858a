/*
 * Holds typed references to the views of the fragment_game_style_main layout: a LinearLayout root,
 * one LinearLayout, six FrameLayouts and a Toolbar. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up the eight required child ids in a fixed order and builds an
 * instance only when all of them are found. Fields are final and set once in the private
 * constructor, so an instance keeps the same views for its whole life.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentDraviLinMainBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, and it is typed as LinearLayout because bind
   * casts the inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final FrameLayout linLasVegas;

  @NonNull
  public final FrameLayout linMatch;

  @NonNull
  public final FrameLayout linNassau;

  @NonNull
  public final FrameLayout linOlympic;

  @NonNull
  public final FrameLayout linStableford;

  @NonNull
  public final FrameLayout linStroke;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentDraviLinMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAdmob, @NonNull FrameLayout linLasVegas,
      @NonNull FrameLayout linMatch, @NonNull FrameLayout linNassau,
      @NonNull FrameLayout linOlympic, @NonNull FrameLayout linStableford,
      @NonNull FrameLayout linStroke, @NonNull Toolbar myAwesomeToolbar) {
    this.rootView = rootView;
    this.linAdmob = linAdmob;
    this.linLasVegas = linLasVegas;
    this.linMatch = linMatch;
    this.linNassau = linNassau;
    this.linOlympic = linOlympic;
    this.linStableford = linStableford;
    this.linStroke = linStroke;
    this.myAwesomeToolbar = myAwesomeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraviLinMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraviLinMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater give the root
    // its layout params, and bind receives the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_game_style_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraviLinMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order, so if several views are missing, only the first one in this order
    // is reported.
    missingId: {
      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linLasVegas;
      FrameLayout linLasVegas = ViewBindings.findChildViewById(rootView, id);
      if (linLasVegas == null) {
        break missingId;
      }

      id = R.id.linMatch;
      FrameLayout linMatch = ViewBindings.findChildViewById(rootView, id);
      if (linMatch == null) {
        break missingId;
      }

      id = R.id.linNassau;
      FrameLayout linNassau = ViewBindings.findChildViewById(rootView, id);
      if (linNassau == null) {
        break missingId;
      }

      id = R.id.linOlympic;
      FrameLayout linOlympic = ViewBindings.findChildViewById(rootView, id);
      if (linOlympic == null) {
        break missingId;
      }

      id = R.id.linStableford;
      FrameLayout linStableford = ViewBindings.findChildViewById(rootView, id);
      if (linStableford == null) {
        break missingId;
      }

      id = R.id.linStroke;
      FrameLayout linStroke = ViewBindings.findChildViewById(rootView, id);
      if (linStroke == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other type fails here
      // with a ClassCastException.
      return new FragmentDraviLinMainBinding((LinearLayout) rootView, linAdmob, linLasVegas,
          linMatch, linNassau, linOlympic, linStableford, linStroke, myAwesomeToolbar);
    }
    // id still holds the first id that was not found, e.g. the message ends in
    // "com.fenvelor.android.golfinefree:id/linStroke".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
