package com.fenvelor.android.golttona.analysis.detail;

import com.fenvelor.golttonaF.R;

public final class ActivityAnalysisDetail extends app.dialog2.SpeechActivity {

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        screenName = "ActivityAnalysisDetail";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_drawer);
        final android.content.Intent intent = getIntent();
        java.lang.String[] userList = null;
        double minStroke = 0.0;
        double maxStroke = 0.0;
        int bookNo = -1;
        // Defaults when the intent or an extra is absent: null user list, both stroke limits 0.0
        // and book -1.
        if (intent != null) {
            userList = intent.getStringArrayExtra("UserList");
            minStroke = intent.getDoubleExtra("MinStroke", 0);
            maxStroke = intent.getDoubleExtra("MaxStroke", 0);
            bookNo = intent.getIntExtra("BookNo", -1);
        }
        // Extras are copied into arguments only on first creation; a restored fragment keeps the
        // arguments it was saved with.
        if (savedInstanceState == null) {
            final androidx.fragment.app.FragmentTransaction ft =
                    getSupportFragmentManager().beginTransaction();
            final androidx.fragment.app.Fragment newFragment = new detail.AnalysisFragment();
            final android.os.Bundle args = new android.os.Bundle();
            args.putStringArray("UserList", userList);
            args.putDouble("MinStroke", minStroke);
            args.putDouble("MaxStroke", maxStroke);
            args.putInt("BookNo", bookNo);
            newFragment.setArguments(args);
            ft.add(R.id.container, newFragment, null);
            ft.commit();
        }
    }
}
