/*
 * Binds a LinearLayout-rooted layout with a button, a checkbox, five spinners and nine text views
 * into sixteen typed fields. The layout it inflates is fragment_game_style_las_vegas, and bind
 * checks the ids in a fixed order, so this class works only with trees that carry every one of
 * them. Fields are filled only through bind, which throws before construction if any id is absent.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentDraviLinLasVegasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRate;

  /**
   * bind only finds the checkbox; its checked state is left as the layout inflated it.
   */
  @NonNull
  public final CheckBox chkFtB;

  /**
   * Spinners, player texts and point texts each come as separate fields numbered 1 to 4; the
   * binding keeps no array or mapping between them, so code that loops over them must gather them
   * by suffix itself.
   */
  @NonNull
  public final Spinner spnOrder1;

  @NonNull
  public final Spinner spnOrder2;

  @NonNull
  public final Spinner spnOrder3;

  @NonNull
  public final Spinner spnOrder4;

  @NonNull
  public final Spinner spnTeam;

  @NonNull
  public final TextView txtPlayer1;

  @NonNull
  public final TextView txtPlayer2;

  @NonNull
  public final TextView txtPlayer3;

  @NonNull
  public final TextView txtPlayer4;

  @NonNull
  public final TextView txtPoint1;

  @NonNull
  public final TextView txtPoint2;

  @NonNull
  public final TextView txtPoint3;

  @NonNull
  public final TextView txtPoint4;

  @NonNull
  public final TextView txtTeam;

  /**
   * Private; the sixteen views reach it only from bind, in the same order as the fields are
   * declared.
   */
  private FragmentDraviLinLasVegasBinding(@NonNull LinearLayout rootView, @NonNull Button btnRate,
      @NonNull CheckBox chkFtB, @NonNull Spinner spnOrder1, @NonNull Spinner spnOrder2,
      @NonNull Spinner spnOrder3, @NonNull Spinner spnOrder4, @NonNull Spinner spnTeam,
      @NonNull TextView txtPlayer1, @NonNull TextView txtPlayer2, @NonNull TextView txtPlayer3,
      @NonNull TextView txtPlayer4, @NonNull TextView txtPoint1, @NonNull TextView txtPoint2,
      @NonNull TextView txtPoint3, @NonNull TextView txtPoint4, @NonNull TextView txtTeam) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.chkFtB = chkFtB;
    this.spnOrder1 = spnOrder1;
    this.spnOrder2 = spnOrder2;
    this.spnOrder3 = spnOrder3;
    this.spnOrder4 = spnOrder4;
    this.spnTeam = spnTeam;
    this.txtPlayer1 = txtPlayer1;
    this.txtPlayer2 = txtPlayer2;
    this.txtPlayer3 = txtPlayer3;
    this.txtPlayer4 = txtPlayer4;
    this.txtPoint1 = txtPoint1;
    this.txtPoint2 = txtPoint2;
    this.txtPoint3 = txtPoint3;
    this.txtPoint4 = txtPoint4;
    this.txtTeam = txtTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraviLinLasVegasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraviLinLasVegasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ids bind looks for must all be present in fragment_game_style_las_vegas; attachToRoot is
    // false so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_game_style_las_vegas, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing-view error leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated root; it must be a LinearLayout holding all sixteen ids, checked
   * from btnRate through txtTeam.
   */
  @NonNull
  public static FragmentDraviLinLasVegasBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Example of the fixed order: with spnOrder2 and txtPoint4 both absent, the block is left at
      // spnOrder2 and the message names only that id.
      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.chkFtB;
      CheckBox chkFtB = ViewBindings.findChildViewById(rootView, id);
      if (chkFtB == null) {
        break missingId;
      }

      id = R.id.spnOrder1;
      Spinner spnOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (spnOrder1 == null) {
        break missingId;
      }

      id = R.id.spnOrder2;
      Spinner spnOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (spnOrder2 == null) {
        break missingId;
      }

      id = R.id.spnOrder3;
      Spinner spnOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (spnOrder3 == null) {
        break missingId;
      }

      id = R.id.spnOrder4;
      Spinner spnOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (spnOrder4 == null) {
        break missingId;
      }

      id = R.id.spnTeam;
      Spinner spnTeam = ViewBindings.findChildViewById(rootView, id);
      if (spnTeam == null) {
        break missingId;
      }

      id = R.id.txtPlayer1;
      TextView txtPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer1 == null) {
        break missingId;
      }

      id = R.id.txtPlayer2;
      TextView txtPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer2 == null) {
        break missingId;
      }

      id = R.id.txtPlayer3;
      TextView txtPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer3 == null) {
        break missingId;
      }

      id = R.id.txtPlayer4;
      TextView txtPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer4 == null) {
        break missingId;
      }

      id = R.id.txtPoint1;
      TextView txtPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint1 == null) {
        break missingId;
      }

      id = R.id.txtPoint2;
      TextView txtPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint2 == null) {
        break missingId;
      }

      id = R.id.txtPoint3;
      TextView txtPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint3 == null) {
        break missingId;
      }

      id = R.id.txtPoint4;
      TextView txtPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint4 == null) {
        break missingId;
      }

      id = R.id.txtTeam;
      TextView txtTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtTeam == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; a root that is not a LinearLayout
      // still fails here with a ClassCastException.
      return new FragmentDraviLinLasVegasBinding((LinearLayout) rootView, btnRate, chkFtB,
          spnOrder1, spnOrder2, spnOrder3, spnOrder4, spnTeam, txtPlayer1, txtPlayer2, txtPlayer3,
          txtPlayer4, txtPoint1, txtPoint2, txtPoint3, txtPoint4, txtTeam);
    }
    // The message carries the full resource name of the first missing id, ending in its entry name
    // such as spnOrder2 rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
