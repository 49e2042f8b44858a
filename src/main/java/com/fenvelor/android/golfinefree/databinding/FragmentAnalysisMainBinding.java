/*
 * Binds the views of layout fragment_analysis_main (a FloatingActionButton, a LinearLayout, a
 * Toolbar, a ProgressBar, a RecyclerView and a TextView) under a LinearLayout root. The
 * one-argument inflate delegates with no parent. The three-argument inflate inflates the layout
 * and attaches it only on request. Both return bind's result, and bind finds the six children in
 * field order and throws, naming the first one that is absent.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAnalysisMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabDetail;

  @NonNull
  public final LinearLayout linAdmob;

  /**
   * bind finds this Toolbar under R.id.my_awesome_toolbar, so the field name and the id differ in
   * spelling; renaming the id in the layout means changing that lookup too.
   */
  @NonNull
  public final Toolbar myAwesomeToolbar;

  @NonNull
  public final ProgressBar prgWait;

  @NonNull
  public final RecyclerView rvPlayer;

  @NonNull
  public final TextView txtMessage;

  private FragmentAnalysisMainBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabDetail, @NonNull LinearLayout linAdmob,
      @NonNull Toolbar myAwesomeToolbar, @NonNull ProgressBar prgWait,
      @NonNull RecyclerView rvPlayer, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.fabDetail = fabDetail;
    this.linAdmob = linAdmob;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.prgWait = prgWait;
    this.rvPlayer = rvPlayer;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_analysis_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.fabDetail;
      FloatingActionButton fabDetail = ViewBindings.findChildViewById(rootView, id);
      if (fabDetail == null) {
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

      id = R.id.prgWait;
      ProgressBar prgWait = ViewBindings.findChildViewById(rootView, id);
      if (prgWait == null) {
        break missingId;
      }

      id = R.id.rvPlayer;
      RecyclerView rvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayer == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new FragmentAnalysisMainBinding((LinearLayout) rootView, fabDetail, linAdmob,
          myAwesomeToolbar, prgWait, rvPlayer, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so id is the first lookup that returned null; a missing progress
    // bar, for example, gives the message ending in its prgWait resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
