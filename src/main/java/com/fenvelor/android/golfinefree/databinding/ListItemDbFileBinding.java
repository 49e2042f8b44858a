/*
 * Binds the list_item_db_file layout: the imgFile button, two text views, and the LinearLayout
 * root, which is also exposed as linRow. inflate creates the view and passes it to bind, and bind
 * can also wrap a view that already exists. Lookups run in a fixed order and stop at the first
 * missing ID, which is then reported in a NullPointerException.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemDbFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgFile;

  /**
   * This is the same object that getRoot returns, because bind fills it from the root rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout linRow;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, which passes the root twice: once as rootView and once as linRow.
   */
  private ListItemDbFileBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgFile,
      @NonNull LinearLayout linRow, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgFile = imgFile;
    this.linRow = linRow;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDbFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDbFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the row root. Any attaching is done by the addView call
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_db_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDbFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgFile;
      ImageButton imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      // The root itself serves as linRow, so no lookup or null check is needed, and id still holds
      // R.id.imgFile at this point. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout linRow = (LinearLayout) rootView;

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // If txtSubTitle is found but txtTitle is not, id is R.id.txtTitle when the break happens,
      // and the error names txtTitle.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ListItemDbFileBinding((LinearLayout) rootView, imgFile, linRow, txtSubTitle,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
