/*
 * Wraps a LinearLayout inflated from R.layout.dialog_edit_file_name and exposes its Buttons btnCan
 * and btnOk, its EditText edtValue and its TextView txtTitle as public final fields. inflate hands
 * the inflated root to bind, which finds each child by id and constructs the object only when all
 * four exist. A missing child makes bind throw with the first missing id's resource name.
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

public final class DialogEditFileNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private and is reached only from bind, after every lookup has returned a
   * view.
   */
  private DialogEditFileNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull EditText edtValue, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.edtValue = edtValue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result is inflated without a parent and left unattached.
   */
  @NonNull
  public static DialogEditFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the inflater returns the layout root, which is what bind must
    // receive. The parent, when given, still provides layout params.
    View root = inflater.inflate(R.layout.dialog_edit_file_name, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so the two must be passed
      // together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFileNameBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The fixed order btnCan, btnOk, edtValue, txtTitle decides which id is reported; with both
      // edtValue and txtTitle absent, edtValue is named.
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only runs when all four lookups succeeded, and the cast requires the root to be a
      // LinearLayout.
      return new DialogEditFileNameBinding((LinearLayout) rootView, btnCan, btnOk, edtValue,
          txtTitle);
    }
    // id is left at the lookup that failed; getResourceName expands it to a name such as
    // <package>:id/edtValue for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
