/*
 * Binds the ten views of layout fragment_analysis_terms_main (six Buttons, two CheckBoxes and two
 * TextViews) under a LinearLayout root. inflate builds the tree and calls bind. bind looks up each
 * child by id in field order and returns a binding only after all ten are found; otherwise it
 * throws with the resource name of the first id that is absent. Every field is public final and
 * set once in the private constructor, so a binding never holds a null view.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentAnalysisTermsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six fields share the Button type, so nothing in the types tells them apart; each is tied to
   * its view only by the id used in bind.
   */
  @NonNull
  public final Button btnCCName;

  @NonNull
  public final Button btnCompe;

  @NonNull
  public final Button btnFromDate;

  @NonNull
  public final Button btnMemo;

  @NonNull
  public final Button btnPlayerName;

  @NonNull
  public final Button btnToDate;

  @NonNull
  public final CheckBox chkFromDate;

  @NonNull
  public final CheckBox chkToDate;

  @NonNull
  public final TextView txtCCName;

  @NonNull
  public final TextView txtPlayerName;

  private FragmentAnalysisTermsMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCCName, @NonNull Button btnCompe, @NonNull Button btnFromDate,
      @NonNull Button btnMemo, @NonNull Button btnPlayerName, @NonNull Button btnToDate,
      @NonNull CheckBox chkFromDate, @NonNull CheckBox chkToDate, @NonNull TextView txtCCName,
      @NonNull TextView txtPlayerName) {
    this.rootView = rootView;
    this.btnCCName = btnCCName;
    this.btnCompe = btnCompe;
    this.btnFromDate = btnFromDate;
    this.btnMemo = btnMemo;
    this.btnPlayerName = btnPlayerName;
    this.btnToDate = btnToDate;
    this.chkFromDate = chkFromDate;
    this.chkToDate = chkToDate;
    this.txtCCName = txtCCName;
    this.txtPlayerName = txtPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisTermsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisTermsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern: the parent supplies layout params, and only an explicit attachToParent
    // adds the view to it.
    View root = inflater.inflate(R.layout.fragment_analysis_terms_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisTermsMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btnCCName;
      Button btnCCName = ViewBindings.findChildViewById(rootView, id);
      if (btnCCName == null) {
        break missingId;
      }

      id = R.id.btnCompe;
      Button btnCompe = ViewBindings.findChildViewById(rootView, id);
      if (btnCompe == null) {
        break missingId;
      }

      id = R.id.btnFromDate;
      Button btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btnMemo;
      Button btnMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnMemo == null) {
        break missingId;
      }

      id = R.id.btnPlayerName;
      Button btnPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerName == null) {
        break missingId;
      }

      id = R.id.btnToDate;
      Button btnToDate = ViewBindings.findChildViewById(rootView, id);
      if (btnToDate == null) {
        break missingId;
      }

      // The lookup is typed as CheckBox; a plain Button under this id would pass the null check
      // but fail the cast at this assignment.
      id = R.id.chkFromDate;
      CheckBox chkFromDate = ViewBindings.findChildViewById(rootView, id);
      if (chkFromDate == null) {
        break missingId;
      }

      id = R.id.chkToDate;
      CheckBox chkToDate = ViewBindings.findChildViewById(rootView, id);
      if (chkToDate == null) {
        break missingId;
      }

      id = R.id.txtCCName;
      TextView txtCCName = ViewBindings.findChildViewById(rootView, id);
      if (txtCCName == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; placing btnToDate
      // before btnPlayerName would still compile but leave the btnPlayerName field holding the
      // view found under R.id.btnToDate.
      return new FragmentAnalysisTermsMainBinding((LinearLayout) rootView, btnCCName, btnCompe,
          btnFromDate, btnMemo, btnPlayerName, btnToDate, chkFromDate, chkToDate, txtCCName,
          txtPlayerName);
    }
    // After a break, id is whatever was last assigned; if btnCCName through chkToDate are all
    // found but txtCCName is not, the message names txtCCName and txtPlayerName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
