/*
 * Binds the dialog_wait layout. inflate creates the tree and passes its root to bind, which must
 * find a Button, a ProgressBar and a TextView by ID before constructing the immutable binding that
 * getRoot and the public fields expose.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvelor.android.golfinefree.R;

public final class DialogWaitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCan;
    @NonNull
    public final ProgressBar prgWait;
    @NonNull
    public final TextView txtStatus;

    private DialogWaitBinding(@NonNull LinearLayout rootView, @NonNull Button btnCan, @NonNull ProgressBar prgWait, @NonNull TextView txtStatus) {
        this.rootView = rootView;
        this.btnCan = btnCan;
        this.prgWait = prgWait;
        this.txtStatus = txtStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout root itself; attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The three lookups run in order, and the first null ends the block with that view's ID
        // kept in id for the error message.
        missingId: {
            id = R.id.btnCan;
            Button btnCan = ViewBindings.findChildViewById(rootView, id);
            if (btnCan == null) {
                break missingId;
            }

            id = R.id.prgWait;
            ProgressBar prgWait = ViewBindings.findChildViewById(rootView, id);
            if (prgWait == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DialogWaitBinding((LinearLayout) rootView, btnCan, prgWait, txtStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
