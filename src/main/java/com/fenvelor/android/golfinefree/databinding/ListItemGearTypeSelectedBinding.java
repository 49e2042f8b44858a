/*
 * Binds the list_item_gear_type_selected layout, exposing its root LinearLayout and the single
 * ImageView with ID imgType. Both inflate overloads pass the inflated view to bind, which looks up
 * that one child and throws a NullPointerException naming the ID if it is absent.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class ListItemGearTypeSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  private ListItemGearTypeSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgType) {
    this.rootView = rootView;
    this.imgType = imgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGearTypeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGearTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_gear_type_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGearTypeSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Binding a view whose root is another
      // type fails here with a ClassCastException, even though imgType was found.
      return new ListItemGearTypeSelectedBinding((LinearLayout) rootView, imgType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
