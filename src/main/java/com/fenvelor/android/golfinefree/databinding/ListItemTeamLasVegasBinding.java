/*
 * Binds the list_item_team_las_vegas layout, whose root is a FrameLayout containing a LinearLayout
 * and five TextViews. Either inflate overload creates the tree and hands it to bind. bind resolves
 * the six children in the order their fields are declared and returns a fully populated instance,
 * or throws on the first ID it cannot find. getRoot returns the same FrameLayout that bind
 * received.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemTeamLasVegasBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings alongside it, the root here is a FrameLayout, and
   * getRoot exposes it with that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linListItem;

  @NonNull
  public final TextView txtATeam;

  @NonNull
  public final TextView txtBTeam;

  @NonNull
  public final TextView txtNothing;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVersus;

  private ListItemTeamLasVegasBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linListItem, @NonNull TextView txtATeam, @NonNull TextView txtBTeam,
      @NonNull TextView txtNothing, @NonNull TextView txtType, @NonNull TextView txtVersus) {
    this.rootView = rootView;
    this.linListItem = linListItem;
    this.txtATeam = txtATeam;
    this.txtBTeam = txtBTeam;
    this.txtNothing = txtNothing;
    this.txtType = txtType;
    this.txtVersus = txtVersus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamLasVegasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamLasVegasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout's own root. With true it
    // would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.list_item_team_las_vegas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamLasVegasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linListItem;
      LinearLayout linListItem = ViewBindings.findChildViewById(rootView, id);
      if (linListItem == null) {
        break missingId;
      }

      id = R.id.txtATeam;
      TextView txtATeam = ViewBindings.findChildViewById(rootView, id);
      if (txtATeam == null) {
        break missingId;
      }

      id = R.id.txtBTeam;
      TextView txtBTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtBTeam == null) {
        break missingId;
      }

      id = R.id.txtNothing;
      TextView txtNothing = ViewBindings.findChildViewById(rootView, id);
      if (txtNothing == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtVersus;
      TextView txtVersus = ViewBindings.findChildViewById(rootView, id);
      if (txtVersus == null) {
        break missingId;
      }

      // The cast succeeds only when rootView came from a layout whose root is a FrameLayout. Any
      // other root type throws a ClassCastException here, after all six lookups have already
      // succeeded.
      return new ListItemTeamLasVegasBinding((FrameLayout) rootView, linListItem, txtATeam,
          txtBTeam, txtNothing, txtType, txtVersus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
