/*
 * Binds the dialog_edit_medal_point layout, a LinearLayout root with two Buttons, an EditText and
 * a TextView, exposing each as a final field. inflate inflates without attaching, adds the view to
 * parent only on request, and passes it to bind. bind checks the four ids in order and either
 * constructs the binding or throws, naming the first absent id.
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

public final class DialogEditMedalPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final TextView txtMedalName;

  private DialogEditMedalPointBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull EditText edtValue, @NonNull TextView txtMedalName) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.edtValue = edtValue;
    this.txtMedalName = txtMedalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind, which after inflate is the layout root rather than any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static DialogEditMedalPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMedalPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the return value; with attachToRoot true the
    // inflater would return parent.
    View root = inflater.inflate(R.layout.dialog_edit_medal_point, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMedalPointBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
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

      id = R.id.edtValue;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.txtMedalName;
      TextView txtMedalName = ViewBindings.findChildViewById(rootView, id);
      if (txtMedalName == null) {
        break missingId;
      }

      // Reached only once all four views were found; a root of any type other than LinearLayout
      // fails this cast with ClassCastException.
      return new DialogEditMedalPointBinding((LinearLayout) rootView, btnCan, btnOk, edtValue,
          txtMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
