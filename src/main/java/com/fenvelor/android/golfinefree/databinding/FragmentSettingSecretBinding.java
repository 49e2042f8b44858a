/*
 * Gives typed access to the 23 child views of the fragment_setting_secret layout: nine Buttons,
 * two CheckBoxes, three EditTexts, two LinearLayouts, a ProgressBar and six TextViews, under a
 * LinearLayout root. inflate builds the tree and calls bind, which resolves the children one by
 * one in alphabetical field order. bind stops at the first gap with a NullPointerException. The
 * fields, constructor parameters, assignments, lookups and constructor call all use that same
 * order, and a binding that exists has every field set.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class FragmentSettingSecretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public final and set once in the constructor; callers read them directly instead of
   * searching the view tree again.
   */
  @NonNull
  public final Button btnBigData;

  @NonNull
  public final Button btnClean;

  @NonNull
  public final Button btnClearScoreDetail;

  @NonNull
  public final Button btnCreateTestData;

  @NonNull
  public final Button btnInitGolfGear;

  @NonNull
  public final Button btnMakeDataJp;

  @NonNull
  public final Button btnMakeDataUs;

  @NonNull
  public final Button btnTestActivity;

  @NonNull
  public final Button btnVacuum;

  @NonNull
  public final CheckBox chkDebug;

  @NonNull
  public final CheckBox chkHome;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final EditText edtFrom;

  @NonNull
  public final EditText edtTo;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linWait;

  @NonNull
  public final ProgressBar prgWait;

  @NonNull
  public final TextView txtDatabaseInfomation;

  @NonNull
  public final TextView txtDp;

  @NonNull
  public final TextView txtInformation;

  @NonNull
  public final TextView txtSqliteVersion;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtVersionCode;

  /**
   * Arguments are positional and several neighbours share a type, such as the nine Buttons, so
   * swapping two in the call at the end of bind still compiles but wires each field to the other's
   * view.
   */
  private FragmentSettingSecretBinding(@NonNull LinearLayout rootView, @NonNull Button btnBigData,
      @NonNull Button btnClean, @NonNull Button btnClearScoreDetail,
      @NonNull Button btnCreateTestData, @NonNull Button btnInitGolfGear,
      @NonNull Button btnMakeDataJp, @NonNull Button btnMakeDataUs,
      @NonNull Button btnTestActivity, @NonNull Button btnVacuum, @NonNull CheckBox chkDebug,
      @NonNull CheckBox chkHome, @NonNull EditText edtCount, @NonNull EditText edtFrom,
      @NonNull EditText edtTo, @NonNull LinearLayout linMain, @NonNull LinearLayout linWait,
      @NonNull ProgressBar prgWait, @NonNull TextView txtDatabaseInfomation, @NonNull TextView txtDp,
      @NonNull TextView txtInformation, @NonNull TextView txtSqliteVersion,
      @NonNull TextView txtStatus, @NonNull TextView txtVersionCode) {
    // Plain assignment with no checks; null-safety rests entirely on bind.
    this.rootView = rootView;
    this.btnBigData = btnBigData;
    this.btnClean = btnClean;
    this.btnClearScoreDetail = btnClearScoreDetail;
    this.btnCreateTestData = btnCreateTestData;
    this.btnInitGolfGear = btnInitGolfGear;
    this.btnMakeDataJp = btnMakeDataJp;
    this.btnMakeDataUs = btnMakeDataUs;
    this.btnTestActivity = btnTestActivity;
    this.btnVacuum = btnVacuum;
    this.chkDebug = chkDebug;
    this.chkHome = chkHome;
    this.edtCount = edtCount;
    this.edtFrom = edtFrom;
    this.edtTo = edtTo;
    this.linMain = linMain;
    this.linWait = linWait;
    this.prgWait = prgWait;
    this.txtDatabaseInfomation = txtDatabaseInfomation;
    this.txtDp = txtDp;
    this.txtInformation = txtInformation;
    this.txtSqliteVersion = txtSqliteVersion;
    this.txtStatus = txtStatus;
    this.txtVersionCode = txtVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and, when asked, adds the root to parent afterwards; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_setting_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingSecretBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block skips the constructor and lands on the error path with id
    // still holding the ID that failed; the String missingId below reuses the label's name, which
    // Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.btnBigData;
      // Lookups run in the same order as the fields, so with both btnVacuum and txtStatus absent
      // the error names btnVacuum, the earlier one.
      Button btnBigData = ViewBindings.findChildViewById(rootView, id);
      if (btnBigData == null) {
        break missingId;
      }

      id = R.id.btnClean;
      Button btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btnClearScoreDetail;
      Button btnClearScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnClearScoreDetail == null) {
        break missingId;
      }

      id = R.id.btnCreateTestData;
      Button btnCreateTestData = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTestData == null) {
        break missingId;
      }

      id = R.id.btnInitGolfGear;
      Button btnInitGolfGear = ViewBindings.findChildViewById(rootView, id);
      if (btnInitGolfGear == null) {
        break missingId;
      }

      id = R.id.btnMakeDataJp;
      Button btnMakeDataJp = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeDataJp == null) {
        break missingId;
      }

      id = R.id.btnMakeDataUs;
      Button btnMakeDataUs = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeDataUs == null) {
        break missingId;
      }

      id = R.id.btnTestActivity;
      Button btnTestActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnTestActivity == null) {
        break missingId;
      }

      id = R.id.btnVacuum;
      Button btnVacuum = ViewBindings.findChildViewById(rootView, id);
      if (btnVacuum == null) {
        break missingId;
      }

      // If the view with this ID is a plain Button rather than a CheckBox, the assignment's
      // implicit cast throws ClassCastException instead of taking the null branch.
      id = R.id.chkDebug;
      CheckBox chkDebug = ViewBindings.findChildViewById(rootView, id);
      if (chkDebug == null) {
        break missingId;
      }

      id = R.id.chkHome;
      CheckBox chkHome = ViewBindings.findChildViewById(rootView, id);
      if (chkHome == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView, so a match nested at any depth under
      // the root is accepted.
      id = R.id.edtCount;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.edtFrom;
      EditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.edtTo;
      EditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.linWait;
      LinearLayout linWait = ViewBindings.findChildViewById(rootView, id);
      if (linWait == null) {
        break missingId;
      }

      // prgWait and linWait are checked like every other view; bind does not touch their
      // visibility, so showing or hiding the wait state is up to the caller.
      id = R.id.prgWait;
      ProgressBar prgWait = ViewBindings.findChildViewById(rootView, id);
      if (prgWait == null) {
        break missingId;
      }

      id = R.id.txtDatabaseInfomation;
      TextView txtDatabaseInfomation = ViewBindings.findChildViewById(rootView, id);
      if (txtDatabaseInfomation == null) {
        break missingId;
      }

      id = R.id.txtDp;
      TextView txtDp = ViewBindings.findChildViewById(rootView, id);
      if (txtDp == null) {
        break missingId;
      }

      id = R.id.txtInformation;
      TextView txtInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtInformation == null) {
        break missingId;
      }

      id = R.id.txtSqliteVersion;
      TextView txtSqliteVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtSqliteVersion == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // txtVersionCode is the last lookup, so it is reported only when every earlier view was
      // found.
      id = R.id.txtVersionCode;
      TextView txtVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionCode == null) {
        break missingId;
      }

      // The root is cast only here, after all 23 lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException rather than the missing-view message.
      return new FragmentSettingSecretBinding((LinearLayout) rootView, btnBigData, btnClean,
          btnClearScoreDetail, btnCreateTestData, btnInitGolfGear, btnMakeDataJp, btnMakeDataUs,
          btnTestActivity, btnVacuum, chkDebug, chkHome, edtCount, edtFrom, edtTo, linMain, linWait,
          prgWait, txtDatabaseInfomation, txtDp, txtInformation, txtSqliteVersion, txtStatus,
          txtVersionCode);
    }
    // getResourceName yields package:type/entry, so a missing chkHome gives a message ending in
    // id/chkHome; the exception type is NullPointerException even though the cause is a layout
    // mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
