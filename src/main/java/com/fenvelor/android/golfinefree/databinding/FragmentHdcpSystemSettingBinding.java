/*
 * Inflates or wraps the fragment_hdcp_system_setting layout and exposes eighteen required child
 * views as public fields: six LinearLayouts in the brindHole and brindHoleNo groups, two Buttons,
 * a CheckBox, a CardView, three RadioButtons, a Spinner and four TextViews. Both inflate overloads
 * funnel into bind. bind looks the views up in the constructor's parameter order and stops at the
 * first one absent. The private constructor runs only after all eighteen are found, so callers
 * never receive a partly filled binding. The class only stores references: it reads no values and
 * registers no listeners, so state such as the Spinner selection must be read from the views
 * themselves.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentHdcpSystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The suffixes B9, E9 and F9 recur across the brindHole, brindHoleNo and txtCourseName fields,
   * three views to each group.
   */
  @NonNull
  public final LinearLayout brindHoleB9;

  @NonNull
  public final LinearLayout brindHoleE9;

  @NonNull
  public final LinearLayout brindHoleF9;

  @NonNull
  public final LinearLayout brindHoleNoB9;

  @NonNull
  public final LinearLayout brindHoleNoE9;

  @NonNull
  public final LinearLayout brindHoleNoF9;

  @NonNull
  public final Button btnMaxHdcp;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CheckBox chkNegativHdcp;

  @NonNull
  public final CardView crdBlindHoles;

  /**
   * The three RadioButtons are held as separate fields; nothing here groups them or sets their
   * checked state.
   */
  @NonNull
  public final RadioButton rdo3OverCutHdcp;

  @NonNull
  public final RadioButton rdoDoubleParCutHdcp;

  @NonNull
  public final RadioButton rdoNoCutHdcp;

  @NonNull
  public final Spinner spnHdcpSys;

  @NonNull
  public final TextView txtCourseNameB9;

  @NonNull
  public final TextView txtCourseNameE9;

  @NonNull
  public final TextView txtCourseNameF9;

  @NonNull
  public final TextView txtMaxHdcp;

  private FragmentHdcpSystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brindHoleB9, @NonNull LinearLayout brindHoleE9,
      @NonNull LinearLayout brindHoleF9, @NonNull LinearLayout brindHoleNoB9,
      @NonNull LinearLayout brindHoleNoE9, @NonNull LinearLayout brindHoleNoF9,
      @NonNull Button btnMaxHdcp, @NonNull Button btnReset, @NonNull CheckBox chkNegativHdcp,
      @NonNull CardView crdBlindHoles, @NonNull RadioButton rdo3OverCutHdcp,
      @NonNull RadioButton rdoDoubleParCutHdcp, @NonNull RadioButton rdoNoCutHdcp,
      @NonNull Spinner spnHdcpSys, @NonNull TextView txtCourseNameB9,
      @NonNull TextView txtCourseNameE9, @NonNull TextView txtCourseNameF9,
      @NonNull TextView txtMaxHdcp) {
    this.rootView = rootView;
    this.brindHoleB9 = brindHoleB9;
    this.brindHoleE9 = brindHoleE9;
    this.brindHoleF9 = brindHoleF9;
    this.brindHoleNoB9 = brindHoleNoB9;
    this.brindHoleNoE9 = brindHoleNoE9;
    this.brindHoleNoF9 = brindHoleNoF9;
    this.btnMaxHdcp = btnMaxHdcp;
    this.btnReset = btnReset;
    this.chkNegativHdcp = chkNegativHdcp;
    this.crdBlindHoles = crdBlindHoles;
    this.rdo3OverCutHdcp = rdo3OverCutHdcp;
    this.rdoDoubleParCutHdcp = rdoDoubleParCutHdcp;
    this.rdoNoCutHdcp = rdoNoCutHdcp;
    this.spnHdcpSys = spnHdcpSys;
    this.txtCourseNameB9 = txtCourseNameB9;
    this.txtCourseNameE9 = txtCourseNameE9;
    this.txtCourseNameF9 = txtCourseNameF9;
    this.txtMaxHdcp = txtMaxHdcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent: the root is returned unattached, and its layout_
   * attributes produce no layout params.
   */
  @NonNull
  public static FragmentHdcpSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHdcpSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that it can create the root's layout params, but attachToRoot is
    // false so the root itself is returned. Attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hdcp_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHdcpSystemSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw, with id still naming the view that failed.
    missingId: {
      // If both brind_hole_b9 and txtMaxHdcp were missing, only brind_hole_b9 would be reported,
      // because the first break ends the search.
      id = R.id.brind_hole_b9;
      LinearLayout brindHoleB9 = ViewBindings.findChildViewById(rootView, id);
      if (brindHoleB9 == null) {
        break missingId;
      }

      id = R.id.brind_hole_e9;
      LinearLayout brindHoleE9 = ViewBindings.findChildViewById(rootView, id);
      if (brindHoleE9 == null) {
        break missingId;
      }

      id = R.id.brind_hole_f9;
      LinearLayout brindHoleF9 = ViewBindings.findChildViewById(rootView, id);
      if (brindHoleF9 == null) {
        break missingId;
      }

      id = R.id.brind_hole_no_b9;
      LinearLayout brindHoleNoB9 = ViewBindings.findChildViewById(rootView, id);
      if (brindHoleNoB9 == null) {
        break missingId;
      }

      id = R.id.brind_hole_no_e9;
      LinearLayout brindHoleNoE9 = ViewBindings.findChildViewById(rootView, id);
      if (brindHoleNoE9 == null) {
        break missingId;
      }

      id = R.id.brind_hole_no_f9;
      LinearLayout brindHoleNoF9 = ViewBindings.findChildViewById(rootView, id);
      if (brindHoleNoF9 == null) {
        break missingId;
      }

      // The first six IDs use underscores and the rest are camelCase; the field names turn
      // underscores into camelCase, so brind_hole_no_b9 becomes brindHoleNoB9.
      id = R.id.btnMaxHdcp;
      Button btnMaxHdcp = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxHdcp == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.chkNegativHdcp;
      CheckBox chkNegativHdcp = ViewBindings.findChildViewById(rootView, id);
      if (chkNegativHdcp == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view of another class under this ID fails
      // with ClassCastException at this assignment rather than being reported as missing.
      id = R.id.crdBlindHoles;
      CardView crdBlindHoles = ViewBindings.findChildViewById(rootView, id);
      if (crdBlindHoles == null) {
        break missingId;
      }

      id = R.id.rdo3OverCutHdcp;
      RadioButton rdo3OverCutHdcp = ViewBindings.findChildViewById(rootView, id);
      if (rdo3OverCutHdcp == null) {
        break missingId;
      }

      id = R.id.rdoDoubleParCutHdcp;
      RadioButton rdoDoubleParCutHdcp = ViewBindings.findChildViewById(rootView, id);
      if (rdoDoubleParCutHdcp == null) {
        break missingId;
      }

      id = R.id.rdoNoCutHdcp;
      RadioButton rdoNoCutHdcp = ViewBindings.findChildViewById(rootView, id);
      if (rdoNoCutHdcp == null) {
        break missingId;
      }

      id = R.id.spnHdcpSys;
      Spinner spnHdcpSys = ViewBindings.findChildViewById(rootView, id);
      if (spnHdcpSys == null) {
        break missingId;
      }

      id = R.id.txtCourseNameB9;
      TextView txtCourseNameB9 = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseNameB9 == null) {
        break missingId;
      }

      id = R.id.txtCourseNameE9;
      TextView txtCourseNameE9 = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseNameE9 == null) {
        break missingId;
      }

      id = R.id.txtCourseNameF9;
      TextView txtCourseNameF9 = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseNameF9 == null) {
        break missingId;
      }

      id = R.id.txtMaxHdcp;
      TextView txtMaxHdcp = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxHdcp == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded by this point. The root cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHdcpSystemSettingBinding((LinearLayout) rootView, brindHoleB9,
          brindHoleE9, brindHoleF9, brindHoleNoB9, brindHoleNoE9, brindHoleNoF9, btnMaxHdcp,
          btnReset, chkNegativHdcp, crdBlindHoles, rdo3OverCutHdcp, rdoDoubleParCutHdcp,
          rdoNoCutHdcp, spnHdcpSys, txtCourseNameB9, txtCourseNameE9, txtCourseNameF9, txtMaxHdcp);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a layout lacking
    // btnReset produces a message ending in id/btnReset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
