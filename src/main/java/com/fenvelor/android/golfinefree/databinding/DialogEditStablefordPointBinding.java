/*
 * Wraps the views of dialog_edit_stableford_point: a LinearLayout root with btnCan, btnOk,
 * edtValue and txtScoreName. inflate turns the layout into a view tree and passes its root to
 * bind. bind resolves the four children by id in a fixed order and builds the binding once all are
 * found. A caller that already has the inflated view can call bind directly.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogEditStablefordPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final TextView txtScoreName;

  private DialogEditStablefordPointBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull EditText edtValue, @NonNull TextView txtScoreName) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.edtValue = edtValue;
    this.txtScoreName = txtScoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditStablefordPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditStablefordPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_stableford_point, parent, false);
    // With attachToParent true the root is added as the parent's last child, so parent must then
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditStablefordPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order btnCan, btnOk, edtValue, txtScoreName, and id always holds the
      // one being tried. If btnOk and txtScoreName were both absent, the failure would name btnOk.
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

      id = R.id.edtValue;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.txtScoreName;
      TextView txtScoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; binding some other root view
      // throws a ClassCastException here.
      return new DialogEditStablefordPointBinding((LinearLayout) rootView, btnCan, btnOk, edtValue,
          txtScoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
