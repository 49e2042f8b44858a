/*
 * Routes check box changes by the kind given at construction, casting the owner to the type that
 * kind expects. Kinds 0 and 1 store the flag in a fragment's Settings2 record and save it as 1 or
 * 0; kind 2 toggles a player's point label and scorecard mark; kind 3 forwards to the Chip's C
 * listener; kind 4 counts flags and posts events; other kinds record the state by position.
 */
package app.shot

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.analysis.AnalysisAdapter
import com.fenvelor.android.golttona.ApplicationGolfine
import com.google.android.material.chip.Chip
import dravilin.OlympicFragment
import app.analysis3.SelectableListAdapter
import util.DecimalFormats

class ShotCheckListener(val owner:Any, val kind:Int): CompoundButton.OnCheckedChangeListener
{
	override fun onCheckedChanged(buttonView:CompoundButton, isChecked:Boolean)
	{
		when(kind)
		{
			0->
			{
				owner as LieFragment
            	owner.moShot.showHints = isChecked
            	val da = (owner.requireActivity().application as ApplicationGolfine).dataManager
            	da.saveClubField(owner.moShot, "DIVOT", if (owner.moShot.showHints) "1" else "0")
			}

			1->
			{
				owner as ShotFragment
                owner.moShot.enabled = isChecked
                val da = (owner.requireActivity().application as ApplicationGolfine).dataManager
                da.saveClubField(owner.moShot, "POP_UP", if (owner.moShot.enabled) "1" else "0")
			}

			2->
			{
				owner as OlympicFragment
                // The same index selects the txtPoint label and the scorecard player, so
                // chkPlayer, txtPoint and the players must share one order.
                val wai = owner.chkPlayer.indexOf(buttonView)

                (owner.txtPoint[wai] as TextView).visibility = if (isChecked) View.VISIBLE else View.GONE
                val scorecard = (owner.requireActivity().application as ApplicationGolfine).scorecard
                val pl = scorecard.getPlayer(wai)
                pl.checked = isChecked

                owner.updateScorecard(scorecard)
			}

			3->
			{
				val listener = (owner as Chip).C
				listener?.onCheckedChanged(buttonView, isChecked)
			}

			4->
			{
            	owner as AnalysisAdapter
                val wai = buttonView.tag as Int
                // An unchanged flag does nothing, so a repeated callback posts no duplicate event.
                if (owner.checkedFlags!![wai] != isChecked)
                {
                	owner.checkedFlags!![wai] = isChecked
                	val flags = owner.checkedFlags
                	var cnt = 0
                	if (flags != null)
                	{
                		for (i in flags.indices) { if (flags[i]) cnt++ }
                	}
                	// notify when the first flag gets set or the last one cleared
                	if (isChecked)
                	{
                		// Example: with flags all false, checking one gives cnt 1 and posts 400;
                		// checking a second gives cnt 2 and posts nothing.
                		if (cnt == 1)
                		{
                			DecimalFormats.postEvent(400, null)
                		}
                	} else
                	{
                		if (cnt == 0)
                		{
                			DecimalFormats.postEvent(410, null)
                		}
                	}
                }
            }

			else->
			{
				owner as SelectableListAdapter
                // Without a checked array the change is dropped.
                if (owner.checked != null)
                {
                	val pos = buttonView.tag as Int
                	owner.checked!![pos] = isChecked
                }
			}
		}
	}
}
