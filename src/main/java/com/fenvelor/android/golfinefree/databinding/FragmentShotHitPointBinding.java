/*
 * Gives typed access to the two SeekBars, sekHitpointHR and sekHitpointRL, of the
 * fragment_shot_hit_point layout under a LinearLayout root. inflate creates the tree and calls
 * bind, which resolves both bars by ID and returns the binding, or throws NullPointerException
 * naming the first bar it could not find.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentShotHitPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sekHitpointHR;

  @NonNull
  public final SeekBar sekHitpointRL;

  private FragmentShotHitPointBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar sekHitpointHR, @NonNull SeekBar sekHitpointRL) {
    this.rootView = rootView;
    this.sekHitpointHR = sekHitpointHR;
    this.sekHitpointRL = sekHitpointRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShotHitPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShotHitPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params sized for that container even though the
    // inflater does not attach it itself.
    View root = inflater.inflate(R.layout.fragment_shot_hit_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotHitPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sekHitpointHR;
      // If the ID belongs to a view that is not a SeekBar, the generic cast throws
      // ClassCastException here rather than reaching the null check.
      SeekBar sekHitpointHR = ViewBindings.findChildViewById(rootView, id);
      if (sekHitpointHR == null) {
        break missingId;
      }

      id = R.id.sekHitpointRL;
      SeekBar sekHitpointRL = ViewBindings.findChildViewById(rootView, id);
      if (sekHitpointRL == null) {
        break missingId;
      }

      // Reached only when both bars were found.
      return new FragmentShotHitPointBinding((LinearLayout) rootView, sekHitpointHR, sekHitpointRL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
