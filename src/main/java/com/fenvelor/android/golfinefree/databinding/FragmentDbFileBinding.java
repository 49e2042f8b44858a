/*
 * Binds the fragment_db_file layout, a LinearLayout root with two toolbars, two buttons, a
 * RecyclerView and three text views, to eight typed fields. Both inflate methods end in bind,
 * which looks each view up by id and builds the object only when all are present, so every field
 * is non-null once an instance exists.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentDbFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddFolder;

  @NonNull
  public final Button btnSaveHare;

  /**
   * dbFileToolbar and myAwesomeToolbar are both required; a layout holding only one of them fails
   * in bind.
   */
  @NonNull
  public final Toolbar dbFileToolbar;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  /**
   * Bound as found; nothing here sets a layout manager or adapter, so the caller must supply both
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private FragmentDbFileBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAddFolder,
      @NonNull Button btnSaveHare, @NonNull Toolbar dbFileToolbar, @NonNull Toolbar myAwesomeToolbar,
      @NonNull RecyclerView rvFile, @NonNull TextView txtMessage, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAddFolder = btnAddFolder;
    this.btnSaveHare = btnSaveHare;
    this.dbFileToolbar = dbFileToolbar;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.rvFile = rvFile;
    this.txtMessage = txtMessage;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated LinearLayout, not the parent; when
    // attachToParent is true the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_db_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDbFileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // The lookup order decides which id the error names: if btnAddFolder and txtTitle are both
      // missing, only btnAddFolder is reported.
      id = R.id.btnAddFolder;
      ImageButton btnAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFolder == null) {
        break missingId;
      }

      id = R.id.btnSaveHare;
      Button btnSaveHare = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveHare == null) {
        break missingId;
      }

      id = R.id.db_file_toolbar;
      Toolbar dbFileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dbFileToolbar == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      id = R.id.rvFile;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all eight
      // lookups have succeeded.
      return new FragmentDbFileBinding((LinearLayout) rootView, btnAddFolder, btnSaveHare,
          dbFileToolbar, myAwesomeToolbar, rvFile, txtMessage, txtSubTitle, txtTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name so the NullPointerException
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
