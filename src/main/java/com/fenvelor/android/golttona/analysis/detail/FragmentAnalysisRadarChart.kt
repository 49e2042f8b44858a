/*
 * Recomputes a radar chart off the main thread whenever message 420 brings a new simulation
 * condition, then shows it. recMessage stores the condition, cancels any running Analysis and
 * starts a new one. The task shows a wait panel in place of the chart, lets the application's
 * engine fill the shared RadarChart, and then hands that chart to the view. task is null whenever
 * no run is pending, and onDestroyView cancels a pending run.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.SimCondition
import com.fenvelor.android.graph.radar.RadarChart
import com.fenvelor.android.graph.radar.RadarChartView
import com.fenvelor.android.utils.LogUtils
import com.fenvelor.golttonaF.R

class FragmentAnalysisRadarChart : FragmentBase() {
    private lateinit var mRadarChart: RadarChart
    private lateinit var mView: View
    /**
     * Current run, or null. It is cleared again by postExecute and by cancelled.
     */
    private var task: Analysis? = null
    private lateinit var moSimCond: SimCondition

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Default condition, used until message 420 supplies one.
        moSimCond = SimCondition(activity)
        // A single RadarChart is kept for the fragment's life and refilled by every run.
        mRadarChart = RadarChart()
    }

    public override fun onDestroyView() {
        task?.cancel()
        super.onDestroyView()
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(
            R.layout.fragment_analysis_radar_chart, container,
            false
        )
        return mView
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            420 -> {
                if (param == null) return
                moSimCond = param as SimCondition
                // Any earlier run is cancelled before a new one replaces it in task.
                task?.cancel()
                task = Analysis()
                task?.execute()
            }
        }
    }

    private inner class Analysis : CopulaSync() {
        override fun preExecute() {
            mView
                .findViewById<View>(R.id.linMain).visibility = View.INVISIBLE
            mView
                .findViewById<View>(R.id.linWait).visibility = View.VISIBLE
        }

        override fun progressUpdate(obj: Any) {}

        override fun inBackground() {
            val dblStart = System.currentTimeMillis()
            val oPodiem = (requireActivity().application as ApplicationGolfine).golfine
            // The result is written into mRadarChart rather than returned. The elapsed
            // milliseconds are then logged.
            oPodiem.getRadarChartData(moSimCond, 0, mRadarChart, this)
            LogUtils.Message("Lap Time 1 : " + (System.currentTimeMillis() - dblStart).toString())
        }

        override fun postExecute() {
            mView
                .findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
            val oRc = mView
                .findViewById<View>(R.id.lgAnalysis) as RadarChartView
            oRc.setRadarChart(mRadarChart)
            mView
                .findViewById<View>(R.id.linMain).visibility = View.VISIBLE

            task = null
        }

        /**
         * Only the wait panel is hidden. linMain stays invisible from preExecute, so no chart is
         * shown after a cancelled run.
         */
        override fun cancelled() {
            mView
                .findViewById<View>(R.id.linWait).visibility = View.INVISIBLE

            task = null
        }
    }

    companion object {
        fun newInstance(): FragmentAnalysisRadarChart {
            val fragment = FragmentAnalysisRadarChart()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
