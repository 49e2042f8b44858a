/*
 * Turns the dialog_edit_gear layout into an object with one typed, final field for each required
 * child view, plus its LinearLayout root. Control always ends in bind: the one-argument inflate
 * delegates to the three-argument one, which inflates the layout and then calls bind. bind looks
 * up all nine ids in a fixed order before it calls the private constructor. Either every field
 * gets a non-null view or bind throws, so a caller never holds a partly bound instance, and the
 * class keeps no state beyond these view references.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogEditGearBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the view it receives to LinearLayout,
   * so a layout whose root is some other view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox chkInuse;

  @NonNull
  public final EditText edtDistanceFrom;

  @NonNull
  public final EditText edtDistanceTo;

  @NonNull
  public final EditText edtGearName;

  @NonNull
  public final EditText edtMemo;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final Spinner spnGearType;

  /**
   * Private, so bind is the only way in; every view it receives has already passed its null check.
   */
  private DialogEditGearBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull CheckBox chkInuse, @NonNull EditText edtDistanceFrom,
      @NonNull EditText edtDistanceTo, @NonNull EditText edtGearName, @NonNull EditText edtMemo,
      @NonNull LinearLayout linMain, @NonNull Spinner spnGearType) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.chkInuse = chkInuse;
    this.edtDistanceFrom = edtDistanceFrom;
    this.edtDistanceTo = edtDistanceTo;
    this.edtGearName = edtGearName;
    this.edtMemo = edtMemo;
    this.linMain = linMain;
    this.spnGearType = spnGearType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditGearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, while a non-null
    // parent still supplies matching LayoutParams; attaching here would make inflate return parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_edit_gear, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditGearBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // First lookup in a fixed order; only the first miss is reported, so with btnCan and
      // spnGearType both absent the error names btnCan.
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

      id = R.id.chkInuse;
      CheckBox chkInuse = ViewBindings.findChildViewById(rootView, id);
      if (chkInuse == null) {
        break missingId;
      }

      id = R.id.edtDistanceFrom;
      EditText edtDistanceFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtDistanceFrom == null) {
        break missingId;
      }

      id = R.id.edtDistanceTo;
      EditText edtDistanceTo = ViewBindings.findChildViewById(rootView, id);
      if (edtDistanceTo == null) {
        break missingId;
      }

      id = R.id.edtGearName;
      EditText edtGearName = ViewBindings.findChildViewById(rootView, id);
      if (edtGearName == null) {
        break missingId;
      }

      id = R.id.edtMemo;
      EditText edtMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtMemo == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.spnGearType;
      Spinner spnGearType = ViewBindings.findChildViewById(rootView, id);
      if (spnGearType == null) {
        break missingId;
      }

      return new DialogEditGearBinding((LinearLayout) rootView, btnCan, btnOk, chkInuse,
          edtDistanceFrom, edtDistanceTo, edtGearName, edtMemo, linMain, spnGearType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
