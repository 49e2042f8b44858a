/*
 * Lets the user set one shot's curve, up/down and pop-up values with two seek bars and a check
 * box. The shot indices travel in the arguments Bundle from newInstance to onCreate, which loads
 * the ShotDetail once. Each control then writes into that moShot and sends the changed field to
 * golfine.updateScoreDetail under its own key. Every control receives the stored value before its
 * listener is attached, so building the view writes nothing back.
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
import com.fenvelor.android.golttona.engin.round_data.ShotDetail
import com.fenvelor.golttonaF.R

class FragmentShotShot : FragmentBase() {
    companion object {
        fun newInstance(iPlayerIdx: Int, iNine: Int, iHoleIdx: Int, iShotNo: Int) =
            FragmentShotShot().apply {
                arguments = Bundle().apply {
                    putInt("PlayerId", iPlayerIdx)
                    putInt("NineNo", iNine)
                    putInt("HoleNo", iHoleIdx)
                    putInt("ShotNo", iShotNo)
                }
            }
    }

    private var miPlayer = 0
    private var miNine = 0
    private var miHoleNo = 0
    private var miShotNo = 0

    private lateinit var moShot: ShotDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every index stays 0, and the lookup below is made with 0 for all four.
        arguments?.let {
            miPlayer = it.getInt("PlayerId")
            miNine = it.getInt("NineNo")
            miHoleNo = it.getInt("HoleNo")
            miShotNo = it.getInt("ShotNo")
        }

        moShot = (requireActivity().application as ApplicationGolfine).golfine.getShotDetail(
            miPlayer,
            miNine,
            miHoleNo,
            miShotNo
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_shot_shot, container, false)

        val sekCourve: SeekBar  = view.findViewById(R.id.sekCourve)
        // Assigned before the listener exists, so showing the stored curve does not trigger a
        // save.
        sekCourve.progress = moShot.curve
        sekCourve.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Saving only when the finger lifts writes once per drag instead of once per progress
            // step; progress changes that do not come from a touch gesture never reach this
            // callback and are not written.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                moShot.curve = seekBar.progress
                (requireActivity().application as ApplicationGolfine).golfine.updateScoreDetail(moShot, "CURVE", moShot.curve)
            }
        })

        val sekUpDown: SeekBar = view.findViewById(R.id.sekUpDown)
        sekUpDown.progress = moShot.upDown
        sekUpDown.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Works like the curve bar, but stores the value under UP_DOWN.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                moShot.upDown = seekBar.progress
                (requireActivity().application as ApplicationGolfine).golfine.updateScoreDetail(moShot, "UP_DOWN", moShot.upDown)
            }
        })

        val chkPopUp: CheckBox = view.findViewById(R.id.chkPopUp)
        // The check box is set before its listener is attached, so this assignment is not saved.
        chkPopUp.isChecked =  moShot.popUp
        // Every toggle is written immediately, including one that switches back to the value that
        // was loaded.
        chkPopUp.setOnCheckedChangeListener { _, isChecked -> moShot.popUp = isChecked
                                                             (requireActivity().application as ApplicationGolfine).golfine.updateScoreDetail(moShot, "POP_UP", moShot.popUp)    }

        return view
    }
}
