package com.fenvelor.android.golttona.main

import com.fenvelor.android.golttona.FragmentBase

abstract class FragmentScorecard : FragmentBase() {
    companion object {
        /**
         * Always returns FragmentScorecardStyleB.
         */
        fun newInstance(): FragmentScorecard {
            return FragmentScorecardStyleB()
        }
    }

    open fun setCursorFragment(fragmentCursor: FragmentCursor) {}
    /**
     * The base properties ignore writes and read back fixed defaults. A subclass must override
     * them, or FragmentMain saves 0 and true for every key.
     */
    open var playerId:Int
        get() = 0
        set(playerId){}

    open var nineIndex:Int
        get() = 0
        set(nineIndex){}

    open var holeIndex: Int
        get() = 0
        set(holeIndex){}

    open var scoreFlag:Boolean
        get() = true
        set(scoreFlag:Boolean) {}

    open fun setPlayerDataFragment(fragmentPlayerData: FragmentPlayerData?) {}
    open fun invalidate(){}
    open fun setFragmentControlPanel(fragmentControlPanel: FragmentControlPanel) {}
    open fun setScreenMode(screenMode: Int){}
    /**
     * Defaults to 0, which FragmentMain treats as a closed panel with no cursor.
     */
    open val screenMode: Int
        get()= 0
    open fun moveNext(){}
    open fun movePrev(){}

    open fun getScreenMode(screenMode: Int){}
    open val curX: Float
        get() = 0f
    open val curY: Float
        get() = 0f
    open val scoreColWidth: Float
        get() = 0f
    open val scoreColHeight: Float
        get() = 0f
    open fun moveLeft(){}
    open fun moveUp(){}
    open fun moveDown(){}
    open fun moveRight(){}
    open fun reload(){}

}
