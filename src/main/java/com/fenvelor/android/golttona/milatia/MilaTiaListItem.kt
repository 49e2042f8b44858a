/*
 * Holds one book row's play date, book number and two text lines, and formats them for display.
 * Each date getter builds a new Calendar from playYear, playMonth and playDay, subtracting one
 * from the month because Calendar months start at zero, so 5 becomes May. The date strings use
 * DateUtils with the system locale settings, and the year and month headers use String.format with
 * the default locale.
 */
package com.fenvelor.android.golttona.milatia

import android.content.Context
import android.text.format.DateUtils

import java.util.Calendar
import java.util.Locale

class MilaTiaListItem(oCon: Context) {

    private var moCon: Context = oCon

    var playYear: Int = 0
    var playMonth: Int = 0
    var playDay: Int = 0
    /**
     * Starts at 1 until a value is assigned.
     */
    var bookNo: Long = 1

    var row2String: String = ""
    var row3String: String = ""

    fun setClubName(sClubName: String) {
        row2String = sClubName
    }
    fun setCaption(sCaption: String) {
        row3String = sCaption
    }

    fun getTitleString(): String = this.playDateString + row2String
    fun getRow1String(): String = this.playDateStringWithWeekday

    /**
     * "%tY" gives the four-digit year, for example 2023.
     */
    val playYearString: String
        get() = String.format(Locale.getDefault(), "%1\$tY", this.calendar)
    /**
     * "%tB" gives the full month name in the default locale.
     */
    val playMonthString: String
        get() = String.format(Locale.getDefault(), "%1\$tB", this.calendar)

    private val playDateString: String
        get() {
            return DateUtils.formatDateTime(moCon, timeInMillis,
                    (DateUtils.FORMAT_SHOW_DATE
                            or DateUtils.FORMAT_SHOW_YEAR))
        }

    private val playDateStringWithWeekday: String
        get() {
            return DateUtils.formatDateTime(moCon, timeInMillis,
                    (DateUtils.FORMAT_SHOW_WEEKDAY
                            or DateUtils.FORMAT_SHOW_DATE
                            or DateUtils.FORMAT_SHOW_YEAR))
        }

    private val timeInMillis: Long
        get() {
            val calendar = Calendar.getInstance()
            // Only the date fields are set, so the time of day stays at the moment getInstance
            // ran.
            calendar.set(playYear, playMonth - 1, playDay)
            return calendar.timeInMillis
        }
    private val calendar: Calendar
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(playYear, playMonth - 1, playDay)
            return calendar
        }
}
