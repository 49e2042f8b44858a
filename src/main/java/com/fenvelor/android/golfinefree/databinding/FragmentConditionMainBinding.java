/*
 * Binds the six SeekBars of the fragment_condition_main layout to final fields under a
 * LinearLayout root. The layout is inflated either here or by the caller. bind then looks up each
 * SeekBar by id in a fixed order; it constructs the holder only when all six exist, and otherwise
 * throws, naming the first that is absent. A binding's fields never change after construction.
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

/**
 * Holds the root and six SeekBars found by bind; all fields are final and set only in the private
 * constructor.
 */
public final class FragmentConditionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sekHumidity;

  @NonNull
  public final SeekBar sekRain;

  @NonNull
  public final SeekBar sekSnow;

  @NonNull
  public final SeekBar sekTemp;

  @NonNull
  public final SeekBar sekWather;

  @NonNull
  public final SeekBar sekWind;

  /**
   * Private, so every instance comes from bind with six non-null SeekBars.
   */
  private FragmentConditionMainBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar sekHumidity, @NonNull SeekBar sekRain, @NonNull SeekBar sekSnow,
      @NonNull SeekBar sekTemp, @NonNull SeekBar sekWather, @NonNull SeekBar sekWind) {
    this.rootView = rootView;
    this.sekHumidity = sekHumidity;
    this.sekRain = sekRain;
    this.sekSnow = sekSnow;
    this.sekTemp = sekTemp;
    this.sekWather = sekWather;
    this.sekWind = sekWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's LayoutParams. Adding it by hand
    // keeps the root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_condition_main, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after every lookup has succeeded, so passing a different
   * root type surfaces as ClassCastException.
   */
  @NonNull
  public static FragmentConditionMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order sekHumidity, sekRain, sekSnow, sekTemp, sekWather, sekWind.
    // If sekTemp and sekWind are both missing, the block breaks at sekTemp with id set to it, and
    // sekWind is never checked.
    missingId: {
      id = R.id.sekHumidity;
      SeekBar sekHumidity = ViewBindings.findChildViewById(rootView, id);
      if (sekHumidity == null) {
        break missingId;
      }

      id = R.id.sekRain;
      SeekBar sekRain = ViewBindings.findChildViewById(rootView, id);
      if (sekRain == null) {
        break missingId;
      }

      id = R.id.sekSnow;
      SeekBar sekSnow = ViewBindings.findChildViewById(rootView, id);
      if (sekSnow == null) {
        break missingId;
      }

      id = R.id.sekTemp;
      SeekBar sekTemp = ViewBindings.findChildViewById(rootView, id);
      if (sekTemp == null) {
        break missingId;
      }

      id = R.id.sekWather;
      SeekBar sekWather = ViewBindings.findChildViewById(rootView, id);
      if (sekWather == null) {
        break missingId;
      }

      id = R.id.sekWind;
      SeekBar sekWind = ViewBindings.findChildViewById(rootView, id);
      if (sekWind == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new FragmentConditionMainBinding((LinearLayout) rootView, sekHumidity, sekRain,
          sekSnow, sekTemp, sekWather, sekWind);
    }
    // id still holds the value from the failed lookup, so getResourceName reports exactly that
    // view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
