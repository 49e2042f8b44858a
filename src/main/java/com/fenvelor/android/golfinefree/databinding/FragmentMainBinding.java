/*
 * Inflates or wraps the fragment_main layout: a LinearLayout root with five required children
 * (cursor_view, linAdmob, my_awesome_toolbar, score_area_view, scorecard_view) and one optional
 * child, pvDataView. bind checks the required children in that order and throws on the first
 * absent one. pvDataView is looked up without a check, so the binding can be built with it null.
 * The private constructor is reached only through bind.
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

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cursorView;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final androidx.appcompat.widget.Toolbar myAwesomeToolbar;

  @Nullable
  public final FrameLayout pvDataView;

  @NonNull
  public final FrameLayout scoreAreaView;

  @NonNull
  public final FrameLayout scorecardView;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cursorView,
      @NonNull LinearLayout linAdmob,
      @NonNull androidx.appcompat.widget.Toolbar myAwesomeToolbar,
      @Nullable FrameLayout pvDataView, @NonNull FrameLayout scoreAreaView,
      @NonNull FrameLayout scorecardView) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.linAdmob = linAdmob;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.pvDataView = pvDataView;
    this.scoreAreaView = scoreAreaView;
    this.scorecardView = scorecardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachToRoot is false, so the root is returned,
    // and addView attaches it later only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cursor_view;
      FrameLayout cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      androidx.appcompat.widget.Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      FrameLayout pvDataView = ViewBindings.findChildViewById(rootView, R.id.pvDataView);

      // The optional lookup above never assigns id and never breaks, so a missing pvDataView can
      // never reach the throw; id moves straight from my_awesome_toolbar to score_area_view.
      id = R.id.score_area_view;
      FrameLayout scoreAreaView = ViewBindings.findChildViewById(rootView, id);
      if (scoreAreaView == null) {
        break missingId;
      }

      id = R.id.scorecard_view;
      FrameLayout scorecardView = ViewBindings.findChildViewById(rootView, id);
      if (scorecardView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout;
      // pvDataView may be passed in as null here.
      return new FragmentMainBinding((LinearLayout) rootView, cursorView, linAdmob, myAwesomeToolbar,
          pvDataView, scoreAreaView, scorecardView);
    }
    // If scorecard_view is missing, the message ends in id/scorecard_view; no case produces a
    // message for pvDataView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
