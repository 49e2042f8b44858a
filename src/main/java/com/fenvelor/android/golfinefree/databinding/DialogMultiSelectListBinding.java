/*
 * Wraps dialog_multi_select_list: a LinearLayout root with btnCan, btnOk, the rvValue RecyclerView
 * and txtTitle. inflate turns the layout into a view tree and hands its root to bind. bind
 * resolves the four children by id in order and returns the binding once all are present. On the
 * first failed lookup it throws a NullPointerException naming that id. The RecyclerView is exposed
 * as found, and the binding sets no adapter or layout manager on it.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogMultiSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView rvValue;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind calls it after all four lookups succeed, so no field is ever null.
   */
  private DialogMultiSelectListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan,
      @NonNull Button btnOk, @NonNull RecyclerView rvValue, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCan = btnCan;
    this.btnOk = btnOk;
    this.rvValue = rvValue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, not parent, while still giving it parent's layout
    // params. The attach, if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_multi_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiSelectListBinding bind(@NonNull View rootView) {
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

      // rvValue is found like any other view. The assignment expects a RecyclerView, so a
      // different view class under this id fails with ClassCastException instead.
      id = R.id.rvValue;
      RecyclerView rvValue = ViewBindings.findChildViewById(rootView, id);
      if (rvValue == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogMultiSelectListBinding((LinearLayout) rootView, btnCan, btnOk, rvValue,
          txtTitle);
    }
    // Gives the resource name, for example "com.fenvelor.android.golfinefree:id/rvValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
