/*
 * Binds the dialog_edit_nine layout into an object whose final fields are its LinearLayout root
 * and eight child views, including a nested LinearLayout and two RadioButtons. inflate produces
 * the detached root, attaches it only on request, and defers to bind. bind resolves each id in the
 * order the fields are declared. The constructor runs only after all eight are found; otherwise
 * bind throws, so no field of a returned instance is null.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogEditNineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtCourseName;

  /**
   * A second LinearLayout, looked up by id inside the root and kept in addition to the root
   * itself.
   */
  @NonNull
  public final LinearLayout linSpeech;

  @NonNull
  public final RadioButton rdoStartNo01;

  @NonNull
  public final RadioButton rdoStartNo10;

  @NonNull
  public final TextView txtHoleNo;

  @NonNull
  public final TextView txtHoleNoHint;

  private DialogEditNineBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull EditText edtCourseName, @NonNull LinearLayout linSpeech,
      @NonNull RadioButton rdoStartNo01, @NonNull RadioButton rdoStartNo10,
      @NonNull TextView txtHoleNo, @NonNull TextView txtHoleNoHint) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.edtCourseName = edtCourseName;
    this.linSpeech = linSpeech;
    this.rdoStartNo01 = rdoStartNo01;
    this.rdoStartNo10 = rdoStartNo10;
    this.txtHoleNo = txtHoleNo;
    this.txtHoleNoHint = txtHoleNoHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_nine, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNineBinding bind(@NonNull View rootView) {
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

      id = R.id.edtCourseName;
      EditText edtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (edtCourseName == null) {
        break missingId;
      }

      id = R.id.linSpeech;
      LinearLayout linSpeech = ViewBindings.findChildViewById(rootView, id);
      if (linSpeech == null) {
        break missingId;
      }

      // Each radio button is looked up by its own id; a view under either id that has another type
      // throws ClassCastException at assignment instead of breaking out.
      id = R.id.rdoStartNo01;
      RadioButton rdoStartNo01 = ViewBindings.findChildViewById(rootView, id);
      if (rdoStartNo01 == null) {
        break missingId;
      }

      id = R.id.rdoStartNo10;
      RadioButton rdoStartNo10 = ViewBindings.findChildViewById(rootView, id);
      if (rdoStartNo10 == null) {
        break missingId;
      }

      id = R.id.txtHoleNo;
      TextView txtHoleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtHoleNo == null) {
        break missingId;
      }

      id = R.id.txtHoleNoHint;
      TextView txtHoleNoHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHoleNoHint == null) {
        break missingId;
      }

      return new DialogEditNineBinding((LinearLayout) rootView, btnCan, btnOk, edtCourseName,
          linSpeech, rdoStartNo01, rdoStartNo10, txtHoleNo, txtHoleNoHint);
    }
    // Only the first missing id reaches here; e.g. with txtHoleNo and txtHoleNoHint both absent,
    // the message ends in ":id/txtHoleNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
