/*
 * Binds the fragment_admob_native layout, whose root LinearLayout doubles as the linAdmob field.
 * inflate builds the tree and bind wraps that root directly, so there are no child-ID lookups and
 * no missing-view error.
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

public final class FragmentAdmobNativeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout linAdmob;

    private FragmentAdmobNativeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linAdmob) {
        this.rootView = rootView;
        this.linAdmob = linAdmob;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdmobNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdmobNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_admob_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdmobNativeBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop a null argument, so a null root is rejected here with
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same root object fills both fields, and the cast fails with ClassCastException if
        // the root is not a LinearLayout.
        LinearLayout linAdmob = (LinearLayout) rootView;
        return new FragmentAdmobNativeBinding((LinearLayout) rootView, linAdmob);
    }
}
