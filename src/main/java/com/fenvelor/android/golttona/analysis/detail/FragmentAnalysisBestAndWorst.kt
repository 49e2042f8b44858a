/*
 * Shows the best and worst values for five categories, computed from the database in the
 * background, and opens a ranking screen for a category when its title button is tapped. Message
 * 420 stores a SimCondition and starts a new Analysis task, first cancelling any running one. The
 * task runs five queries in sequence and publishes each GraphData, and progressUpdate fills the
 * pair of text views chosen by its iKind. The stored condition also supplies extras for the
 * ranking screen, and onDestroyView cancels the task so its callbacks stop touching the views.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.analysis.ranking.ActivityAnalysisRanking
import com.fenvelor.android.golttona.engin.database.sql.GetBestAndWorst
import com.fenvelor.android.golttona.engin.round_data.SimCondition
import com.fenvelor.golttonaF.R

import java.util.Locale

class FragmentAnalysisBestAndWorst : FragmentBase() {

    /**
     * Read from the "MaxStroke" argument in onCreate, and 0.0 when no arguments were set.
     */
    private var mdblMaxStroke: Double = 0.0
    /**
     * Kept so the task's UI callbacks can find views; lateinit, so reading it before onCreateView
     * throws.
     */
    private lateinit var mView: View
    /**
     * Condition from the last 420 message; while null, the ranking screen gets only "DataKind".
     */
    private var moSimCond: SimCondition? = null
    /**
     * Running task, set back to null by postExecute or cancelled so at most one is tracked.
     */
    private var task:Analysis? = null

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * starts; the result is ignored.
     */
    private val startForResult = registerForActivityResult( ActivityResultContracts.StartActivityForResult() ) { }

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        mdblMaxStroke = arguments?.getDouble("MaxStroke") ?: 0.0
    }

    override fun onDestroyView() {
        task?.cancel()
        super.onDestroyView()
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {

        val root = inflater.inflate( R.layout.fragment_analysis_best_and_worst, container, false )
        mView = root

        // Each kind number here matches the iKind that progressUpdate uses for the same category,
        // for example 1 for the net values.
        root.findViewById<View>(R.id.btnTitleNet).setOnClickListener {
            startRankingActivity(1)
        }
        root.findViewById<View>( R.id.btnTitleGross ).setOnClickListener {
            startRankingActivity(0)
        }
        root.findViewById<View>( R.id.btnTitleHalf ).setOnClickListener {
            startRankingActivity(2)
        }
        root.findViewById<View>( R.id.btnTitlePut ).setOnClickListener {
            startRankingActivity(3)
        }
        root.findViewById<View>( R.id.btnTitleHalfPut ).setOnClickListener {
            startRankingActivity(4)
        }

        return root
    }

    override fun recMessage( msg: Int, param: Any? ) {
        when (msg) {
            420 -> {
                // A null param keeps the previous condition and the values already shown.
                if (param == null) return
                val mainPar = param as SimCondition

                moSimCond = mainPar
                // Cancelling first stops results for an older condition from overwriting those for
                // the new one.
                task?.cancel()
                val ts = Analysis()
                ts.execute()
                task = ts
            }
        }
    }

    // Copula Process.
    private inner class Analysis: CopulaSync() {
        override fun preExecute() {
            mView.findViewById<View>(R.id.linWait).visibility = View.VISIBLE
        }
        /**
         * All five queries share one open connection, and each gets a new GraphData so an object
         * already passed to publishProgress is not refilled by the next query.
         */
        override fun inBackground() {
            val dbSql = GetBestAndWorst()
            dbSql.OpenDb( activity )
            var gd = GraphData()
            gd.iKind = 0
            dbSql.execute( moSimCond, gd, 0, 0, 0 )
            publishProgress( gd )
            gd = GraphData()
            gd.iKind = 1
            dbSql.execute( moSimCond, gd, 4, -1, -1 )
            publishProgress( gd )
            gd = GraphData()
            gd.iKind = 2
            dbSql.execute( moSimCond, gd, 0, 999, 0 )
            publishProgress( gd )
            gd = GraphData()
            gd.iKind = 3
            dbSql.execute( moSimCond, gd, 3, 0, 0 )
            publishProgress( gd )
            gd = GraphData()
            gd.iKind = 4
            dbSql.execute( moSimCond, gd, 3, 999, 0 )
            publishProgress( gd )
            dbSql.Close()
        }

        /**
         * Hides the wait indicator once all five results are published and drops the task
         * reference.
         */
        override fun postExecute() {
            mView.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
            task = null
        }

        override fun cancelled() {
            task = null
        }

        /**
         * Kind 1 is shown with two decimals, and the others are truncated toward zero by toInt;
         * with an English locale, 1234.7 shows as "1,234.70" for kind 1 and "1,234" otherwise.
         */
        override fun progressUpdate( obj: Any ) {
            val gd = obj as GraphData
            val locale = Locale.getDefault()
            when ( gd.iKind ) {
                0 -> {
                    mView.findViewById<TextView>(R.id.txtBestValueGross).text = String.format(locale,"%,d",gd.dblBest.toInt())
                    mView.findViewById<TextView>(R.id.txtWorstValueGross).text = String.format(locale,"%,d",gd.dblWorst.toInt())
                }
                1 -> {
                    mView.findViewById<TextView>(R.id.txtBestValueNet).text = String.format(locale,"%,.2f",gd.dblBest)
                    mView.findViewById<TextView>(R.id.txtWorstValueNet).text = String.format(locale,"%,.2f",gd.dblWorst)
                }
                2 -> {
                    mView.findViewById<TextView>(R.id.txtBestValueHalf).text = String.format(locale,"%,d",gd.dblBest.toInt())
                    mView.findViewById<TextView>(R.id.txtWorstValueHalf).text = String.format(locale,"%,d",gd.dblWorst.toInt())
                }
                3 -> {
                    mView.findViewById<TextView>(R.id.txtBestValuePut).text = String.format(locale,"%,d",gd.dblBest.toInt())
                    mView.findViewById<TextView>(R.id.txtWorstValuePut).text = String.format(locale,"%,d",gd.dblWorst.toInt())
                }
                4 -> {
                    mView.findViewById<TextView>(R.id.txtBestValueHalfPut).text = String.format(locale,"%,d",gd.dblBest.toInt())
                    mView.findViewById<TextView>(R.id.txtWorstValueHalfPut).text = String.format(locale,"%,d",gd.dblWorst.toInt())
                }
            }
        }
    }

    private fun startRankingActivity( iKind: Int ) {
        val intent = Intent( activity, ActivityAnalysisRanking::class.java)
        intent.putExtra("DataKind",iKind)
        // BookNo and players are added only when a condition has arrived.
        moSimCond?.apply {
            intent.putExtra( "BookNo", BookNo )
            intent.putExtra( "PlayerList", players )
        }
        // CLEAR_TOP brings back an existing ranking screen in the task and closes any screens
        // above it, instead of stacking a new copy.
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP )

        startForResult.launch( intent )
    }

    companion object {
        /**
         * The value goes into the arguments bundle, which survives recreation and is read back in
         * onCreate.
         */
        fun newInstance( max: Double): FragmentAnalysisBestAndWorst {

            val f = FragmentAnalysisBestAndWorst()

            val args = Bundle()
            args.putDouble( "MaxStroke", max )
            f.arguments = args

            return f
        }
    }
}
