/*
 * Keeps a SearchQuery and a RadarChart for a radar view. Each result under request code 420
 * replaces the query, calls e on any previous ReportTask, then builds a new ReportTask with this
 * fragment and the value 4, calls k on it and stores it.
 */
package app.analysis2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.chart.RadarChart;
import app.dialog2.BaseAppFragment;
import app.gear.ReportTask;
import app.work.core.ViewInflater;
import com.fenvelor.golttonaF.R;
import golf.score.SearchQuery;

public final class RadarChartFragment extends BaseAppFragment {

    public SearchQuery radarData;

    public ReportTask radarUpdate;

    public View radarView;

    public RadarChart radarRenderer;

    @Override
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);

        // A starting query is built from h(), so radarData is non-null before any result arrives.
        radarData = new SearchQuery(h());

        radarRenderer = new RadarChart();
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return radarView = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_analysis_radar_chart, container, false);
    }

    @Override
    public final void y() {
        // e is called only if a task was ever started. W is set either way.
        if (radarUpdate != null) radarUpdate.e();
        W = true;
    }

    @Override
    public final void onResult(int requestCode, Object result) {
        if (requestCode == 420 && result != null) {
            // The query is swapped before the old task has e called and before the new task is
            // built.
            radarData = (SearchQuery) result;
            androidx.fragment.app.g_2 task = radarUpdate;
            if (task != null) task.e();
            ReportTask update = new ReportTask(this, 4);
            update.k();
            radarUpdate = update;
        }
    }
}
