/*
 * Binds the fragment_select_file layout: a LinearLayout root with two LinearLayout children,
 * linAdmob and linDbFileManager. inflate creates the tree and delegates to bind. bind returns a
 * binding only when both ids are found, and otherwise throws, naming the first one that is
 * missing.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentSelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final LinearLayout linDbFileManager;

  private FragmentSelectFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAdmob, @NonNull LinearLayout linDbFileManager) {
    this.rootView = rootView;
    this.linAdmob = linAdmob;
    this.linDbFileManager = linDbFileManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach disabled, so the root receives the parent's layout
    // parameters while the attach decision stays with the check below.
    View root = inflater.inflate(R.layout.fragment_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFileBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // linAdmob is checked before linDbFileManager, so when both are missing the message names
    // linAdmob.
    missingId: {
      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linDbFileManager;
      LinearLayout linDbFileManager = ViewBindings.findChildViewById(rootView, id);
      if (linDbFileManager == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new FragmentSelectFileBinding((LinearLayout) rootView, linAdmob, linDbFileManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
