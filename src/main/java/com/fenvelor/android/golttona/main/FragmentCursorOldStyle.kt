/*
 * Wraps a CursorView and hands it back as the fragment's whole view, passing the scorecard link
 * and cursor start and stop calls straight through to it.
 */
package com.fenvelor.android.golttona.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.custom_view.CursorView

class FragmentCursorOldStyle : FragmentCursor() {
    private lateinit var cursorView:CursorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is built in onCreate, not in onCreateView, so the forwarding methods work once
        // onCreate has run; any call before that throws, because the lateinit field is still
        // unset.
        cursorView = CursorView(context)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the prebuilt view as is; the inflater and container are not used.
        return cursorView
    }
    override fun setScorecardFragment(fragmentScorecard: FragmentScorecard) =
        cursorView.setScorecardFragment(fragmentScorecard)
    override fun startCursor() {
        cursorView.startCursor()
    }
    override fun stopCursor() {
        cursorView.stopCursor()
    }
}
