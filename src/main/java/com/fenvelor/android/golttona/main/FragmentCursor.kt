/*
 * Base type for the cursor fragment, with no-op hooks; the factory is typed to return the concrete
 * FragmentCursorOldStyle.
 */
package com.fenvelor.android.golttona.main

import com.fenvelor.android.golttona.FragmentBase

abstract class FragmentCursor : FragmentBase() {
    open fun setScorecardFragment(fragmentScorecard: FragmentScorecard) {}
    open fun startCursor(){}
    open fun stopCursor(){}

    companion object {
        fun newInstance(): FragmentCursorOldStyle {
            return FragmentCursorOldStyle()
        }
    }
}
