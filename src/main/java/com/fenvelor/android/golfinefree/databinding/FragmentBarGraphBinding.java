/*
 * Binds the fragment_bar_graph layout's three required child views, two LinearLayouts and one
 * FrameLayout, to final fields under a FrameLayout root. Callers either inflate the layout here,
 * which hands the new tree to bind, or call bind on a tree they inflated themselves. bind finds
 * each child by id and throws, naming the first one that is absent.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentBarGraphBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linGraphArea;

  @NonNull
  public final LinearLayout linTextArea;

  @NonNull
  public final FrameLayout linWait;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private FragmentBarGraphBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linGraphArea, @NonNull LinearLayout linTextArea,
      @NonNull FrameLayout linWait) {
    this.rootView = rootView;
    this.linGraphArea = linGraphArea;
    this.linTextArea = linTextArea;
    this.linWait = linWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand keeps the inflated root as the return value. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_bar_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout, not LinearLayout, so this layout's root element must be a
   * FrameLayout.
   */
  @NonNull
  public static FragmentBarGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run as linGraphArea, linTextArea, then linWait. If linGraphArea is found but
    // linTextArea is not, the block exits with id equal to R.id.linTextArea, and that name goes
    // into the exception.
    missingId: {
      id = R.id.linGraphArea;
      LinearLayout linGraphArea = ViewBindings.findChildViewById(rootView, id);
      if (linGraphArea == null) {
        break missingId;
      }

      id = R.id.linTextArea;
      LinearLayout linTextArea = ViewBindings.findChildViewById(rootView, id);
      if (linTextArea == null) {
        break missingId;
      }

      id = R.id.linWait;
      FrameLayout linWait = ViewBindings.findChildViewById(rootView, id);
      if (linWait == null) {
        break missingId;
      }

      return new FragmentBarGraphBinding((FrameLayout) rootView, linGraphArea, linTextArea,
          linWait);
    }
    // Only reached by a break, so id always holds a real id from the block and getResourceName can
    // resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
