/*
 * Wraps dialog_edit_time: a LinearLayout root holding btnCan, btnOk, the timValue TimePicker and
 * txtTitle. Both inflate overloads end in bind. bind looks up the four children below the root by
 * id and constructs the binding, or throws a NullPointerException naming the first missing one.
 * Fields are final and public, so callers read the views directly from the binding.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogEditTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TimePicker timValue;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this private constructor, after each lookup has returned non-null.
   */
  private DialogEditTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull TimePicker timValue, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.timValue = timValue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller places the
    // returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_time, parent, false);
    // parent must be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCan;
      Button btnCan = ViewBindings.findChildViewById(rootView, id);
      if (btnCan == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.timValue;
      TimePicker timValue = ViewBindings.findChildViewById(rootView, id);
      if (timValue == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot declares; a layout with another root
      // class fails at this cast.
      return new DialogEditTimeBinding((LinearLayout) rootView, btnCan, btnOk, timValue, txtTitle);
    }
    // Gives "package:type/entry", for example "com.fenvelor.android.golfinefree:id/timValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
