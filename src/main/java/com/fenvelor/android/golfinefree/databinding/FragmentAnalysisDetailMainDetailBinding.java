/*
 * Binds the views of layout fragment_analysis_detail_main_detail: four LinearLayout children,
 * linPar3, linPar4, linPar5 and linTotal, under a LinearLayout root. Both inflate overloads end in
 * bind, which finds each child by id and builds the binding only when all four are found;
 * otherwise it throws with the missing id's resource name. Fields are public final and set once in
 * the private constructor, so callers read the views straight off the binding.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentAnalysisDetailMainDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linPar3;

  @NonNull
  public final LinearLayout linPar4;

  @NonNull
  public final LinearLayout linPar5;

  @NonNull
  public final LinearLayout linTotal;

  private FragmentAnalysisDetailMainDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPar3, @NonNull LinearLayout linPar4, @NonNull LinearLayout linPar5,
      @NonNull LinearLayout linTotal) {
    this.rootView = rootView;
    this.linPar3 = linPar3;
    this.linPar4 = linPar4;
    this.linPar5 = linPar5;
    this.linTotal = linTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisDetailMainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisDetailMainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it
    // without adding the view; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_analysis_detail_main_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisDetailMainDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in the order linPar3, linPar4, linPar5, linTotal, and the first null ends the
      // search, so if linPar4 and linTotal are both missing only linPar4 is reported.
      id = R.id.linPar3;
      LinearLayout linPar3 = ViewBindings.findChildViewById(rootView, id);
      if (linPar3 == null) {
        break missingId;
      }

      id = R.id.linPar4;
      LinearLayout linPar4 = ViewBindings.findChildViewById(rootView, id);
      if (linPar4 == null) {
        break missingId;
      }

      id = R.id.linPar5;
      LinearLayout linPar5 = ViewBindings.findChildViewById(rootView, id);
      if (linPar5 == null) {
        break missingId;
      }

      id = R.id.linTotal;
      LinearLayout linTotal = ViewBindings.findChildViewById(rootView, id);
      if (linTotal == null) {
        break missingId;
      }

      return new FragmentAnalysisDetailMainDetailBinding((LinearLayout) rootView, linPar3, linPar4,
          linPar5, linTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
