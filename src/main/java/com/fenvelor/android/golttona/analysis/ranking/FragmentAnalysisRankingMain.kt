/*
 * Shows a ranking for one book and one kind of data, built in the background and then handed to
 * the list adapter. newInstance packs the book number, kind and player names into the arguments,
 * and onCreate reads them back. On first creation only, onCreate also adds a toolbar, whose
 * subtitle depends on the kind, and an ad fragment. onCreateView attaches an empty adapter and
 * starts an Analysis job, which shows a wait panel, collects ranking rows through the application
 * object and then gives them to the adapter. The task field holds the running job so onDestroyView
 * can cancel it, and it is cleared when the job finishes or is cancelled.
 */
package com.fenvelor.android.golttona.analysis.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbar
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.android.golttona.engin.ranking.RankingListItem
import com.fenvelor.android.golttona.engin.round_data.SimCondition
import com.fenvelor.golttonaF.R

class FragmentAnalysisRankingMain : FragmentBase() {
    private lateinit var mView: View
    private var miKind = 0
    private var msPlayers: Array<String>? = null
    private var task: Analysis? = null
    /**
     * -1 stands for no book, and inBackground calls init only when the value is 0 or more.
     */
    private var miBookNo = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //---データ取得：スプリットからの受付
        val bundle = arguments
        if (bundle != null) {
            miKind = bundle.getInt("DataKind")
            miBookNo = bundle.getInt("BookNo")
            msPlayers = bundle.getStringArray("PlayerList")
        }
        //---レイアウトにFrgmentのアドディング
        if (savedInstanceState == null) {
            // Kinds 0 to 4 each add a " - label" suffix to the toolbar subtitle; for example, kind
            // 3 appends the put label, and any other kind adds nothing.
            val s = when (miKind) {
                0 -> " - " + getString(R.string.gross_score)
                1 -> " - " + getString(R.string.net_score)
                2 -> " - " + getString(R.string.half_score)
                3 -> " - " + getString(R.string.put)
                4 -> " - " + getString(R.string.half_put)
                else -> ""
            }
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.my_awesome_toolbar, FragmentToolbar.newInstance(getString(R.string.action_analysis), getString(R.string.analysis_ranking) + s))
            fragmentTransaction.add(R.id.linAdmob, FragmentAdmob())
            fragmentTransaction.commit()
        }
    }

    override fun onDestroyView() {
        // Cancelling here keeps a late job from touching mView after the view is gone.
        if (task != null) task!!.cancel()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_analysis_ranking_main, container, false)
        val view = mView.findViewById<RecyclerView>(R.id.rvRanking)

        //レイアウトマネージャ
        val mLayoutManager = LinearLayoutManager(activity)
        view.layoutManager = mLayoutManager

        //ランキングアダプタ
        val mAdapter = AdapterAnalysisRankingMain(requireContext(), miKind)
        view.adapter = mAdapter
        // The job starts only after the adapter is attached, because postExecute gets the adapter
        // back from rvRanking.
        val analysis = Analysis()
        analysis.execute()
        task = analysis
        return mView
    }

    private inner class Analysis : CopulaSync() {
        var mDataset: List<RankingListItem> = ArrayList()
        lateinit var moSimCond: SimCondition

        override fun preExecute() {
            mView.findViewById<View>(R.id.linWait).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.rvRanking).visibility = View.INVISIBLE
            // A fresh list is made on each run, and it is the list later passed to getRankingData
            // and then to the adapter.
            mDataset = ArrayList()
        }

        override fun inBackground() {
            val cGolfine = requireActivity().application as ApplicationGolfine
            //データの取得
            moSimCond = SimCondition(activity)
            //初期化
            if (miBookNo >= 0) moSimCond.init()
            // BookNo is set even when init was skipped, so -1 is passed on as it is.
            moSimCond.BookNo = miBookNo
            // The player names are reset and replaced only when a list was given, so a null array
            // leaves the condition's names as init or the constructor left them.
            if (msPlayers != null) {
                moSimCond.initPlayerName()
                for (s in msPlayers!!) moSimCond.addPlayerName(s)
            }
            //データ取得
            cGolfine.golfine.getRankingData(moSimCond, mDataset, miKind)
        }

        override fun postExecute() {
            mView.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
            val rv = mView.findViewById<RecyclerView>(R.id.rvRanking)
            val mAdapter = rv.adapter as AdapterAnalysisRankingMain
            mAdapter.setData(mDataset)
            mView.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
            rv.visibility = View.VISIBLE
            // The adapter started out empty, so every row is reported as inserted from position 0.
            mAdapter!!.notifyItemRangeInserted(0, mAdapter.itemCount)
            // Clearing the task means onDestroyView will not try to cancel a job that has already
            // finished.
            task = null
        }

        override fun cancelled() {
            task = null
        }

        override fun progressUpdate(obj: Any) {}
    }

    companion object {
        /**
         * The players array may be null; it is stored as given, and onCreate then reads back null.
         */
        fun newInstance(bookNo: Int, iKind: Int, players: Array<String>?): FragmentAnalysisRankingMain {
            val fragment = FragmentAnalysisRankingMain()
            //---スプリットからのデータ連携
            val bundle = Bundle()
            bundle.putInt("DataKind", iKind)
            bundle.putInt("BookNo", bookNo)
            bundle.putStringArray("PlayerList", players)
            fragment.arguments = bundle
            return fragment
        }
    }
}
