/*
 * Shows a shot's hit-point settings as two seek bars and saves each value once the user releases a
 * bar. onCreate takes the player, nine, hole and shot numbers from the arguments and loads the
 * matching Settings2 record; onCreateView seeds the bars from it, and ShotBarListener writes
 * changes back into moShot.
 */
package app.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import app.dialog2.BaseAppFragment
import golf.score.Settings2

class HitPointFragment: BaseAppFragment()
{
	lateinit var moShot:Settings2
	lateinit var rootView:View
	var playerId = 0
	var nineNo = 0
	var holeNo = 0
	var shotNo = 0
	override fun onCreate(savedInstanceState:Bundle?)
	{
		super.onCreate(savedInstanceState)

		// Missing keys read as 0, and without arguments all four stay 0, so the lookup below uses
		// shot 0 of player 0.
		arguments?.let {
			playerId = it.getInt("PlayerId")
			nineNo = it.getInt("NineNo")
			holeNo = it.getInt("HoleNo")
			shotNo = it.getInt("ShotNo")
		}
		moShot = (requireActivity().application as ApplicationGolfine).dataManager.getShotDetail(playerId, nineNo, holeNo, shotNo)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:Bundle?): View {
		val v = inflater.inflate(R.layout.fragment_shot_hit_point, container, false)
		rootView = v

		var bar:SeekBar = v.findViewById(R.id.sekHitpointHR)
		bar.progress = moShot.minScore
		// Kind 0 binds this bar to minScore; kind 1 below binds the next bar to maxScore.
		bar.setOnSeekBarChangeListener(ShotBarListener(this, 0))

		bar = v.findViewById(R.id.sekHitpointRL)
		bar.progress = moShot.maxScore
		bar.setOnSeekBarChangeListener(ShotBarListener(this, 1))

		return v
	}
}
