/*
 * Binds the list_item_analysis_ranking_main layout to typed fields for the LinearLayout linAdmob,
 * five TextViews, and linMain, which is the root itself. inflate builds the tree and passes its
 * root to bind. bind resolves linAdmob and the TextViews under that root and throws, naming the
 * first view that is missing. Because linMain and rootView are the same object, getRoot and
 * linMain give one view.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemAnalysisRankingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAdmob;

  /**
   * Set from the root in bind instead of found by ID, because findChildViewById searches only
   * views below the root; having no lookup, it can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtRow1;

  @NonNull
  public final TextView txtRow2;

  @NonNull
  public final TextView txtRow3;

  @NonNull
  public final TextView txtValue;

  /**
   * Private; reached only from bind, with linMain and rootView given the same view.
   */
  private ListItemAnalysisRankingMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAdmob, @NonNull LinearLayout linMain, @NonNull TextView txtData,
      @NonNull TextView txtRow1, @NonNull TextView txtRow2, @NonNull TextView txtRow3,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.linAdmob = linAdmob;
    this.linMain = linMain;
    this.txtData = txtData;
    this.txtRow1 = txtRow1;
    this.txtRow2 = txtRow2;
    this.txtRow3 = txtRow3;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAnalysisRankingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAnalysisRankingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the item's root, not the parent; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_analysis_ranking_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAnalysisRankingMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      // linMain is the root layout itself
      LinearLayout linMain = (LinearLayout) rootView;

      // The linMain cast above takes no ID and cannot break out, so a root that is not a
      // LinearLayout fails with ClassCastException before the TextView lookups.
      id = R.id.txtData;
      TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txtRow1;
      TextView txtRow1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRow1 == null) {
        break missingId;
      }

      id = R.id.txtRow2;
      TextView txtRow2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRow2 == null) {
        break missingId;
      }

      id = R.id.txtRow3;
      TextView txtRow3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRow3 == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // linMain is passed alongside rootView, so both fields reference one object.
      return new ListItemAnalysisRankingMainBinding((LinearLayout) rootView, linAdmob, linMain,
          txtData, txtRow1, txtRow2, txtRow3, txtValue);
    }
    // Example: if txtRow3 is absent, linAdmob, txtData, txtRow1 and txtRow2 pass, id holds
    // R.id.txtRow3, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
