/*
 * Builds one player's row in one half. On a fresh create it adds the player info, the half total,
 * the overall total, and one score cell per hole of that half, the same hole count the par row
 * uses. Score cells are tagged with the tag_hole string followed by the hole index. The player and
 * half come from arguments keyed by the class name plus a suffix, and both default to 0.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelor.golttonaF.R

class FragmentHalfScoreAreaPlayerRow : FragmentScorecardView() {

    private var half: Int = 0
    private var player: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            val str = FragmentHalfScoreAreaPlayerRow::class.java.name
            player = args.getInt(str+ PLAYER)
            half = args.getInt(str+ HALF)
        }

        if(savedInstanceState == null) {
            val ft = childFragmentManager.beginTransaction()
            ft.add(R.id.player_info, FragmentHalfScoreAreaPlayerRowInfo.newInstance(player))
            ft.add(R.id.half_total, FragmentHalfScoreAreaPlayerRowHalfTotal.newInstance(player, half))
            ft.add(R.id.score_total, FragmentHalfScoreAreaPlayerRowTotal.newInstance(player, half))

            val count = getApp()!!.roundData!!.ccData!!.getHoleCount(half)
            // context!! throws if the fragment is not attached; a fragment is attached before
            // onCreate runs.
            val tag = context!!.getString(R.string.tag_hole)
            for(i in 0 until count){
                ft.add(R.id.score_values, FragmentHalfScoreAreaPlayerRowScore.newInstance(player, half, i), tag + i)
            }
            ft.commit()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scorecard_half_score_player, container, false)
    }

    private val PLAYER = "_player"
    private val HALF = "_half"
    companion object {

        /**
         * The parameters are half then player, while the child fragments' newInstance calls take
         * player first.
         */
        fun newInstance(half:Int, player: Int): FragmentHalfScoreAreaPlayerRow {
            val frag = FragmentHalfScoreAreaPlayerRow()
            val args = Bundle()
            val str = FragmentHalfScoreAreaPlayerRow::class.java.name
            args.putInt(str+ frag.HALF, half)
            args.putInt(str+ frag.PLAYER, player)
            frag.arguments = args
            return frag
        }
    }
}
