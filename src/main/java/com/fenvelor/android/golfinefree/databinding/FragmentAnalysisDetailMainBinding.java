/*
 * Holds typed references to the views of the fragment_analysis_detail_main layout: a LinearLayout
 * root, 18 LinearLayout sections, two FrameLayouts and an appcompat Toolbar. Both inflate
 * overloads delegate to bind, which searches the 21 IDs in a fixed order. It constructs the
 * binding only when every one is found, and otherwise throws a NullPointerException naming the
 * first missing ID. All fields are final and set once, so the references never change after bind
 * returns.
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

public final class FragmentAnalysisDetailMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout root must stay
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fraWait;

  /**
   * linAdmob and the numbered linAdmob1 to linAdmob3 are separate required views. Each must exist
   * in the layout, or bind fails.
   */
  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final LinearLayout linAdmob1;

  @NonNull
  public final LinearLayout linAdmob2;

  @NonNull
  public final LinearLayout linAdmob3;

  @NonNull
  public final LinearLayout linAverage;

  @NonNull
  public final LinearLayout linAverageMonth;

  @NonNull
  public final LinearLayout linAverageYear;

  @NonNull
  public final LinearLayout linBestAndWorst;

  @NonNull
  public final LinearLayout linFairwayKeepRate;

  /**
   * linLineGraph is typed FrameLayout, unlike the other lin fields. Its type here and in bind must
   * match its layout tag, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout linLineGraph;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linParOnRate;

  @NonNull
  public final LinearLayout linParSaveRate;

  @NonNull
  public final LinearLayout linPutAverage;

  @NonNull
  public final LinearLayout linRadarChart;

  @NonNull
  public final LinearLayout linRecoveryRate;

  @NonNull
  public final LinearLayout linScore;

  @NonNull
  public final LinearLayout linStroke;

  @NonNull
  public final LinearLayout linStrokePerHole;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so a platform Toolbar in
   * the layout would fail the assignment in bind. bind looks it up as R.id.my_awesome_toolbar.
   */
  @NonNull
  public final Toolbar myAwesomeToolbar;

  /**
   * Private. bind is the only caller and passes the 21 views in the same order as the fields.
   */
  private FragmentAnalysisDetailMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fraWait, @NonNull LinearLayout linAdmob, @NonNull LinearLayout linAdmob1,
      @NonNull LinearLayout linAdmob2, @NonNull LinearLayout linAdmob3,
      @NonNull LinearLayout linAverage, @NonNull LinearLayout linAverageMonth,
      @NonNull LinearLayout linAverageYear, @NonNull LinearLayout linBestAndWorst,
      @NonNull LinearLayout linFairwayKeepRate, @NonNull FrameLayout linLineGraph,
      @NonNull LinearLayout linMain, @NonNull LinearLayout linParOnRate,
      @NonNull LinearLayout linParSaveRate, @NonNull LinearLayout linPutAverage,
      @NonNull LinearLayout linRadarChart, @NonNull LinearLayout linRecoveryRate,
      @NonNull LinearLayout linScore, @NonNull LinearLayout linStroke,
      @NonNull LinearLayout linStrokePerHole, @NonNull Toolbar myAwesomeToolbar) {
    this.rootView = rootView;
    this.fraWait = fraWait;
    this.linAdmob = linAdmob;
    this.linAdmob1 = linAdmob1;
    this.linAdmob2 = linAdmob2;
    this.linAdmob3 = linAdmob3;
    this.linAverage = linAverage;
    this.linAverageMonth = linAverageMonth;
    this.linAverageYear = linAverageYear;
    this.linBestAndWorst = linBestAndWorst;
    this.linFairwayKeepRate = linFairwayKeepRate;
    this.linLineGraph = linLineGraph;
    this.linMain = linMain;
    this.linParOnRate = linParOnRate;
    this.linParSaveRate = linParSaveRate;
    this.linPutAverage = linPutAverage;
    this.linRadarChart = linRadarChart;
    this.linRecoveryRate = linRecoveryRate;
    this.linScore = linScore;
    this.linStroke = linStroke;
    this.linStrokePerHole = linStrokePerHole;
    this.myAwesomeToolbar = myAwesomeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated layout itself. When parent
    // is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_analysis_detail_main, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view throws here, after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisDetailMainBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource ID.
    int id;
    // Lookups run in declaration order and id is set before each, so the break leaves id on the
    // first missing view. For instance, with linLineGraph absent, the ten lookups before it
    // succeed, the eleventh breaks, and the last ten are skipped.
    missingId: {
      id = R.id.fraWait;
      // findChildViewById returns null when no view with this ID is found below rootView, which
      // triggers the break.
      FrameLayout fraWait = ViewBindings.findChildViewById(rootView, id);
      if (fraWait == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linAdmob1;
      LinearLayout linAdmob1 = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob1 == null) {
        break missingId;
      }

      id = R.id.linAdmob2;
      LinearLayout linAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob2 == null) {
        break missingId;
      }

      id = R.id.linAdmob3;
      LinearLayout linAdmob3 = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob3 == null) {
        break missingId;
      }

      id = R.id.linAverage;
      LinearLayout linAverage = ViewBindings.findChildViewById(rootView, id);
      if (linAverage == null) {
        break missingId;
      }

      id = R.id.linAverageMonth;
      LinearLayout linAverageMonth = ViewBindings.findChildViewById(rootView, id);
      if (linAverageMonth == null) {
        break missingId;
      }

      id = R.id.linAverageYear;
      LinearLayout linAverageYear = ViewBindings.findChildViewById(rootView, id);
      if (linAverageYear == null) {
        break missingId;
      }

      id = R.id.linBestAndWorst;
      LinearLayout linBestAndWorst = ViewBindings.findChildViewById(rootView, id);
      if (linBestAndWorst == null) {
        break missingId;
      }

      id = R.id.linFairwayKeepRate;
      LinearLayout linFairwayKeepRate = ViewBindings.findChildViewById(rootView, id);
      if (linFairwayKeepRate == null) {
        break missingId;
      }

      id = R.id.linLineGraph;
      FrameLayout linLineGraph = ViewBindings.findChildViewById(rootView, id);
      if (linLineGraph == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.linParOnRate;
      LinearLayout linParOnRate = ViewBindings.findChildViewById(rootView, id);
      if (linParOnRate == null) {
        break missingId;
      }

      id = R.id.linParSaveRate;
      LinearLayout linParSaveRate = ViewBindings.findChildViewById(rootView, id);
      if (linParSaveRate == null) {
        break missingId;
      }

      id = R.id.linPutAverage;
      LinearLayout linPutAverage = ViewBindings.findChildViewById(rootView, id);
      if (linPutAverage == null) {
        break missingId;
      }

      id = R.id.linRadarChart;
      LinearLayout linRadarChart = ViewBindings.findChildViewById(rootView, id);
      if (linRadarChart == null) {
        break missingId;
      }

      id = R.id.linRecoveryRate;
      LinearLayout linRecoveryRate = ViewBindings.findChildViewById(rootView, id);
      if (linRecoveryRate == null) {
        break missingId;
      }

      id = R.id.linScore;
      LinearLayout linScore = ViewBindings.findChildViewById(rootView, id);
      if (linScore == null) {
        break missingId;
      }

      id = R.id.linStroke;
      LinearLayout linStroke = ViewBindings.findChildViewById(rootView, id);
      if (linStroke == null) {
        break missingId;
      }

      id = R.id.linStrokePerHole;
      LinearLayout linStrokePerHole = ViewBindings.findChildViewById(rootView, id);
      if (linStrokePerHole == null) {
        break missingId;
      }

      // This is the last check and the only ID in snake case. Its result is stored in the
      // camel-case field myAwesomeToolbar.
      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      // All 21 references are non-null here. The cast of rootView can still throw if the root is
      // not a LinearLayout.
      return new FragmentAnalysisDetailMainBinding((LinearLayout) rootView, fraWait, linAdmob,
          linAdmob1, linAdmob2, linAdmob3, linAverage, linAverageMonth, linAverageYear,
          linBestAndWorst, linFairwayKeepRate, linLineGraph, linMain, linParOnRate, linParSaveRate,
          linPutAverage, linRadarChart, linRecoveryRate, linScore, linStroke, linStrokePerHole,
          myAwesomeToolbar);
    }
    // Reached only after a break. The resource name makes the failing view identifiable in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
