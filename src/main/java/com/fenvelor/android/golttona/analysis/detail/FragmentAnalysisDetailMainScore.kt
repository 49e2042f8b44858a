/*
 * Shows four bar graphs, one for the total and one each for par 3, 4 and 5 holes, each hosted as a
 * child fragment in its own container of a shared layout. onCreate reads the stroke range from the
 * arguments and adds the children only on first creation; after recreation the child fragment
 * manager restores them and onCreateView finds them again. Message 340 carries a nested array
 * whose block 0 holds four rows of three values. recMessage scans all twelve values for the [0, 1)
 * range once, then setBarGraph rescales each row and passes it, with the rescaled range, to its
 * graph.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

class FragmentAnalysisDetailMainScore : FragmentBase() {
    /**
     * Graph holders. They are null until onCreate adds them or onCreateView finds the restored
     * ones, so every call on them goes through ?.
     */
    private var flgTotal: FragmentBarGraphAverageSign? = null
    private var flgPar3: FragmentBarGraphAverageSign? = null
    private var flgPar4: FragmentBarGraphAverageSign? = null
    private var flgPar5: FragmentBarGraphAverageSign? = null
    /**
     * Stroke range from the arguments, 0.0 when none were given. It is mapped by x*5-5 before it
     * reaches any graph.
     */
    private var mdblMin: Double = 0.toDouble()
    private var mdblMax: Double = 0.toDouble()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            mdblMin = requireArguments().getDouble("MinStroke")
            mdblMax = requireArguments().getDouble("MaxStroke")
        }

        // On recreation the children already exist in the child fragment manager, and adding new
        // ones would put a second fragment in each container.
        if (savedInstanceState != null) return

        val oFtans = childFragmentManager.beginTransaction()

        flgTotal = FragmentBarGraphAverageSign.newInstance()
        oFtans.add(R.id.linTotal, flgTotal!!)
        flgPar3 = FragmentBarGraphAverageSign.newInstance()
        oFtans.add(R.id.linPar3, flgPar3!!)
        flgPar4 = FragmentBarGraphAverageSign.newInstance()
        oFtans.add(R.id.linPar4, flgPar4!!)
        flgPar5 = FragmentBarGraphAverageSign.newInstance()
        oFtans.add(R.id.linPar5, flgPar5!!)

        oFtans.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val oView = inflater.inflate(
            R.layout.fragment_analysis_detail_main_detail, container,
            false
        )

        // Restored child fragments are looked up again after recreation
        if (flgTotal == null)
            flgTotal = childFragmentManager
                .findFragmentById(R.id.linTotal) as FragmentBarGraphAverageSign?
        if (flgPar3 == null)
            flgPar3 = childFragmentManager
                .findFragmentById(R.id.linPar3) as FragmentBarGraphAverageSign?
        if (flgPar4 == null)
            flgPar4 = childFragmentManager
                .findFragmentById(R.id.linPar4) as FragmentBarGraphAverageSign?
        if (flgPar5 == null)
            flgPar5 = childFragmentManager
                .findFragmentById(R.id.linPar5) as FragmentBarGraphAverageSign?

        return oView
    }

    override fun recMessage(msg: Int, param: Any?) {
        if (msg == 340) {
            // Unchecked cast. The payload is indexed as [0][row][column] with rows 0 to 3 (total,
            // then par 3, 4 and 5) matching intParIdx in setBarGraph, and columns 0 to 2.
            val dblAnalysisData = param as Array<Array<DoubleArray>>
            // Computed once over all four rows, so every graph gets the same flag.
            val blnNegative = isNegativeData(dblAnalysisData)
            setBarGraph(
                flgTotal, getString(R.string.total_2),
                dblAnalysisData, 0, blnNegative
            )
            setBarGraph(
                flgPar3, getString(R.string.hole_par3),
                dblAnalysisData, 1, blnNegative
            )
            setBarGraph(
                flgPar4, getString(R.string.hole_par4),
                dblAnalysisData, 2, blnNegative
            )
            setBarGraph(
                flgPar5, getString(R.string.hole_par5),
                dblAnalysisData, 3, blnNegative
            )
        }
    }

    /**
     * Returns true when any of the twelve cells in block 0 lies in [0, 1). Such a raw value turns
     * negative under the k*(x-1) rescale in setBarGraph; for example, 0.9 on par 4 gives -0.4.
     */
    private fun isNegativeData(dblAnalysisData: Array<Array<DoubleArray>>): Boolean {
        for (i1 in 0..3) {
            for (i3 in 0..2) {
                val dblData = dblAnalysisData[0][i1][i3]
                // A value below 0 is a cell with no data (GetAnalysisDetail), not a score under par.
                if (dblData >= 0 && dblData < 1.0) {
                    return true
                }
            }
        }
        return false
    }

    private fun setBarGraph(
        oFg: FragmentBarGraphAverageSign?, sTitle: String,
        dblAnalysisData: Array<Array<DoubleArray>>, intParIdx: Int,
        blnNegative: Boolean
    ) {
        val dblDatas = DoubleArray(3)
        dblDatas[0] = dblAnalysisData[0][intParIdx][0]
        dblDatas[1] = dblAnalysisData[0][intParIdx][1]
        dblDatas[2] = dblAnalysisData[0][intParIdx][2]

        // Each row becomes k*(x-1), with k of 3, 4 or 5 for the par rows. Both total formulas
        // reduce to 4*(x-1); for example, a raw 1.1 gives (39.6-36)/9 = 0.4. A raw 1.0 always
        // gives 0.
        when (intParIdx) {
            0 -> {
                dblDatas[0] = (dblDatas[0] * 36 - 36) / 9
                dblDatas[1] = (dblDatas[1] * 36 - 36) / 9
                dblDatas[2] = (dblDatas[2] * 72 - 72) / 18
            }
            1 -> {
                dblDatas[0] = dblDatas[0] * 3 - 3
                dblDatas[1] = dblDatas[1] * 3 - 3
                dblDatas[2] = dblDatas[2] * 3 - 3
            }
            2 -> {
                dblDatas[0] = dblDatas[0] * 4 - 4
                dblDatas[1] = dblDatas[1] * 4 - 4
                dblDatas[2] = dblDatas[2] * 4 - 4
            }
            3 -> {
                dblDatas[0] = dblDatas[0] * 5 - 5
                dblDatas[1] = dblDatas[1] * 5 - 5
                dblDatas[2] = dblDatas[2] * 5 - 5
            }
        }
        // A cell with no data (raw value below 0) stays blank: NaN shows no figure and no bar.
        for (i in 0..2) if (dblAnalysisData[0][intParIdx][i] < 0) dblDatas[i] = Double.NaN
        // The same range goes to all four graphs, each end mapped by x*5-5. For example, a min of
        // 0.8 becomes -1.0 and a max of 1.4 becomes 2.0.
        oFg?.setData(
            sTitle, dblDatas, mdblMin * 5 - 5, mdblMax * 5 - 5, true,
            blnNegative
        )
    }

    companion object {
        /**
         * Stores the range under the keys onCreate reads. A key that was never set reads back as
         * 0.0.
         */
        fun newInstance(min: Double, max: Double): FragmentAnalysisDetailMainScore {
            val fragment = FragmentAnalysisDetailMainScore()
            val args = Bundle()
            args.putDouble("MinStroke", min)
            args.putDouble("MaxStroke", max)
            fragment.arguments = args
            return fragment
        }
    }
}
