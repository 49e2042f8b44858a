/*
 * Draws a horizontal bar chart of averages read from the database for a SimCondition, with one bar
 * per year (type 0), month (type 1) or hole (type 2). The type and a scale maximum come from the
 * arguments that newInstance writes. A 420 message with a SimCondition starts an Analysis task.
 * The task clears both chart areas, opens GetAveragePar, reads each cursor row into a CtrlBarGraph
 * and hands each item to publishProgress. progressUpdate then adds a title row and a bar whose
 * width is the value scaled against the maximum.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.database.sql.GetAveragePar
import com.fenvelor.android.golttona.engin.round_data.SimCondition
import com.fenvelor.android.utils.ScreenUtil
import com.fenvelor.golttonaF.R
import java.util.Calendar
import java.util.Locale

class FragmentBarGraph : FragmentBase() {

    private lateinit var mView: View

    private var task: Analysis? = null

    private lateinit var moSimCond: SimCondition

    /**
     * Chart type from the arguments: 1 selects monthly, 2 per-hole, and any other value yearly,
     * both for the query and for layouts and titles.
     */
    private var miType: Int = 0

    /**
     * Bar scale maximum; for type 2 it can grow while rows are read.
     */
    private var mdblMax: Double = .0

    override fun onCreate(savedInstanceState: Bundle?) {
        moSimCond = SimCondition(activity as Context)

        // With no arguments, the type stays 0 and the maximum stays 0.
        val args = arguments ?: null
        if (null != args) {
            mdblMax = args.getDouble("MaxStroke")
            miType = args.getInt(TYPE)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_bar_graph, container, false)
        return mView
    }

    override fun onDestroyView() {
        task?.cancel()
        super.onDestroyView()
    }

    private inner class Analysis : CopulaSync() {

        var oDB: GetAveragePar = GetAveragePar()

        override fun preExecute() {
            mView.findViewById<View>(R.id.linWait).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.linTextArea).removeAllViews()
            mView.findViewById<LinearLayout>(R.id.linGraphArea).removeAllViews()
            // The database is opened here and closed in postExecute or cancelled.
            oDB.OpenDb(activity as Context)
        }

        override fun inBackground() {

            val cursor = when (miType) {
                1 -> oDB.getAverageParMonth(moSimCond)
                2 -> oDB.getStrokePerHole(moSimCond)
                else -> oDB.getAverageParYear(moSimCond)
            }

            cursor.moveToFirst()

            val listBarGraph = ArrayList<CtrlBarGraph>()

            try {
                // An empty cursor sits after the last row once moveToFirst runs. The method
                // returns early, finally still closes the cursor, and nothing is published.
                if (cursor.isAfterLast) {
                    return
                }

                val iColumInd_Key = cursor.getColumnIndex("KEY_VALUE")
                val iColumInd_Rounds = cursor.getColumnIndex("ROUNDS")
                val iColumInd_Value = cursor.getColumnIndex("VALUE")

                // The loop ends on cancellation or after the last row; isLast is checked before
                // moveToNext, so the final row is added exactly once.
                while (!isCancelled) {
                    val graphData = CtrlBarGraph()

                    // The key column is read as a string and parsed; a non-numeric value throws,
                    // and finally still closes the cursor.
                    graphData.miKey = Integer.parseInt(cursor.getString(iColumInd_Key))
                    // Per-hole rows carry no round count, so miRounds stays 0 for type 2.
                    if (miType != 2) {
                        graphData.miRounds = cursor.getInt(iColumInd_Rounds)
                    }
                    graphData.mdblValue = cursor.getDouble(iColumInd_Value)

                    if (miType == 2) {
                        // For type 2 the maximum rises to the largest value, so no bar exceeds the
                        // 65% width. It never shrinks, even across later runs.
                        if (mdblMax < graphData.mdblValue) {
                            mdblMax = graphData.mdblValue
                        }
                    }
                    listBarGraph.add(graphData)

                    if (cursor.isLast) {
                        break
                    }

                    cursor.moveToNext()
                }
            } finally {
                cursor.close()
            }

            // Items are published only after the cursor is closed and every row has been read.
            for (oBarGraph in listBarGraph) {
                publishProgress(oBarGraph)
            }
        }

        override fun progressUpdate(obj: Any?) {
            if (null == obj) {
                return
            }

            val oBarGraph = obj as CtrlBarGraph
            // Each published item appends its own title and bar rows.
            oBarGraph.setScreen()
        }

        override fun postExecute() {
            oDB.Close()
            task = null
            mView.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
        }

        /**
         * Cancellation closes the database and clears task but leaves the cleared areas as they
         * are.
         */
        override fun cancelled() {
            oDB.Close()
            task = null
        }
    }

    /**
     * Holds one row's key, round count and value, then renders them into the two column layouts.
     */
    private inner class CtrlBarGraph {
        var miKey: Int = 0
        var miRounds: Int = 0
        var mdblValue: Double = 0.toDouble()

        fun setScreen() {

            val inflater = requireActivity().layoutInflater
            // The title goes to linTextArea and the bar to linGraphArea in the same order, so row
            // i of each column lines up.
            val title = inflater.inflate(R.layout.bar_graph_text, null)
            val graph: View
            when (miType) {
                1 -> graph = inflater.inflate(R.layout.bar_graph_1, null)
                2 -> graph = inflater.inflate(R.layout.bar_graph_2, null)
                else -> graph = inflater.inflate(R.layout.bar_graph_0, null)
            }

            val textArea = mView.findViewById<View>(R.id.linTextArea) as LinearLayout
            val graphArea = mView.findViewById<View>(R.id.linGraphArea) as LinearLayout
            textArea.addView(title)
            graphArea.addView(graph)

            // 年・月・ホールの設定。
            title.findViewById<TextView>(R.id.txtTitle).text = when (miType) {
                0 -> {
                    val cal: Calendar = Calendar.getInstance()
                    // Only the year matters here; %tY prints the four-digit year of key miKey.
                    cal.set(miKey, 1, 1)
                    String.format(Locale.getDefault(), "%1\$tY", cal)
                }
                1 -> {
                    val cal: Calendar = Calendar.getInstance()
                    // Calendar months are zero-based, so key 3 becomes index 2 and %tB prints
                    // March in the default locale, using the current year.
                    cal.set(cal.get(Calendar.YEAR), miKey - 1, 1)
                    String.format(Locale.getDefault(), "%1\$tB", cal)
                }
                2 -> String.format(Locale.getDefault(),
                        getString(R.string.hole_no_format), miKey)
                else -> ""
            }

            //  ラウンド数の設定
            graph.findViewById<TextView>(R.id.txtSub).text = if (miType == 2) {
                ""
            } else {
                // Uses grouping separators, so 1234 rounds become "1,234 " followed by the rounds
                // string.
                String.format(Locale.getDefault(), "%,d "
                        + getString(R.string.rounds), miRounds)
            }

            // 数字の設定
            graph.findViewById<TextView>(R.id.txtMain).text = String.format(Locale.getDefault(),
                    "%.03f ", mdblValue.toFloat())

            // グラフ部分の表示設定。
            val oView = graph.findViewById<View>(R.id.txtGraph) as TextView
            // Pixels per unit of value. Example, type 2: width 1080 and maximum 5 give 702 / 5 =
            // 140.4, so a value of 4 gives a 561 px bar. Other types divide by the maximum times
            // 72.
            val dbl = ScreenUtil.getScreenWidth() * 0.65 / if (miType == 2) {
                mdblMax
            } else {
                mdblMax * 72
            }
            // Setting minimum and maximum to the same pixel count fixes the bar width.
            oView.minimumWidth = (mdblValue * dbl).toInt()
            oView.maxWidth = (mdblValue * dbl).toInt()
        }
    }

    /**
     * A null param is ignored; otherwise the condition is replaced before the old task is
     * cancelled and a new one started.
     */
    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            420 -> {
                if (null == param) {
                    return
                }
                moSimCond = param as SimCondition
                task?.cancel()
                val analysis = Analysis()
                analysis.execute()
                task = analysis
            }
        }
    }

    companion object {
        /**
         * Argument key for the chart type; the maximum uses the literal key "MaxStroke".
         */
        private const val TYPE = "Type"

        /**
         * Stores the maximum and type in the arguments Bundle so onCreate can read them back.
         */
        fun newInstance(max: Double, type: Int): FragmentBarGraph {
            val fragment = FragmentBarGraph()
            val bundle = Bundle()
            bundle.putDouble("MaxStroke", max)
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
