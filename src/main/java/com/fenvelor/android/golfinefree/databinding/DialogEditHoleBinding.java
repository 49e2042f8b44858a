/*
 * Binds the dialog_edit_hole layout to an object that holds its LinearLayout root and ten child
 * views as public final fields, two of them ImageButtons. Both inflate overloads inflate the
 * layout without attaching it and hand the result to bind. bind resolves each id in declaration
 * order and builds the instance only after all ten are found. A single missing id stops the lookup
 * and raises a NullPointerException naming that id, so a returned binding has no null fields.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogEditHoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtYard;

  @NonNull
  public final Spinner spnHdcp;

  @NonNull
  public final Spinner spnPar;

  @NonNull
  public final TextView txtHdcp;

  @NonNull
  public final TextView txtPar;

  @NonNull
  public final TextView txtTitle;

  private DialogEditHoleBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnCan, @NonNull ImageButton btnForward, @NonNull Button btnOk,
      @NonNull EditText edtYard, @NonNull Spinner spnHdcp, @NonNull Spinner spnPar,
      @NonNull TextView txtHdcp, @NonNull TextView txtPar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCan = btnCan;
    this.btnForward = btnForward;
    this.btnOk = btnOk;
    this.edtYard = edtYard;
    this.spnHdcp = spnHdcp;
    this.spnPar = spnPar;
    this.txtHdcp = txtHdcp;
    this.txtPar = txtPar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditHoleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated from the root's layout_ attributes; the
    // caller supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root that bind expects; parent
    // only serves to build LayoutParams.
    View root = inflater.inflate(R.layout.dialog_edit_hole, parent, false);
    // A NullPointerException follows if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditHoleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id that is not an ImageButton throws ClassCastException rather than breaking out.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCan;
      Button btnCan = ViewBindings.findChildViewById(rootView, id);
      if (btnCan == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtYard;
      EditText edtYard = ViewBindings.findChildViewById(rootView, id);
      if (edtYard == null) {
        break missingId;
      }

      id = R.id.spnHdcp;
      Spinner spnHdcp = ViewBindings.findChildViewById(rootView, id);
      if (spnHdcp == null) {
        break missingId;
      }

      id = R.id.spnPar;
      Spinner spnPar = ViewBindings.findChildViewById(rootView, id);
      if (spnPar == null) {
        break missingId;
      }

      id = R.id.txtHdcp;
      TextView txtHdcp = ViewBindings.findChildViewById(rootView, id);
      if (txtHdcp == null) {
        break missingId;
      }

      id = R.id.txtPar;
      TextView txtPar = ViewBindings.findChildViewById(rootView, id);
      if (txtPar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogEditHoleBinding((LinearLayout) rootView, btnBack, btnCan, btnForward, btnOk,
          edtYard, spnHdcp, spnPar, txtHdcp, txtPar, txtTitle);
    }
    // getResourceName yields the qualified form, e.g. a name ending in ":id/spnPar" when spnPar
    // was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
