/*
 * Gives typed access to the fragment_game_style_olympic layout: six Buttons, four CheckBoxes and
 * four TextViews under a LinearLayout root. inflate builds the view tree from the layout resource
 * and hands it to bind. bind looks up all fourteen ids in a fixed order, stops at the first one
 * missing and reports it through a NullPointerException. A successful bind returns an instance
 * whose final fields never change, and getRoot gives the root to attach or display.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentDraviLinOlympicBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBronzePoint;

  @NonNull
  public final Button btnDiamondPoint;

  @NonNull
  public final Button btnGoldPoint;

  @NonNull
  public final Button btnIronPoint;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final Button btnSilverPoint;

  /**
   * The four CheckBoxes and the four TextViews below are separate fields rather than an array, so
   * code that handles each player must name each field.
   */
  @NonNull
  public final CheckBox chkPlayer1;

  @NonNull
  public final CheckBox chkPlayer2;

  @NonNull
  public final CheckBox chkPlayer3;

  @NonNull
  public final CheckBox chkPlayer4;

  @NonNull
  public final TextView txtP1Point;

  @NonNull
  public final TextView txtP2Point;

  @NonNull
  public final TextView txtP3Point;

  @NonNull
  public final TextView txtP4Point;

  /**
   * Receives views that bind has already checked to be non-null; no lookup or validation happens
   * here.
   */
  private FragmentDraviLinOlympicBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBronzePoint, @NonNull Button btnDiamondPoint, @NonNull Button btnGoldPoint,
      @NonNull Button btnIronPoint, @NonNull Button btnRate, @NonNull Button btnSilverPoint,
      @NonNull CheckBox chkPlayer1, @NonNull CheckBox chkPlayer2, @NonNull CheckBox chkPlayer3,
      @NonNull CheckBox chkPlayer4, @NonNull TextView txtP1Point, @NonNull TextView txtP2Point,
      @NonNull TextView txtP3Point, @NonNull TextView txtP4Point) {
    this.rootView = rootView;
    this.btnBronzePoint = btnBronzePoint;
    this.btnDiamondPoint = btnDiamondPoint;
    this.btnGoldPoint = btnGoldPoint;
    this.btnIronPoint = btnIronPoint;
    this.btnRate = btnRate;
    this.btnSilverPoint = btnSilverPoint;
    this.chkPlayer1 = chkPlayer1;
    this.chkPlayer2 = chkPlayer2;
    this.chkPlayer3 = chkPlayer3;
    this.chkPlayer4 = chkPlayer4;
    this.txtP1Point = txtP1Point;
    this.txtP2Point = txtP2Point;
    this.txtP3Point = txtP3Point;
    this.txtP4Point = txtP4Point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraviLinOlympicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater gives the root no layout params from a container; the caller
    // sets them or supplies them when attaching later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraviLinOlympicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root,
    // while bind still receives the root itself.
    View root = inflater.inflate(R.layout.fragment_game_style_olympic, parent, false);
    // Here parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDraviLinOlympicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each block writes id before its lookup, so at a break id names exactly the view that failed,
    // and every view checked earlier was found.
    missingId: {
      id = R.id.btnBronzePoint;
      Button btnBronzePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnBronzePoint == null) {
        break missingId;
      }

      id = R.id.btnDiamondPoint;
      Button btnDiamondPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamondPoint == null) {
        break missingId;
      }

      id = R.id.btnGoldPoint;
      Button btnGoldPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnGoldPoint == null) {
        break missingId;
      }

      id = R.id.btnIronPoint;
      Button btnIronPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnIronPoint == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnSilverPoint;
      Button btnSilverPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnSilverPoint == null) {
        break missingId;
      }

      // CheckBox lookups come after all six Buttons, so a layout missing both btnRate and
      // chkPlayer1 reports btnRate.
      id = R.id.chkPlayer1;
      CheckBox chkPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (chkPlayer1 == null) {
        break missingId;
      }

      id = R.id.chkPlayer2;
      CheckBox chkPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (chkPlayer2 == null) {
        break missingId;
      }

      id = R.id.chkPlayer3;
      CheckBox chkPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (chkPlayer3 == null) {
        break missingId;
      }

      id = R.id.chkPlayer4;
      CheckBox chkPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (chkPlayer4 == null) {
        break missingId;
      }

      id = R.id.txtP1Point;
      TextView txtP1Point = ViewBindings.findChildViewById(rootView, id);
      if (txtP1Point == null) {
        break missingId;
      }

      id = R.id.txtP2Point;
      TextView txtP2Point = ViewBindings.findChildViewById(rootView, id);
      if (txtP2Point == null) {
        break missingId;
      }

      id = R.id.txtP3Point;
      TextView txtP3Point = ViewBindings.findChildViewById(rootView, id);
      if (txtP3Point == null) {
        break missingId;
      }

      id = R.id.txtP4Point;
      TextView txtP4Point = ViewBindings.findChildViewById(rootView, id);
      if (txtP4Point == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded. The LinearLayout cast needs the
      // layout's root element to be of that type; otherwise a ClassCastException is thrown.
      return new FragmentDraviLinOlympicBinding((LinearLayout) rootView, btnBronzePoint,
          btnDiamondPoint, btnGoldPoint, btnIronPoint, btnRate, btnSilverPoint, chkPlayer1,
          chkPlayer2, chkPlayer3, chkPlayer4, txtP1Point, txtP2Point, txtP3Point, txtP4Point);
    }
    // Callers see a NullPointerException, not a resource error, and its message names the first
    // absent view, e.g. "com.fenvelor.android.golfinefree:id/txtP4Point".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
