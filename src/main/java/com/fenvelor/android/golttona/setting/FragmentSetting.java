/*
 * Builds the settings list screen. On first creation it attaches child fragments for the app
 * version, the database settings and a secret-settings panel into containers of its layout.
 * onCreateView then shows or hides the secret panel's container. Whether secret mode applies is
 * read from the names of the first two used tees in the application's round data, and it is
 * evaluated in both places.
 */
package com.fenvelor.android.golttona.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.FragmentBase;
import com.fenvelor.golttonaF.R;

public class FragmentSetting extends FragmentBase {
    private View mView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation; after recreation the child FragmentManager restores these
        // fragments itself, so adding them again would duplicate them.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.linAppVersion, new FragmentSettingAppVersion());
            fragmentTransaction.add(R.id.linSettingDB, new FragmentSettingDb());
            fragmentTransaction.add(R.id.linSettingSecret, FragmentSettingSecret.newInstance(isSecretMode()));
            fragmentTransaction.commit();
        }
    }


    // Secret mode is enabled when both used tees carry the special name
    private boolean isSecretMode() {
        ApplicationGolfine app = (ApplicationGolfine)getActivity().getApplication();

        String []tee_name = new String[2];

        tee_name[0] = app.getRoundData().getCCData().getUseTeeName(0);
        tee_name[1] = app.getRoundData().getCCData().getUseTeeName(1);

        // The constant is compared first, so a null first name yields false instead of throwing,
        // and the second check then needs no null test.
        if ("SECRET_TEE_NAME".equals(tee_name[0]) && tee_name[0].equals(tee_name[1]))
        {
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_setting, container, false);

        if (isSecretMode()) {
            mView.findViewById(R.id.linSettingSecret).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.linSettingSecret).setVisibility(View.GONE);
        }

        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
