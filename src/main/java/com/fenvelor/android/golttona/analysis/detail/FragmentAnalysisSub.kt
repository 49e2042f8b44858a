/*
 * Shows a line graph of score data for a SimCondition. When a 420 message carrying a non-null
 * SimCondition arrives, any running Analysis is cancelled and a new one is started. The new run
 * shows the wait panel, has the application's golfine object fill the shared LineGraph, then hides
 * the panel and hands the graph to the LineGraphView. Destroying the view cancels a pending run.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.SimCondition
import com.fenvelor.android.graph.line.LineGraph
import com.fenvelor.android.graph.line.LineGraphView
import com.fenvelor.golttonaF.R

class FragmentAnalysisSub : FragmentBase() {
    /**
     * Assigned in onCreateView; every Analysis callback finds its views through it, so a run must
     * not start before the view exists.
     */
    private lateinit var mView: View

    private var task: Analysis? = null

    private lateinit var moSimCond: SimCondition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        moSimCond = SimCondition(activity as Context)

        // mLineGraph lives in the companion object, so all instances share one graph, and each
        // onCreate replaces it with an empty one.
        mLineGraph = LineGraph()
    }

    override fun onDestroyView() {
        task?.cancel()
        super.onDestroyView()
    }

    private inner class Analysis : CopulaSync() {
        override fun preExecute() {
            mView.findViewById<View>(R.id.linWait).visibility = View.VISIBLE
        }

        override fun inBackground() {

            (requireActivity().application as ApplicationGolfine).golfine
                .getScoreGraphData(moSimCond,mLineGraph, this)
        }

        override fun progressUpdate(obj: Any?) {
        }

        override fun postExecute() {
            mView.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE

            // The same shared LineGraph object filled by getScoreGraphData is handed to the view
            // here.
            val v : LineGraphView = mView.findViewById(R.id.lgAnalysis)
            v.setLineGraph(mLineGraph)
            // Clearing task means a later onDestroyView or message does not cancel a run that has
            // already finished.
            task = null
        }

        /**
         * On cancellation the graph view is left as it was; only the wait panel is hidden.
         */
        override fun cancelled() {
            mView.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
            task = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_analysis_sub, container, false)

        return mView
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            420 -> {
                // A null param is ignored, and any running task keeps going.
                if (null == param) {
                    return
                }
                // Cancelling first keeps task pointing at the newest run only.
                task?.cancel()
                moSimCond = param as SimCondition
                val analysis = Analysis()
                analysis.execute()
                task = analysis
            }
        }
    }

    companion object {

        private lateinit var mLineGraph: LineGraph

        fun newInstance(): FragmentAnalysisSub {
            val fragment = FragmentAnalysisSub()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
