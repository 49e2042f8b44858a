/*
 * Reacts to the two date-range toggles of AnalysisTermsFragment: kind 0 sets the search
 * condition's fromEnabled, and any other kind sets toEnabled. Each toggle saves the condition,
 * enables or disables the matching date button, and then calls the owner's refreshView with its
 * root view. The owner's searchCond and rootView must be set before any toggle arrives; a null one
 * goes to Checks.throwUninitialized.
 */
package app.analysis3;

import android.view.View;
import android.widget.CompoundButton;

import com.fenvelor.golttonaF.R;

import golf.score.SearchQuery;

import checks.Checks;

public final class DateRangeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AnalysisTermsFragment owner;
    /**
     * Chosen at construction; 0 selects the start-date fields, and every other value selects the
     * end-date ones.
     */
    public final int kind;

    public DateRangeToggleListener(AnalysisTermsFragment analysisCondFragment, int i) {
        this.kind = i;
        this.owner = analysisCondFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(compoundButton, "<unused var>");
                AnalysisTermsFragment analysisTermsFragment = this.owner;
                SearchQuery searchQuery = analysisTermsFragment.searchCond;
                if (searchQuery == null) {
                    Checks.throwUninitialized("moSimCond");
                    // Throwing null raises NullPointerException, so this branch ends here even if
                    // the call above returns normally.
                    throw null;
                }
                searchQuery.fromEnabled = isChecked;
                searchQuery.save();
                View view = analysisTermsFragment.rootView;
                if (view == null) {
                    Checks.throwUninitialized("mView");
                    throw null;
                }
                // The date button follows the toggle, so while a bound is switched off its date
                // button takes no clicks.
                view.findViewById(R.id.btnFromDate).setEnabled(isChecked);
                View view2 = analysisTermsFragment.rootView;
                if (view2 != null) {
                    analysisTermsFragment.refreshView(view2);
                    return;
                } else {
                    Checks.throwUninitialized("mView");
                    throw null;
                }
            default:
                Checks.checkNotNullParameter(compoundButton, "<unused var>");
                AnalysisTermsFragment analysisTermsFragment2 = this.owner;
                SearchQuery searchQuery2 = analysisTermsFragment2.searchCond;
                if (searchQuery2 == null) {
                    Checks.throwUninitialized("moSimCond");
                    throw null;
                }
                // Same steps as kind 0, applied to the end-date flag and button.
                searchQuery2.toEnabled = isChecked;
                searchQuery2.save();
                View view3 = analysisTermsFragment2.rootView;
                if (view3 == null) {
                    Checks.throwUninitialized("mView");
                    throw null;
                }
                view3.findViewById(R.id.btnToDate).setEnabled(isChecked);
                View view4 = analysisTermsFragment2.rootView;
                if (view4 != null) {
                    analysisTermsFragment2.refreshView(view4);
                    return;
                } else {
                    Checks.throwUninitialized("mView");
                    throw null;
                }
        }
    }
}
