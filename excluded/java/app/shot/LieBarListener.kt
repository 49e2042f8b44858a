/*
 * Saves lie adjustments from LieFragment's four seek bars. Nothing happens while the thumb moves;
 * only when a bar is released does onStopTrackingTouch copy its progress into the owner's moShot
 * and pass the record, a key and the value to the data manager's saveClubNumber. The kind given at
 * construction picks field and key: 0 offsetX and ROUGH, 1 offsetY and BUNKER, 2 padding and
 * DOWNHILL, any other value margin and LEFTUP.
 */
package app.shot

import android.widget.SeekBar
import com.fenvelor.android.golttona.ApplicationGolfine

class LieBarListener(val owner:LieFragment, val kind:Int): SeekBar.OnSeekBarChangeListener
{
    // Left empty, so intermediate values during a drag are never saved.
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar)
    {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar)
    {
        when(kind)
        {
            0->
            {
                owner.moShot.offsetX = seekBar.progress
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                val da = (owner.requireActivity().application as ApplicationGolfine).dataManager
                da.saveClubNumber(owner.moShot, "ROUGH", owner.moShot.offsetX)
            }

            1->
            {
                owner.moShot.offsetY = seekBar.progress
                val da = (owner.requireActivity().application as ApplicationGolfine).dataManager
                da.saveClubNumber(owner.moShot, "BUNKER", owner.moShot.offsetY)
            }

            2->
            {
                owner.moShot.padding = seekBar.progress
                val da = (owner.requireActivity().application as ApplicationGolfine).dataManager
                da.saveClubNumber(owner.moShot, "DOWNHILL", owner.moShot.padding)
            }

            else->
            {
                owner.moShot.margin = seekBar.progress
                val da = (owner.requireActivity().application as ApplicationGolfine).dataManager
                da.saveClubNumber(owner.moShot, "LEFTUP", owner.moShot.margin)
            }
        }
    }
}
