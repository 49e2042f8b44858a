/*
 * Base type for the control panel fragment, with hooks that do nothing by default; the factory
 * returns a FragmentControlPanelStyleB, so callers only depend on this abstract type.
 */
package com.fenvelor.android.golttona.main

import com.fenvelor.android.golttona.FragmentBase

abstract class FragmentControlPanel : FragmentBase() {
    companion object {
        fun newInstance(): FragmentControlPanel {
            return FragmentControlPanelStyleB()
        }
    }
    open fun setScoreCardFragment(fragmentScorecard: FragmentScorecard){}
    open fun setScore(score:Int){}
    open fun addScore(add:Int){}
    open fun setOpen(open:Boolean){}
    open fun isOpen(): Boolean= false
    open fun invalidate(){}
}
