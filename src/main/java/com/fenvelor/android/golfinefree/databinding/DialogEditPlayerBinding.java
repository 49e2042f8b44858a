/*
 * Binds the dialog_edit_player layout to an object that exposes its LinearLayout root and ten
 * child views as final fields, among them three Buttons, two CheckBoxes and two EditTexts.
 * Creation always goes through bind, whether the caller inflates here or passes an existing view.
 * bind checks the ten ids in declaration order and calls the private constructor only when every
 * one resolves. The first miss ends the lookup with a NullPointerException naming that id, so the
 * fields of a returned binding are never null.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogEditPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final CheckBox chkEnablePutt;

  @NonNull
  public final CheckBox chkEnableScore;

  @NonNull
  public final EditText edtHdcp;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final LinearLayout linSpeech;

  @NonNull
  public final Spinner spnPartner;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and reachable only from bind, after each of the ten views has passed its null check.
   */
  private DialogEditPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull Button btnTest, @NonNull CheckBox chkEnablePutt,
      @NonNull CheckBox chkEnableScore, @NonNull EditText edtHdcp, @NonNull EditText edtValue,
      @NonNull LinearLayout linSpeech, @NonNull Spinner spnPartner, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.btnTest = btnTest;
    this.chkEnablePutt = chkEnablePutt;
    this.chkEnableScore = chkEnableScore;
    this.edtHdcp = edtHdcp;
    this.edtValue = edtValue;
    this.linSpeech = linSpeech;
    this.spnPartner = spnPartner;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; asking it to attach would
    // return parent instead.
    View root = inflater.inflate(R.layout.dialog_edit_player, parent, false);
    // A NullPointerException follows when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPlayerBinding bind(@NonNull View rootView) {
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

      // A third button besides btnCan and btnOk; as with every lookup, a miss stops bind here and
      // later ids are not checked.
      id = R.id.btnTest;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.chkEnablePutt;
      CheckBox chkEnablePutt = ViewBindings.findChildViewById(rootView, id);
      if (chkEnablePutt == null) {
        break missingId;
      }

      id = R.id.chkEnableScore;
      CheckBox chkEnableScore = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableScore == null) {
        break missingId;
      }

      id = R.id.edtHdcp;
      EditText edtHdcp = ViewBindings.findChildViewById(rootView, id);
      if (edtHdcp == null) {
        break missingId;
      }

      id = R.id.edtValue;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.linSpeech;
      LinearLayout linSpeech = ViewBindings.findChildViewById(rootView, id);
      if (linSpeech == null) {
        break missingId;
      }

      id = R.id.spnPartner;
      Spinner spnPartner = ViewBindings.findChildViewById(rootView, id);
      if (spnPartner == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a LinearLayout,
      // even though all ten children were found.
      return new DialogEditPlayerBinding((LinearLayout) rootView, btnCan, btnOk, btnTest,
          chkEnablePutt, chkEnableScore, edtHdcp, edtValue, linSpeech, spnPartner, txtTitle);
    }
    // e.g. with spnPartner the first missing view, the message ends in ":id/spnPartner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
