/*
 * Hosts the ranking screen and passes the book number, data kind and player list from the intent
 * to FragmentAnalysisRankingMain.
 */
package com.fenvelor.android.golttona.analysis.ranking;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.golttonaF.R;

public final class ActivityAnalysisRanking extends ActivityBase {
    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        final android.content.Intent intent = getIntent();
        java.lang.String[] userList = null;
        int dataKind = 0;
        int bookNo = -1;
        if (intent != null) {
            dataKind = intent.getIntExtra("DataKind", 0);
            bookNo = intent.getIntExtra("BookNo", -1);
            // The list comes from the PlayerList key, not UserList as in the detail screen; an
            // absent key gives null.
            userList = intent.getStringArrayExtra("PlayerList");
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    FragmentAnalysisRankingMain.Companion.newInstance(bookNo, dataKind, userList)).commit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final android.view.Menu menu) {
        return true;
    }
}
