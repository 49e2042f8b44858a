/*
 * Base fragment for scorecard views: onCreate caches the application object, so reading app or
 * getApp before then fails. Subclasses override reload and redraw, which otherwise do nothing.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase

abstract class FragmentScorecardView : FragmentBase() {

    /** アプリケーション  */
    protected lateinit var app: ApplicationGolfine
    @JvmName("getApplicationGolfine") protected fun getApp() = app

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = activity!!.application as ApplicationGolfine
    }

    /** スコア再取得  */
    open fun reload() {}

    open fun redraw() {}
}
