/*
 * Draws pie charts of how scores are spread for one par category. The par value comes from the
 * arguments in onCreate, and the layout is inflated once in onCreateView. Charts are filled only
 * when message 341 arrives in recMessage with a table of counts. With par 0, three charts are
 * drawn from columns 0, 1 and 2, and the sub-graph row is shown. With par 3, 4 or 5, only the
 * total chart is drawn, from the matching column, and the row is hidden. recMessage uses mView, so
 * it must not run before onCreateView.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.graph.circle.CircleGraph
import com.fenvelor.android.graph.circle.CircleGraphView
import com.fenvelor.golttonaF.R

class FragmentAnalysisDetailMainCircleGraph : FragmentBase() {

    private lateinit var mView: View
    /**
     * Picks which columns of the score table get charted. It is 0 when no arguments were set, and
     * any value other than 0, 3, 4 or 5 leaves every chart as it was.
     */
    private var miPar = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        miPar = arguments?.getInt(PAR) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_analysis_detail_main_circle_graph, container, false)
        return mView
    }

    override fun recMessage(msg: Int, param: Any?) {
        when(msg) {
            341 -> {
                // スコアーの割合
                val scoreData = param as Array<IntArray>? ?: return
                when(miPar) {
                    0 -> {
                        mView.findViewById<View>(R.id.linSubGraph).visibility = View.VISIBLE
                        setCircleGraphData(mView.findViewById(R.id.cgF9), 0, scoreData)
                        setCircleGraphData(mView.findViewById(R.id.cgB9), 1, scoreData)
                        setCircleGraphData(mView.findViewById(R.id.cgTotal), 2, scoreData)
                    }
                    3 -> {
                        mView.findViewById<View>(R.id.linSubGraph).visibility = View.GONE
                        setCircleGraphData(mView.findViewById(R.id.cgTotal), 3, scoreData)
                    }
                    4 -> {
                        mView.findViewById<View>(R.id.linSubGraph).visibility = View.GONE
                        setCircleGraphData(mView.findViewById(R.id.cgTotal), 4, scoreData)
                    }
                    5 -> {
                        mView.findViewById<View>(R.id.linSubGraph).visibility = View.GONE
                        setCircleGraphData(mView.findViewById(R.id.cgTotal), 5, scoreData)
                    }
                }
            }
        }
    }

    /**
     * Charts only the rows from the first to the last non-zero count in column idx. Leading and
     * trailing zero rows are dropped, but zero rows inside that span stay as slices. The rows line
     * up with array_score_name, so graphData needs at least that many rows. Example: counts
     * 0,2,0,5,0 give iStart 1 and iEnd 3, so the span length is 3 and rows 1, 2 and 3 become
     * slices.
     */
    private fun setCircleGraphData(view: CircleGraphView, idx: Int, graphData: Array<IntArray>) {
        val sScore = resources.getStringArray(R.array.array_score_name)
        var iStart = -1
        var iEnd = -1
        for (j in sScore.indices) {
            if(graphData[j][idx] != 0) {
                iStart = j
                break
            }
        }
        // A column that is all zeros returns here, so the view keeps whatever graph it had before.
        if (iStart < 0) return
        for (j in sScore.indices.reversed()) {
            if (graphData[j][idx] != 0) {
                iEnd = j
                break
            }
        }
        // From here on, iEnd holds the number of rows in the span, not a row index.
        iEnd = iEnd - iStart + 1

        val graph = CircleGraph()
        graph.free()
        for (j in 0 until iEnd) {
            // Each slice is labelled with its score name and its count in parentheses, and its
            // size is that count.
            graph.add(
                "${sScore[iStart + j]}(${graphData[iStart + j][idx]})",
                graphData[iStart + j][idx].toDouble()
            )
        }

        var sTitle = ""
        when (idx) {
            0 -> sTitle = getString(R.string.f9)
            1 -> sTitle = getString(R.string.b9)
            // The total chart (column 2) keeps an empty title.
            2 -> {
            }
            3 -> sTitle = getString(R.string.hole_par3)
            4 -> sTitle = getString(R.string.hole_par4)
            5 -> sTitle = getString(R.string.hole_par5)
        }
        graph.setTitle(sTitle)
        view.setCircleGraph(graph)
    }


    companion object {
        private const val PAR = "Par"

        fun newInstance(idx: Int): FragmentAnalysisDetailMainCircleGraph{
            val tinstance = FragmentAnalysisDetailMainCircleGraph()
            val args = Bundle()
            args.putInt(PAR, idx)
            tinstance.arguments = args
            return tinstance
        }
    }
}
