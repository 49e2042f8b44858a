/*
 * Reads a user list, a stroke range and a book number from the launching intent and passes them to
 * FragmentAnalysisDetailMain inside the container.
 */
package com.fenvelor.android.golttona.analysis.detail;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivityAnalysisDetail extends ActivityBase {

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        final android.content.Intent intent = getIntent();
        // Without an intent these defaults stand; with one, each absent extra still gives null,
        // 0.0 or -1.
        java.lang.String[] userList = null;
        double minStroke = 0.0;
        double maxStroke = 0.0;
        int bookNo = -1;
        if (intent != null) {
            userList = intent.getStringArrayExtra("UserList");
            minStroke = intent.getDoubleExtra("MinStroke", 0);
            maxStroke = intent.getDoubleExtra("MaxStroke", 0);
            bookNo = intent.getIntExtra("BookNo", -1);
        }
        // Extras are read on every create, but the fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    FragmentAnalysisDetailMain.newInstance(userList, minStroke, maxStroke, bookNo)).commit();
        }
    }
}
