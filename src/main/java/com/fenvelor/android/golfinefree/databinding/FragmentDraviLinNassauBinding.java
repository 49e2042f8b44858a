/*
 * Gives typed access to the views of the fragment_game_style_nassau layout: four Buttons, one
 * FrameLayout, three Spinners and three TextViews held under a LinearLayout root. Both inflate
 * overloads build the tree and pass it to bind. bind resolves the eleven ids one by one and either
 * returns a fully populated instance or throws on the first id it cannot find. All fields are
 * final and assigned once, so the binding returns the same widget objects for its whole life.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentDraviLinNassauBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack9Point;

  @NonNull
  public final Button btnFront9Point;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final Button btnTotalPoint;

  @NonNull
  public final FrameLayout linSelOpponent;

  @NonNull
  public final Spinner spnBack9Game;

  @NonNull
  public final Spinner spnFront9Game;

  @NonNull
  public final Spinner spnTotal9Game;

  @NonNull
  public final TextView txtBack9;

  @NonNull
  public final TextView txtFront9;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check.
   */
  private FragmentDraviLinNassauBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack9Point, @NonNull Button btnFront9Point, @NonNull Button btnRate,
      @NonNull Button btnTotalPoint, @NonNull FrameLayout linSelOpponent,
      @NonNull Spinner spnBack9Game, @NonNull Spinner spnFront9Game, @NonNull Spinner spnTotal9Game,
      @NonNull TextView txtBack9, @NonNull TextView txtFront9, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBack9Point = btnBack9Point;
    this.btnFront9Point = btnFront9Point;
    this.btnRate = btnRate;
    this.btnTotalPoint = btnTotalPoint;
    this.linSelOpponent = linSelOpponent;
    this.spnBack9Game = spnBack9Game;
    this.spnFront9Game = spnFront9Game;
    this.spnTotal9Game = spnTotal9Game;
    this.txtBack9 = txtBack9;
    this.txtFront9 = txtFront9;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraviLinNassauBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraviLinNassauBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. Attaching is done separately so
    // that bind always receives the root view itself, not the parent that inflate returns when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.fragment_game_style_nassau, parent, false);
    // When attachToParent is true, a null parent fails in addView, so callers that attach must
    // pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraviLinNassauBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The checks follow the alphabetical order of the names. For example, if both spnFront9Game
    // and txtTotal are missing, id stops at R.id.spnFront9Game and only that one is reported.
    missingId: {
      id = R.id.btnBack9Point;
      Button btnBack9Point = ViewBindings.findChildViewById(rootView, id);
      if (btnBack9Point == null) {
        break missingId;
      }

      id = R.id.btnFront9Point;
      Button btnFront9Point = ViewBindings.findChildViewById(rootView, id);
      if (btnFront9Point == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnTotalPoint;
      Button btnTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalPoint == null) {
        break missingId;
      }

      id = R.id.linSelOpponent;
      FrameLayout linSelOpponent = ViewBindings.findChildViewById(rootView, id);
      if (linSelOpponent == null) {
        break missingId;
      }

      id = R.id.spnBack9Game;
      Spinner spnBack9Game = ViewBindings.findChildViewById(rootView, id);
      if (spnBack9Game == null) {
        break missingId;
      }

      id = R.id.spnFront9Game;
      Spinner spnFront9Game = ViewBindings.findChildViewById(rootView, id);
      if (spnFront9Game == null) {
        break missingId;
      }

      id = R.id.spnTotal9Game;
      Spinner spnTotal9Game = ViewBindings.findChildViewById(rootView, id);
      if (spnTotal9Game == null) {
        break missingId;
      }

      id = R.id.txtBack9;
      TextView txtBack9 = ViewBindings.findChildViewById(rootView, id);
      if (txtBack9 == null) {
        break missingId;
      }

      id = R.id.txtFront9;
      TextView txtFront9 = ViewBindings.findChildViewById(rootView, id);
      if (txtFront9 == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast to LinearLayout throws a
      // ClassCastException if the layout root is of another type.
      return new FragmentDraviLinNassauBinding((LinearLayout) rootView, btnBack9Point,
          btnFront9Point, btnRate, btnTotalPoint, linSelOpponent, spnBack9Game, spnFront9Game,
          spnTotal9Game, txtBack9, txtFront9, txtTotal);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "com.fenvelor.android.golfinefree:id/txtTotal".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException even though its cause is an absent layout
    // element, so a catch block must target that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
