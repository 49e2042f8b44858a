/*
 * Lets the user set where one shot was hit, as two SeekBar values on the ShotDetail for a given
 * player, nine, hole and shot. newInstance packs those four indexes into the arguments. onCreate
 * reads them and fetches the ShotDetail from the application's golfine object, and onCreateView
 * binds the bars to it. Each bar writes its value back to the shot and passes it to
 * updateScoreDetail when the user releases the bar.
 */
package com.fenvelor.android.golttona.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.ShotDetail
import com.fenvelor.golttonaF.R

class FragmentShotHitPoint : FragmentBase() {
    /**
     * The index fields stay 0 when there are no arguments or a key is absent, since getInt also
     * returns 0 then, and the lookup in onCreate uses them as they are.
     */
    private var miPlayer: Int = 0
    private var miNine: Int = 0
    private var miHoleNo: Int = 0
    private var miShotNo: Int = 0
    private lateinit var mView: View
    private lateinit var moShot: ShotDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            miPlayer = args.getInt("PlayerId")
            miNine = args.getInt("NineNo")
            miHoleNo = args.getInt("HoleNo")
            miShotNo = args.getInt("ShotNo")
        }

        moShot = (requireActivity().application as ApplicationGolfine).golfine.getShotDetail(miPlayer, miNine, miHoleNo, miShotNo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_shot_hit_point, container, false)

        val seHR = mView.findViewById<View>(R.id.sekHitpointHR) as SeekBar
        // Progress is set before the listener is attached, so loading the stored value never
        // triggers a save.
        seHR.progress = moShot.hitpointHiRow
        seHR.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Left empty so that dragging saves nothing; the value is written once per gesture in
            // onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The field is set first and then passed with the key "HITPOINT_HR", so the
                // in-memory shot and the value given to updateScoreDetail match.
                moShot.hitpointHiRow = seekBar.progress
                (requireActivity().application as ApplicationGolfine).golfine.updateScoreDetail(moShot, "HITPOINT_HR", moShot.hitpointHiRow)
            }
        })


        val seRL = mView.findViewById<View>(R.id.sekHitpointRL) as SeekBar
        seRL.progress = moShot.hitpointRightLeft
        seRL.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Follows the same pattern as the other bar, using the key "HITPOINT_RL" and the
                // right-left value.
                moShot.hitpointRightLeft = seekBar.progress
                (requireActivity().application as ApplicationGolfine).golfine.updateScoreDetail(moShot, "HITPOINT_RL", moShot.hitpointRightLeft)
            }
        })

        return mView
    }

    companion object {
        /**
         * The argument keys written here must match the ones onCreate reads.
         */
        fun newInstance(iPlayerIdx: Int, iNine: Int, iHoleIdx: Int, iShotNo: Int): FragmentShotHitPoint {
            val f = FragmentShotHitPoint()
            val args = Bundle()
            args.putInt("PlayerId", iPlayerIdx)
            args.putInt("NineNo", iNine)
            args.putInt("HoleNo", iHoleIdx)
            args.putInt("ShotNo", iShotNo)
            f.arguments = args
            return f
        }
    }
}
