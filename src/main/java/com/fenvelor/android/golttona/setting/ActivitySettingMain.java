package com.fenvelor.android.golttona.setting;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.u_2;

import com.fenvelor.golttonaF.R;

import app.dialog2.SpeechActivity;

import settings.MainSettingFragment;

public class ActivitySettingMain extends SpeechActivity {


    public ActivitySettingMain() {
        super();
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it. Unlike the other screens, this
        // fragment receives no arguments.
        screenName = "ActivitySettingMain";

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);

        if(savedInstanceState == null) {
            final j0_2 fragmentManager = m();
            final a_2 fragmentTransaction = new a_2(fragmentManager);
            final u_2 fragment = new MainSettingFragment();
            fragmentTransaction.e(R.id.container, fragment, null, 1);
            fragmentTransaction.d(false);
        }
    }


} // end of class ActivitySettingMain
