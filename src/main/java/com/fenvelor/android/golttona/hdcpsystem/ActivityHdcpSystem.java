/*
 * Hosts the fragment from FragmentHdcpSystem.newInstance in the container and sends message 9910
 * on finish. Unlike ActivityDraviLin, it leaves the options menu to ActivityBase.
 */
package com.fenvelor.android.golttona.hdcpsystem;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivityHdcpSystem extends ActivityBase {

    @Override
    public final void finish() {
        // Same event value as ActivityDraviLin, sent before the base class closes the activity.
        sendMessage(9910, null);
        super.finish();
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        // Guarded so that a restore does not add a second copy over the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FragmentHdcpSystem.Companion.newInstance()).commit();
        }
    }
}
