/*
 * Binds the list_item_analysis_main layout, whose root is a FrameLayout, to typed fields for ten
 * views below that root: a CheckBox, four LinearLayouts, two FrameLayouts, a ProgressBar and two
 * TextViews. inflate creates the tree and passes its root to bind, which resolves all ten views in
 * declaration order. The binding is built only when every lookup succeeds, so a caller holding one
 * can use any field without null checks. getRoot returns the FrameLayout itself.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemAnalysisMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox chkName;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linMainClick;

  @NonNull
  public final FrameLayout linMessage;

  @NonNull
  public final LinearLayout linOverviewBarGraph;

  @NonNull
  public final FrameLayout linWait;

  @NonNull
  public final ProgressBar prgWait;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRound;

  /**
   * Private; bind is the only caller and supplies ten views it has already checked for null.
   */
  private ListItemAnalysisMainBinding(@NonNull FrameLayout rootView, @NonNull CheckBox chkName,
      @NonNull LinearLayout linAdmob, @NonNull LinearLayout linMain,
      @NonNull LinearLayout linMainClick, @NonNull FrameLayout linMessage,
      @NonNull LinearLayout linOverviewBarGraph, @NonNull FrameLayout linWait,
      @NonNull ProgressBar prgWait, @NonNull TextView txtMessage, @NonNull TextView txtRound) {
    this.rootView = rootView;
    this.chkName = chkName;
    this.linAdmob = linAdmob;
    this.linMain = linMain;
    this.linMainClick = linMainClick;
    this.linMessage = linMessage;
    this.linOverviewBarGraph = linOverviewBarGraph;
    this.linWait = linWait;
    this.prgWait = prgWait;
    this.txtMessage = txtMessage;
    this.txtRound = txtRound;
  }

  /**
   * Returns FrameLayout, narrowing the View type that ViewBinding declares, because this layout's
   * root is a FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAnalysisMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAnalysisMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this item's own root, which bind then searches.
    View root = inflater.inflate(R.layout.list_item_analysis_main, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAnalysisMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so the error path knows which ID
    // failed; once one view is missing, the rest are not examined.
    missingId: {
      id = R.id.chkName;
      CheckBox chkName = ViewBindings.findChildViewById(rootView, id);
      if (chkName == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.linMainClick;
      LinearLayout linMainClick = ViewBindings.findChildViewById(rootView, id);
      if (linMainClick == null) {
        break missingId;
      }

      // linMessage is declared as a FrameLayout, so a view of another type under this ID would
      // fail the assignment with ClassCastException.
      id = R.id.linMessage;
      FrameLayout linMessage = ViewBindings.findChildViewById(rootView, id);
      if (linMessage == null) {
        break missingId;
      }

      id = R.id.linOverviewBarGraph;
      LinearLayout linOverviewBarGraph = ViewBindings.findChildViewById(rootView, id);
      if (linOverviewBarGraph == null) {
        break missingId;
      }

      id = R.id.linWait;
      FrameLayout linWait = ViewBindings.findChildViewById(rootView, id);
      if (linWait == null) {
        break missingId;
      }

      id = R.id.prgWait;
      ProgressBar prgWait = ViewBindings.findChildViewById(rootView, id);
      if (prgWait == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtRound;
      TextView txtRound = ViewBindings.findChildViewById(rootView, id);
      if (txtRound == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, matching getRoot's return type.
      return new ListItemAnalysisMainBinding((FrameLayout) rootView, chkName, linAdmob, linMain,
          linMainClick, linMessage, linOverviewBarGraph, linWait, prgWait, txtMessage, txtRound);
    }
    // Example: with prgWait missing, the first seven lookups pass, id holds R.id.prgWait, and the
    // thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
