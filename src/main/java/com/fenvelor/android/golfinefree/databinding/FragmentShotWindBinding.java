/*
 * Binds the fragment_shot_wind layout to typed fields for its two SeekBars, sekWindFrontBack and
 * sekWindRightLeft. inflate creates the tree and delegates to bind. bind resolves both views under
 * the root, and if either is absent it throws a NullPointerException naming the first one missing.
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

public final class FragmentShotWindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sekWindFrontBack;

  @NonNull
  public final SeekBar sekWindRightLeft;

  /**
   * Callable only from bind, after both lookups have returned non-null.
   */
  private FragmentShotWindBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sekWindFrontBack,
      @NonNull SeekBar sekWindRightLeft) {
    this.rootView = rootView;
    this.sekWindFrontBack = sekWindFrontBack;
    this.sekWindRightLeft = sekWindRightLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShotWindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShotWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_shot_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotWindBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id set to the missing view's ID and skips the
    // construction.
    missingId: {
      id = R.id.sekWindFrontBack;
      SeekBar sekWindFrontBack = ViewBindings.findChildViewById(rootView, id);
      if (sekWindFrontBack == null) {
        break missingId;
      }

      id = R.id.sekWindRightLeft;
      SeekBar sekWindRightLeft = ViewBindings.findChildViewById(rootView, id);
      if (sekWindRightLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentShotWindBinding((LinearLayout) rootView, sekWindFrontBack,
          sekWindRightLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
