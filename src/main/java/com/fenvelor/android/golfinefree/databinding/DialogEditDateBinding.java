/*
 * Wraps a LinearLayout inflated from R.layout.dialog_edit_date and exposes its two Buttons, btnCan
 * and btnOk, its DatePicker datValue and its TextView txtTitle. inflate passes the inflated root
 * to bind, and bind returns an instance only when all four views are found. When a view is
 * missing, bind throws and names the first id it could not find.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogEditDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final DatePicker datValue;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private and only bind calls it, so all four fields are non-null.
   */
  private DialogEditDateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull DatePicker datValue, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.datValue = datValue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static DialogEditDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. The parent only lends layout params, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.dialog_edit_date, parent, false);
    // This branch calls parent.addView, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run btnCan, btnOk, datValue, txtTitle; with btnOk and datValue both missing, the
      // error names btnOk.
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

      id = R.id.datValue;
      DatePicker datValue = ViewBindings.findChildViewById(rootView, id);
      if (datValue == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only runs once all four views have been found, and the root must be a LinearLayout for the
      // cast.
      return new DialogEditDateBinding((LinearLayout) rootView, btnCan, btnOk, datValue, txtTitle);
    }
    // id holds the failed lookup, and its full name, for example <package>:id/datValue, completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
