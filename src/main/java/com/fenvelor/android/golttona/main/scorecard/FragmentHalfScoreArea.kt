/*
 * Builds the score area of one half by adding one FragmentHalfScoreAreaPlayerRow per player in the
 * round into the half_score_area container of its layout, on a fresh create only. Each row is
 * tagged with the tag_player string followed by the player index, so a row can be found again by
 * tag. After recreation the restored children are kept rather than added twice.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelor.golttonaF.R
import kotlin.properties.Delegates

class FragmentHalfScoreArea : FragmentScorecardView() {

    private var half:Int by Delegates.notNull()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // Missing arguments and a missing key both give half 0.
        half = if (args == null) 0 else args.getInt(FragmentHalfScoreArea::class.java.name, 0)

        if(savedInstanceState == null) {
            val ft = childFragmentManager.beginTransaction()
            val engagedPlayerCount = getApp()!!.roundData!!.playerDataCount
            val rowTag = getString(R.string.tag_player)
            for(i in 0 until engagedPlayerCount){
                ft.add(R.id.half_score_area, FragmentHalfScoreAreaPlayerRow.newInstance(half, i), rowTag + i)
            }
            ft.commit()
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scorecard_half_score, container, false)
    }

    companion object {

        fun newInstance(half: Int): FragmentHalfScoreArea {
            val frag = FragmentHalfScoreArea()
            val args = Bundle()
            args.putInt(FragmentHalfScoreArea::class.java.name, half)
            frag.arguments = args
            return frag
        }
    }
}
