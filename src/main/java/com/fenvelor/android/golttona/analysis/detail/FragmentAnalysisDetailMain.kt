/*
 * Analysis detail screen that reads a player list, stroke range and book number from its arguments
 * and builds a SimCondition from them. It then adds one child fragment per chart or table and
 * starts a background query once its view exists. That query shows a wait panel, loads the summary
 * matrix and score-name counts through GetAnalysisDetail, then shows the content and sends the
 * results out as messages. The query is cancelled when the view is destroyed.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbar
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.android.golttona.engin.database.sql.GetAnalysisDetail
import com.fenvelor.android.golttona.engin.round_data.SimCondition
import com.fenvelor.golttonaF.R

/**
 * 分析詳細画面のコンテナ(fragment_analysis_detail_main)。
 * Adds the detail fragments, runs the analysis in the background and hands the results to them
 * by messages 340 (summary matrix), 341 (score-name counts) and 420 (the condition).
 */
class FragmentAnalysisDetailMain : FragmentBase() {
    private var msUserList: Array<String>? = null
    private var mdblMin = 0.0
    private var mdblMax = 0.0
    /**
     * -1 means no book was given, so the condition is not limited to a single book.
     */
    private var miBookNo = -1
    private lateinit var mView: View
    private lateinit var moSimCond: SimCondition
    private var task: Analysis? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            msUserList = it.getStringArray("UserList")
            mdblMin = it.getDouble("MinStroke")
            mdblMax = it.getDouble("MaxStroke")
            // The default of -1 also covers arguments saved without this key.
            miBookNo = it.getInt("BookNo", -1)
        }
        // 条件: 保存された条件(一覧から)か、指定ブックのみ、対象プレーヤーを絞る
        moSimCond = SimCondition(requireContext())
        // A book number of 0 or more resets the condition with init and limits it to that book;
        // otherwise the condition keeps whatever SimCondition(context) set up.
        if (miBookNo >= 0) {
            moSimCond.init()
            moSimCond.BookNo = miBookNo
        }
        // The player filter is cleared and then refilled from the argument list, so a null list
        // adds no player names.
        moSimCond.initPlayerName()
        msUserList?.forEach { moSimCond.addPlayerName(it) }

        // After recreation the child fragment manager restores the children itself.
        if (savedInstanceState != null) return
        childFragmentManager.beginTransaction().run {
            add(R.id.my_awesome_toolbar, FragmentToolbar.newInstance(getString(R.string.action_analysis),
                msUserList?.joinToString(", ") ?: ""))
            add(R.id.linScore, FragmentAnalysisDetailMainScore.newInstance(mdblMin, mdblMax))
            add(R.id.linStroke, FragmentAnalysisDetailMainStroke.newInstance(mdblMax))
            add(R.id.linStrokePerHole, FragmentBarGraph.newInstance(mdblMax, 2))
            add(R.id.linAverage, FragmentAnalysisDetailMainAverage.newInstance(mdblMax))
            add(R.id.linAverageYear, FragmentBarGraph.newInstance(mdblMax, 0))
            add(R.id.linAverageMonth, FragmentBarGraph.newInstance(mdblMax, 1))
            // パット数は1ホール当たり、各率は百分率
            add(R.id.linPutAverage, FragmentAnalysisDetailMainPutAverage.newInstance(3.0))
            add(R.id.linParOnRate, FragmentAnalysisDetailMainParOnRate.newInstance(100.0))
            add(R.id.linParSaveRate, FragmentAnalysisDetailMainParSaveRate.newInstance(100.0))
            add(R.id.linRecoveryRate, FragmentAnalysisDetailMainRecoveryRate.newInstance(100.0))
            add(R.id.linFairwayKeepRate, FragmentAnalysisDetailMainFairwayKeepRate.newInstance(100.0))
            add(R.id.linBestAndWorst, FragmentAnalysisBestAndWorst.newInstance(mdblMax))
            add(R.id.linRadarChart, FragmentAnalysisRadarChart.newInstance())
            add(R.id.linLineGraph, FragmentAnalysisSub.newInstance())
            // Each ad container gets its own FragmentAdmob, because a fragment instance can be
            // added to only one container.
            add(R.id.linAdmob, FragmentAdmob())
            add(R.id.linAdmob1, FragmentAdmob())
            add(R.id.linAdmob2, FragmentAdmob())
            add(R.id.linAdmob3, FragmentAdmob())
            // commit schedules the adds rather than running them at once.
            commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Kept in a field so the Analysis callbacks can switch between the wait frame and the main
        // content.
        mView = inflater.inflate(R.layout.fragment_analysis_detail_main, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The results are posted from postExecute, after this lifecycle pass has created the
        // children's views.
        task = Analysis().apply { execute() }
    }

    override fun onDestroyView() {
        // task is null once the query has finished or been cancelled, so there is nothing to
        // cancel then.
        task?.cancel()
        super.onDestroyView()
    }

    private inner class Analysis : CopulaSync() {
        private var mdblResult: Array<Array<DoubleArray>>? = null
        /**
         * Stays null when the task is cancelled after the summary query, because the score-count
         * query is then skipped.
         */
        private var miScoreCount: Array<IntArray>? = null

        /**
         * Runs before inBackground: it shows the wait frame and hides the content, and postExecute
         * reverses this.
         */
        override fun preExecute() {
            mView.findViewById<View>(R.id.fraWait).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.linMain).visibility = View.INVISIBLE
        }

        override fun inBackground() {
            val db = GetAnalysisDetail()
            // The database is closed in the finally block even if a query throws.
            db.OpenDb(requireContext())
            try {
                mdblResult = db.getSummaryMatrix(moSimCond)
                if (!isCancelled) {
                    // The row count is the length of array_score_name, so getScoreCount returns
                    // one row per score name.
                    miScoreCount = db.getScoreCount(moSimCond,
                        resources.getStringArray(R.array.array_score_name).size)
                }
            } finally {
                db.Close()
            }
        }

        /**
         * Progress is never reported; the screen shows only the wait frame.
         */
        override fun progressUpdate(result: Any?) {}

        override fun postExecute() {
            mView.findViewById<View>(R.id.fraWait).visibility = View.INVISIBLE
            mView.findViewById<View>(R.id.linMain).visibility = View.VISIBLE
            // Clearing task first means a later onDestroyView finds nothing to cancel.
            task = null
            sendMessage(340, mdblResult)
            sendMessage(341, miScoreCount)
            sendMessage(420, moSimCond)
        }

        /**
         * Only the reference is cleared, and the wait frame stays as preExecute left it.
         */
        override fun cancelled() {
            task = null
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(userList: Array<String>?, minStroke: Double, maxStroke: Double, bookNo: Int): FragmentAnalysisDetailMain {
            val fragment = FragmentAnalysisDetailMain()
            val args = Bundle()
            args.putStringArray("UserList", userList)
            args.putDouble("MinStroke", minStroke)
            args.putDouble("MaxStroke", maxStroke)
            args.putInt("BookNo", bookNo)
            fragment.arguments = args
            return fragment
        }
    }
}
