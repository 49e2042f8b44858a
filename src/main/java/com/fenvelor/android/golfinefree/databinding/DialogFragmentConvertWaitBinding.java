/*
 * Wraps dialog_fragment_convert_wait, whose root is a FrameLayout rather than a LinearLayout,
 * holding btnExit, the prgWait ProgressBar and txtStatus. inflate creates the tree and passes its
 * root to bind. bind resolves the three children by id in order and either returns the binding or
 * throws naming the first absent id. getRoot returns the FrameLayout, typed as such.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogFragmentConvertWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final ProgressBar prgWait;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so each binding comes from bind with every view already found.
   */
  private DialogFragmentConvertWaitBinding(@NonNull FrameLayout rootView, @NonNull Button btnExit,
      @NonNull ProgressBar prgWait, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.prgWait = prgWait;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConvertWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConvertWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gets parent-specific layout params for the root while returning
    // the root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_convert_wait, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConvertWaitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.prgWait;
      ProgressBar prgWait = ViewBindings.findChildViewById(rootView, id);
      if (prgWait == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a view of another class here
      // throws ClassCastException.
      return new DialogFragmentConvertWaitBinding((FrameLayout) rootView, btnExit, prgWait,
          txtStatus);
    }
    // Gives the resource name, for example "com.fenvelor.android.golfinefree:id/prgWait".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
