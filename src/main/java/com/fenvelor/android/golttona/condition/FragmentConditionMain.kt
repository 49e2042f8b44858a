/*
 * Edits the round's six condition values with seek bars: each bar starts at the stored value in
 * the application's round data and writes its value back there when the user releases it, so the
 * round data stays the one shared copy.
 */
package com.fenvelor.android.golttona.condition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

class FragmentConditionMain : FragmentBase() {

    /**
     * Slot i holds the bar for condition index i; slots stay null until onCreateView runs.
     */
    var sekCond : Array<SeekBar?> = arrayOfNulls( 6 )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_condition_main, container, false)

        sekCond[0] = view.findViewById(R.id.sekWather)
        sekCond[1] = view.findViewById(R.id.sekWind)
        sekCond[2] = view.findViewById(R.id.sekRain)
        sekCond[3] = view.findViewById(R.id.sekSnow)
        sekCond[4] = view.findViewById(R.id.sekTemp)
        sekCond[5] = view.findViewById(R.id.sekHumidity)

        val app : ApplicationGolfine = requireActivity().application as ApplicationGolfine

        for( i in sekCond.indices ){
            // A bar missing from the layout stays null, and its condition is left untouched.
            if (sekCond[i] != null) {
                sekCond[i]!!.progress = app.roundData.condition[i]
                // The tag keeps the index so the listener finds its slot from the SeekBar alone.
                sekCond[i]!!.tag = i
                sekCond[i]!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{

                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    // Saving only on release stores the final position, not each step of a drag.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        app.roundData.condition[seekBar.tag as Int] = seekBar.progress
                    }
                })
            }
        }

        return view
    }
}
