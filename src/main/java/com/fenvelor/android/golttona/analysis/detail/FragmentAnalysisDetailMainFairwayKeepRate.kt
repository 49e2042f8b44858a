/*
 * Shows fairway keep rates as three average bar graphs, for total, par 4 and par 5, each hosted as
 * a child fragment; the par 3 row of the shared layout is hidden. On a fresh start, onCreate adds
 * the children with percent footers. After recreation, onCreateView finds them again by container
 * id in the child fragment manager. When message 340 arrives, each graph is filled from block 5 of
 * the analysis table at its par slot and scaled to the maximum passed to newInstance.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

class FragmentAnalysisDetailMainFairwayKeepRate : FragmentBase() {

    private var flgTotal: FragmentBarGraphAverage? = null
    private var flgPar4: FragmentBarGraphAverage? = null
    private var flgPar5: FragmentBarGraphAverage? = null
    /**
     * Upper bound passed to every graph. It is 0.0 when arguments are missing.
     */
    private var mdblMax: Double = 0.toDouble()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mdblMax = arguments?.getDouble(MAXSTROKE) ?: 0.0
        // Children are added only on a fresh start. After recreation the child fragment manager
        // restores them itself, and adding them again would stack duplicates in the same
        // containers.
        if (savedInstanceState == null) {

            val fmActivity = childFragmentManager
            val ft = fmActivity.beginTransaction()
            flgTotal = FragmentBarGraphAverage.newInstance()
            flgTotal!!.setMainFooterString("%")
            flgTotal!!.setSubFooterString("%")
            ft.add(R.id.linTotal, flgTotal!!)

            flgPar4 = FragmentBarGraphAverage.newInstance()
            flgPar4!!.setMainFooterString("%")
            flgPar4!!.setSubFooterString("%")
            ft.add(R.id.linPar4, flgPar4!!)

            flgPar5 = FragmentBarGraphAverage.newInstance()
            flgPar5!!.setMainFooterString("%")
            flgPar5!!.setSubFooterString("%")
            ft.add(R.id.linPar5, flgPar5!!)

            ft.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mView = inflater.inflate(R.layout.fragment_analysis_detail_main_detail, container, false)
        mView.findViewById<View>(R.id.linPar3).visibility = View.GONE
        // After recreation the fields start out null, so the restored children are looked up by
        // the container they were added to.
        if (flgTotal == null) {
            flgTotal = childFragmentManager.findFragmentById(R.id.linTotal) as FragmentBarGraphAverage?
        }
        if (flgPar4 == null) {
            flgPar4 = childFragmentManager.findFragmentById(R.id.linPar4) as FragmentBarGraphAverage?
        }
        if (flgPar5 == null) {
            flgPar5 = childFragmentManager.findFragmentById(R.id.linPar5) as FragmentBarGraphAverage?
        }
        return mView
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            340 -> {
                // The table is indexed as [measure block][par slot][value]. Slot 1 (par 3) is not
                // used here, since its row is hidden.
                val data = param as Array<Array<DoubleArray>>? ?: return
                var sTitle = getString(R.string.total_2)
                setBarGraph(flgTotal, sTitle, data, 0)
                sTitle = getString(R.string.hole_par4)
                setBarGraph(flgPar4, sTitle, data, 2)
                sTitle = getString(R.string.hole_par5)
                setBarGraph(flgPar5, sTitle, data, 3)
            }
        }
    }

    private fun setBarGraph(barGraph: FragmentBarGraphAverage?, sTitle: String, dblAnalysisData: Array<Array<DoubleArray>>, parIdx: Int) {
        // Takes the first three values of block 5 for this slot; for example, parIdx 2 reads
        // data[5][2][0], [1] and [2].
        val dblDatas = doubleArrayOf(dblAnalysisData[5][parIdx][0], dblAnalysisData[5][parIdx][1], dblAnalysisData[5][parIdx][2])
        // If a child has not been found, that graph is skipped silently instead of failing.
        barGraph?.setData(sTitle, dblDatas, null, mdblMax, false)
    }

    companion object {
        private const val MAXSTROKE = "MaxStroke"

        fun newInstance(dblMax: Double): FragmentAnalysisDetailMainFairwayKeepRate {
            val tinstance = FragmentAnalysisDetailMainFairwayKeepRate()
            val args = Bundle()
            args.putDouble(MAXSTROKE, dblMax)
            tinstance.arguments = args
            return tinstance
        }
    }
}
