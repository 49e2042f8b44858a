/*
 * Binds the fragment_admob layout, whose root LinearLayout is also the only named view. inflate
 * creates the tree and bind wraps it without any child lookup, so nothing can be reported as
 * missing.
 */
package com.fenvelor.android.golfinefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvelor.android.golfinefree.R;

public final class FragmentAdmobBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout linAdmob;

    private FragmentAdmobBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linAdmob) {
        this.rootView = rootView;
        this.linAdmob = linAdmob;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdmobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdmobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_admob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdmobBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly, despite the annotation, so the failure names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // linAdmob is the root itself, so both fields refer to the same object; a non-LinearLayout
        // root throws ClassCastException here.
        LinearLayout linAdmob = (LinearLayout) rootView;
        return new FragmentAdmobBinding((LinearLayout) rootView, linAdmob);
    }
}
