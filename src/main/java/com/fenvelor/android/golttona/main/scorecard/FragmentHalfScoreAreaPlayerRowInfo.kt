/*
 * Shows a player's name and handicap in the scorecard row, and opens the player dialog when the
 * row is tapped. The player index travels through the fragment arguments, keyed by the class name.
 * reload splits the name and formats the handicap into fields, and redraw applies them to the
 * views through setScreen, so reload must run before redraw. The layout adapts to the data:
 * one-word names are centred alone, and a visible handicap shrinks both name sizes.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.android.golttona.DialogFragmentPlayer
import com.fenvelor.android.utils.StringUtils.StringUtils
import com.fenvelor.golttonaF.R

import java.util.Locale

class FragmentHalfScoreAreaPlayerRowInfo () : FragmentScorecardView() {
	companion object {
		fun newInstance(player:Int):FragmentHalfScoreAreaPlayerRowInfo {
			val f = FragmentHalfScoreAreaPlayerRowInfo()
			val bundle = Bundle()
			bundle.putInt(FragmentHalfScoreAreaPlayerRowInfo::class.java.name, player)
			f.arguments=bundle
			return f
		}
	}
	private var player : Int = 0
	private lateinit var firstNameString : String
	private lateinit var lastNameString : String
	private var nameLen : Int = 0
	private lateinit var orgHdcpString : String

	private lateinit var firstName : OutlineTextView
	private lateinit var lastName : OutlineTextView
	private lateinit var orgHdcp :  OutlineTextView


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val arg = arguments
		if (arg != null) player = arg.getInt(FragmentHalfScoreAreaPlayerRowInfo::class.java.name)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_scorecard_half_score_player_info, container, false)
		firstName = view.findViewById(R.id.first_name)
		lastName = view.findViewById(R.id.last_name)
		orgHdcp = view.findViewById(R.id.player_hdcp)
		view.findViewById<View>(R.id.player_root_view).setOnClickListener {
			DialogFragmentPlayer.showDialog(this@FragmentHalfScoreAreaPlayerRowInfo, player)
		}
		return view
	}

	override fun reload() {
		// Only the first and last space-separated tokens are kept, so "A B C" gives "A" and "C".
		// nameLen records the token count so setScreen can recognise single-word names.
		getPlayerName().split(" ").toTypedArray().also {
			nameLen=it.size
			firstNameString=getFirstName(it)
			lastNameString=getLastName(it)
		}
		orgHdcpString=getOrgHdcpString()
	}

	override fun redraw() {
		setScreen()
	}
	//----------------------------------------------------------------------------------------------
	private fun setScreen () {
		firstName.text=firstNameString
		lastName.text=lastNameString
		// With a single token, the first-name view shows it centred and the last-name view is
		// hidden, even though it holds the same token.
		if ( nameLen > 1 ) {
			firstName.gravity = Gravity.START
			lastName.gravity = Gravity.END
			lastName.visibility = View.VISIBLE
		} else {
			firstName.gravity = Gravity.CENTER
			lastName.gravity = Gravity.END
			lastName.visibility = View.GONE
		}
		orgHdcp.text=orgHdcpString
		if ( orgHdcpString.isEmpty() ) {
			firstName.setTextSize(resources.getDimension(R.dimen.first_name_text_size))
			lastName.setTextSize(resources.getDimension(R.dimen.second_name_text_size))
			orgHdcp.visibility = View.GONE
		} else {
			firstName.setTextSize(resources.getDimension(R.dimen.first_name_text_size_small))
			lastName.setTextSize(resources.getDimension(R.dimen.second_name_text_size_small))
			orgHdcp.visibility = View.VISIBLE
		}
	}

	private fun getFirstName (name : Array<String>) : String {
		// split always returns at least one element, so these empty-array guards do not trigger
		// when called from reload.
		return if ( name.size < 1 ) "" else name[0]
	}

	private fun getLastName (name : Array<String>) : String {
		return if ( name.size < 1 ) "" else name[name.size-1]
	}

	private fun getPlayerName() : String {
		// Ideographic spaces (U+3000) become ASCII spaces so the split in reload separates names
		// written with either kind of space.
		return app.golfine.getPlayerName(player).replace("\u3000"," ")
	}

	private fun getOrgHdcpString () : String {
		// Formats with two decimals in the default locale. If StringUtils.ZeroSuppress yields
		// exactly "0", the string becomes empty, which hides the handicap view.
		return "%.02f".format(Locale.getDefault(), app.golfine.getPlayerHdcp(player)).let {
			StringUtils.ZeroSuppress(it).let {
				if ( it == "0" ) "" else it
			}
		}
	}
}
