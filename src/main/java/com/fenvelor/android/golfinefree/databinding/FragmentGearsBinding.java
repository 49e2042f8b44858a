/*
 * Binds the eight views of layout fragment_gears to typed fields below a LinearLayout root: two
 * image buttons, two floating action buttons, the LinearLayout linAdmob, a Toolbar, a RecyclerView
 * and the text view txtMessage. inflate creates the tree and passes its root to bind. bind
 * searches for each child by id in declared order and creates the binding only after all eight are
 * found. The first missing id stops the search and is reported through a NullPointerException
 * carrying its resource name.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGearsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDownGears;

  @NonNull
  public final ImageButton btnUpGears;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabDelete;

  @NonNull
  public final LinearLayout linAdmob;

  /**
   * The field name is the camel-case form of the id my_awesome_toolbar that bind looks up.
   */
  @NonNull
  public final Toolbar myAwesomeToolbar;

  @NonNull
  public final RecyclerView rvGear;

  @NonNull
  public final TextView txtMessage;

  /**
   * Called only by bind, with all eight views found. fab and fabDelete share a type, as do the two
   * image buttons, so their order here must match bind's arguments.
   */
  private FragmentGearsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDownGears,
      @NonNull ImageButton btnUpGears, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fabDelete, @NonNull LinearLayout linAdmob,
      @NonNull Toolbar myAwesomeToolbar, @NonNull RecyclerView rvGear, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnDownGears = btnDownGears;
    this.btnUpGears = btnUpGears;
    this.fab = fab;
    this.fabDelete = fabDelete;
    this.linAdmob = linAdmob;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.rvGear = rvGear;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, and addView
    // attaches it only when asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_gears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGearsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnDownGears;
      ImageButton btnDownGears = ViewBindings.findChildViewById(rootView, id);
      if (btnDownGears == null) {
        break missingId;
      }

      id = R.id.btnUpGears;
      ImageButton btnUpGears = ViewBindings.findChildViewById(rootView, id);
      if (btnUpGears == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabDelete;
      FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      // The view with this id must be an androidx.appcompat Toolbar or a subclass, because the
      // result is assigned to that type, not the platform Toolbar.
      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      id = R.id.rvGear;
      RecyclerView rvGear = ViewBindings.findChildViewById(rootView, id);
      if (rvGear == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new FragmentGearsBinding((LinearLayout) rootView, btnDownGears, btnUpGears, fab,
          fabDelete, linAdmob, myAwesomeToolbar, rvGear, txtMessage);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
