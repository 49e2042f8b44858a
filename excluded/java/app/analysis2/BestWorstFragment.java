/*
 * Lists best and worst rankings under five title buttons, and each button opens the ranking screen
 * for one data kind. onResult with key 420 stores the chosen SearchQuery, calls e() on any
 * previous ReportTask and starts a new one with k(). y calls e() on the current task. The stored
 * query also supplies the book number and player names sent with each ranking request.
 */
package app.analysis2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.f0_2;

import com.fenvelor.android.golttona.analysis.ranking.ActivityAnalysisRanking;
import com.fenvelor.golttonaF.R;

import app.work.core.ViewInflater;

import app.gear.ReportTask;

import golf.score.SearchQuery;

import app.result.ResultContract;

public final class BestWorstFragment extends app.dialog2.BaseAppFragment {
  public final androidx.fragment.app.n_2 rankingLauncher = this.J(new f0_2(2), new ResultContract(18));
  public View rootView;
  public ReportTask dataLoader;
  public SearchQuery roundData;

  /**
   * Without a stored query, only DataKind is sent. Flag 67108864 is
   * Intent.FLAG_ACTIVITY_CLEAR_TOP.
   */
  public final void openRanking(int dataKind) {
    Intent intent = new Intent(h(), ActivityAnalysisRanking.class);
    intent.putExtra("DataKind", dataKind);
    SearchQuery round = this.roundData;
    if (round != null) {
      intent.putExtra("BookNo", round.bookNo);
      intent.putExtra("PlayerList", round.splitPlayerNames());
    }
    intent.addFlags(67108864);
    this.rankingLauncher.a(intent);
  }

  @Override
  public final void onResult(int type, Object extra) {
    // Other keys and a null extra leave the query and the loader unchanged.
    if (type == 420 && extra != null) {
      this.roundData = (SearchQuery) extra;
      if (this.dataLoader != null) {
        this.dataLoader.e();
      }
      ReportTask task = new ReportTask(this, 2);
      task.k();
      this.dataLoader = task;
    }
  }

  @Override
  public final void v(Bundle savedInstanceState) {
    super.v(savedInstanceState);
    if (this.z != null) {
      this.z.getDouble("MaxStroke");
    }
  }

  @Override
  public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_analysis_best_and_worst, container, false);
    this.rootView = rootView;
    // Net opens kind 1 and Gross opens kind 0 through RankingClickListener; the other three
    // buttons keep their index as the kind.
    View buttonNet = rootView.findViewById(R.id.btnTitleNet);
    buttonNet.setOnClickListener(new RankingClickListener(this, 0));
    buttonNet = rootView.findViewById(R.id.btnTitleGross);
    buttonNet.setOnClickListener(new RankingClickListener(this, 1));
    buttonNet = rootView.findViewById(R.id.btnTitleHalf);
    buttonNet.setOnClickListener(new RankingClickListener(this, 2));
    buttonNet = rootView.findViewById(R.id.btnTitlePut);
    buttonNet.setOnClickListener(new RankingClickListener(this, 3));
    buttonNet = rootView.findViewById(R.id.btnTitleHalfPut);
    buttonNet.setOnClickListener(new RankingClickListener(this, 4));
    return rootView;
  }

  @Override
  public final void y() {
    if (this.dataLoader != null) {
      this.dataLoader.e();
    }
    this.W = true;
  }
}
