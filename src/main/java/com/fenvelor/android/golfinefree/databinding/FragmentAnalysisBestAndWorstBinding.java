/*
 * Wraps the views of the fragment_analysis_best_and_worst layout in typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, which looks up every
 * required child by ID in a fixed order. Only when all of them are found does bind call the
 * private constructor, so a returned instance never holds a null view. If a child is absent, bind
 * stops at the first missing ID and throws a NullPointerException naming that resource. The layout
 * root must be a FrameLayout, and callers get it through getRoot.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentAnalysisBestAndWorstBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot. Because bind
   * casts the given view to FrameLayout, a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five title buttons share their suffixes (Gross, Half, HalfPut, Net, Put) with the title,
   * best-value and worst-value text views below. Every one of them is required and checked by
   * bind.
   */
  @NonNull
  public final Button btnTitleGross;

  @NonNull
  public final Button btnTitleHalf;

  @NonNull
  public final Button btnTitleHalfPut;

  @NonNull
  public final Button btnTitleNet;

  @NonNull
  public final Button btnTitlePut;

  @NonNull
  public final LinearLayout linMain;

  /**
   * linWait is declared and looked up as a FrameLayout, not a LinearLayout. Its type here and in
   * bind must match its tag in the layout.
   */
  @NonNull
  public final FrameLayout linWait;

  @NonNull
  public final TextView txtBestValueGross;

  @NonNull
  public final TextView txtBestValueHalf;

  @NonNull
  public final TextView txtBestValueHalfPut;

  @NonNull
  public final TextView txtBestValueNet;

  @NonNull
  public final TextView txtBestValuePut;

  @NonNull
  public final TextView txtTitleGross;

  @NonNull
  public final TextView txtTitleHalf;

  @NonNull
  public final TextView txtTitleHalfPut;

  @NonNull
  public final TextView txtTitleNet;

  @NonNull
  public final TextView txtTitlePut;

  @NonNull
  public final TextView txtWorstValueGross;

  @NonNull
  public final TextView txtWorstValueHalf;

  @NonNull
  public final TextView txtWorstValueHalfPut;

  @NonNull
  public final TextView txtWorstValueNet;

  @NonNull
  public final TextView txtWorstValuePut;

  /**
   * Private, so instances come only from bind, which passes references only after every lookup has
   * returned non-null. The argument order must match the new-expression in bind.
   */
  private FragmentAnalysisBestAndWorstBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnTitleGross, @NonNull Button btnTitleHalf, @NonNull Button btnTitleHalfPut,
      @NonNull Button btnTitleNet, @NonNull Button btnTitlePut, @NonNull LinearLayout linMain,
      @NonNull FrameLayout linWait, @NonNull TextView txtBestValueGross,
      @NonNull TextView txtBestValueHalf, @NonNull TextView txtBestValueHalfPut,
      @NonNull TextView txtBestValueNet, @NonNull TextView txtBestValuePut,
      @NonNull TextView txtTitleGross, @NonNull TextView txtTitleHalf,
      @NonNull TextView txtTitleHalfPut, @NonNull TextView txtTitleNet,
      @NonNull TextView txtTitlePut, @NonNull TextView txtWorstValueGross,
      @NonNull TextView txtWorstValueHalf, @NonNull TextView txtWorstValueHalfPut,
      @NonNull TextView txtWorstValueNet, @NonNull TextView txtWorstValuePut) {
    this.rootView = rootView;
    this.btnTitleGross = btnTitleGross;
    this.btnTitleHalf = btnTitleHalf;
    this.btnTitleHalfPut = btnTitleHalfPut;
    this.btnTitleNet = btnTitleNet;
    this.btnTitlePut = btnTitlePut;
    this.linMain = linMain;
    this.linWait = linWait;
    this.txtBestValueGross = txtBestValueGross;
    this.txtBestValueHalf = txtBestValueHalf;
    this.txtBestValueHalfPut = txtBestValueHalfPut;
    this.txtBestValueNet = txtBestValueNet;
    this.txtBestValuePut = txtBestValuePut;
    this.txtTitleGross = txtTitleGross;
    this.txtTitleHalf = txtTitleHalf;
    this.txtTitleHalfPut = txtTitleHalfPut;
    this.txtTitleNet = txtTitleNet;
    this.txtTitlePut = txtTitlePut;
    this.txtWorstValueGross = txtWorstValueGross;
    this.txtWorstValueHalf = txtWorstValueHalf;
    this.txtWorstValueHalfPut = txtWorstValueHalfPut;
    this.txtWorstValueNet = txtWorstValueNet;
    this.txtWorstValuePut = txtWorstValuePut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentAnalysisBestAndWorstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisBestAndWorstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false for
    // attaching makes the call return the inflated root itself rather than parent, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_analysis_best_and_worst, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as on one from inflate. It does no inflation itself
   * and requires rootView to be a FrameLayout that contains every listed ID.
   */
  @NonNull
  public static FragmentAnalysisBestAndWorstBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource ID.
    int id;
    // id is set before each search, so when a check breaks out, id names exactly the view that was
    // absent, and views after it are never searched. For example, if only txtTitleNet is missing,
    // the 15 lookups before it succeed, the 16th breaks, and the message names txtTitleNet.
    missingId: {
      id = R.id.btnTitleGross;
      // findChildViewById returns null when no matching view exists. The result is assigned to the
      // declared type, so a view with this ID but another class fails with a ClassCastException
      // rather than reaching the null break.
      Button btnTitleGross = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleGross == null) {
        break missingId;
      }

      id = R.id.btnTitleHalf;
      Button btnTitleHalf = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleHalf == null) {
        break missingId;
      }

      id = R.id.btnTitleHalfPut;
      Button btnTitleHalfPut = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleHalfPut == null) {
        break missingId;
      }

      id = R.id.btnTitleNet;
      Button btnTitleNet = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleNet == null) {
        break missingId;
      }

      id = R.id.btnTitlePut;
      Button btnTitlePut = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlePut == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.linWait;
      FrameLayout linWait = ViewBindings.findChildViewById(rootView, id);
      if (linWait == null) {
        break missingId;
      }

      id = R.id.txtBestValueGross;
      TextView txtBestValueGross = ViewBindings.findChildViewById(rootView, id);
      if (txtBestValueGross == null) {
        break missingId;
      }

      id = R.id.txtBestValueHalf;
      TextView txtBestValueHalf = ViewBindings.findChildViewById(rootView, id);
      if (txtBestValueHalf == null) {
        break missingId;
      }

      id = R.id.txtBestValueHalfPut;
      TextView txtBestValueHalfPut = ViewBindings.findChildViewById(rootView, id);
      if (txtBestValueHalfPut == null) {
        break missingId;
      }

      id = R.id.txtBestValueNet;
      TextView txtBestValueNet = ViewBindings.findChildViewById(rootView, id);
      if (txtBestValueNet == null) {
        break missingId;
      }

      id = R.id.txtBestValuePut;
      TextView txtBestValuePut = ViewBindings.findChildViewById(rootView, id);
      if (txtBestValuePut == null) {
        break missingId;
      }

      id = R.id.txtTitleGross;
      TextView txtTitleGross = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGross == null) {
        break missingId;
      }

      id = R.id.txtTitleHalf;
      TextView txtTitleHalf = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHalf == null) {
        break missingId;
      }

      id = R.id.txtTitleHalfPut;
      TextView txtTitleHalfPut = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHalfPut == null) {
        break missingId;
      }

      id = R.id.txtTitleNet;
      TextView txtTitleNet = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNet == null) {
        break missingId;
      }

      id = R.id.txtTitlePut;
      TextView txtTitlePut = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePut == null) {
        break missingId;
      }

      id = R.id.txtWorstValueGross;
      TextView txtWorstValueGross = ViewBindings.findChildViewById(rootView, id);
      if (txtWorstValueGross == null) {
        break missingId;
      }

      id = R.id.txtWorstValueHalf;
      TextView txtWorstValueHalf = ViewBindings.findChildViewById(rootView, id);
      if (txtWorstValueHalf == null) {
        break missingId;
      }

      id = R.id.txtWorstValueHalfPut;
      TextView txtWorstValueHalfPut = ViewBindings.findChildViewById(rootView, id);
      if (txtWorstValueHalfPut == null) {
        break missingId;
      }

      id = R.id.txtWorstValueNet;
      TextView txtWorstValueNet = ViewBindings.findChildViewById(rootView, id);
      if (txtWorstValueNet == null) {
        break missingId;
      }

      id = R.id.txtWorstValuePut;
      TextView txtWorstValuePut = ViewBindings.findChildViewById(rootView, id);
      if (txtWorstValuePut == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The cast of rootView is the last point
      // that can still fail.
      return new FragmentAnalysisBestAndWorstBinding((FrameLayout) rootView, btnTitleGross,
          btnTitleHalf, btnTitleHalfPut, btnTitleNet, btnTitlePut, linMain, linWait,
          txtBestValueGross, txtBestValueHalf, txtBestValueHalfPut, txtBestValueNet, txtBestValuePut,
          txtTitleGross, txtTitleHalf, txtTitleHalfPut, txtTitleNet, txtTitlePut, txtWorstValueGross,
          txtWorstValueHalf, txtWorstValueHalfPut, txtWorstValueNet, txtWorstValuePut);
    }
    // Converts the integer ID into its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view surfaces at bind time as a NullPointerException, instead of later on
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
