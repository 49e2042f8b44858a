/*
 * Gives callers typed, ready-found references to the buttons, checkbox, card, containers and text
 * views of the list_item_book layout. Instances come only from bind, either directly on a view
 * that is already inflated or through inflate, which inflates the layout and then calls bind. bind
 * looks up twelve child IDs in a fixed order and stops at the first one that is missing. The
 * private constructor then stores the found views in final fields, and those fields keep the same
 * views for the life of the object.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemBookBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers add or measure the row through that
   * method rather than through this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnInformation;

  @NonNull
  public final Button btnToScorecard;

  @NonNull
  public final ImageButton btnUpdateBook;

  @NonNull
  public final CheckBox chkSel;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final LinearLayout linBook;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtYear;

  /**
   * Private, so bind is the only caller, and bind passes views here only after each one has been
   * found non-null beneath the root.
   */
  private ListItemBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnInformation, @NonNull Button btnToScorecard,
      @NonNull ImageButton btnUpdateBook, @NonNull CheckBox chkSel, @NonNull CardView cvCard,
      @NonNull LinearLayout linAdmob, @NonNull LinearLayout linBook, @NonNull TextView txtDetail,
      @NonNull TextView txtMonth, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.btnInformation = btnInformation;
    this.btnToScorecard = btnToScorecard;
    this.btnUpdateBook = btnUpdateBook;
    this.chkSel = chkSel;
    this.cvCard = cvCard;
    this.linAdmob = linAdmob;
    this.linBook = linBook;
    this.txtDetail = txtDetail;
    this.txtMonth = txtMonth;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtYear = txtYear;
  }

  /**
   * Narrows the View that ViewBinding declares to LinearLayout, which is safe because bind has
   * already cast the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container. Use the
   * three-argument form when the row will live inside a ViewGroup.
   */
  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here in every case, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than the parent. Attaching is then done by hand
    // below, which keeps the view handed to bind the one it expects.
    View root = inflater.inflate(R.layout.list_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being looked up, so a break leaves id naming the
    // first view that was not found. For example, if txtMonth is absent, the first eight lookups
    // succeed, id holds R.id.txtMonth, and only txtMonth is reported even when later views are
    // missing too.
    missingId: {
      id = R.id.btnInformation;
      ImageButton btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.btnToScorecard;
      Button btnToScorecard = ViewBindings.findChildViewById(rootView, id);
      if (btnToScorecard == null) {
        break missingId;
      }

      id = R.id.btnUpdateBook;
      ImageButton btnUpdateBook = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateBook == null) {
        break missingId;
      }

      id = R.id.chkSel;
      CheckBox chkSel = ViewBindings.findChildViewById(rootView, id);
      if (chkSel == null) {
        break missingId;
      }

      id = R.id.cvCard;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linBook;
      LinearLayout linBook = ViewBindings.findChildViewById(rootView, id);
      if (linBook == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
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

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ListItemBookBinding((LinearLayout) rootView, btnInformation, btnToScorecard,
          btnUpdateBook, chkSel, cvCard, linAdmob, linBook, txtDetail, txtMonth, txtSubTitle,
          txtTitle, txtYear);
    }
    // This line runs only after a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message ends in something like id/txtMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
