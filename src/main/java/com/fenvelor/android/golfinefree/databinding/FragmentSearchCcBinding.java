/*
 * Binds the fragment_search_cc layout: a LinearLayout root with two LinearLayout sections, a
 * Toolbar, a RecyclerView and a message TextView. inflate creates the tree and delegates to bind,
 * which checks the five ids in a fixed order. bind returns a binding whose fields all point into
 * that tree, or throws NullPointerException naming the first absent id. The binding keeps no state
 * beyond those references.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentSearchCcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final LinearLayout linWait;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  @NonNull
  public final RecyclerView rvCC;

  @NonNull
  public final TextView txtMessage;

  private FragmentSearchCcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linAdmob,
      @NonNull LinearLayout linWait, @NonNull Toolbar myAwesomeToolbar,
      @NonNull RecyclerView rvCC, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.linAdmob = linAdmob;
    this.linWait = linWait;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.rvCC = rvCC;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the view is added to that
   * parent by hand after inflation.
   */
  @NonNull
  public static FragmentSearchCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCcBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The checks run linAdmob, linWait, my_awesome_toolbar, rvCC, then txtMessage; id is
    // overwritten before each lookup, so a break reports exactly the lookup that returned null.
    missingId: {
      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linWait;
      LinearLayout linWait = ViewBindings.findChildViewById(rootView, id);
      if (linWait == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      id = R.id.rvCC;
      RecyclerView rvCC = ViewBindings.findChildViewById(rootView, id);
      if (rvCC == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the five checked views are passed
      // in the order of the constructor's parameters.
      return new FragmentSearchCcBinding((LinearLayout) rootView, linAdmob, linWait,
          myAwesomeToolbar, rvCC, txtMessage);
    }
    // Reached only through a break; the resource name makes the message readable, for example
    // naming rvCC when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
