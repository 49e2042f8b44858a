/*
 * Gives typed access to the views of the dialog_search layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up nine child views by ID and stores them,
 * with the root, in the final fields of a new instance. bind can also be called directly on a tree
 * inflated elsewhere, as long as its root is a LinearLayout and every required ID exists beneath
 * it. The fields are set once in the private constructor, so an instance stays tied to the one
 * tree that getRoot returns.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCan;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText edtSearchText;
    @NonNull
    public final LinearLayout linSpeech;
    @NonNull
    public final LinearLayout linText;
    @NonNull
    public final LinearLayout linWait;
    @NonNull
    public final ProgressBar prgWait;
    @NonNull
    public final Spinner spnSearchType;
    @NonNull
    public final TextView txtMessage;

    private DialogSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan, @NonNull Button btnOk, @NonNull EditText edtSearchText, @NonNull LinearLayout linSpeech, @NonNull LinearLayout linText, @NonNull LinearLayout linWait, @NonNull ProgressBar prgWait, @NonNull Spinner spnSearchType, @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.btnCan = btnCan;
        this.btnOk = btnOk;
        this.edtSearchText = edtSearchText;
        this.linSpeech = linSpeech;
        this.linText = linText;
        this.linWait = linWait;
        this.prgWait = prgWait;
        this.spnSearchType = spnSearchType;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no layout params from a container and stays
        // detached; the caller must add getRoot() to a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, so inflate returns
        // the layout's own root rather than parent, while parent still supplies that root's layout
        // params. Attaching is then done by hand, which needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in the order written, and the first view not found breaks out with id still
        // holding its ID, skipping the constructor. For example, if both btnOk and txtMessage are
        // absent, the break happens at btnOk and only btnOk is reported.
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

            id = R.id.edtSearchText;
            EditText edtSearchText = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchText == null) {
                break missingId;
            }

            id = R.id.linSpeech;
            LinearLayout linSpeech = ViewBindings.findChildViewById(rootView, id);
            if (linSpeech == null) {
                break missingId;
            }

            id = R.id.linText;
            LinearLayout linText = ViewBindings.findChildViewById(rootView, id);
            if (linText == null) {
                break missingId;
            }

            id = R.id.linWait;
            LinearLayout linWait = ViewBindings.findChildViewById(rootView, id);
            if (linWait == null) {
                break missingId;
            }

            id = R.id.prgWait;
            ProgressBar prgWait = ViewBindings.findChildViewById(rootView, id);
            if (prgWait == null) {
                break missingId;
            }

            id = R.id.spnSearchType;
            Spinner spnSearchType = ViewBindings.findChildViewById(rootView, id);
            if (spnSearchType == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // The cast requires the bound tree's root to be a LinearLayout; any other root type
            // fails here with a ClassCastException instead of the missing-view message.
            return new DialogSearchBinding((LinearLayout) rootView, btnCan, btnOk, edtSearchText, linSpeech,
                    linText, linWait, prgWait, spnSearchType, txtMessage);
        }
        // Converts the numeric ID into its package:type/entry resource name so the exception text
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
