/*
 * Hosts the settings screen. On first creation it attaches a toolbar titled with the settings
 * action string, the settings list fragment and an ad fragment into three containers of its
 * layout; onCreateView only inflates that layout.
 */
package com.fenvelor.android.golttona.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.fenvelor.android.golttona.FragmentBase;
import com.fenvelor.android.golttona.FragmentToolbar;
import com.fenvelor.android.golttona.admob.FragmentAdmob;
import com.fenvelor.golttonaF.R;

public class FragmentSettingMain extends FragmentBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after recreation, when the child FragmentManager restores these fragments, so
        // they are not added twice. The container ids must exist in the layout inflated in
        // onCreateView.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.my_awesome_toolbar, FragmentToolbar.Companion.newInstance(getString(R.string.action_settings)));
            fragmentTransaction.add(R.id.linSettingList, new FragmentSetting());
            fragmentTransaction.add(R.id.linAdmob, new FragmentAdmob());
            fragmentTransaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_setting_main, container, false);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
