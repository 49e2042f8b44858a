/*
 * Holds direct references to the views of layout fragment_game_style_sel_opponent, so callers
 * reach them as typed fields instead of repeated id lookups. Both inflate methods build the view
 * tree and pass its root to bind. bind looks up every required child by id and calls the private
 * constructor only after that, so an instance exists only when all 32 child views were found. If
 * the layout lacks any of them, bind throws a NullPointerException naming the first absent id.
 * getRoot returns the FrameLayout at the top of the tree for the caller to place on screen.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentDraviLinSelOpponentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to FrameLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Check boxes for ordered pairs of distinct indices 0 to 3, giving 4 × 3 = 12 fields. No
   * same-index pair such as chk0vs0 exists, and both directions, for example chk0vs1 and chk1vs0,
   * are separate views.
   */
  @NonNull
  public final CheckBox chk0vs1;

  @NonNull
  public final CheckBox chk0vs2;

  @NonNull
  public final CheckBox chk0vs3;

  @NonNull
  public final CheckBox chk1vs0;

  @NonNull
  public final CheckBox chk1vs2;

  @NonNull
  public final CheckBox chk1vs3;

  @NonNull
  public final CheckBox chk2vs0;

  @NonNull
  public final CheckBox chk2vs1;

  @NonNull
  public final CheckBox chk2vs3;

  @NonNull
  public final CheckBox chk3vs0;

  @NonNull
  public final CheckBox chk3vs1;

  @NonNull
  public final CheckBox chk3vs2;

  /**
   * Text views matching the check boxes pair for pair, covering the same 12 index combinations.
   */
  @NonNull
  public final TextView txt0vs1;

  @NonNull
  public final TextView txt0vs2;

  @NonNull
  public final TextView txt0vs3;

  @NonNull
  public final TextView txt1vs0;

  @NonNull
  public final TextView txt1vs2;

  @NonNull
  public final TextView txt1vs3;

  @NonNull
  public final TextView txt2vs0;

  @NonNull
  public final TextView txt2vs1;

  @NonNull
  public final TextView txt2vs3;

  @NonNull
  public final TextView txt3vs0;

  @NonNull
  public final TextView txt3vs1;

  @NonNull
  public final TextView txt3vs2;

  /**
   * One name text view for each index 0 to 3, the same four indices used in the pair fields.
   */
  @NonNull
  public final TextView txtName0;

  @NonNull
  public final TextView txtName1;

  @NonNull
  public final TextView txtName2;

  @NonNull
  public final TextView txtName3;

  /**
   * One total text view for each index 0 to 3, as for the names.
   */
  @NonNull
  public final TextView txtTotal0;

  @NonNull
  public final TextView txtTotal1;

  @NonNull
  public final TextView txtTotal2;

  @NonNull
  public final TextView txtTotal3;

  private FragmentDraviLinSelOpponentBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox chk0vs1, @NonNull CheckBox chk0vs2, @NonNull CheckBox chk0vs3,
      @NonNull CheckBox chk1vs0, @NonNull CheckBox chk1vs2, @NonNull CheckBox chk1vs3,
      @NonNull CheckBox chk2vs0, @NonNull CheckBox chk2vs1, @NonNull CheckBox chk2vs3,
      @NonNull CheckBox chk3vs0, @NonNull CheckBox chk3vs1, @NonNull CheckBox chk3vs2,
      @NonNull TextView txt0vs1, @NonNull TextView txt0vs2, @NonNull TextView txt0vs3,
      @NonNull TextView txt1vs0, @NonNull TextView txt1vs2, @NonNull TextView txt1vs3,
      @NonNull TextView txt2vs0, @NonNull TextView txt2vs1, @NonNull TextView txt2vs3,
      @NonNull TextView txt3vs0, @NonNull TextView txt3vs1, @NonNull TextView txt3vs2,
      @NonNull TextView txtName0, @NonNull TextView txtName1, @NonNull TextView txtName2,
      @NonNull TextView txtName3, @NonNull TextView txtTotal0, @NonNull TextView txtTotal1,
      @NonNull TextView txtTotal2, @NonNull TextView txtTotal3) {
    this.rootView = rootView;
    this.chk0vs1 = chk0vs1;
    this.chk0vs2 = chk0vs2;
    this.chk0vs3 = chk0vs3;
    this.chk1vs0 = chk1vs0;
    this.chk1vs2 = chk1vs2;
    this.chk1vs3 = chk1vs3;
    this.chk2vs0 = chk2vs0;
    this.chk2vs1 = chk2vs1;
    this.chk2vs3 = chk2vs3;
    this.chk3vs0 = chk3vs0;
    this.chk3vs1 = chk3vs1;
    this.chk3vs2 = chk3vs2;
    this.txt0vs1 = txt0vs1;
    this.txt0vs2 = txt0vs2;
    this.txt0vs3 = txt0vs3;
    this.txt1vs0 = txt1vs0;
    this.txt1vs2 = txt1vs2;
    this.txt1vs3 = txt1vs3;
    this.txt2vs0 = txt2vs0;
    this.txt2vs1 = txt2vs1;
    this.txt2vs3 = txt2vs3;
    this.txt3vs0 = txt3vs0;
    this.txt3vs1 = txt3vs1;
    this.txt3vs2 = txt3vs2;
    this.txtName0 = txtName0;
    this.txtName1 = txtName1;
    this.txtName2 = txtName2;
    this.txtName3 = txtName3;
    this.txtTotal0 = txtTotal0;
    this.txtTotal1 = txtTotal1;
    this.txtTotal2 = txtTotal2;
    this.txtTotal3 = txtTotal3;
  }

  /**
   * Returns the FrameLayout that was handed to bind, not any parent given to inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is attached nowhere and the caller must add getRoot
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentDraviLinSelOpponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null.
   */
  @NonNull
  public static FragmentDraviLinSelOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while still returning the layout's own root, which bind needs. Attaching here
    // instead would make this call return parent.
    View root = inflater.inflate(R.layout.fragment_game_style_sel_opponent, parent, false);
    // Attaching happens after inflation through addView, so the binding wraps the inflated root
    // whichever value the flag has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this shape, not only one from inflate. It searches below
   * rootView in a fixed order: 12 check boxes, then 12 pair text views, 4 names and 4 totals.
   */
  @NonNull
  public static FragmentDraviLinSelOpponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. If both
      // txt1vs2 and txtName0 are absent, only txt1vs2 is reported, because it is searched first.
      id = R.id.chk0vs1;
      CheckBox chk0vs1 = ViewBindings.findChildViewById(rootView, id);
      if (chk0vs1 == null) {
        break missingId;
      }

      id = R.id.chk0vs2;
      CheckBox chk0vs2 = ViewBindings.findChildViewById(rootView, id);
      if (chk0vs2 == null) {
        break missingId;
      }

      id = R.id.chk0vs3;
      CheckBox chk0vs3 = ViewBindings.findChildViewById(rootView, id);
      if (chk0vs3 == null) {
        break missingId;
      }

      id = R.id.chk1vs0;
      CheckBox chk1vs0 = ViewBindings.findChildViewById(rootView, id);
      if (chk1vs0 == null) {
        break missingId;
      }

      id = R.id.chk1vs2;
      CheckBox chk1vs2 = ViewBindings.findChildViewById(rootView, id);
      if (chk1vs2 == null) {
        break missingId;
      }

      id = R.id.chk1vs3;
      CheckBox chk1vs3 = ViewBindings.findChildViewById(rootView, id);
      if (chk1vs3 == null) {
        break missingId;
      }

      id = R.id.chk2vs0;
      CheckBox chk2vs0 = ViewBindings.findChildViewById(rootView, id);
      if (chk2vs0 == null) {
        break missingId;
      }

      id = R.id.chk2vs1;
      CheckBox chk2vs1 = ViewBindings.findChildViewById(rootView, id);
      if (chk2vs1 == null) {
        break missingId;
      }

      id = R.id.chk2vs3;
      CheckBox chk2vs3 = ViewBindings.findChildViewById(rootView, id);
      if (chk2vs3 == null) {
        break missingId;
      }

      id = R.id.chk3vs0;
      CheckBox chk3vs0 = ViewBindings.findChildViewById(rootView, id);
      if (chk3vs0 == null) {
        break missingId;
      }

      id = R.id.chk3vs1;
      CheckBox chk3vs1 = ViewBindings.findChildViewById(rootView, id);
      if (chk3vs1 == null) {
        break missingId;
      }

      id = R.id.chk3vs2;
      CheckBox chk3vs2 = ViewBindings.findChildViewById(rootView, id);
      if (chk3vs2 == null) {
        break missingId;
      }

      id = R.id.txt0vs1;
      TextView txt0vs1 = ViewBindings.findChildViewById(rootView, id);
      if (txt0vs1 == null) {
        break missingId;
      }

      id = R.id.txt0vs2;
      TextView txt0vs2 = ViewBindings.findChildViewById(rootView, id);
      if (txt0vs2 == null) {
        break missingId;
      }

      id = R.id.txt0vs3;
      TextView txt0vs3 = ViewBindings.findChildViewById(rootView, id);
      if (txt0vs3 == null) {
        break missingId;
      }

      id = R.id.txt1vs0;
      TextView txt1vs0 = ViewBindings.findChildViewById(rootView, id);
      if (txt1vs0 == null) {
        break missingId;
      }

      id = R.id.txt1vs2;
      TextView txt1vs2 = ViewBindings.findChildViewById(rootView, id);
      if (txt1vs2 == null) {
        break missingId;
      }

      id = R.id.txt1vs3;
      TextView txt1vs3 = ViewBindings.findChildViewById(rootView, id);
      if (txt1vs3 == null) {
        break missingId;
      }

      id = R.id.txt2vs0;
      TextView txt2vs0 = ViewBindings.findChildViewById(rootView, id);
      if (txt2vs0 == null) {
        break missingId;
      }

      id = R.id.txt2vs1;
      TextView txt2vs1 = ViewBindings.findChildViewById(rootView, id);
      if (txt2vs1 == null) {
        break missingId;
      }

      id = R.id.txt2vs3;
      TextView txt2vs3 = ViewBindings.findChildViewById(rootView, id);
      if (txt2vs3 == null) {
        break missingId;
      }

      id = R.id.txt3vs0;
      TextView txt3vs0 = ViewBindings.findChildViewById(rootView, id);
      if (txt3vs0 == null) {
        break missingId;
      }

      id = R.id.txt3vs1;
      TextView txt3vs1 = ViewBindings.findChildViewById(rootView, id);
      if (txt3vs1 == null) {
        break missingId;
      }

      id = R.id.txt3vs2;
      TextView txt3vs2 = ViewBindings.findChildViewById(rootView, id);
      if (txt3vs2 == null) {
        break missingId;
      }

      id = R.id.txtName0;
      TextView txtName0 = ViewBindings.findChildViewById(rootView, id);
      if (txtName0 == null) {
        break missingId;
      }

      id = R.id.txtName1;
      TextView txtName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtName1 == null) {
        break missingId;
      }

      id = R.id.txtName2;
      TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtName2 == null) {
        break missingId;
      }

      id = R.id.txtName3;
      TextView txtName3 = ViewBindings.findChildViewById(rootView, id);
      if (txtName3 == null) {
        break missingId;
      }

      id = R.id.txtTotal0;
      TextView txtTotal0 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal0 == null) {
        break missingId;
      }

      id = R.id.txtTotal1;
      TextView txtTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal1 == null) {
        break missingId;
      }

      id = R.id.txtTotal2;
      TextView txtTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal2 == null) {
        break missingId;
      }

      id = R.id.txtTotal3;
      TextView txtTotal3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal3 == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned a view. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentDraviLinSelOpponentBinding((FrameLayout) rootView, chk0vs1, chk0vs2,
          chk0vs3, chk1vs0, chk1vs2, chk1vs3, chk2vs0, chk2vs1, chk2vs3, chk3vs0, chk3vs1, chk3vs2,
          txt0vs1, txt0vs2, txt0vs3, txt1vs0, txt1vs2, txt1vs3, txt2vs0, txt2vs1, txt2vs3, txt3vs0,
          txt3vs1, txt3vs2, txtName0, txtName1, txtName2, txtName3, txtTotal0, txtTotal1, txtTotal2,
          txtTotal3);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message shows the id as written in the layout. It throws Resources.NotFoundException for an
    // id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
