/*
 * Wraps dialog_edit_tee, a LinearLayout root with two buttons, the edtF9TeeName and edtB9TeeName
 * text fields, the linSpeech1 and linSpeech2 layouts and txtTitle. Callers get a binding from
 * inflate, which builds the tree from the layout and forwards its root to bind, or from bind on a
 * view they inflated themselves. bind checks seven ids one after another and builds the binding
 * only when every lookup succeeds. Otherwise it stops at the first miss and throws. The binding
 * holds references to these views and no other state.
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

public final class DialogEditTeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtB9TeeName;

  @NonNull
  public final EditText edtF9TeeName;

  @NonNull
  public final LinearLayout linSpeech1;

  @NonNull
  public final LinearLayout linSpeech2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come from bind; all seven public fields are known non-null and are never
   * reassigned.
   */
  private DialogEditTeeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull EditText edtB9TeeName, @NonNull EditText edtF9TeeName,
      @NonNull LinearLayout linSpeech1, @NonNull LinearLayout linSpeech2,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.edtB9TeeName = edtB9TeeName;
    this.edtF9TeeName = edtF9TeeName;
    this.linSpeech1 = linSpeech1;
    this.linSpeech2 = linSpeech2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself. When asked, the root is added to parent below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_tee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTeeBinding bind(@NonNull View rootView) {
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

      id = R.id.edtB9TeeName;
      EditText edtB9TeeName = ViewBindings.findChildViewById(rootView, id);
      if (edtB9TeeName == null) {
        break missingId;
      }

      id = R.id.edtF9TeeName;
      EditText edtF9TeeName = ViewBindings.findChildViewById(rootView, id);
      if (edtF9TeeName == null) {
        break missingId;
      }

      // A LinearLayout is looked up the same way as the widgets. A matching id on a view of
      // another class would fail at this assignment with a ClassCastException, not through the
      // missing-view path.
      id = R.id.linSpeech1;
      LinearLayout linSpeech1 = ViewBindings.findChildViewById(rootView, id);
      if (linSpeech1 == null) {
        break missingId;
      }

      id = R.id.linSpeech2;
      LinearLayout linSpeech2 = ViewBindings.findChildViewById(rootView, id);
      if (linSpeech2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogEditTeeBinding((LinearLayout) rootView, btnCan, btnOk, edtB9TeeName,
          edtF9TeeName, linSpeech1, linSpeech2, txtTitle);
    }
    // The message carries the resource name, for example
    // "com.fenvelor.android.golfinefree:id/edtF9TeeName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
