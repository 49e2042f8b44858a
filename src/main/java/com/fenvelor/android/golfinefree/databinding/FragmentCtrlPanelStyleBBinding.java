/*
 * Wraps an inflated control-panel layout whose root is a LinearLayout and holds typed references
 * to thirty of its child views: buttons, image buttons, a MultiDispatchLayout, a FrameLayout and
 * ConstraintLayout guidelines. Callers either inflate the layout with one of the two inflate
 * methods or pass an existing view tree to bind. Both routes end in bind, which finds every view
 * by id and only then calls the private constructor. A binding therefore never exists with a null
 * field, and a layout lacking any listed id fails in bind with a NullPointerException that names
 * that id.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.custom_view.MultiDispatchLayout;
import com.fenvelor.android.golfinefree.R;

/**
 * Implements ViewBinding, so getRoot is the only member reachable through that interface; the
 * child views are read straight from the public final fields.
 */
public final class FragmentCtrlPanelStyleBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addTenButton;

  @NonNull
  public final Button back9Button;

  @NonNull
  public final MultiDispatchLayout basePanel;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout ctrlFiller;

  @NonNull
  public final Button decButton;

  @NonNull
  public final ImageButton detailButton;

  @NonNull
  public final Button front9Button;

  @NonNull
  public final Button incButton;

  @NonNull
  public final ImageButton nextButton;

  /**
   * The six number guidelines and roundCenter are Guideline views, which position other views in a
   * ConstraintLayout; they are required like every other field, so removing one from the layout
   * also makes bind throw.
   */
  @NonNull
  public final Guideline numberH1;

  @NonNull
  public final Guideline numberH2;

  @NonNull
  public final Guideline numberH3;

  @NonNull
  public final Guideline numberH4;

  @NonNull
  public final Guideline numberV1;

  @NonNull
  public final Guideline numberV2;

  @NonNull
  public final Button olympicMedalButton;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final Guideline roundCenter;

  @NonNull
  public final Button tenkey0Button;

  @NonNull
  public final Button tenkey1Button;

  @NonNull
  public final Button tenkey2Button;

  @NonNull
  public final Button tenkey3Button;

  @NonNull
  public final Button tenkey4Button;

  @NonNull
  public final Button tenkey5Button;

  @NonNull
  public final Button tenkey6Button;

  @NonNull
  public final Button tenkey7Button;

  @NonNull
  public final Button tenkey8Button;

  @NonNull
  public final Button tenkey9Button;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned a view; the constructor stores the references without checking them again.
   */
  private FragmentCtrlPanelStyleBBinding(@NonNull LinearLayout rootView, @NonNull Button addTenButton,
      @NonNull Button back9Button, @NonNull MultiDispatchLayout basePanel,
      @NonNull Button clearButton, @NonNull ImageButton closeButton,
      @NonNull FrameLayout ctrlFiller, @NonNull Button decButton,
      @NonNull ImageButton detailButton, @NonNull Button front9Button, @NonNull Button incButton,
      @NonNull ImageButton nextButton, @NonNull Guideline numberH1, @NonNull Guideline numberH2,
      @NonNull Guideline numberH3, @NonNull Guideline numberH4, @NonNull Guideline numberV1,
      @NonNull Guideline numberV2, @NonNull Button olympicMedalButton,
      @NonNull ImageButton prevButton, @NonNull Guideline roundCenter,
      @NonNull Button tenkey0Button, @NonNull Button tenkey1Button, @NonNull Button tenkey2Button,
      @NonNull Button tenkey3Button, @NonNull Button tenkey4Button, @NonNull Button tenkey5Button,
      @NonNull Button tenkey6Button, @NonNull Button tenkey7Button, @NonNull Button tenkey8Button,
      @NonNull Button tenkey9Button) {
    this.rootView = rootView;
    this.addTenButton = addTenButton;
    this.back9Button = back9Button;
    this.basePanel = basePanel;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.ctrlFiller = ctrlFiller;
    this.decButton = decButton;
    this.detailButton = detailButton;
    this.front9Button = front9Button;
    this.incButton = incButton;
    this.nextButton = nextButton;
    this.numberH1 = numberH1;
    this.numberH2 = numberH2;
    this.numberH3 = numberH3;
    this.numberH4 = numberH4;
    this.numberV1 = numberV1;
    this.numberV2 = numberV2;
    this.olympicMedalButton = olympicMedalButton;
    this.prevButton = prevButton;
    this.roundCenter = roundCenter;
    this.tenkey0Button = tenkey0Button;
    this.tenkey1Button = tenkey1Button;
    this.tenkey2Button = tenkey2Button;
    this.tenkey3Button = tenkey3Button;
    this.tenkey4Button = tenkey4Button;
    this.tenkey5Button = tenkey5Button;
    this.tenkey6Button = tenkey6Button;
    this.tenkey7Button = tenkey7Button;
    this.tenkey8Button = tenkey8Button;
    this.tenkey9Button = tenkey9Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, narrowed from the View type that
    // ViewBinding declares.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent to build layout params
   * from and the root's own layout size attributes do not apply until the view is added somewhere.
   */
  @NonNull
  public static FragmentCtrlPanelStyleBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCtrlPanelStyleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but
    // attachToRoot is false so the call returns the inflated root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ctrl_panel_style_b, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required id is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a LinearLayout containing all thirty ids;
   * the lookups run in the fixed order below.
   */
  @NonNull
  public static FragmentCtrlPanelStyleBBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // The block can only end through a return, so the statements after it run only after a break,
    // with id holding the id whose lookup failed.
    missingId: {
      // id is reassigned before every lookup, so the order here decides the error: if both
      // clear_button and close_button are absent, the message names clear_button and the second
      // absence goes unreported.
      id = R.id.add_ten_button;
      Button addTenButton = ViewBindings.findChildViewById(rootView, id);
      if (addTenButton == null) {
        break missingId;
      }

      id = R.id.back9_button;
      Button back9Button = ViewBindings.findChildViewById(rootView, id);
      if (back9Button == null) {
        break missingId;
      }

      id = R.id.base_panel;
      MultiDispatchLayout basePanel = ViewBindings.findChildViewById(rootView, id);
      if (basePanel == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctrl_filler;
      FrameLayout ctrlFiller = ViewBindings.findChildViewById(rootView, id);
      if (ctrlFiller == null) {
        break missingId;
      }

      id = R.id.dec_button;
      Button decButton = ViewBindings.findChildViewById(rootView, id);
      if (decButton == null) {
        break missingId;
      }

      id = R.id.detail_button;
      ImageButton detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.front9_button;
      Button front9Button = ViewBindings.findChildViewById(rootView, id);
      if (front9Button == null) {
        break missingId;
      }

      id = R.id.inc_button;
      Button incButton = ViewBindings.findChildViewById(rootView, id);
      if (incButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.number_h_1;
      Guideline numberH1 = ViewBindings.findChildViewById(rootView, id);
      if (numberH1 == null) {
        break missingId;
      }

      id = R.id.number_h_2;
      Guideline numberH2 = ViewBindings.findChildViewById(rootView, id);
      if (numberH2 == null) {
        break missingId;
      }

      id = R.id.number_h_3;
      Guideline numberH3 = ViewBindings.findChildViewById(rootView, id);
      if (numberH3 == null) {
        break missingId;
      }

      id = R.id.number_h_4;
      Guideline numberH4 = ViewBindings.findChildViewById(rootView, id);
      if (numberH4 == null) {
        break missingId;
      }

      id = R.id.number_v_1;
      Guideline numberV1 = ViewBindings.findChildViewById(rootView, id);
      if (numberV1 == null) {
        break missingId;
      }

      id = R.id.number_v_2;
      Guideline numberV2 = ViewBindings.findChildViewById(rootView, id);
      if (numberV2 == null) {
        break missingId;
      }

      id = R.id.olympic_medal_button;
      Button olympicMedalButton = ViewBindings.findChildViewById(rootView, id);
      if (olympicMedalButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.round_center;
      Guideline roundCenter = ViewBindings.findChildViewById(rootView, id);
      if (roundCenter == null) {
        break missingId;
      }

      id = R.id.tenkey0_button;
      Button tenkey0Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey0Button == null) {
        break missingId;
      }

      id = R.id.tenkey1_button;
      Button tenkey1Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey1Button == null) {
        break missingId;
      }

      id = R.id.tenkey2_button;
      Button tenkey2Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey2Button == null) {
        break missingId;
      }

      id = R.id.tenkey3_button;
      Button tenkey3Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey3Button == null) {
        break missingId;
      }

      id = R.id.tenkey4_button;
      Button tenkey4Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey4Button == null) {
        break missingId;
      }

      id = R.id.tenkey5_button;
      Button tenkey5Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey5Button == null) {
        break missingId;
      }

      id = R.id.tenkey6_button;
      Button tenkey6Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey6Button == null) {
        break missingId;
      }

      id = R.id.tenkey7_button;
      Button tenkey7Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey7Button == null) {
        break missingId;
      }

      id = R.id.tenkey8_button;
      Button tenkey8Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey8Button == null) {
        break missingId;
      }

      id = R.id.tenkey9_button;
      Button tenkey9Button = ViewBindings.findChildViewById(rootView, id);
      if (tenkey9Button == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type passes every lookup
      // and then fails here with a ClassCastException instead of the missing-view error.
      return new FragmentCtrlPanelStyleBBinding((LinearLayout) rootView, addTenButton, back9Button,
          basePanel, clearButton, closeButton, ctrlFiller, decButton, detailButton, front9Button,
          incButton, nextButton, numberH1, numberH2, numberH3, numberH4, numberV1, numberV2,
          olympicMedalButton, prevButton, roundCenter, tenkey0Button, tenkey1Button, tenkey2Button,
          tenkey3Button, tenkey4Button, tenkey5Button, tenkey6Button, tenkey7Button, tenkey8Button,
          tenkey9Button);
    }
    // getResourceName yields the full resource name in the form package:id/entry, so the message
    // shows which view was missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying this message, so that is the
    // type to catch where a layout may lack a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
