/*
 * Base type for the player data pane, with no-op hooks; the factory returns
 * FragmentPlayerDataOldStyle.
 */
package com.fenvelor.android.golttona.main

import com.fenvelor.android.golttona.FragmentBase

abstract class FragmentPlayerData : FragmentBase() {
    open fun invalidate(){}
    open fun setPlayerId(playerID:Int){}
    open fun reset(){}

    companion object {
        fun newInstance(): FragmentPlayerData {
            return FragmentPlayerDataOldStyle()
        }
    }
}
