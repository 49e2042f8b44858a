/*
 * Runs the background work and the view updates for several golf analysis screens from one class,
 * with kind choosing how target is cast and what each overridden method does. n does the work: a
 * fixed pause, SQL over SEARCH_KEY and ROUND_SUMMARY, or DatabaseCopier loads that store their
 * results in fields of the target. s shows the wait view on the fragment kinds. r hides that view
 * again, fills or shows content for kinds 3 and up, and clears the target's task field. f hides
 * the wait view on kinds 3 and up and clears the target's task field without installing data. t
 * writes best and worst numbers into text views, and only for kind 2.
 */
package app.gear

import android.view.View
import android.widget.TextView
import app.analysis.AnalysisAdapter
import app.analysis.StrokeSummary
import app.analysis2.AnalysisFragment
import app.analysis2.BestWorstFragment
import app.analysis2.GraphRange
import app.analysis2.RadarChartFragment
import app.analysis2.SubAnalysisFragment
import app.scorecard.db.DatabaseCopier
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.graph.line.LineGraphView
import com.fenvelor.android.graph.radar.RadarChartView
import com.fenvelor.golttonaF.R
import java.util.Locale

/**
 * Background task shared by the analysis screens; [kind] selects which screen
 * [target] is and what work is done for it.
 */
class ReportTask : androidx.fragment.app.g {
    /**
     * Selects the branch in every overridden method: 0 is a DelayedAction, 1 an AnalysisAdapter, 2
     * a BestWorstFragment, 3 an AnalysisFragment, 4 a RadarChartFragment, and any other value a
     * SubAnalysisFragment.
     */
    val kind: Int
    /**
     * Cast without checks to the type that kind implies, so a mismatch throws ClassCastException
     * the first time any method uses it.
     */
    val target: Any?

    constructor(instance: Any, taskKind: Int) : super(8) {
        kind = taskKind
        target = instance
    }

    override fun r() {
        // Finishing step for each kind: hides the wait view, installs what n stored in the target,
        // and nulls the target's field that holds this task.
        when (kind) {
            0 -> {
                (target as DelayedAction).onDelayElapsed()
                return
            }
            1 -> {
                val adapter = target as AnalysisAdapter
                // The loader field is cleared before the newly assigned dataSource is passed on
                // with code 320.
                adapter.loader = null
                ApplicationGolfine.invalidateSettings(320, adapter.dataSource)
                return
            }
            2 -> {
                val fragment = target as BestWorstFragment
                val view = fragment.mView
                // Only the wait view is hidden here; the best and worst texts are written in t.
                view.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
                fragment.dataLoader = null
                return
            }
            3 -> {
                val fragment = target as AnalysisFragment
                val view4 = fragment.mView
                view4.findViewById<View>(R.id.fraWait).visibility = View.INVISIBLE
                val view5 = fragment.mView
                view5.findViewById<View>(R.id.linMain).visibility = View.VISIBLE
                // The content view is made visible before the result matrices, the summary rows
                // and the query condition are posted under codes 340, 341 and 420.
                fragment.postResult(340, fragment.results)
                fragment.postResult(341, fragment.summaryRows)
                val query = fragment.moSimCond
                fragment.postResult(420, query)
                fragment.loadTask = null
                return
            }
            4 -> {
                val fragment = target as RadarChartFragment
                val view3 = fragment.mView
                view3.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
                val view4 = fragment.mView
                // The chart view receives the same mRadarChart object that n passed to
                // buildRadarChart.
                val chart = view4.findViewById<View>(R.id.lgAnalysis) as RadarChartView
                val mRadar = fragment.mRadarChart
                chart.setRadarChart(mRadar)
                val view5 = fragment.mView
                view5.findViewById<View>(R.id.linMain).visibility = View.VISIBLE
                fragment.radarUpdate = null
                return
            }
            else -> {
                val fragment = target as SubAnalysisFragment
                val view2 = fragment.mView
                view2.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
                // The line graph gets SubAnalysisFragment.subCache, the same object n passed to
                // buildLineGraph, read from the class rather than from the fragment instance.
                val view5 = fragment.mView
                (view5.findViewById<View>(R.id.lgAnalysis) as LineGraphView).setLineGraph(
                    SubAnalysisFragment.subCache
                )
                fragment.subUpdate = null
                return
            }
        }
    }

    override fun f() {
        // Ending that installs no data. Kind 3 still shows linMain, so its earlier content stays
        // visible, while kind 4 hides only the wait view and leaves linMain hidden as s left it.
        when (kind) {
            0 -> {
            }
            // Kinds 1 and 2 only drop the reference; kind 2's linWait stays as s set it.
            1 -> {
                (target as AnalysisAdapter).loader = null
            }
            2 -> {
                (target as BestWorstFragment).dataLoader = null
            }
            3 -> {
                val fragment = target as AnalysisFragment
                val view = fragment.mView
                view.findViewById<View>(R.id.fraWait).visibility = View.INVISIBLE
                val view2 = fragment.mView
                view2.findViewById<View>(R.id.linMain).visibility = View.VISIBLE
                fragment.loadTask = null
                return
            }
            4 -> {
                val fragment = target as RadarChartFragment
                val view = fragment.mView
                view.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
                fragment.radarUpdate = null
                return
            }
            else -> {
                val fragment = target as SubAnalysisFragment
                val view = fragment.mView
                view.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
                fragment.subUpdate = null
                return
            }
        }
    }

    override fun s() {
        // Kinds 2 and up reveal their wait view, and kinds 3 and 4 also hide linMain; kind 0 does
        // nothing.
        when (kind) {
            0 -> {
            }
            1 -> {
                // Kind 1 changes no view; it calls invalidateSettings with code 300 and no data,
                // while r calls it with 320 and the new data source.
                ApplicationGolfine.invalidateSettings(300, null)
            }
            2 -> {
                val view4 = (target as BestWorstFragment).mView
                view4.findViewById<View>(R.id.linWait).visibility = View.VISIBLE
            }
            3 -> {
                val fragment = target as AnalysisFragment
                val view2 = fragment.mView
                // AnalysisFragment uses fraWait rather than linWait, and r and f hide that same
                // id.
                view2.findViewById<View>(R.id.fraWait).visibility = View.VISIBLE
                val view5 = fragment.mView
                view5.findViewById<View>(R.id.linMain).visibility = View.INVISIBLE
            }
            4 -> {
                val fragment = target as RadarChartFragment
                val view2 = fragment.mView
                view2.findViewById<View>(R.id.linMain).visibility = View.INVISIBLE
                val view4 = fragment.mView
                view4.findViewById<View>(R.id.linWait).visibility = View.VISIBLE
            }
            else -> {
                val view2 = (target as SubAnalysisFragment).mView
                view2.findViewById<View>(R.id.linWait).visibility = View.VISIBLE
            }
        }
    }

    override fun n() {
        // Does the work for each kind; kind 1 calls p() between rows and stops early when it
        // returns true, keeping what it has gathered so far.
        when (kind) {
            0 -> {
                // short pause before the callback runs, unless cancelled
                if (p()) {
                    return
                }
                try {
                    // Any exception from the sleep, interruption included, is swallowed and the
                    // branch returns.
                    Thread.sleep(888L)
                    return
                } catch (e: Exception) {
                    return
                }
            }
            1 -> {
                System.currentTimeMillis()
                val adapter = target as AnalysisAdapter
                val DB = adapter.shotWriter
                val dsNew: StrokeSummary
                val moSimCond = adapter.settings
                val sql: String
                var cnd: String
                // cnd sits between WHERE and the join conditions, so when it is not empty it must
                // end in AND. Example: a clause X becomes X AND, an empty clause stays empty so
                // WHERE is followed directly by the joins, and with no settings only rows whose
                // BOOK_NO is not 0 are kept and no bind arguments are passed.
                val args = if (moSimCond != null) {
                    cnd = moSimCond.buildWhereClause()
                    if (cnd.length != 0) {
                        cnd += " AND"
                    }
                    // rawQuery binds these arguments, in order, to any ? placeholders in the
                    // clause text.
                    moSimCond.allNames()
                } else {
                    cnd = " A.BOOK_NO<>0 AND"
                    null
                }
                val sbSql = StringBuilder()

                // Gives one row per player name. B, C and D are inner joins on SUMMARY_ID 0 for
                // NINE 0, 1 and 2, so a player appears only with all three rows; E, F and G are
                // LEFT JOINs on SUMMARY_ID 3, so missing putt rows only null those sums. Each
                // average divides summed DATA_VALUE by summed TOTAL_PAR or HOLE_CNT.
                sbSql.append("SELECT     A.PLAYER_NAME AS PLAYER_NAME,     COUNT(*) AS ROUNDS,     SUM(B.HOLE_CNT) AS HOLES,     MAX(PLAY_DATE) AS LAST_DATE,     SUM(B.DATA_VALUE) / SUM(B.TOTAL_PAR) AS ROUND_AVE,     SUM(C.DATA_VALUE) / SUM(C.TOTAL_PAR) AS F9_AVE,     SUM(D.DATA_VALUE) / SUM(D.TOTAL_PAR) AS B9_AVE,     SUM(E.DATA_VALUE) / SUM(E.HOLE_CNT) AS PUT_ROUND_AVE,     SUM(F.DATA_VALUE) / SUM(F.HOLE_CNT) AS PUT_F9_AVE,     SUM(G.DATA_VALUE) / SUM(G.HOLE_CNT) AS PUT_B9_AVE FROM  SEARCH_KEY AS A  LEFT JOIN ROUND_SUMMARY E ON A.BOOK_NO = E.BOOK_NO AND A.PLAYER_ID = E.PLAYER_ID AND E.SUMMARY_ID = 3 AND E.NINE = 0 AND E.PAR = 0  LEFT JOIN ROUND_SUMMARY F ON A.BOOK_NO = F.BOOK_NO AND A.PLAYER_ID = F.PLAYER_ID AND F.SUMMARY_ID = 3 AND F.NINE = 1 AND F.PAR = 0  LEFT JOIN ROUND_SUMMARY G ON A.BOOK_NO = G.BOOK_NO AND A.PLAYER_ID = G.PLAYER_ID AND G.SUMMARY_ID = 3 AND G.NINE = 2 AND G.PAR = 0  ,  ROUND_SUMMARY AS B,  ROUND_SUMMARY AS C,  ROUND_SUMMARY AS D WHERE ")
                sbSql.append(cnd)
                // Rows come back ordered by round count, then by latest play date, then by
                // PLAYER_ID.
                sbSql.append("     A.BOOK_NO = B.BOOK_NO AND     A.PLAYER_ID = B.PLAYER_ID AND B.SUMMARY_ID = 0 AND B.NINE = 0 AND B.PAR = 0 AND     A.BOOK_NO = C.BOOK_NO AND     A.PLAYER_ID = C.PLAYER_ID AND C.SUMMARY_ID = 0 AND C.NINE = 1 AND C.PAR = 0 AND     A.BOOK_NO = D.BOOK_NO AND     A.PLAYER_ID = D.PLAYER_ID AND D.SUMMARY_ID = 0 AND D.NINE = 2 AND D.PAR = 0 GROUP BY A.PLAYER_NAME ORDER BY ROUNDS DESC, LAST_DATE DESC, A.PLAYER_ID ASC")
                sql = sbSql.toString()

                dsNew = StrokeSummary()
                dsNew.cursor = DB.db.rawQuery(sql, args)
                // When p() is already true the cursor is not scanned, so count is not incremented
                // and minStroke and maxStroke are not set.
                if (!p()) {
                    dsNew.cursor.moveToFirst()
                    if (!dsNew.cursor.isAfterLast) {
                        val f9ix = dsNew.cursor.getColumnIndex("F9_AVE")
                        val b9ix = dsNew.cursor.getColumnIndex("B9_AVE")
                        // The first row seeds the range: the smaller of its two nine-hole averages
                        // becomes minStroke and the larger becomes maxStroke.
                        var avF9 = dsNew.cursor.getDouble(f9ix)
                        var avB9 = dsNew.cursor.getDouble(b9ix)
                        if (avF9 < avB9) {
                            dsNew.minStroke = avF9
                            dsNew.maxStroke = avB9
                        } else {
                            dsNew.minStroke = avB9
                            dsNew.maxStroke = avF9
                        }

                        // count the rows and track the lowest and highest nine-hole averages
                        while (true) {
                            // count goes up before the isLast test, so the last row is counted
                            // too; three rows give count 3.
                            ++dsNew.count
                            if (p() || dsNew.cursor.isLast) {
                                break
                            }
                            dsNew.cursor.moveToNext()
                            avF9 = dsNew.cursor.getDouble(f9ix)
                            avB9 = dsNew.cursor.getDouble(b9ix)
                            // Each later row can only widen the range. Example: a seed of F9 1.2
                            // and B9 1.1 gives 1.1 to 1.2, and a next row of F9 1.0 and B9 1.3
                            // widens it to 1.0 to 1.3.
                            if (avF9 < avB9) {
                                if (avF9 < dsNew.minStroke) {
                                    dsNew.minStroke = avF9
                                }

                                if (avB9 > dsNew.maxStroke) {
                                    dsNew.maxStroke = avB9
                                }
                                continue
                            }

                            if (avB9 < dsNew.minStroke) {
                                dsNew.minStroke = avB9
                            }

                            if (avF9 > dsNew.maxStroke) {
                                dsNew.maxStroke = avF9
                            }
                        }
                    }
                }

                // The cursor is rewound after the scan so the stats load starts from the first
                // row.
                adapter.dataSource = dsNew
                adapter.dataSource?.cursor!!.moveToFirst()
                if (!adapter.dataSource?.cursor!!.isAfterLast) {
                    adapter.stats.loadFromCursor(if (adapter.dataSource != null) adapter.dataSource!!.cursor else null)
                    // scale takes maxStroke, the largest nine-hole average found.
                    adapter.scale = if (adapter.dataSource != null) adapter.dataSource!!.maxStroke else 0.0
                    // checkedFlags is only created when absent, so an existing array keeps its
                    // size and values across reloads.
                    if (adapter.checkedFlags == null) {
                        adapter.checkedFlags = BooleanArray(adapter.dataSource!!.count)
                    }
                    System.currentTimeMillis()
                }
                return
            }
            2 -> {
                // Five best and worst rows are loaded, each into a fresh GraphRange whose count of
                // 0 to 4 tags which text views t fills; the three trailing integers passed to
                // loadBestWorst differ per row.
                val DB = DatabaseCopier()
                DB.open(((target) as BestWorstFragment).h(), null)
                var tmp = GraphRange()
                tmp.count = 0
                DB.loadBestWorst((target as BestWorstFragment).roundData, tmp, 0, 0, 0)
                // A new GraphRange is made for each row instead of reusing the one just passed to
                // u.
                u(tmp)
                tmp = GraphRange()
                tmp.count = 1
                DB.loadBestWorst((target as BestWorstFragment).roundData, tmp, 4, -1, -1)
                u(tmp)
                tmp = GraphRange()
                tmp.count = 2
                DB.loadBestWorst((target as BestWorstFragment).roundData, tmp, 0, 999, 0)
                u(tmp)
                tmp = GraphRange()
                tmp.count = 3
                DB.loadBestWorst((target as BestWorstFragment).roundData, tmp, 3, 0, 0)
                u(tmp)
                tmp = GraphRange()
                tmp.count = 4
                DB.loadBestWorst((target as BestWorstFragment).roundData, tmp, 3, 999, 0)
                u(tmp)
                DB.close()
                return
            }
            3 -> {
                val DBBW = DatabaseCopier()
                val fragment = target as AnalysisFragment
                val tmpResult: Array<DoubleArray> = fragment.blankResult
                val dvResult = fragment.results
                DBBW.open(fragment.h(), null)
                val sql: String
                val moSimCond = fragment.moSimCond
                val sbSql = StringBuilder()
                sbSql.append("SELECT COUNT(*) FROM SEARCH_KEY AS A WHERE ")
                sbSql.append(moSimCond.buildWhereClause())
                sql = sbSql.toString()

                // Counts the SEARCH_KEY rows matching the condition, and the finally closes the
                // cursor even if reading fails.
                var cursor = DBBW.db.rawQuery(sql, moSimCond.allNames())
                cursor.moveToFirst()

                try {
                    fragment.roundCount = cursor.getLong(0)
                } finally {
                    cursor.close()
                }
                // clone() on an Array<DoubleArray> is shallow: each of the six slots gets a new
                // outer array whose DoubleArray rows are the ones in blankResult.
                dvResult[0] = tmpResult.clone()
                dvResult[1] = tmpResult.clone()
                dvResult[2] = tmpResult.clone()
                dvResult[3] = tmpResult.clone()
                dvResult[4] = tmpResult.clone()
                dvResult[5] = tmpResult.clone()
                // With no matching rounds the six slots keep the blank copies and summaryRows is
                // left as it was.
                if (fragment.roundCount == 0L) {
                    DBBW.close()
                    return
                } else {
                    // each step runs only while the fragment's task has not been cancelled
                    try {
                        val moSimCond2 = fragment.moSimCond

                        // Between steps, p() is called on fragment.loadTask, not on this. A null
                        // loadTask lets every step run, and once p() returns true the remaining
                        // slots keep their blank copies and the summary steps are skipped.
                        dvResult[0] = DBBW.queryRoundMatrix(moSimCond2, this)
                        if (fragment.loadTask == null || !fragment.loadTask!!.p()) {
                            val moSimCond3 = fragment.moSimCond

                            dvResult[1] = DBBW.querySummaryMatrix(1, moSimCond3, this)
                            if (fragment.loadTask == null || !fragment.loadTask!!.p()) {
                                val moSimCond4 = fragment.moSimCond

                                dvResult[2] = DBBW.querySummaryMatrix(2, moSimCond4, this)
                                if (fragment.loadTask == null || !fragment.loadTask!!.p()) {
                                    val moSimCond5 = fragment.moSimCond

                                    dvResult[3] = DBBW.queryDetailMatrix(moSimCond5, this)
                                    if (fragment.loadTask == null || !fragment.loadTask!!.p()) {
                                        val moSimCond6 = fragment.moSimCond

                                        dvResult[4] = DBBW.querySummaryMatrix(5, moSimCond6, this)
                                        if (fragment.loadTask == null || !fragment.loadTask!!.p()) {
                                            val moSimCond7 = fragment.moSimCond

                                            dvResult[5] = DBBW.querySummaryMatrix(6, moSimCond7, this)
                                            if (fragment.loadTask == null || !fragment.loadTask!!.p()) {
                                                val moSimCond8 = fragment.moSimCond

                                                // prepareSummary and loadSummaryRows run last and in
                                                // this order, each gated the same way as the matrix
                                                // queries.
                                                DBBW.prepareSummary(moSimCond8)
                                                if (fragment.loadTask == null || !fragment.loadTask!!.p()) {
                                                    val moSimCond9 = fragment.moSimCond

                                                    fragment.summaryRows = DBBW.loadSummaryRows(moSimCond9)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } finally {
                        // The finally closes the copier whether the steps finish, stop early or
                        // throw.
                        DBBW.close()
                    }
                }
            }
            4 -> {
                System.currentTimeMillis()
                val fragment = target as RadarChartFragment
                // The copier is opened with the helper's context cast to ApplicationGolfine. This
                // open sits outside the try, so a failure while opening propagates, unlike in the
                // last branch.
                val app = fragment.K().application as ApplicationGolfine
                val DB = app.helper()
                val dsrt = fragment.moSimCond
                val rdrm = fragment.mRadarChart

                val sort = DatabaseCopier()
                sort.open(DB.context as ApplicationGolfine, null)

                try {
                    // Exceptions from buildRadarChart are swallowed, and close still runs.
                    sort.buildRadarChart(dsrt, rdrm, this)
                } catch (ex: Exception) {
                    // a failed load leaves the chart as it is
                } finally {
                    sort.close()
                }

                System.currentTimeMillis()
            }
            else -> {
                val fragment = target as SubAnalysisFragment
                val app = fragment.K().application as ApplicationGolfine
                val DB = app.helper()
                val dsrt = fragment.moSimCond
                val rdrm = SubAnalysisFragment.subCache

                val sort = DatabaseCopier()
                try {
                    // Here open is inside the try, so a failure while opening is also swallowed
                    // before close runs.
                    sort.open(DB.context as ApplicationGolfine, null)
                    sort.buildLineGraph(dsrt, rdrm, this)
                } catch (ex: Exception) {
                    // a failed load leaves the graph as it is
                } finally {
                    sort.close()
                }
            }
        }
    }

    override fun t(`object`: Any?) {
        // Only kind 2 handles the value. It must be a GraphRange whose count n set to 0 to 4; any
        // other count is ignored.
        when (kind) {
            0, 1 -> return
            2 -> {
                val fragment = target as BestWorstFragment
                val tmp = `object` as GraphRange
                // Numbers use the default locale's grouping and decimal marks.
                val loc = Locale.getDefault()
                when (tmp.count) {
                    0 -> {
                        val bestView = fragment.mView.findViewById<View>(R.id.txtBestValueGross) as TextView
                        // Gross values are cut with toInt, which truncates: 72.9 shows as 72, and
                        // 1234 shows as 1,234 in a locale that groups with commas.
                        bestView.text = String.format(loc, "%,d", tmp.minValue.toInt())
                        val worstView = fragment.mView.findViewById<View>(R.id.txtWorstValueGross) as TextView
                        worstView.text = String.format(loc, "%,d", tmp.maxValue.toInt())
                        return
                    }
                    1 -> {
                        val bestView = fragment.mView.findViewById<View>(R.id.txtBestValueNet) as TextView
                        // Net values keep two decimals, so 1234.5 shows as 1,234.50 in a locale
                        // that groups with commas.
                        bestView.text = String.format(loc, "%,.2f", tmp.minValue)
                        val worstView = fragment.mView.findViewById<View>(R.id.txtWorstValueNet) as TextView
                        worstView.text = String.format(loc, "%,.2f", tmp.maxValue)
                        return
                    }
                    2 -> {
                        // Rows 2 to 4 format like row 0, as truncated whole numbers, into the
                        // Half, Put and HalfPut views.
                        val bestView = fragment.mView.findViewById<View>(R.id.txtBestValueHalf) as TextView
                        bestView.text = String.format(loc, "%,d", tmp.minValue.toInt())
                        val worstView = fragment.mView.findViewById<View>(R.id.txtWorstValueHalf) as TextView
                        worstView.text = String.format(loc, "%,d", tmp.maxValue.toInt())
                        return
                    }
                    3 -> {
                        val bestView = fragment.mView.findViewById<View>(R.id.txtBestValuePut) as TextView
                        bestView.text = String.format(loc, "%,d", tmp.minValue.toInt())
                        val worstView = fragment.mView.findViewById<View>(R.id.txtWorstValuePut) as TextView
                        worstView.text = String.format(loc, "%,d", tmp.maxValue.toInt())
                        return
                    }
                    4 -> {
                        val bestView = fragment.mView.findViewById<View>(R.id.txtBestValueHalfPut) as TextView
                        bestView.text = String.format(loc, "%,d", tmp.minValue.toInt())
                        val worstView = fragment.mView.findViewById<View>(R.id.txtWorstValueHalfPut) as TextView
                        worstView.text = String.format(loc, "%,d", tmp.maxValue.toInt())
                        return
                    }
                    else -> return
                }
            }
            else -> return
        }
    }
}
