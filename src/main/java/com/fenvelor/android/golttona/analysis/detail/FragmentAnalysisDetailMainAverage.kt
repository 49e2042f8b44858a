/*
 * Builds the average tab from four bar-graph children (total, par 3, par 4, par 5) and four
 * circle-graph children created with 0, 3, 4 and 5. Children are added only on first creation;
 * after recreation the child fragment manager restores them, and onCreateView finds the bar graphs
 * again by container id. Message 340 carries a three-level array, and setBarGraph takes rows 0 and
 * 3 for each par index, scales them and passes them to the matching bar graph.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

/**
 * AnalysisDetailMainのAVERAGEタブを構成する
 */
class FragmentAnalysisDetailMainAverage : FragmentBase() {
    /**
     * Read from the "MaxStroke" argument and multiplied by maxRate in setBarGraph to set each
     * graph's upper bound.
     */
    private var mdblMax: Double = 0.0
    /**
     * Null after recreation until onCreateView looks the restored child up again.
     */
    private var flgTotal: FragmentBarGraphAverage? = null
    private var flgPar3: FragmentBarGraphAverage? = null
    private var flgPar4: FragmentBarGraphAverage? = null
    private var flgPar5: FragmentBarGraphAverage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mdblMax = arguments?.getDouble( "MaxStroke" )?: 0.0

        // Restored children already exist after recreation, so adding them again would create
        // duplicates.
        if ( savedInstanceState == null ) {
            val cft = childFragmentManager.beginTransaction()
            // apply sets the sub footer before the child is added, so it is in place when the
            // child is built.
            flgTotal = FragmentBarGraphAverage.newInstance().apply { setSubFooterString(this@FragmentAnalysisDetailMainAverage.getString( R.string.put )) }.also {
                cft.add( R.id.linTotal, it )
            }
            flgPar3 = FragmentBarGraphAverage.newInstance().apply { setSubFooterString(this@FragmentAnalysisDetailMainAverage.getString( R.string.put )) }.also {
                cft.add( R.id.linPar3, it )
            }
            flgPar4 = FragmentBarGraphAverage.newInstance().apply { setSubFooterString(this@FragmentAnalysisDetailMainAverage.getString( R.string.put )) }.also {
                cft.add( R.id.linPar4, it )
            }
            flgPar5 = FragmentBarGraphAverage.newInstance().apply { setSubFooterString(this@FragmentAnalysisDetailMainAverage.getString( R.string.put )) }.also {
                cft.add( R.id.linPar5, it )
            }
            cft.add( R.id.linTotalCircleGraph, FragmentAnalysisDetailMainCircleGraph.newInstance( 0 ) )
            cft.add( R.id.linPar3CircleGraph, FragmentAnalysisDetailMainCircleGraph.newInstance( 3 ) )
            cft.add( R.id.linPar4CircleGraph, FragmentAnalysisDetailMainCircleGraph.newInstance( 4 ) )
            cft.add( R.id.linPar5CircleGraph, FragmentAnalysisDetailMainCircleGraph.newInstance( 5 ) )
            cft.commit()
        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {

        val root = inflater.inflate(R.layout.fragment_analysis_detail_main_average, container, false )

        // "as FragmentBarGraphAverage?" gives null when no fragment is found and throws if a
        // different type sits in that container.
        flgTotal ?: run { flgTotal = childFragmentManager.findFragmentById( R.id.linTotal ) as FragmentBarGraphAverage? }
        flgPar3 ?: run { flgPar3 = childFragmentManager.findFragmentById( R.id.linPar3 ) as FragmentBarGraphAverage? }
        flgPar4 ?: run { flgPar4 = childFragmentManager.findFragmentById( R.id.linPar4 ) as FragmentBarGraphAverage? }
        flgPar5 ?: run { flgPar5 = childFragmentManager.findFragmentById( R.id.linPar5 ) as FragmentBarGraphAverage? }

        return root
    }

    override fun recMessage( msg: Int, param: Any? ) {
        // A null param is ignored for every message.
        param ?: return
        when ( msg ) {
            340 -> {
                // First index picks the row (0 for gross, 3 for put), second the par index 0–3,
                // third one of three values.
                val dblAnalysisData = param as Array<Array<DoubleArray>>

                setBarGraph( flgTotal, getString( R.string.total_2 ), dblAnalysisData, 0 )
                setBarGraph( flgPar3, getString( R.string.hole_par3 ), dblAnalysisData, 1 )
                setBarGraph( flgPar4, getString( R.string.hole_par4 ), dblAnalysisData, 2 )
                setBarGraph( flgPar5, getString( R.string.hole_par5 ), dblAnalysisData, 3 )
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun setBarGraph(
        barGraph: FragmentBarGraphAverage?, sTitle: String, dblAnalysisData: Array<Array<DoubleArray>>,
        parIdx: Int )
    {
        val grossRate: Double
        val putRate: Double
        val maxRate: Double
        val putLastRate: Double
        val grossLastRate: Double
        // Only indexes 0–3 are passed from recMessage, so the else branch is not reached there.
        // Example for index 0: a gross row [2.0, 2.1, 1.1] becomes [72.0, 75.6, 79.2].
        when ( parIdx ) {
            0 -> { grossRate = 36.0; putRate = 9.0; maxRate = 72.0; putLastRate = 18.0; grossLastRate = 72.0 }
            1 -> { grossRate =  3.0; putRate = 1.0; maxRate =  5.0; putLastRate =  1.0; grossLastRate =  3.0 }
            2 -> { grossRate =  4.0; putRate = 1.0; maxRate =  5.0; putLastRate =  1.0; grossLastRate =  4.0 }
            3 -> { grossRate =  5.0; putRate = 1.0; maxRate =  5.0; putLastRate =  1.0; grossLastRate =  5.0 }
            else -> { grossRate =  1.0; putRate = 1.0; maxRate =  1.0; putLastRate =  1.0; grossLastRate =  1.0 }
        }

        // The third value uses grossLastRate, which differs from grossRate only for the total (72
        // against 36).
        val grossArray = doubleArrayOf(
            dblAnalysisData[0][parIdx][0] * grossRate,
            dblAnalysisData[0][parIdx][1] * grossRate,
            dblAnalysisData[0][parIdx][2] * grossLastRate )

        val firstPutList = doubleArrayOf(
            dblAnalysisData[3][parIdx][0] * putRate,
            dblAnalysisData[3][parIdx][1] * putRate,
            dblAnalysisData[3][parIdx][2] * putLastRate )

        // 負の値はデータ無しとしてnullを渡す
        val pParam2 = if( dblAnalysisData[3][parIdx][2] < 0.0 ) null else firstPutList

        // The upper bound is MaxStroke times maxRate, for example 2.0 gives 144 for the total and
        // 10 for each par; a null graph skips the call.
        barGraph?.setData( sTitle, grossArray, pParam2, mdblMax * maxRate )
    }

    companion object {
        fun newInstance( max: Double) = FragmentAnalysisDetailMainAverage().apply {
            arguments = Bundle().apply {
                putDouble( "MaxStroke", max )
            }
        }
    }
}
