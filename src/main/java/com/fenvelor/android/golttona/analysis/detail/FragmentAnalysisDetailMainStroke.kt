/*
 * Shows four bar graphs of stored values, one for the total and one each for par 3, 4 and 5 holes,
 * each hosted as a child fragment in the shared detail layout. onCreate reads the maximum from the
 * arguments and adds the children only on first creation; on recreation onCreateView finds the
 * restored children by container id. Message 340 delivers the nested array, and each row of block
 * 0 is copied unchanged to its graph together with the maximum.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

class FragmentAnalysisDetailMainStroke : FragmentBase() {
    private var flgTotal: FragmentBarGraphAverage? = null
    private var flgPar3: FragmentBarGraphAverage? = null
    private var flgPar4: FragmentBarGraphAverage? = null
    private var flgPar5: FragmentBarGraphAverage? = null
    /**
     * Upper bound passed to every graph. It is 0.0 when the fragment has no arguments or the key
     * is absent.
     */
    private var mdblMax: Double = 0.toDouble()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mdblMax = this.arguments?.getDouble("MaxStroke")?:0.0

        // Restored children are already attached. They are found again in onCreateView instead of
        // being added a second time.
        if (savedInstanceState != null) return

        val oFtans = childFragmentManager.beginTransaction()

        flgTotal = FragmentBarGraphAverage.newInstance()
        oFtans.add(R.id.linTotal, flgTotal!!)
        flgPar3 = FragmentBarGraphAverage.newInstance()
        oFtans.add(R.id.linPar3, flgPar3!!)
        flgPar4 = FragmentBarGraphAverage.newInstance()
        oFtans.add(R.id.linPar4, flgPar4!!)
        flgPar5 = FragmentBarGraphAverage.newInstance()
        oFtans.add(R.id.linPar5, flgPar5!!)

        oFtans.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val oView = inflater.inflate(
            R.layout.fragment_analysis_detail_main_detail, container,
            false
        )

        // Restored child fragments are looked up again after recreation
        if (flgTotal == null)
            flgTotal = childFragmentManager
                .findFragmentById(R.id.linTotal) as FragmentBarGraphAverage?
        if (flgPar3 == null)
            flgPar3 = childFragmentManager
                .findFragmentById(R.id.linPar3) as FragmentBarGraphAverage?
        if (flgPar4 == null)
            flgPar4 = childFragmentManager
                .findFragmentById(R.id.linPar4) as FragmentBarGraphAverage?
        if (flgPar5 == null)
            flgPar5 = childFragmentManager
                .findFragmentById(R.id.linPar5) as FragmentBarGraphAverage?

        return oView
    }

    override fun recMessage(msg: Int, param: Any?) {
        // A null payload is ignored before any message code is checked.
        if (param == null) return

        if (msg == 340) {
            // The row index in block 0 selects the graph: 0 is the total, and 1 to 3 are par 3, 4
            // and 5.
            val dblAnalysisData = param as Array<Array<DoubleArray>>
            setBarGraph(
                flgTotal, getString(R.string.total_2),
                dblAnalysisData, 0
            )
            setBarGraph(
                flgPar3, getString(R.string.hole_par3),
                dblAnalysisData, 1
            )
            setBarGraph(
                flgPar4, getString(R.string.hole_par4),
                dblAnalysisData, 2
            )
            setBarGraph(
                flgPar5, getString(R.string.hole_par5),
                dblAnalysisData, 3
            )
        }
    }

    private fun setBarGraph(
        oFg: FragmentBarGraphAverage?,
        sTitle: String, dblAnalysisData: Array<Array<DoubleArray>>,
        intParIdx: Int
    ) {
        // Copies the row's three values with no rescaling, so each graph shows the values exactly
        // as stored.
        val dblDatas = DoubleArray(3)
        dblDatas[0] = dblAnalysisData[0][intParIdx][0]
        dblDatas[1] = dblAnalysisData[0][intParIdx][1]
        dblDatas[2] = dblAnalysisData[0][intParIdx][2]
        // No lower bound is given (null); only mdblMax is passed as the upper bound.
        oFg?.setData(sTitle, dblDatas, null, mdblMax)
    }

    companion object {
        fun newInstance(max: Double): FragmentAnalysisDetailMainStroke {
            val fragment = FragmentAnalysisDetailMainStroke()
            val args = Bundle()
            args.putDouble("MaxStroke", max)
            fragment.arguments = args
            return fragment
        }
    }
}
