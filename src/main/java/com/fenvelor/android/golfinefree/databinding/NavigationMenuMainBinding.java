/*
 * Binds the navigation menu layout: inflate loads R.layout.navigation_menu_main and hands the root
 * to bind, which looks up each required child view by ID and passes them all to the private
 * constructor. The resulting object holds only final references, so callers read the drawer rows,
 * the start-time texts and txtVersion straight from its public fields. bind either returns a fully
 * filled binding or throws, so no field is null once an instance exists.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

/**
 * メインメニューのレイアウトバインディング
 */
public final class NavigationMenuMainBinding implements ViewBinding {

  /**
   * Top-level view of the layout; bind casts the view it is given to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerAnalysis;

  @NonNull
  public final LinearLayout drawerCondition;

  /**
   * Filled from the view with ID drawer_game_style, not from an ID matching the field name;
   * changing either side means editing the lookup in bind as well.
   */
  @NonNull
  public final LinearLayout drawerDraviLin;

  @NonNull
  public final LinearLayout drawerGeares;

  @NonNull
  public final LinearLayout drawerHandicap;

  @NonNull
  public final LinearLayout drawerMenuUnder;

  @NonNull
  public final LinearLayout drawerPrivacyPolicy;

  @NonNull
  public final LinearLayout drawerReview;

  /**
   * Filled from the view with ID drawer_score_book.
   */
  @NonNull
  public final LinearLayout drawerMilaTia;

  @NonNull
  public final LinearLayout drawerSearchCourse;

  @NonNull
  public final LinearLayout drawerSetting;

  @NonNull
  public final LinearLayout drawerShare;

  /**
   * The only ImageView among the drawer fields; every other drawer field is a LinearLayout, and
   * the cast in bind fails if the layout's element type changes.
   */
  @NonNull
  public final ImageView drawerStartDrop;

  @NonNull
  public final LinearLayout drawerStartTime;

  @NonNull
  public final LinearLayout drawerStartTimeB9;

  @NonNull
  public final LinearLayout drawerStartTimeF9;

  @NonNull
  public final LinearLayout drawerTimes;

  @NonNull
  public final LinearLayout linManu;

  @NonNull
  public final TextView startTimeTextB9;

  @NonNull
  public final TextView startTimeTextF9;

  @NonNull
  public final TextView txtVersion;

  /**
   * Only bind calls this, and only after each lookup returned non-null, so the fields can be read
   * without null checks.
   */
  private NavigationMenuMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerAnalysis, @NonNull LinearLayout drawerCondition,
      @NonNull LinearLayout drawerDraviLin, @NonNull LinearLayout drawerGeares,
      @NonNull LinearLayout drawerHandicap, @NonNull LinearLayout drawerMenuUnder,
      @NonNull LinearLayout drawerPrivacyPolicy, @NonNull LinearLayout drawerReview,
      @NonNull LinearLayout drawerMilaTia, @NonNull LinearLayout drawerSearchCourse,
      @NonNull LinearLayout drawerSetting, @NonNull LinearLayout drawerShare,
      @NonNull ImageView drawerStartDrop, @NonNull LinearLayout drawerStartTime,
      @NonNull LinearLayout drawerStartTimeB9, @NonNull LinearLayout drawerStartTimeF9,
      @NonNull LinearLayout drawerTimes, @NonNull LinearLayout linManu,
      @NonNull TextView startTimeTextB9, @NonNull TextView startTimeTextF9,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.drawerAnalysis = drawerAnalysis;
    this.drawerCondition = drawerCondition;
    this.drawerDraviLin = drawerDraviLin;
    this.drawerGeares = drawerGeares;
    this.drawerHandicap = drawerHandicap;
    this.drawerMenuUnder = drawerMenuUnder;
    this.drawerPrivacyPolicy = drawerPrivacyPolicy;
    this.drawerReview = drawerReview;
    this.drawerMilaTia = drawerMilaTia;
    this.drawerSearchCourse = drawerSearchCourse;
    this.drawerSetting = drawerSetting;
    this.drawerShare = drawerShare;
    this.drawerStartDrop = drawerStartDrop;
    this.drawerStartTime = drawerStartTime;
    this.drawerStartTimeB9 = drawerStartTimeB9;
    this.drawerStartTimeF9 = drawerStartTimeF9;
    this.drawerTimes = drawerTimes;
    this.linManu = linManu;
    this.startTimeTextB9 = startTimeTextB9;
    this.startTimeTextF9 = startTimeTextF9;
    this.txtVersion = txtVersion;
  }

  /**
   * Returns the same LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NavigationMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it, but attaching is done
    // separately below; when attachToParent is true the parent must not be null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.navigation_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order; the first lookup that returns null stops the
   * search, and the method throws instead of returning a partial binding.
   */
  @NonNull
  public static NavigationMenuMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: break missingId skips the constructor call and falls through to the exception
    // below; the block's only normal exit is the return.
    missingId: {
      id = R.id.drawer_analysis;
        LinearLayout drawerAnalysis = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_analysis);
      if (drawerAnalysis == null) {
        break missingId;
      }

      id = R.id.drawer_condition;
        LinearLayout drawerCondition = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_condition);
      if (drawerCondition == null) {
        break missingId;
      }

      id = R.id.drawer_game_style;
        LinearLayout drawerDraviLin = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_game_style);
      if (drawerDraviLin == null) {
        break missingId;
      }

      id = R.id.drawer_geares;
        LinearLayout drawerGeares = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_geares);
      if (drawerGeares == null) {
        break missingId;
      }

      id = R.id.drawer_handicap;
        LinearLayout drawerHandicap = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_handicap);
      if (drawerHandicap == null) {
        break missingId;
      }

      id = R.id.drawer_menu_under;
        LinearLayout drawerMenuUnder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_menu_under);
      if (drawerMenuUnder == null) {
        break missingId;
      }

      id = R.id.drawer_privacy_policy;
        LinearLayout drawerPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_privacy_policy);
      if (drawerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.drawer_review;
        LinearLayout drawerReview = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_review);
      if (drawerReview == null) {
        break missingId;
      }

      id = R.id.drawer_score_book;
        LinearLayout drawerMilaTia = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_score_book);
      if (drawerMilaTia == null) {
        break missingId;
      }

      id = R.id.drawer_search_course;
        LinearLayout drawerSearchCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_search_course);
      if (drawerSearchCourse == null) {
        break missingId;
      }

      id = R.id.drawer_setting;
        LinearLayout drawerSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_setting);
      if (drawerSetting == null) {
        break missingId;
      }

      id = R.id.drawer_share;
        LinearLayout drawerShare = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_share);
      if (drawerShare == null) {
        break missingId;
      }

      // Cast to ImageView; a view of another type under this ID raises ClassCastException here
      // rather than the missing-view exception.
      id = R.id.drawer_start_drop;
        ImageView drawerStartDrop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.drawer_start_drop);
      if (drawerStartDrop == null) {
        break missingId;
      }

      id = R.id.drawer_start_time;
        LinearLayout drawerStartTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_start_time);
      if (drawerStartTime == null) {
        break missingId;
      }

      id = R.id.drawer_start_time_b9;
        LinearLayout drawerStartTimeB9 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_start_time_b9);
      if (drawerStartTimeB9 == null) {
        break missingId;
      }

      id = R.id.drawer_start_time_f9;
        LinearLayout drawerStartTimeF9 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_start_time_f9);
      if (drawerStartTimeF9 == null) {
        break missingId;
      }

      id = R.id.drawer_times;
        LinearLayout drawerTimes = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_times);
      if (drawerTimes == null) {
        break missingId;
      }

      id = R.id.linManu;
        LinearLayout linManu = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linManu);
      if (linManu == null) {
        break missingId;
      }

      id = R.id.start_time_text_b9;
        TextView startTimeTextB9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.start_time_text_b9);
      if (startTimeTextB9 == null) {
        break missingId;
      }

      id = R.id.start_time_text_f9;
        TextView startTimeTextF9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.start_time_text_f9);
      if (startTimeTextF9 == null) {
        break missingId;
      }

      id = R.id.txtVersion;
        TextView txtVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtVersion);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded.
      return new NavigationMenuMainBinding((LinearLayout) rootView, drawerAnalysis, drawerCondition,
          drawerDraviLin, drawerGeares, drawerHandicap, drawerMenuUnder, drawerPrivacyPolicy,
          drawerReview, drawerMilaTia, drawerSearchCourse, drawerSetting, drawerShare,
          drawerStartDrop, drawerStartTime, drawerStartTimeB9, drawerStartTimeF9, drawerTimes,
          linManu, startTimeTextB9, startTimeTextF9, txtVersion);
    }
    // getResourceName gives the full package:type/entry name; for example, if drawer_share is
    // absent, the first eleven lookups pass, id is left at R.id.drawer_share, and the message ends
    // with the package name followed by :id/drawer_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
