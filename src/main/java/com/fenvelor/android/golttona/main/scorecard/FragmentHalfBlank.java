/*
 * Fragment that only inflates the fragment_scorecard_half_brank layout and holds no state or logic
 * of its own.
 */
package com.fenvelor.android.golttona.main.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvelor.golttonaF.R;

public final class FragmentHalfBlank extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves attaching the view to the fragment manager; the container only
        // supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.fragment_scorecard_half_brank, viewGroup, false);
        return inflate;
    }
}
