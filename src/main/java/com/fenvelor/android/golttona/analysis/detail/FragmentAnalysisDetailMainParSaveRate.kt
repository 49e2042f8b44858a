/*
 * Fills four bar-graph child fragments, one for the total and one each for par 3, 4 and 5, from
 * slice 2 of a nested analysis array. The factory stores a maximum value in the arguments, and
 * onCreate reads it back. On first creation onCreate also adds the four graphs, each with a "%"
 * main and sub footer, while onCreateView finds them again after a restore. recMessage then takes
 * message 340 with the data and gives each group's three values plus the maximum to its graph.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

class FragmentAnalysisDetailMainParSaveRate : FragmentBase() {



    /**
     * Upper bound passed to every graph's setData; stays 0.0 when the fragment was built without
     * arguments.
     */
    private var mdblMax = 0.0
    /**
     * Child graph references are null until onCreate adds them or onCreateView finds restored
     * ones, and setBarGraph skips a null graph.
     */
    private var flgTotal : FragmentBarGraphAverage? = null      //合計
    private var flgPar3 : FragmentBarGraphAverage? = null      //パー3
    private var flgPar4 : FragmentBarGraphAverage? = null      //パー4
    private var flgPar5 : FragmentBarGraphAverage? = null      //パー5


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mdblMax = it.getDouble (ARG_PARAM1)
        }
        // Runs only on first creation: after a restore the child manager already holds the graphs,
        // and adding again would put a second graph in each container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().run {
                var flg = FragmentBarGraphAverage.newInstance().apply {
                    setMainFooterString("%")
                    setSubFooterString("%")
                }
                // The containers belong to the layout inflated later in onCreateView; the
                // committed transaction places the graphs once those views exist.
                add(R.id.linTotal,flg)
                flgTotal = flg

                flg = FragmentBarGraphAverage.newInstance().apply {
                    setMainFooterString("%")
                    setSubFooterString("%")
                }
                add(R.id.linPar3,flg)
                flgPar3 = flg

                flg = FragmentBarGraphAverage.newInstance().apply {
                    setMainFooterString("%")
                    setSubFooterString("%")
                }
                add(R.id.linPar4,flg)
                flgPar4 = flg

                flg = FragmentBarGraphAverage.newInstance().apply {
                    setMainFooterString("%")
                    setSubFooterString("%")
                }
                add(R.id.linPar5,flg)
                flgPar5 = flg
                commit()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val pView = inflater.inflate(R.layout.fragment_analysis_detail_main_detail,container,false)

        // After a restore onCreate added nothing, so the fields are refilled from the restored
        // children by container id; a container holding another fragment type would throw
        // ClassCastException here.
        if (flgTotal == null) flgTotal = childFragmentManager.findFragmentById(R.id.linTotal) as FragmentBarGraphAverage?
        if (flgPar3 == null) flgPar3 = childFragmentManager.findFragmentById(R.id.linPar3) as FragmentBarGraphAverage?
        if (flgPar4 == null) flgPar4 = childFragmentManager.findFragmentById(R.id.linPar4) as FragmentBarGraphAverage?
        if (flgPar5 == null) flgPar5 = childFragmentManager.findFragmentById(R.id.linPar5) as FragmentBarGraphAverage?
        return pView
    }


    companion object {
        private const val ARG_PARAM1 = "MaxStroke"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 MaxStroke
         * @return A new instance of fragment FragmentAnalysisDetailMainParSaveRate.
         */
        fun newInstance(param1: Double) =
            FragmentAnalysisDetailMainParSaveRate().apply {
                arguments = Bundle().apply {
                    putDouble(ARG_PARAM1, param1)
                }
            }
    }


    override fun recMessage(nMessageNo: Int, objParams: Any?) {
        // A null payload is ignored, leaving the graphs unchanged.
        if (objParams == null) return

        when(nMessageNo) {
            340 -> {
                // A payload of any other type throws ClassCastException.
                val dblAnalysisData: Array<Array<DoubleArray>> = objParams as Array<Array<DoubleArray>>

                //合計のパー率表示
                setBarGraph(flgTotal, getString(R.string.total_2), dblAnalysisData, 0)//合計

                //パー3のパー率表示
                setBarGraph(flgPar3, getString(R.string.hole_par3), dblAnalysisData, 1)//パー３

                //パー4のパー率表示
                setBarGraph(flgPar4, getString(R.string.hole_par4), dblAnalysisData, 2)//パー４

                //パー5のパー率表示
                setBarGraph(flgPar5, getString(R.string.hole_par5), dblAnalysisData, 3)//パー５

            }
        }
    }

    //分析データ[2]の指定区分の3値をグラフに設定
    private fun setBarGraph(barGraph: FragmentBarGraphAverage?, sTitle: String, dblAnalysisData: Array<Array<DoubleArray>>, parIdx: Int) {
        // Takes the three values at [2][parIdx], so the data needs at least three outer entries,
        // four groups and three values per group, or indexing throws. For example, parIdx 3 reads
        // [2][3][0], [2][3][1] and [2][3][2] for the par 5 graph.
        val dblData = doubleArrayOf(
            dblAnalysisData[2][parIdx][0],
            dblAnalysisData[2][parIdx][1],
            dblAnalysisData[2][parIdx][2]
        )
        barGraph?.setData(sTitle, dblData, null, mdblMax, false)
    }
}
