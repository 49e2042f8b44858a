/*
 * Binds the fragment_condition layout's two LinearLayout containers and its appcompat Toolbar to
 * final fields under a LinearLayout root. inflate creates the view tree and passes it to bind.
 * bind searches for each view by id, in field order, and either builds the holder or throws,
 * naming the first id that is absent.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final LinearLayout linConditionMain;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  /**
   * Private so that instances exist only after bind has found all three views.
   */
  private FragmentConditionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linAdmob,
      @NonNull LinearLayout linConditionMain, @NonNull Toolbar myAwesomeToolbar) {
    this.rootView = rootView;
    this.linAdmob = linAdmob;
    this.linConditionMain = linConditionMain;
    this.myAwesomeToolbar = myAwesomeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the child by hand, rather than letting the inflater attach it, makes this call return
    // the layout root. The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_condition, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, since it is cast to LinearLayout once all lookups
   * succeed.
   */
  @NonNull
  public static FragmentConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is linAdmob, linConditionMain, then the toolbar. If only the toolbar is missing,
    // id holds R.id.my_awesome_toolbar at the break and the message names it.
    missingId: {
      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linConditionMain;
      LinearLayout linConditionMain = ViewBindings.findChildViewById(rootView, id);
      if (linConditionMain == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      return new FragmentConditionBinding((LinearLayout) rootView, linAdmob, linConditionMain,
          myAwesomeToolbar);
    }
    // The label and this String share a name without conflict, because Java keeps labels in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
