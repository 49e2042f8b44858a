package com.fenvelor.android.golttona.setting;

import android.os.Bundle;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public class ActivitySettingMain extends ActivityBase {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Unlike the other screens, this fragment receives no arguments.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);

        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new FragmentSettingMain()).commit();
        }
    }


} // end of class ActivitySettingMain
