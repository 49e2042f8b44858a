/*
 * Gives typed access to the fragment_shot_lie layout: a CheckBox, chkDivot, and four SeekBars,
 * sekBunker, sekLeftUp, sekRough and sekSlope, below a LinearLayout root. Either inflate overload
 * inflates the layout and delegates to bind. bind looks the five views up in that order and builds
 * the binding only if all are present. Otherwise it throws NullPointerException with the first
 * missing view's resource name.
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

public final class FragmentShotLieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkDivot;

  @NonNull
  public final SeekBar sekBunker;

  @NonNull
  public final SeekBar sekLeftUp;

  @NonNull
  public final SeekBar sekRough;

  @NonNull
  public final SeekBar sekSlope;

  /**
   * Positional parameters: the four SeekBars sit side by side, so their order here must match the
   * call in bind or fields get the wrong bars.
   */
  private FragmentShotLieBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkDivot,
      @NonNull SeekBar sekBunker, @NonNull SeekBar sekLeftUp, @NonNull SeekBar sekRough,
      @NonNull SeekBar sekSlope) {
    this.rootView = rootView;
    this.chkDivot = chkDivot;
    this.sekBunker = sekBunker;
    this.sekLeftUp = sekLeftUp;
    this.sekRough = sekRough;
    this.sekSlope = sekSlope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShotLieBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShotLieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shot_lie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotLieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the error path can name whichever view broke the chain;
      // with chkDivot missing, no SeekBar is searched for at all.
      id = R.id.chkDivot;
      CheckBox chkDivot = ViewBindings.findChildViewById(rootView, id);
      if (chkDivot == null) {
        break missingId;
      }

      id = R.id.sekBunker;
      SeekBar sekBunker = ViewBindings.findChildViewById(rootView, id);
      if (sekBunker == null) {
        break missingId;
      }

      id = R.id.sekLeftUp;
      SeekBar sekLeftUp = ViewBindings.findChildViewById(rootView, id);
      if (sekLeftUp == null) {
        break missingId;
      }

      id = R.id.sekRough;
      SeekBar sekRough = ViewBindings.findChildViewById(rootView, id);
      if (sekRough == null) {
        break missingId;
      }

      id = R.id.sekSlope;
      SeekBar sekSlope = ViewBindings.findChildViewById(rootView, id);
      if (sekSlope == null) {
        break missingId;
      }

      return new FragmentShotLieBinding((LinearLayout) rootView, chkDivot, sekBunker, sekLeftUp,
          sekRough, sekSlope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
