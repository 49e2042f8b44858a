/*
 * Binds the fragment_speech layout to a typed field for its single ImageButton, btnSpeech. inflate
 * builds the tree and passes the root to bind, which throws if btnSpeech is not under that root
 * and otherwise wraps the root and the button in a binding.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSpeech;

  /**
   * Only bind constructs this, so btnSpeech is never null.
   */
  private FragmentSpeechBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSpeech) {
    this.rootView = rootView;
    this.btnSpeech = btnSpeech;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching happens only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeechBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only ever name R.id.btnSpeech.
    missingId: {
      id = R.id.btnSpeech;
      ImageButton btnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeech == null) {
        break missingId;
      }

      return new FragmentSpeechBinding((LinearLayout) rootView, btnSpeech);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
