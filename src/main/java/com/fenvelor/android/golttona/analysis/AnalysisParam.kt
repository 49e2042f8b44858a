/*
 * Holds a count, a minimum and maximum stroke, and a nullable cursor.
 */
package com.fenvelor.android.golttona.analysis

import android.database.Cursor

class AnalysisParam {
    var count = 0
    var minStroke = 0.0
    var maxStroke = 0.0
    var cursor : Cursor? = null
}
