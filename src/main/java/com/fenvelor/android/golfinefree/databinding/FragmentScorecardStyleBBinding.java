/*
 * Binds the fragment_scorecard_style_b layout, whose root is a MultiDispatchLayout holding three
 * FrameLayout containers, page1 through page3. inflate builds the tree and passes it to bind,
 * which checks the three pages in order. bind then either returns a binding or throws, naming the
 * first missing page. The root is exposed twice, through getRoot and through the public rootView
 * field, and both hold the same object.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.custom_view.MultiDispatchLayout;
import com.fenvelor.android.golfinefree.R;

public final class FragmentScorecardStyleBBinding implements ViewBinding {
  /**
   * Private holder for getRoot; the public field named rootView refers to the same layout.
   */
  @NonNull
  private final MultiDispatchLayout root;

  @NonNull
  public final FrameLayout page1;

  @NonNull
  public final FrameLayout page2;

  @NonNull
  public final FrameLayout page3;

  @NonNull
  public final MultiDispatchLayout rootView;

  private FragmentScorecardStyleBBinding(@NonNull MultiDispatchLayout root,
      @NonNull FrameLayout page1, @NonNull FrameLayout page2, @NonNull FrameLayout page3,
      @NonNull MultiDispatchLayout rootView) {
    this.root = root;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MultiDispatchLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentScorecardStyleBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardStyleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard_style_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardStyleBBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run page1, page2, then page3, so if several are missing, the earliest in that order
    // is reported.
    missingId: {
      id = R.id.page1;
      FrameLayout page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      FrameLayout page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page3;
      FrameLayout page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      // A second cast of the same root supplies the public rootView field; a root of any other
      // type throws ClassCastException here, before any binding is built.
      MultiDispatchLayout rootView2 = (MultiDispatchLayout) rootView;

      return new FragmentScorecardStyleBBinding((MultiDispatchLayout) rootView, page1, page2, page3,
          rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
