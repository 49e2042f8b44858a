/*
 * Wraps dialog_edit_title: a LinearLayout root with btnCan, btnOk, btnPlayDate, the edtClubName,
 * edtCompe and edtMemo text fields, the three matching linSpeech layouts and txtTitle. inflate
 * builds the tree and hands its root to bind. bind resolves ten children by id in declaration
 * order and returns a binding only if all are present. On the first miss it stops and throws a
 * NullPointerException carrying that view's resource name.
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

public final class DialogEditTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnPlayDate;

  @NonNull
  public final EditText edtClubName;

  @NonNull
  public final EditText edtCompe;

  @NonNull
  public final EditText edtMemo;

  @NonNull
  public final LinearLayout linSpeechClubName;

  @NonNull
  public final LinearLayout linSpeechCompe;

  @NonNull
  public final LinearLayout linSpeechMemo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and reached from bind alone, so each of the ten view fields is set once and is never
   * null.
   */
  private DialogEditTitleBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull Button btnPlayDate, @NonNull EditText edtClubName,
      @NonNull EditText edtCompe, @NonNull EditText edtMemo,
      @NonNull LinearLayout linSpeechClubName, @NonNull LinearLayout linSpeechCompe,
      @NonNull LinearLayout linSpeechMemo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.btnPlayDate = btnPlayDate;
    this.edtClubName = edtClubName;
    this.edtCompe = edtCompe;
    this.edtMemo = edtMemo;
    this.linSpeechClubName = linSpeechClubName;
    this.linSpeechCompe = linSpeechCompe;
    this.linSpeechMemo = linSpeechMemo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes in the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent. Attaching, when requested,
    // follows, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTitleBinding bind(@NonNull View rootView) {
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

      id = R.id.btnPlayDate;
      Button btnPlayDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayDate == null) {
        break missingId;
      }

      id = R.id.edtClubName;
      EditText edtClubName = ViewBindings.findChildViewById(rootView, id);
      if (edtClubName == null) {
        break missingId;
      }

      id = R.id.edtCompe;
      EditText edtCompe = ViewBindings.findChildViewById(rootView, id);
      if (edtCompe == null) {
        break missingId;
      }

      // If edtMemo is absent, the five earlier lookups have succeeded and id is R.id.edtMemo when
      // the break runs. The linSpeech layouts and txtTitle are then never searched for.
      id = R.id.edtMemo;
      EditText edtMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtMemo == null) {
        break missingId;
      }

      id = R.id.linSpeechClubName;
      LinearLayout linSpeechClubName = ViewBindings.findChildViewById(rootView, id);
      if (linSpeechClubName == null) {
        break missingId;
      }

      id = R.id.linSpeechCompe;
      LinearLayout linSpeechCompe = ViewBindings.findChildViewById(rootView, id);
      if (linSpeechCompe == null) {
        break missingId;
      }

      id = R.id.linSpeechMemo;
      LinearLayout linSpeechMemo = ViewBindings.findChildViewById(rootView, id);
      if (linSpeechMemo == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Swapping two EditText
      // arguments, such as edtClubName and edtCompe, would still compile but bind the wrong
      // fields.
      return new DialogEditTitleBinding((LinearLayout) rootView, btnCan, btnOk, btnPlayDate,
          edtClubName, edtCompe, edtMemo, linSpeechClubName, linSpeechCompe, linSpeechMemo,
          txtTitle);
    }
    // getResourceName turns the integer id back into its "package:type/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
