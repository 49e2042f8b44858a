/*
 * Saves seek bar values when a bar is released, choosing by kind what the owner is and where the
 * value goes. Kinds 0 and 1 treat the owner as HitPointFragment and store progress in moShot's
 * minScore or maxScore, saving under HITPOINT_HR or HITPOINT_RL; other kinds treat the owner as
 * ApplicationGolfine and write into its scorecard's stablefordPoints.
 */
package app.shot

import android.content.ComponentCallbacks
import android.widget.SeekBar
import com.fenvelor.android.golttona.ApplicationGolfine

class ShotBarListener(val owner:ComponentCallbacks, val kind:Int): SeekBar.OnSeekBarChangeListener
{
    override fun onProgressChanged(seekBar:SeekBar, progress:Int, fromUser:Boolean)
    {
    }

    override fun onStartTrackingTouch(seekBar:SeekBar)
    {
    }

    override fun onStopTrackingTouch(seekBar:SeekBar)
    {
        when(kind)
        {
            0->
            {
                // This cast throws ClassCastException for any other owner type and smart-casts
                // owner below.
                owner as HitPointFragment
                owner.moShot.minScore = seekBar.progress
                val da = (owner.requireActivity().application as ApplicationGolfine).dataManager
                da.saveClubNumber(owner.moShot, "HITPOINT_HR", owner.moShot.minScore)
            }

            1->
            {
                owner as HitPointFragment
                owner.moShot.maxScore = seekBar.progress
                val da = (owner.requireActivity().application as ApplicationGolfine).dataManager
                da.saveClubNumber(owner.moShot, "HITPOINT_RL", owner.moShot.maxScore)
            }

            else->
            {
            	owner as ApplicationGolfine
               	val arr = owner.scorecard.stablefordPoints
                // the bar's tag holds the index into the points array
                arr[seekBar.tag as Int] = seekBar.progress
            }
        }
    }
}
