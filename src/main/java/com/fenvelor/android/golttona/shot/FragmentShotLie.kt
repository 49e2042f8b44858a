/*
 * Edits the lie of one shot (rough, bunker, slope, lie direction and divot) and sends each change
 * to the scoring engine. onCreate reads four indices from the arguments and uses them to fetch the
 * ShotDetail from the application-wide Golfine. onCreateView then sets four seek bars and a check
 * box from that object. Each control writes its new value into the ShotDetail and asks Golfine to
 * recalculate the score, passing a key that names the changed field. onCreate must run before
 * onCreateView, because the views read moShot.
 */
package com.fenvelor.android.golttona.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.Golfine
import com.fenvelor.android.golttona.engin.round_data.ShotDetail
import com.fenvelor.golttonaF.R

class FragmentShotLie : FragmentBase() {
    /**
     * Indices that identify the shot. They stay zero when no arguments were supplied, and
     * onSaveInstanceState writes them back out.
     */
    private var miPlayer: Int = 0
    private var miNine: Int = 0
    private var miHoleNo: Int = 0
    private var miShotNo: Int = 0
    private var mView: View? = null
    /**
     * Holds the shot returned by getShotDetail in onCreate. The listeners assign its fields
     * directly, then pass this same reference to updateScoreDetail.
     */
    private lateinit var moShot: ShotDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            miPlayer = args.getInt(ARG_PLAYER)
            miNine = args.getInt(ARG_NINE)
            miHoleNo = args.getInt(ARG_INHOLE)
            miShotNo = args.getInt(ARG_SHOT)
        }
        //ショットデータを取得
        val appl = requireActivity().application as ApplicationGolfine
        // moShot is lateinit, so reading it before this line throws. This lookup must stay ahead
        // of any view setup.
        moShot = appl.golfine.getShotDetail(miPlayer, miNine, miHoleNo, miShotNo)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(R.layout.fragment_shot_lie, container, false)
        mView = v

        // Restores the indices that onSaveInstanceState stored under the same keys as the
        // arguments.
        if (savedInstanceState != null) {
            miPlayer = savedInstanceState.getInt(ARG_PLAYER)
            miNine = savedInstanceState.getInt(ARG_NINE)
            miHoleNo = savedInstanceState.getInt(ARG_INHOLE)
            miShotNo = savedInstanceState.getInt(ARG_SHOT)
        }



        //ラフ
        val seekRough = v.findViewById<SeekBar>(R.id.sekRough)
        // Progress is set before the listener is attached, so this starting value does not reach
        // onStopTrackingTouch.
        seekRough.progress = moShot.rough
        seekRough.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The value is stored only when the touch ends, so a drag across many positions causes
            // a single recalculation; onProgressChanged does nothing.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                moShot.rough = seekBar.progress
                //得点再計算
                val golfine: Golfine = (requireActivity().application as ApplicationGolfine).golfine
                // The string key tells updateScoreDetail which field changed. The other controls
                // follow the same pattern with BUNKER, DOWNHILL, LEFTUP and DIVOT.
                golfine.updateScoreDetail(moShot,"ROUGH", moShot.rough)
            }
        })
        //バンカー
        val seekBunker = v.findViewById<SeekBar>(R.id.sekBunker)
        seekBunker.progress = moShot.bunker
        seekBunker.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                moShot.bunker = seekBar.progress
                //得点再計算
                val golfine: Golfine = (requireActivity().application as ApplicationGolfine).golfine
                golfine.updateScoreDetail(moShot, "BUNKER", moShot.bunker)
            }
        })

        //傾斜
        val seekSlope = v.findViewById<SeekBar>(R.id.sekSlope)
        seekSlope.progress = moShot.downhill
        seekSlope.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The slope bar is stored in the downhill field and reported under the DOWNHILL
                // key.
                moShot.downhill = seekBar.progress
                //得点再計算
                val golfine: Golfine = (requireActivity().application as ApplicationGolfine).golfine
                golfine.updateScoreDetail(moShot,"DOWNHILL", moShot.downhill)
            }
        })
        //ライの方向
        val seekLeftUp = v.findViewById<SeekBar>(R.id.sekLeftUp)
        seekLeftUp.progress = moShot.leftUp
        seekLeftUp.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                moShot.leftUp = seekBar.progress
                //得点再計算
                val golfine: Golfine = (requireActivity().application as ApplicationGolfine).golfine
                golfine.updateScoreDetail(moShot, "LEFTUP", moShot.leftUp)
            }
        })
        //ディボット
        val chkDivot = v.findViewById<CheckBox>(R.id.chkDivot)
        chkDivot.isChecked = moShot.divot
        // The check box has no drag phase, so it reacts on every toggle rather than when a touch
        // ends.
        chkDivot.setOnCheckedChangeListener{buttonView, isChecked -> onChkDivotClick(isChecked) }

        return v
    }

    /**
     * Works like the seek bar handlers but for the divot flag, and passes a Boolean instead of an
     * Int as the new value.
     */
    private fun onChkDivotClick(isChecked: Boolean) {
        //Is the toggle on?
        val on = isChecked

        moShot.divot = on
        val golfine: Golfine = (requireActivity().application as ApplicationGolfine).golfine

        golfine.updateScoreDetail(moShot, "DIVOT", moShot.divot)
    }

    /**
     * Saves the four indices under the same keys that newInstance uses, so they can be read back
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_PLAYER,miPlayer)
        outState.putInt(ARG_NINE,miNine)
        outState.putInt(ARG_INHOLE,miHoleNo)
        outState.putInt(ARG_SHOT,miShotNo)
    }

    companion object {
        private const val ARG_PLAYER = "PlayerId"
        private const val ARG_NINE = "NineNo"
        private const val ARG_INHOLE = "HoleNo"
        private const val ARG_SHOT = "ShotNo"

        /**
         * Packs the four indices into the arguments bundle. The framework keeps arguments across
         * recreation, so onCreate can read them again.
         */
        fun newInstance(iPlayerIdx: Int, iNine: Int, iHoleIdx: Int, iShotNo: Int): FragmentShotLie {

            val f = FragmentShotLie()

            val args = Bundle()
            args.putInt(ARG_PLAYER, iPlayerIdx)
            args.putInt(ARG_NINE, iNine)
            args.putInt(ARG_INHOLE, iHoleIdx)
            args.putInt(ARG_SHOT, iShotNo)

            f.arguments = args
            return f
        }
    }
}
