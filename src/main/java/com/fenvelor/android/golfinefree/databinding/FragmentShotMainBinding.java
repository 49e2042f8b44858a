/*
 * Binds the fragment_shot_main layout to typed fields for its five CardViews, three LinearLayouts
 * and Toolbar. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on a root that was already inflated from this layout. bind looks up the nine views in a
 * fixed order and constructs the binding only when all of them are found, so every public field is
 * non-null from then on.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentShotMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvHitPoint;

  @NonNull
  public final CardView cvLie;

  @NonNull
  public final CardView cvOverview;

  @NonNull
  public final CardView cvShot;

  @NonNull
  public final CardView cvWind;

  @NonNull
  public final LinearLayout linAdmob;

  @NonNull
  public final LinearLayout linAdmob1;

  @NonNull
  public final LinearLayout linAdmob2;

  @NonNull
  public final Toolbar myAwesomeToolbar;

  private FragmentShotMainBinding(@NonNull LinearLayout rootView, @NonNull CardView cvHitPoint,
      @NonNull CardView cvLie, @NonNull CardView cvOverview, @NonNull CardView cvShot,
      @NonNull CardView cvWind, @NonNull LinearLayout linAdmob, @NonNull LinearLayout linAdmob1,
      @NonNull LinearLayout linAdmob2, @NonNull Toolbar myAwesomeToolbar) {
    this.rootView = rootView;
    this.cvHitPoint = cvHitPoint;
    this.cvLie = cvLie;
    this.cvOverview = cvOverview;
    this.cvShot = cvShot;
    this.cvWind = cvWind;
    this.linAdmob = linAdmob;
    this.linAdmob1 = linAdmob1;
    this.linAdmob2 = linAdmob2;
    this.myAwesomeToolbar = myAwesomeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentShotMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShotMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater then returns the inflated
    // root instead of the parent, and bind needs that root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_shot_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotMainBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so breaking out on the first absent view leaves
    // id naming that view; the views after it are not checked.
    missingId: {
      id = R.id.cvHitPoint;
      CardView cvHitPoint = ViewBindings.findChildViewById(rootView, id);
      if (cvHitPoint == null) {
        break missingId;
      }

      id = R.id.cvLie;
      CardView cvLie = ViewBindings.findChildViewById(rootView, id);
      if (cvLie == null) {
        break missingId;
      }

      id = R.id.cvOverview;
      CardView cvOverview = ViewBindings.findChildViewById(rootView, id);
      if (cvOverview == null) {
        break missingId;
      }

      id = R.id.cvShot;
      CardView cvShot = ViewBindings.findChildViewById(rootView, id);
      if (cvShot == null) {
        break missingId;
      }

      id = R.id.cvWind;
      CardView cvWind = ViewBindings.findChildViewById(rootView, id);
      if (cvWind == null) {
        break missingId;
      }

      id = R.id.linAdmob;
      LinearLayout linAdmob = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob == null) {
        break missingId;
      }

      id = R.id.linAdmob1;
      LinearLayout linAdmob1 = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob1 == null) {
        break missingId;
      }

      id = R.id.linAdmob2;
      LinearLayout linAdmob2 = ViewBindings.findChildViewById(rootView, id);
      if (linAdmob2 == null) {
        break missingId;
      }

      id = R.id.my_awesome_toolbar;
      Toolbar myAwesomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myAwesomeToolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentShotMainBinding((LinearLayout) rootView, cvHitPoint, cvLie, cvOverview,
          cvShot, cvWind, linAdmob, linAdmob1, linAdmob2, myAwesomeToolbar);
    }
    // Example: with cvShot absent, id still holds R.id.cvShot, and the message ends in its full
    // resource name, such as package:id/cvShot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
