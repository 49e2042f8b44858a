/*
 * Binds the fragment_book layout's eight required views to final fields under a LinearLayout root.
 * These are two floating action buttons, a RecyclerView, a Spinner, an appcompat Toolbar, a
 * TextView and two containers. inflate builds the tree and passes it to bind. bind looks up each
 * view by id in declaration order and returns the holder only when all eight exist; otherwise it
 * throws with the resource name of the first id that is absent.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabDelete;

  @NonNull
  public final FrameLayout frmYear;

  @NonNull
  public final LinearLayout linAdmob;

  /**
   * Bound from R.id.my_awesome_toolbar, the one id in this layout whose spelling differs from its
   * field name.
   */
  @NonNull
  public final Toolbar myAwesomeToolbar;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final Spinner spnYear;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private; every argument has already passed a null check in bind, which is why the fields can
   * be marked NonNull.
   */
  private FragmentBookBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull FloatingActionButton fabDelete,
      @NonNull FrameLayout frmYear, @NonNull LinearLayout linAdmob, @NonNull Toolbar myAwesomeToolbar,
      @NonNull RecyclerView rvBook, @NonNull Spinner spnYear, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.fabDelete = fabDelete;
    this.frmYear = frmYear;
    this.linAdmob = linAdmob;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.rvBook = rvBook;
    this.spnYear = spnYear;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; the child is added manually so the returned root
    // is this layout's, not the parent.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all eight lookups succeed. A tree with a different
   * root type therefore fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out with id set to the view just searched. For example, if fabAdd
    // and fabDelete exist but frmYear does not, the message names frmYear and the later five views
    // are never searched for.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabDelete;
      FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.frmYear;
      FrameLayout frmYear = ViewBindings.findChildViewById(rootView, id);
      if (frmYear == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      // Searching for a camel-case form of this id would find nothing; the layout declares it with
      // underscores.
      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      id = R.id.rvBook;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.spnYear;
      Spinner spnYear = ViewBindings.findChildViewById(rootView, id);
      if (spnYear == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new FragmentBookBinding((LinearLayout) rootView, fabAdd, fabDelete, frmYear, linAdmob,
          myAwesomeToolbar, rvBook, spnYear, txtMessage);
    }
    // getResourceName resolves the numeric id left by the break into package:type/entry text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
