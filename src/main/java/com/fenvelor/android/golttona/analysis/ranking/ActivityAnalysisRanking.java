package com.fenvelor.android.golttona.analysis.ranking;

import com.fenvelor.golttonaF.R;

public final class ActivityAnalysisRanking extends app.dialog2.SpeechActivity {
    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        screenName = "ActivityAnalysisRanking";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        final android.content.Intent intent = getIntent();
        java.lang.String[] userList = null;
        // DataKind falls back to 0 and BookNo to -1 when the intent or extra is missing.
        int dataKind = 0;
        int bookNo = -1;
        if (intent != null) {
            dataKind = intent.getIntExtra("DataKind", 0);
            bookNo = intent.getIntExtra("BookNo", -1);
            // Read under "PlayerList" and forwarded under the same key; stays null when absent.
            userList = intent.getStringArrayExtra("PlayerList");
        }
        if (savedInstanceState == null) {
            final androidx.fragment.app.FragmentTransaction ft =
                    getSupportFragmentManager().beginTransaction();
            final androidx.fragment.app.Fragment newFragment = new analysis.ui.AnalysisRankingFragment();
            final android.os.Bundle args = new android.os.Bundle();
            args.putInt("DataKind", dataKind);
            args.putInt("BookNo", bookNo);
            args.putStringArray("PlayerList", userList);
            newFragment.setArguments(args);
            ft.add(R.id.container, newFragment, null);
            ft.commit();
        }
    }

    /**
     * Returns true without calling super or adding items, so base-class menu items are not added
     * here.
     */
    @Override
    public final boolean onCreateOptionsMenu(final android.view.Menu menu) {
        return true;
    }
}
