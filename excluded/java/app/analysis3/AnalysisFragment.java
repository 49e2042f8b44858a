/*
 * Hosts the analysis screen as a container fragment. On first creation it adds three children in
 * one transaction: a ToolbarFragment titled with the action_analysis string and an empty subtitle,
 * an AnalysisTermsFragment and an AdFragment. Its own view is inflated from
 * fragment_analysis_terms.
 */
package app.analysis3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvelor.golttonaF.R;

import fragments.FragmentTransactions;

import checks.Checks;

import app.dialog2.BaseAppFragment;
import app.dialog2.ToolbarFragment;

import ads.AdFragment;

public final class AnalysisFragment extends BaseAppFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs only on first creation. After recreation the child FragmentManager restores these
        // children itself, so adding them again would create duplicates.
        if (bundle == null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            BackStackRecord transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
            String title = getString(R.string.action_analysis);
            Fragment toolbar = new ToolbarFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("Title", title);
            bundle2.putString("SubTitle", "");
            toolbar.setArguments(bundle2);
            // Each child goes into a container id that must exist in the view returned by
            // onCreateView, and each is added with no tag.
            transaction.doAddOp(R.id.my_awesome_toolbar, toolbar, null, 1);
            transaction.doAddOp(R.id.analysis_main, new AnalysisTermsFragment(), null, 1);
            transaction.doAddOp(R.id.linAdmob, new AdFragment(), null, 1);
            transaction.commitInternal(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_analysis_terms, viewGroup, false);
        Checks.checkNotNullValue(inflate, "inflate(...)");
        return inflate;
    }
}
