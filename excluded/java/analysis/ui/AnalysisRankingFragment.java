/*
 * Shows a ranked list of scores for one kind of score data, chosen by the DataKind argument. v
 * reads DataKind, BookNo and PlayerList from the bundle in z. Only when there is no saved state, v
 * also builds a toolbar fragment and an ad fragment in one transaction; the toolbar is titled with
 * the analysis label and a ranking subtitle. w inflates the layout, attaches a RankingAdapter
 * built with the same dataKind, and starts a ScoreLoader that is given this fragment; y calls e on
 * that loader.
 */
package analysis.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.j0_2;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelor.golttonaF.R;

import ads.AdFragment;
import app.dialog2.BaseAppFragment;
import app.dialog2.ToolbarFragment;
import fragments.FragmentTransactions;
import app.work.core.ViewInflater;

/**
 * スコア分析のランキングを一覧表示するフラグメント
 */
public final class      AnalysisRankingFragment
        extends BaseAppFragment
{
    public int dataKind;
    public int bookNo;
    public String[] playerList;

    //レイアウト
    public View rootView;

    //スコアローダー
    public ScoreLoader rankingLoader;

    //================
    // コンストラクタ
    //================
    public AnalysisRankingFragment()
    {
        super();
        // The book number stays -1 when no arguments bundle is present; with a bundle, getInt
        // returns 0 for a missing key.
        bookNo = -1;
    }

    @Override
    public void v(Bundle savedInstanceState)
    {
        super.v(savedInstanceState);

        //パラメータからスコア検索条件を取得
        BaseBundle arguments = z;
        // Without arguments dataKind keeps its default 0, so the subtitle and the adapter both
        // treat the data as gross score.
        if (arguments != null)
        {
            dataKind = arguments.getInt("DataKind");
            bookNo = arguments.getInt("BookNo");
            playerList = arguments.getStringArray("PlayerList");
        }

        //初回表示
        if (savedInstanceState == null)
        {
            String subTitle = "";

            // The suffix picks the label for the data kind; for example kind 2 yields " - " plus
            // the half score label. An unknown kind leaves the suffix empty, so the subtitle is
            // just the ranking label.
            switch (dataKind)
            {
                case 0:
                    subTitle = " - " + n(R.string.gross_score);
                    break;
                case 1:
                    subTitle = " - " + n(R.string.net_score);
                    break;
                case 2:
                    subTitle = " - " + n(R.string.half_score);
                    break;
                case 3:
                    subTitle = " - " + n(R.string.put);
                    break;
                case 4:
                    subTitle = " - " + n(R.string.half_put);
                    break;
                default:
                    break;
            }

            //ツールバーを配置する
            j0_2 fm = i();
            androidx.fragment.app.a_2 ft = FragmentTransactions.beginTransaction(fm, fm);

            String title = n(R.string.action_analysis);
            // The ranking label always comes first, e.g. kind 1 gives the ranking label, then " -
            // ", then the net score label.
            subTitle = n(R.string.analysis_ranking) + subTitle;
            u_2 toolbarFragment = new ToolbarFragment();
            Bundle args = new Bundle();
            args.putString("Title", title);
            args.putString("SubTitle", subTitle);
            toolbarFragment.P(args);

            ft.e(R.id.my_awesome_toolbar, toolbarFragment, null, 1);

            ft.e(R.id.linAdmob, new AdFragment(), null, 1);

            ft.d(false);
        } //初回表示
    }	//v

    @Override
    public View w(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_analysis_ranking_main, container, false);
        View root = (View) view;
        rootView = root;

        //リスト表示
        RecyclerView listView = (RecyclerView) root.findViewById(R.id.rvRanking);
        // The adapter receives the dataKind read from the arguments, so row text and number
        // formats follow the same kind as the subtitle.
        listView.setLayoutManager(new LinearLayoutManager(1));
        listView.setAdapter(new RankingAdapter(L(), dataKind));

        //スコアの読み出し
        ScoreLoader task = new ScoreLoader(this);
        task.k();
        // The loader is kept in rankingLoader so that y can call e on it; y skips that call when
        // no loader was created.
        rankingLoader = task;

        return view;
    } //w

    @Override
    public void y()
    {
        //ローダーを停止
        if (rankingLoader != null)
            rankingLoader.e();

        W = true;
    } //y
}
