/*
 * Shows four average-score charts (total, par 3, par 4 and par 5) and four fragments made by
 * TextBinder.newCircleGraphFragment. On first creation, v reads MaxStroke from the arguments,
 * creates the MedalClickListener charts and passes each fragment to one transaction with its
 * container id. After recreation, w recovers the chart fields by container id instead. When
 * onResult gets key 340, it hands the same three-level array to bindChart once per chart, and hole
 * keys 0 to 3 choose the scale factors.
 */
package app.analysis2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.j0_2;

import com.fenvelor.golttonaF.R;

import app.work.core.ViewInflater;

import app.text.TextBinder;

public final class AverageDetailFragment extends app.dialog2.BaseAppFragment {
  public double maxStroke;
  public MedalClickListener totalChart;
  public MedalClickListener par3Chart;
  public MedalClickListener par4Chart;
  public MedalClickListener par5Chart;

  /**
   * Scales the averages for one hole key and hands them to the chart. Key 0 multiplies the first
   * two values of scores[0][0] by 36 and the third by 72. It multiplies the first two of
   * scores[3][0] by 9 and the third by 18, and sets the axis top to maxStroke times 72. Keys 1, 2
   * and 3 multiply the scores[0] row by 3, 4 or 5, leave scores[3] unscaled and use maxStroke
   * times 5. Any other key uses 1 for every factor.
   */
  public final void bindChart(MedalClickListener chart, String title, double[][][] scores, int holeKey) {
    double strokeGroundfactor;
    double strokeTotalFactor;
    double handicfactor;
    double handicfactor2;
    double factor;
    switch (holeKey) {
      case 0:
        factor = 9.0;
        handicfactor = 18.0;
        strokeTotalFactor = 72.0;
        handicfactor2 = 72.0;
        strokeGroundfactor = 36.0;
        break;
      case 1:
        strokeGroundfactor = 3.0;
        strokeTotalFactor = 3.0;
        factor = 1.0;
        handicfactor2 = 5.0;
        handicfactor = factor;
        break;
      case 2:
        strokeGroundfactor = 4.0;
        strokeTotalFactor = 4.0;
        factor = 1.0;
        handicfactor2 = 5.0;
        handicfactor = factor;
        break;
      case 3:
        strokeGroundfactor = 5.0;
        strokeTotalFactor = 5.0;
        factor = 1.0;
        handicfactor2 = 5.0;
        handicfactor = factor;
        break;
      default:
        factor = 1.0;
        strokeGroundfactor = factor;
        strokeTotalFactor = factor;
        handicfactor2 = factor;
        handicfactor = factor;
        break;
    }
    // Example for key 0 with maxStroke 2.0: the row {1.1, 1.2, 1.15} becomes {39.6, 43.2, 82.8}
    // and the axis top is 144. Each row read needs at least three entries.
    double[] strokeSource = scores[0][holeKey];
    double[] strokeData = {strokeSource[0] * strokeGroundfactor, strokeSource[1] * strokeGroundfactor,
        strokeSource[2] * strokeTotalFactor};
    double[] strokeGrounddata = new double[3];
    double[] groundSource = scores[3][holeKey];
    strokeGrounddata[0] = groundSource[0] * factor;
    strokeGrounddata[1] = groundSource[1] * factor;
    strokeGrounddata[2] = groundSource[2] * handicfactor;
    // The second series is left out when its last value is negative.
    double[] strokeGroud = groundSource[2] < 0.0 ? null : strokeGrounddata;
    // A chart field stays null until v creates it or w finds it, so a result that comes earlier is
    // dropped for that chart.
    if (chart != null) {
      chart.showAverages(title, strokeData, strokeGroud, this.maxStroke * handicfactor2);
    }
  }

  @Override
  public final void onResult(int k, Object obj) {
    // A null result and any key other than 340 are ignored. For 340, the object must be a double
    // array whose rows 0 and 3 each hold at least four hole keys.
    if (obj == null) {
      return;
    }
    switch (k) {
      case 340:
        double[][][] result = (double[][][]) obj;
        this.bindChart(this.totalChart, n(R.string.total_2), result, 0);
        this.bindChart(this.par3Chart, n(R.string.hole_par3), result, 1);
        this.bindChart(this.par4Chart, n(R.string.hole_par4), result, 2);
        this.bindChart(this.par5Chart, n(R.string.hole_par5), result, 3);
        return;
    }
  }

  @Override
  public final void v(Bundle savedInstanceState) {
    super.v(savedInstanceState);
    // Missing arguments leave maxStroke at 0, which makes every chart's axis top 0.
    BaseBundle bundle = this.z;
    double num;
    if (bundle != null) {
      num = bundle.getDouble("MaxStroke");
    } else {
      num = 0;
    }
    this.maxStroke = num;
    // Runs only on first creation; after recreation nothing is created here, and w looks the
    // charts up by container id.
    if (savedInstanceState == null) {
      j0_2 fm = this.i();
      androidx.fragment.app.a_2 ta = new androidx.fragment.app.a_2(fm);
      MedalClickListener chart = new MedalClickListener();
      ViewInflater.initArguments(chart);
      this.totalChart = chart;
      int putText = R.string.put;
      n(putText);
      int containerId = R.id.linTotal;
      ta.e(containerId, this.totalChart, null, 1);
      chart = new MedalClickListener();
      ViewInflater.initArguments(chart);
      this.par3Chart = chart;
      n(putText);
      containerId = R.id.linPar3;
      ta.e(containerId, this.par3Chart, null, 1);
      chart = new MedalClickListener();
      ViewInflater.initArguments(chart);
      this.par4Chart = chart;
      n(putText);
      containerId = R.id.linPar4;
      ta.e(containerId, this.par4Chart, null, 1);
      chart = new MedalClickListener();
      ViewInflater.initArguments(chart);
      this.par5Chart = chart;
      n(putText);
      containerId = R.id.linPar5;
      ta.e(containerId, this.par5Chart, null, 1);
      containerId = R.id.linTotalCircleGraph;
      ta.e(containerId, TextBinder.newCircleGraphFragment(0), null, 1);
      containerId = R.id.linPar3CircleGraph;
      ta.e(containerId, TextBinder.newCircleGraphFragment(3), null, 1);
      containerId = R.id.linPar4CircleGraph;
      ta.e(containerId, TextBinder.newCircleGraphFragment(4), null, 1);
      containerId = R.id.linPar5CircleGraph;
      ta.e(containerId, TextBinder.newCircleGraphFragment(5), null, 1);
      ta.d(false);
    }
  }

  @Override
  public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_analysis_detail_main_average, container, false);
    j0_2 fm = this.i();
    if (this.totalChart == null) {
      this.totalChart = (MedalClickListener) fm.z(R.id.linTotal);
    }
    if (this.par3Chart == null) {
      this.par3Chart = (MedalClickListener) fm.z(R.id.linPar3);
    }
    if (this.par4Chart == null) {
      this.par4Chart = (MedalClickListener) fm.z(R.id.linPar4);
    }
    if (this.par5Chart == null) {
      this.par5Chart = (MedalClickListener) fm.z(R.id.linPar5);
    }
    return rootView;
  }
}
