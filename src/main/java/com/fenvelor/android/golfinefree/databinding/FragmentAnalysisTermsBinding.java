/*
 * Binds the views of layout fragment_analysis_terms: a FrameLayout with id analysis_main, a
 * LinearLayout and a Toolbar, all under a LinearLayout root. Both inflate overloads end in bind,
 * which finds the three children by id and builds the binding only when all are present.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentAnalysisTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout analysisMain;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  private FragmentAnalysisTermsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout analysisMain, @NonNull LinearLayout linAdmob,
      @NonNull Toolbar myAwesomeToolbar) {
    this.rootView = rootView;
    this.analysisMain = analysisMain;
    this.linAdmob = linAdmob;
    this.myAwesomeToolbar = myAwesomeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and never attaches, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_analysis_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisTermsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The three lookups run in the order analysis_main, linAdmob, my_awesome_toolbar; if
      // analysis_main is missing, the later two are never searched.
      id = R.id.analysis_main;
      FrameLayout analysisMain = ViewBindings.findChildViewById(rootView, id);
      if (analysisMain == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      // The constructor is private, so this return is the only place in the class where a binding
      // is created.
      return new FragmentAnalysisTermsBinding((LinearLayout) rootView, analysisMain, linAdmob,
          myAwesomeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
