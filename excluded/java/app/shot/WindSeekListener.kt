package app.shot

import android.widget.SeekBar
import com.fenvelor.android.golttona.ApplicationGolfine

class WindSeekListener (
  // Unser Besitzer.
    private val owner: WindFragment,
  // Der Modus.
    private val mode: Int
    ) : SeekBar.OnSeekBarChangeListener
{
override fun onProgressChanged (seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
    }

override fun onStartTrackingTouch (seekBar: SeekBar)
    {
    }

// Saving happens only when the user lets go of the thumb, so there is one database write per drag.
// Mode 0 puts front and back into columns under WIND_FB. Any other mode puts right and left into
// rows under WIND_RL.
override fun onStopTrackingTouch (seekBar: SeekBar)
    {
  // Wir übernehmen den Wert und speichern ihn.
    when (mode)
    {
  // Der Modus für Vorne, Hinten.
    0 ->
        {
  // Wir übernehmen den Wert und speichern ihn.
        owner.moShot.columns = seekBar.progress
  // Wir wollen den Datenmanager lesen.
        val app = owner.requireActivity ().application as ApplicationGolfine
        val dataManager = app.golfDataManager
  // Wir wollen den Wert in der Datenbank sichern.
        dataManager.saveClubNumber (owner.moShot, "WIND_FB", owner.moShot.columns)
        }
  // Der Modus für Rechts, Links.
    else ->
        {
  // Wir übernehmen den Wert und speichern ihn.
        owner.moShot.rows = seekBar.progress
  // Wir wollen den Datenmanager lesen.
        val app = owner.requireActivity ().application as ApplicationGolfine
        val dataManager = app.golfDataManager
  // Wir wollen den Wert in der Datenbank sichern.
        dataManager.saveClubNumber (owner.moShot, "WIND_RL", owner.moShot.rows)
        }
    }
    }
}
