/*
 * Wraps the dialog_select_medal layout in a binding. inflate produces the view tree and calls
 * bind, which resolves five required children by ID: two Buttons, an EditText, a LinearLayout and
 * a Spinner. bind then builds an instance whose fields hold those views and the root. Fields are
 * final, so the binding cannot be pointed at another tree after construction.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogSelectMedalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCan;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText edtOtherPoint;
    @NonNull
    public final LinearLayout linMain;
    @NonNull
    public final Spinner spnMedal;

    private DialogSelectMedalBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan, @NonNull Button btnOk, @NonNull EditText edtOtherPoint, @NonNull LinearLayout linMain, @NonNull Spinner spnMedal) {
        this.rootView = rootView;
        this.btnCan = btnCan;
        this.btnOk = btnOk;
        this.edtOtherPoint = edtOtherPoint;
        this.linMain = linMain;
        this.spnMedal = spnMedal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectMedalBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent-derived layout params; attaching it is left to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's root; manual attachment
        // follows, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_select_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectMedalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup leaves its own ID in id and jumps past the return. For example, a
        // layout without edtOtherPoint stops here at the third lookup, after btnCan and btnOk were
        // found.
        missingId: {
            id = R.id.btnCan;
            Button btnCan = ViewBindings.findChildViewById(rootView, id);
            if (btnCan == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edtOtherPoint;
            EditText edtOtherPoint = ViewBindings.findChildViewById(rootView, id);
            if (edtOtherPoint == null) {
                break missingId;
            }

            id = R.id.linMain;
            LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
            if (linMain == null) {
                break missingId;
            }

            id = R.id.spnMedal;
            Spinner spnMedal = ViewBindings.findChildViewById(rootView, id);
            if (spnMedal == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new DialogSelectMedalBinding((LinearLayout) rootView, btnCan, btnOk, edtOtherPoint, linMain,
                    spnMedal);
        }
        // Looks up the resource name of the first missing ID and reports it in a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
