/*
 * Binds the list_item_cc layout: it finds seven child views under a LinearLayout root and holds
 * them in public final fields. inflate creates the view tree and passes it to bind, and bind can
 * also be called on a row that already exists. A missing child stops construction with a
 * NullPointerException that names that child's resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemCcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final ImageButton imgDownload;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final LinearLayout linBook;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, after all seven lookups have returned non-null views.
   */
  private ListItemCcBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCard,
      @NonNull ImageButton imgDownload, @NonNull LinearLayout linAdmob,
      @NonNull LinearLayout linBook, @NonNull TextView txtDetail, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.imgDownload = imgDownload;
    this.linAdmob = linAdmob;
    this.linBook = linBook;
    this.txtDetail = txtDetail;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so any layout_width and layout_height set on its root are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the return value is the row root itself. A true
    // flag is honoured by the addView call below, which throws if parent is null.
    View root = inflater.inflate(R.layout.list_item_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order cvCard, imgDownload, linAdmob, linBook, txtDetail, txtSubTitle,
    // txtTitle. If both imgDownload and txtTitle are missing, the break happens at imgDownload, so
    // id and the error name imgDownload.
    missingId: {
      id = R.id.cvCard;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageButton imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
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

      // A root of any type other than LinearLayout fails this cast with ClassCastException, not
      // with the missing-view error.
      return new ListItemCcBinding((LinearLayout) rootView, cvCard, imgDownload, linAdmob, linBook,
          txtDetail, txtSubTitle, txtTitle);
    }
    // Builds the error message from the ID left over from the failed lookup, turned into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
