/*
 * Binds the fragment_app_title layout's seven required child views to final fields, under a
 * LinearLayout root. Either inflate method builds the view tree and passes it to bind. bind looks
 * up each child by id in a fixed order. It builds the holder only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

/**
 * A binding stays tied to the one view tree given to bind, because all of its fields are final and
 * set only by the private constructor.
 */
public final class FragmentAppTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linCompe;

  @NonNull
  public final LinearLayout linMemo;

  @NonNull
  public final TextView txtCCName;

  @NonNull
  public final TextView txtCompetition;

  @NonNull
  public final TextView txtMemo;

  @NonNull
  public final TextView txtPlayDate;

  /**
   * Declared as a FrameLayout. The lookup in bind assigns the found view to this type, so the
   * layout must declare this view as a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout txtTitleInfo;

  /**
   * Private, so that only bind makes instances, and only after each argument has been checked
   * non-null.
   */
  private FragmentAppTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linCompe,
      @NonNull LinearLayout linMemo, @NonNull TextView txtCCName, @NonNull TextView txtCompetition,
      @NonNull TextView txtMemo, @NonNull TextView txtPlayDate,
      @NonNull FrameLayout txtTitleInfo) {
    this.rootView = rootView;
    this.linCompe = linCompe;
    this.linMemo = linMemo;
    this.txtCCName = txtCCName;
    this.txtCompetition = txtCompetition;
    this.txtMemo = txtMemo;
    this.txtPlayDate = txtPlayDate;
    this.txtTitleInfo = txtTitleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to produce LayoutParams from,
   * so the caller must supply params when attaching it.
   */
  @NonNull
  public static FragmentAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply LayoutParams. The view is added by hand, so the method
    // returns the layout root; LayoutInflater called with attach true returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_app_title, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. It is cast to LinearLayout only after all lookups
   * succeed, so a root of any other type throws ClassCastException at that point.
   */
  @NonNull
  public static FragmentAppTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labelled block with id still holding the missing view's id. If
    // both linMemo and txtMemo are absent, linMemo is checked first, so only linMemo is named.
    missingId: {
      id = R.id.linCompe;
      LinearLayout linCompe = ViewBindings.findChildViewById(rootView, id);
      if (linCompe == null) {
        break missingId;
      }

      id = R.id.linMemo;
      LinearLayout linMemo = ViewBindings.findChildViewById(rootView, id);
      if (linMemo == null) {
        break missingId;
      }

      id = R.id.txtCCName;
      TextView txtCCName = ViewBindings.findChildViewById(rootView, id);
      if (txtCCName == null) {
        break missingId;
      }

      id = R.id.txtCompetition;
      TextView txtCompetition = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetition == null) {
        break missingId;
      }

      id = R.id.txtMemo;
      TextView txtMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemo == null) {
        break missingId;
      }

      id = R.id.txtPlayDate;
      TextView txtPlayDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayDate == null) {
        break missingId;
      }

      id = R.id.txtTitleInfo;
      FrameLayout txtTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleInfo == null) {
        break missingId;
      }

      return new FragmentAppTitleBinding((LinearLayout) rootView, linCompe, linMemo, txtCCName,
          txtCompetition, txtMemo, txtPlayDate, txtTitleInfo);
    }
    // getResourceName turns the numeric id into the package:type/entry form for the message. This
    // String shares its name with the label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
