/*
 * Binds the dialog_search_course layout to typed fields. inflate creates the tree from that layout
 * and passes its root to bind, which finds eight required child views by ID: two Buttons, two
 * LinearLayouts and four Spinners. It hands them, with the root, to the private constructor. The
 * result refers to one inflated tree, exposed through getRoot, and its fields cannot be
 * reassigned. Either inflate overload or a direct bind call on an existing tree produces an
 * instance, and bind rejects a tree that lacks any of the eight IDs.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogSearchCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCan;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final LinearLayout linMain;
    @NonNull
    public final LinearLayout linWait;
    @NonNull
    public final Spinner spnCourseB9;
    @NonNull
    public final Spinner spnCourseF9;
    @NonNull
    public final Spinner spnTeeB9;
    @NonNull
    public final Spinner spnTeeF9;

    private DialogSearchCourseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan, @NonNull Button btnOk, @NonNull LinearLayout linMain, @NonNull LinearLayout linWait, @NonNull Spinner spnCourseB9, @NonNull Spinner spnCourseF9, @NonNull Spinner spnTeeB9, @NonNull Spinner spnTeeF9) {
        this.rootView = rootView;
        this.btnCan = btnCan;
        this.btnOk = btnOk;
        this.linMain = linMain;
        this.linWait = linWait;
        this.spnCourseB9 = spnCourseB9;
        this.spnCourseF9 = spnCourseF9;
        this.spnTeeB9 = spnTeeB9;
        this.spnTeeF9 = spnTeeF9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment, so the caller places
        // getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSearchCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the return value as the layout root rather than parent. When
        // attaching is wanted, addView below does it, so parent may be null only if attachToParent
        // is false.
        View root = inflater.inflate(R.layout.dialog_search_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSearchCourseBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Only the first missing view in this sequence is reported. If spnCourseB9 and spnTeeF9
        // are both absent, the block exits at spnCourseB9 and the later lookups never run.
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

            id = R.id.spnCourseB9;
            Spinner spnCourseB9 = ViewBindings.findChildViewById(rootView, id);
            if (spnCourseB9 == null) {
                break missingId;
            }

            id = R.id.spnCourseF9;
            Spinner spnCourseF9 = ViewBindings.findChildViewById(rootView, id);
            if (spnCourseF9 == null) {
                break missingId;
            }

            id = R.id.spnTeeB9;
            Spinner spnTeeB9 = ViewBindings.findChildViewById(rootView, id);
            if (spnTeeB9 == null) {
                break missingId;
            }

            id = R.id.spnTeeF9;
            Spinner spnTeeF9 = ViewBindings.findChildViewById(rootView, id);
            if (spnTeeF9 == null) {
                break missingId;
            }

            // The constructor is reached only after all eight lookups returned non-null. The root
            // itself must be a LinearLayout or this cast throws.
            return new DialogSearchCourseBinding((LinearLayout) rootView, btnCan, btnOk, linMain, linWait,
                    spnCourseB9, spnCourseF9, spnTeeB9, spnTeeF9);
        }
        // The name comes from the ID left by the failing lookup, not from the view type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
