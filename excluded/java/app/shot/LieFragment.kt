/*
 * Shows and edits a shot's lie through four seek bars and a divot check box bound to fields of one
 * Settings2 record. onCreate takes the player, nine, hole and shot numbers from the arguments and
 * loads that record from the data manager. onCreateView seeds each control from the record and
 * attaches a LieBarListener or ShotCheckListener, which writes changes back to moShot and saves
 * them. onSaveInstanceState stores the four numbers so onCreateView can read them back.
 */
package app.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import app.dialog2.BaseAppFragment
import golf.score.Settings2

class LieFragment: BaseAppFragment()
{
	lateinit var moShot:Settings2
	lateinit var rootView:View
	var playerId = 0
	var nineNo = 0
	var holeNo = 0
	var shotNo = 0

    override fun onSaveInstanceState(outState:Bundle)
    {
        outState.putInt("PlayerId", playerId)
        outState.putInt("NineNo", nineNo)
        outState.putInt("HoleNo", holeNo)
        outState.putInt("ShotNo", shotNo)
    }

	override fun onCreate(savedInstanceState:Bundle?)
	{
		super.onCreate(savedInstanceState)

		arguments?.let {
			playerId = it.getInt("PlayerId")
			nineNo = it.getInt("NineNo")
			holeNo = it.getInt("HoleNo")
			shotNo = it.getInt("ShotNo")
		}
		moShot = (requireActivity().application as ApplicationGolfine).dataManager.getShotDetail(playerId, nineNo, holeNo, shotNo)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:Bundle?): View
	{
		val v = inflater.inflate(R.layout.fragment_shot_lie, container, false)
		rootView = v

		// Restored values replace the four numbers, while moShot keeps the record loaded in
		// onCreate.
		if (savedInstanceState != null)
		{
			playerId = savedInstanceState.getInt("PlayerId")
			nineNo = savedInstanceState.getInt("NineNo")
			holeNo = savedInstanceState.getInt("HoleNo")
			shotNo = savedInstanceState.getInt("ShotNo")
		}

		// The kind passed to each LieBarListener, 0 to 3, must match the field read here, because
		// the listener writes back by kind.
		var bar:SeekBar = v.findViewById(R.id.sekRough)
		bar.progress = moShot.offsetX
		bar.setOnSeekBarChangeListener(LieBarListener(this, 0))

		bar = v.findViewById(R.id.sekBunker)
		bar.progress = moShot.offsetY
		bar.setOnSeekBarChangeListener(LieBarListener(this, 1))

		bar = v.findViewById(R.id.sekSlope)
		bar.progress = moShot.padding
		bar.setOnSeekBarChangeListener(LieBarListener(this, 2))

		bar = v.findViewById(R.id.sekLeftUp)
		bar.progress = moShot.margin
		bar.setOnSeekBarChangeListener(LieBarListener(this, 3))

		// Kind 0 makes ShotCheckListener store the state in showHints and save it under DIVOT as 1
		// or 0.
		var chk:CheckBox = v.findViewById(R.id.chkDivot)
		chk.isChecked = moShot.showHints
		chk.setOnCheckedChangeListener(ShotCheckListener(this, 0))

		return v
	}
}
