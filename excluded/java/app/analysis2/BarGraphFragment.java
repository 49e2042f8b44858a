/*
 * Fragment that draws a bar graph from a SearchQuery model and reads MaxStroke and Type from z
 * when z is set. The model starts from h(). A result delivered with code 420 replaces the model
 * and starts a new BackgroundTask bound to this fragment, after e() has been called on the
 * previous task.
 */
package app.analysis2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.backup.BackgroundTask;
import app.dialog2.BaseAppFragment;
import app.work.core.ViewInflater;

import golf.score.SearchQuery;

public final class BarGraphFragment extends BaseAppFragment {
    public View rootView;
    public double maxStroke;
    public int graphType;
    public SearchQuery graphModel;
    public BackgroundTask barChart;

    @Override
    public final void onCreate(Bundle bundle) {
        this.graphModel = new SearchQuery(h());
        // When z is null, maxStroke and graphType keep their default of zero.
        if (this.z != null) {
            this.maxStroke = this.z.getDouble("MaxStroke");
            this.graphType = this.z.getInt("Type");
        }
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = ViewInflater.inflate(inflater, "inflater", com.fenvelor.golttonaF.R.layout.fragment_bar_graph, container, false);
        return this.rootView;
    }

    @Override
    public final void y() {
        if (this.barChart != null) {
            this.barChart.e();
        }
        W = true;
    }

    @Override
    public final void onResult(int resultCode, Object result) {
        if (resultCode == 420 && result != null) {
            this.graphModel = (SearchQuery) result;
            if (this.barChart != null) {
                this.barChart.e();
            }
            // The old task gets e() first, and only the newest task stays referenced in barChart.
            BackgroundTask task = new BackgroundTask(this);
            task.k();
            this.barChart = task;
        }
    }
}
