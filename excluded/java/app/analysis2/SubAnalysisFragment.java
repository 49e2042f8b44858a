/*
 * Keeps a SearchQuery for a sub-analysis view. Each result under request code 420 calls e on any
 * previous ReportTask, replaces the query, then builds a new ReportTask with this fragment and the
 * value 5, calls k on it and stores it.
 */
package app.analysis2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog2.BaseAppFragment;
import app.gear.ReportTask;
import app.graph.GraphData;
import app.work.core.ViewInflater;
import com.fenvelor.golttonaF.R;
import golf.score.SearchQuery;

public final class SubAnalysisFragment extends BaseAppFragment {

    public SearchQuery subData;

    public ReportTask subUpdate;

    public View subView;

    /**
     * This field is static, so it is shared by every instance. Each call to v replaces it with a
     * new GraphData and drops whatever another instance had put there.
     */
    public static GraphData subCache;

    @Override
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);

        // A starting query is built from h(), so subData is non-null before any result arrives.
        subData = new SearchQuery(h());

        subCache = new GraphData();
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return subView = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_analysis_sub, container, false);
    }

    @Override
    public final void y() {
        // e is called only if a task was ever started. W is set either way.
        if (subUpdate != null) subUpdate.e();
        W = true;
    }

    @Override
    public final void onResult(int requestCode, Object result) {
        if (requestCode == 420 && result != null) {
            androidx.fragment.app.g_2 task = subUpdate;
            // The old task has e called before subData changes and before the replacement task is
            // built and stored.
            if (task != null) task.e();

            subData = (SearchQuery) result;

            ReportTask update = new ReportTask(this, 5);
            update.k();
            subUpdate = update;
        }
    }
}
