/*
 * Binds the views of layout fragment_game_style_stableford to typed fields below a LinearLayout
 * root: seven point buttons, btnRate, the FrameLayout linSelOpponent and seven text views. inflate
 * builds the tree and passes its root to bind. bind finds all 16 children by id in turn and
 * constructs the binding only after the last one succeeds. The first missing id ends the search
 * with a NullPointerException that names it.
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

public final class FragmentDraviLinStablefordBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root element must be that type or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven point buttons pair by name with the seven text views below: btnPoint0 with txt0,
   * btnPointN1 to N3 with txtN1 to N3, and btnPointP1 to P3 with txtP1 to P3.
   */
  @NonNull
  public final Button btnPoint0;

  @NonNull
  public final Button btnPointN1;

  @NonNull
  public final Button btnPointN2;

  @NonNull
  public final Button btnPointN3;

  @NonNull
  public final Button btnPointP1;

  @NonNull
  public final Button btnPointP2;

  @NonNull
  public final Button btnPointP3;

  @NonNull
  public final Button btnRate;

  /**
   * Looked up with the same id, R.id.linSelOpponent, as a FrameLayout in the stroke binding as
   * well.
   */
  @NonNull
  public final FrameLayout linSelOpponent;

  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txtN1;

  @NonNull
  public final TextView txtN2;

  @NonNull
  public final TextView txtN3;

  @NonNull
  public final TextView txtP1;

  @NonNull
  public final TextView txtP2;

  @NonNull
  public final TextView txtP3;

  /**
   * Called only from bind, with every view found. The 16 views after the root must come in the
   * declared order, since several share the Button or TextView type and a swap would compile and
   * bind the wrong view.
   */
  private FragmentDraviLinStablefordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPoint0, @NonNull Button btnPointN1, @NonNull Button btnPointN2,
      @NonNull Button btnPointN3, @NonNull Button btnPointP1, @NonNull Button btnPointP2,
      @NonNull Button btnPointP3, @NonNull Button btnRate, @NonNull FrameLayout linSelOpponent,
      @NonNull TextView txt0, @NonNull TextView txtN1, @NonNull TextView txtN2,
      @NonNull TextView txtN3, @NonNull TextView txtP1, @NonNull TextView txtP2,
      @NonNull TextView txtP3) {
    this.rootView = rootView;
    this.btnPoint0 = btnPoint0;
    this.btnPointN1 = btnPointN1;
    this.btnPointN2 = btnPointN2;
    this.btnPointN3 = btnPointN3;
    this.btnPointP1 = btnPointP1;
    this.btnPointP2 = btnPointP2;
    this.btnPointP3 = btnPointP3;
    this.btnRate = btnRate;
    this.linSelOpponent = linSelOpponent;
    this.txt0 = txt0;
    this.txtN1 = txtN1;
    this.txtN2 = txtN2;
    this.txtN3 = txtN3;
    this.txtP1 = txtP1;
    this.txtP2 = txtP2;
    this.txtP3 = txtP3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container, nothing attached.
   */
  @NonNull
  public static FragmentDraviLinStablefordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentDraviLinStablefordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters suit that container. attachToRoot
    // stays false so the call returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_game_style_stableford, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up, in order, btnPoint0, btnPointN1 to N3, btnPointP1 to P3, btnRate, linSelOpponent,
   * txt0, txtN1 to N3 and txtP1 to P3. For a tree lacking both btnRate and txtP2, the error names
   * btnRate, the earlier of the two.
   */
  @NonNull
  public static FragmentDraviLinStablefordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnPoint0;
      Button btnPoint0 = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint0 == null) {
        break missingId;
      }

      id = R.id.btnPointN1;
      Button btnPointN1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPointN1 == null) {
        break missingId;
      }

      id = R.id.btnPointN2;
      Button btnPointN2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPointN2 == null) {
        break missingId;
      }

      id = R.id.btnPointN3;
      Button btnPointN3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPointN3 == null) {
        break missingId;
      }

      id = R.id.btnPointP1;
      Button btnPointP1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPointP1 == null) {
        break missingId;
      }

      id = R.id.btnPointP2;
      Button btnPointP2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPointP2 == null) {
        break missingId;
      }

      id = R.id.btnPointP3;
      Button btnPointP3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPointP3 == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.linSelOpponent;
      FrameLayout linSelOpponent = ViewBindings.findChildViewById(rootView, id);
      if (linSelOpponent == null) {
        break missingId;
      }

      id = R.id.txt0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txtN1;
      TextView txtN1 = ViewBindings.findChildViewById(rootView, id);
      if (txtN1 == null) {
        break missingId;
      }

      id = R.id.txtN2;
      TextView txtN2 = ViewBindings.findChildViewById(rootView, id);
      if (txtN2 == null) {
        break missingId;
      }

      id = R.id.txtN3;
      TextView txtN3 = ViewBindings.findChildViewById(rootView, id);
      if (txtN3 == null) {
        break missingId;
      }

      id = R.id.txtP1;
      TextView txtP1 = ViewBindings.findChildViewById(rootView, id);
      if (txtP1 == null) {
        break missingId;
      }

      id = R.id.txtP2;
      TextView txtP2 = ViewBindings.findChildViewById(rootView, id);
      if (txtP2 == null) {
        break missingId;
      }

      id = R.id.txtP3;
      TextView txtP3 = ViewBindings.findChildViewById(rootView, id);
      if (txtP3 == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed.
      return new FragmentDraviLinStablefordBinding((LinearLayout) rootView, btnPoint0, btnPointN1,
          btnPointN2, btnPointN3, btnPointP1, btnPointP2, btnPointP3, btnRate, linSelOpponent,
          txt0, txtN1, txtN2, txtN3, txtP1, txtP2, txtP3);
    }
    // The numeric id is resolved to its full resource name so the message shows the id as written
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
