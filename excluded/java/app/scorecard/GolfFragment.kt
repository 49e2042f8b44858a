/*
 * Abstract fragment base that keeps the application object, taken through K() and cast to
 * ApplicationGolfine after super.onCreate, and offers empty onScoreChanged and onPuttChanged hooks
 * for subclasses.
 */
package app.scorecard

import android.os.Bundle
import app.dialog2.BaseAppFragment
import com.fenvelor.android.golttona.ApplicationGolfine

abstract class GolfFragment : BaseAppFragment() {
    lateinit var app: ApplicationGolfine

    open fun onScoreChanged() {
    }

    open fun onPuttChanged() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = K()!!.application as ApplicationGolfine
    }
}
