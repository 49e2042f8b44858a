/*
 * Binds the fragment_score_detail_main layout, rooted in a LinearLayout, to typed fields for five
 * children: a floating action button, a FrameLayout, a second LinearLayout, an appcompat Toolbar
 * and a RecyclerView. Both inflate overloads end in bind. bind resolves the five children by id in
 * a fixed order and stops at the first that is absent, so the exception names only that one id
 * even if several are missing. The object keeps no state beyond these final references into the
 * inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("NullableProblems")
public final class FragmentScoreDetailMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout fraMain;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  @NonNull
  public final RecyclerView rvScoreDetail;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentScoreDetailMainBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout fraMain,
      @NonNull LinearLayout linAdmob, @NonNull Toolbar myAwesomeToolbar,
      @NonNull RecyclerView rvScoreDetail) {
    this.rootView = rootView;
    this.fab = fab;
    this.fraMain = fraMain;
    this.linAdmob = linAdmob;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.rvScoreDetail = rvScoreDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score_detail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreDetailMainBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order: fab, fra_main, linAdmob, my_awesome_toolbar, rvScoreDetail. If
    // both fab and the toolbar were absent, the break at fab fires first and the message names fab
    // only.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fra_main;
      FrameLayout fraMain = ViewBindings.findChildViewById(rootView, id);
      if (fraMain == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      id = R.id.rvScoreDetail;
      RecyclerView rvScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      return new FragmentScoreDetailMainBinding((LinearLayout) rootView, fab, fraMain, linAdmob,
          myAwesomeToolbar, rvScoreDetail);
    }
    // getResourceName returns package:type/entry form, so a missing fab is reported as something
    // like com.fenvelor.android.golfinefree:id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
