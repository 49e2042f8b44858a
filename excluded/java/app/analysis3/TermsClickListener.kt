/*
 * Opens the dialog that edits one search condition of AnalysisTermsFragment, seeding it from the
 * fragment's shared SearchQuery. Each action passes a request code from 500 to 505, and the picked
 * value comes back through the fragment's onResult under that code. Date actions pass the stored
 * date as epoch milliseconds and text actions pass the current string. The two name lists are
 * first read from the score database, so the user picks from names already recorded.
 */
package app.analysis3

import android.view.View
import com.fenvelor.android.golttona.ApplicationGolfine
import app.scorecard.db.DatabaseCopier
import formats.DecimalFormats
import listselect.ListSelector
import textinput.TextBinder
import java.util.Calendar

/**
 * Opens the input dialog for one search condition item:
 * 0 from date, 1 to date, 2 competition name, 3 memo, 4 club names, otherwise player names.
 */
class TermsClickListener(
    private val fragment: AnalysisTermsFragment,
    private val action: Int,
) : View.OnClickListener
{
    override fun onClick(v: View) {
        val fm = this.fragment
        when (this.action) {
            0 -> {
                val reqCode = 500
                // When the from bound is disabled, -1L is passed in place of a date. Otherwise the
                // stored 1-based month is shifted to Calendar's 0-based month and the current time
                // of day is kept.
                val epochMillisec = if (fm.moSimCond.fromEnabled) {
                    Calendar.getInstance().run {
                        set(Calendar.YEAR, fm.moSimCond.fromYear)
                        set(Calendar.MONTH, fm.moSimCond.fromMonth - 1)
                        set(Calendar.DAY_OF_MONTH, fm.moSimCond.fromDay)
                        timeInMillis
                    }
                } else {
                    -1L
                }
                DecimalFormats.showDatePicker(fm, epochMillisec, reqCode)
            }
            1 -> {
                val reqCode = 501
                // Same conversion for the to bound, answered under code 501.
                val epochMillisec = if (fm.moSimCond.toEnabled) {
                    Calendar.getInstance().run {
                        set(Calendar.YEAR, fm.moSimCond.toYear)
                        set(Calendar.MONTH, fm.moSimCond.toMonth - 1)
                        set(Calendar.DAY_OF_MONTH, fm.moSimCond.toDay)
                        timeInMillis
                    }
                } else {
                    -1L
                }
                DecimalFormats.showDatePicker(fm, epochMillisec, reqCode)
            }
            2 -> {
                val reqCode = 502
                TextBinder.showTextInput(fm, fm.moSimCond.competitionName, reqCode)
            }
            3 -> {
                val reqCode = 503
                TextBinder.showTextInput(fm, fm.moSimCond.memo, reqCode)
            }
            4 -> {
                // The database is opened through the context of the application's data manager. It
                // is closed once the cursor has been copied into the array.
                val manager = (fm.requireActivity().application as ApplicationGolfine).getDataManager()
                val db = DatabaseCopier().apply {
                    open(manager.context as ApplicationGolfine?, null)
                }
                // Returns one row per club among books whose BOOK_NO is not 0, most frequent club
                // first, then by BOOK_NO descending.
                val names = db.database.rawQuery(
                        "SELECT CLUB_NAME, COUNT(*) AS CNT FROM SCORE_BOOK WHERE   BOOK_NO <> 0 GROUP BY CLUB_NAME ORDER BY CNT DESC, BOOK_NO DESC", null).run {
                    // An empty result closes the cursor and yields null, so no dialog opens.
                    if (count == 0) {
                        close()
                        null
                    } else {
                        val result = Array<String?>(count) { null }
                        moveToFirst()
                        var inx = 0
                        // Copies column 0 row by row until isLast. With 3 rows, inx runs 0, 1, 2
                        // and the cursor closes after the third read, so the array is filled
                        // exactly.
                        while (true) {
                            result[inx] = getString(0)
                            inx++
                            if (isLast) {
                                close()
                                break
                            }
                            moveToNext()
                        }
                        result
                    }
                }
                db.close()
                if (names != null) {
                    val reqCode = 504
                    // An empty stored value maps to null instead of being split. Splitting an
                    // empty string gives one empty entry, which would be passed as a checked name.
                    val checkedNames = if (fm.moSimCond.clubNames.isEmpty()) {
                         null
                    } else {
                        fm.moSimCond.clubNames.split("\t").toTypedArray()
                    }
                    ListSelector.showMultiSelect(fm, names, checkedNames, reqCode)
                }
            }
            else -> {
                val manager = (fm.requireActivity().application as ApplicationGolfine).getDataManager()
                val db = DatabaseCopier().apply {
                    open(manager.context as ApplicationGolfine?, null)
                }
                // Returns player names from SEARCH_KEY, most frequent first, then by PLAY_DATE
                // descending and PLAYER_ID ascending.
                val names = db.database.rawQuery(
                        "SELECT PLAYER_NAME, COUNT(*) AS CNT, MAX(A.PLAY_DATE), MAX(A.PLAYER_ID)  FROM SEARCH_KEY AS A " +
                                "WHERE A.BOOK_NO<>0 GROUP BY A.PLAYER_NAME ORDER BY CNT DESC, A.PLAY_DATE DESC, A.PLAYER_ID ASC", null).run {
                    if (count == 0) {
                        close()
                        null
                    } else {
                        val result = Array<String?>(count) { null }
                        moveToFirst()
                        var inx = 0
                        while (true) {
                            result[inx] = getString(0)
                            inx++
                            if (isLast) {
                                close()
                                break
                            }
                            moveToNext()
                        }
                        result
                    }
                }
                db.close()
                if (names != null) {
                    val reqCode = 505
                    // Names already in the query are passed as the pre-checked entries, and the
                    // selection returns under code 505.
                    ListSelector.showMultiSelect(fm, names, fm.moSimCond.splitPlayerNames(), reqCode)
                }
            }
        }
    }
}
