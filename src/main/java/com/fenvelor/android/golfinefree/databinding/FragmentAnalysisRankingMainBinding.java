/*
 * Binds the views of layout fragment_analysis_ranking_main: a LinearLayout, a FrameLayout, a
 * Toolbar and a RecyclerView under a LinearLayout root. The three-argument inflate inflates
 * against the optional parent, attaches only on request and passes the root to bind. bind finds
 * the four children by id in field order. It either builds the binding or throws a
 * NullPointerException carrying the resource name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentAnalysisRankingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final FrameLayout linWait;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  @NonNull
  public final RecyclerView rvRanking;

  private FragmentAnalysisRankingMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAdmob, @NonNull FrameLayout linWait,
      @NonNull Toolbar myAwesomeToolbar, @NonNull RecyclerView rvRanking) {
    this.rootView = rootView;
    this.linAdmob = linAdmob;
    this.linWait = linWait;
    this.myAwesomeToolbar = myAwesomeToolbar;
    this.rvRanking = rvRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisRankingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisRankingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_analysis_ranking_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisRankingMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linWait;
      FrameLayout linWait = ViewBindings.findChildViewById(rootView, id);
      if (linWait == null) {
        break missingId;
      }

      // R.id.my_awesome_toolbar is also looked up by other bindings here; each search stays within
      // its own root, so the shared id does not clash across layouts.
      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      id = R.id.rvRanking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      return new FragmentAnalysisRankingMainBinding((LinearLayout) rootView, linAdmob, linWait,
          myAwesomeToolbar, rvRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing name is reported; any later missing view shows up only once the
    // earlier one exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
