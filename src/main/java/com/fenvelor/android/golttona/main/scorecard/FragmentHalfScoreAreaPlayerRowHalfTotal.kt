/*
 * Shows one player's total for one half of the round, with optional putt and net lines beneath it.
 * newInstance stores the player and half indexes in the arguments, and onCreate reads them back.
 * onCreateView binds the views, reload pulls strings from app.roundData and app.golfine into
 * fields, and redraw copies those fields into the views. Because redraw reads lateinit strings
 * that only reload assigns, reload has to run before the first redraw. In match play the total
 * becomes a margin with an Up, Down or Even unit instead of a stroke count.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.golttonaF.R

class FragmentHalfScoreAreaPlayerRowHalfTotal : FragmentScorecardView() {
	/**
	 * Suffixes appended to the class name to form the argument keys; newInstance and onCreate must
	 * build identical keys, or the values read back as 0.
	 */
	private val tagPlayer = "_player"
	private val tagHalf = "_half"
	companion object {
		fun newInstance(player:Int,half:Int):FragmentHalfScoreAreaPlayerRowHalfTotal {
			val f = FragmentHalfScoreAreaPlayerRowHalfTotal()
			val bundle = Bundle()
			val className=FragmentHalfScoreAreaPlayerRowHalfTotal::class.java.name
			bundle.putInt(className + f.tagPlayer, player)
			bundle.putInt(className + f.tagHalf, half)
			f.arguments=bundle
			return f
		}
	}

	private var player : Int = 0
	private var half : Int = 0

	private lateinit var totalText : String

	private lateinit var total : OutlineTextView
	private lateinit var totalUnit : OutlineTextView
	private lateinit var totalUnitText : String
	private var totalUnitTextSize : Float = 0f
	private lateinit var totalPut : OutlineTextView
	private lateinit var totalPutText : String
	private lateinit var totalScore : OutlineTextView
	private lateinit var totalNetText : String
	private lateinit var subInformation : View

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.run {
			val className=FragmentHalfScoreAreaPlayerRowHalfTotal::class.java.name
			player=getInt(className + tagPlayer)
			half=getInt(className + tagHalf)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_scorecard_half_score_player_half_total, container, false)
		total=view.findViewById(R.id.total)
		totalUnit=view.findViewById(R.id.total_unit)
		totalPut=view.findViewById(R.id.total_put)
		totalScore=view.findViewById(R.id.total_score)
		subInformation=view.findViewById(R.id.sub_information)
		return view
	}

	override fun reload() {
		getTotalText()
		totalPutText=getTotalPut()
		totalNetText=getNetText()
	}

	override fun redraw() {
		// Stays true only when both the putt and net strings are empty, and in that case the whole
		// sub-information row is hidden too.
		var empty = true
		total.text=totalText
		totalUnit.text=totalUnitText
		totalUnit.setTextSize(totalUnitTextSize)
		if (totalPutText.isEmpty()) {
			totalPut.visibility = View.GONE
		} else {
			empty=false
			totalPut.visibility = View.VISIBLE
			totalPut.text=totalPutText
		}
		if (totalNetText.isEmpty()) {
			totalScore.visibility = View.GONE
		} else {
			empty=false
			totalScore.visibility = View.VISIBLE
			totalScore.text=totalNetText
		}
		subInformation.visibility=if (empty) View.GONE else View.VISIBLE
	}
	// ---------------------------------------------------------------------------------
	// Private Functions
	// ---------------------------------------------------------------------------------
	private fun getTotalPut() : String {
        // The data layer receives half+1, so half 0 is passed as 1.
        return app.roundData.getPlayerData(player).getTotalPutString(half+1)
	}

	private fun getTotalText () {
		val partner = app.golfine.getMatchPlayPartnerIdx(player)
		// A negative index means there is no match-play partner, so the plain stroke total is
		// shown, with a total of 0 rendered as blank.
		if ( partner < 0 ) {
	        totalUnitText = ""
			totalText = app.roundData.getPlayerData(player).getTotalScore(half+1).let { if ( it != 0 ) it.toString() else "" }

		} else {
			val matchTotal = app.roundData.getMatchTotalValue(player, half+1)
			val subEmpty = app.roundData.getPlayerData(player).isEmptyScore()
			totalUnitText = when {
				// Example: a matchTotal of -2 gives text "2" with unit "Down"; 0 gives blank text
				// with "Even", or a blank unit while the player has no scores yet.
				matchTotal == 0 -> if ( subEmpty ) "" else "Even"
				matchTotal < 0  -> "Down"
				else            -> "Up"
			}
			totalText = if (matchTotal == 0) "" else if (matchTotal<0) (matchTotal * -1).toString() else matchTotal.toString()
			// Even is shown with blank total text and uses the larger unit dimension.
			totalUnitTextSize= if (totalUnitText == "Even") resources.getDimension(R.dimen.gross_unit_text_large_size) else resources.getDimension(R.dimen.gross_unit_text_size)
		}
	}

	private fun getNetText () : String {
		return app.roundData.getPlayerData(player).getTotalNetScoreString(app.roundData.ccData,half+1)
	}
}
