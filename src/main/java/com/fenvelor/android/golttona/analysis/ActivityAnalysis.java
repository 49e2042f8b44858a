/*
 * Shows FragmentAnalysisMain in the container and passes it the BookNo extra, or -1 when either
 * the intent or the extra is missing.
 */
package com.fenvelor.android.golttona.analysis;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivityAnalysis extends ActivityBase {

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_drawer);
        // On restore the fragment manager brings back the earlier fragment itself.
        if (savedInstanceState == null) {
            final android.content.Intent it = getIntent();
            final int bookNo = it != null ? it.getIntExtra("BookNo", -1) : -1;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FragmentAnalysisMain.newInstance(bookNo)).commit();
        }
    }
}
