/*
 * Binds the fragment_shot_shot layout to typed fields for the CheckBox chkPopUp and the SeekBars
 * sekCourve and sekUpDown. inflate produces the tree, and bind resolves the three views beneath
 * its root, building the binding only if none is absent. A binding therefore never holds a null
 * view.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentShotShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkPopUp;

  @NonNull
  public final SeekBar sekCourve;

  @NonNull
  public final SeekBar sekUpDown;

  /**
   * Reached only from bind, once every view has been found.
   */
  private FragmentShotShotBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkPopUp,
      @NonNull SeekBar sekCourve, @NonNull SeekBar sekUpDown) {
    this.rootView = rootView;
    this.chkPopUp = chkPopUp;
    this.sekCourve = sekCourve;
    this.sekUpDown = sekUpDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShotShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShotShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns it rather than the parent; attaching, if
    // requested, follows as a separate step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shot_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotShotBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so it always names the view whose absence triggers the
    // break.
    missingId: {
      id = R.id.chkPopUp;
      CheckBox chkPopUp = ViewBindings.findChildViewById(rootView, id);
      if (chkPopUp == null) {
        break missingId;
      }

      id = R.id.sekCourve;
      SeekBar sekCourve = ViewBindings.findChildViewById(rootView, id);
      if (sekCourve == null) {
        break missingId;
      }

      id = R.id.sekUpDown;
      SeekBar sekUpDown = ViewBindings.findChildViewById(rootView, id);
      if (sekUpDown == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentShotShotBinding((LinearLayout) rootView, chkPopUp, sekCourve, sekUpDown);
    }
    // Example: if only sekUpDown is missing, the first two lookups pass, id ends as
    // R.id.sekUpDown, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
