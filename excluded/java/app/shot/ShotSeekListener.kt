package app.shot

import android.widget.SeekBar
import com.fenvelor.android.golttona.ApplicationGolfine

class ShotSeekListener (
  // Unser Besitzer.
    private val owner: ShotFragment,
  // Der Modus.
    private val mode: Int
    ) : SeekBar.OnSeekBarChangeListener
{
// Progress is saved only in onStopTrackingTouch, so one drag writes the database once, on release,
// not on every step.
override fun onProgressChanged (seekBar: SeekBar, progress: Int, fromUser: Boolean)
    {
    }

override fun onStartTrackingTouch (seekBar: SeekBar)
    {
    }

override fun onStopTrackingTouch (seekBar: SeekBar)
    {
    // Mode 0 stores the curve in maxItems under CURVE. Every other mode stores up and down in
    // limit under UP_DOWN.
    when (mode)
    {
  // Der Modus für die Kurve.
    0 ->
        {
  // Wir übernehmen den Wert und speichern ihn.
        owner.moShot.maxItems = seekBar.progress
  // Wir wollen den Datenmanager lesen.
        val app = owner.requireActivity ().application as ApplicationGolfine
        val dataManager = app.golfDataManager
  // Wir wollen den Wert in der Datenbank sichern.
        dataManager.saveClubNumber (owner.moShot, "CURVE", owner.moShot.maxItems)
        }
  // Der Modus für Hoch, Runter.
    else ->
        {
  // Wir übernehmen den Wert und speichern ihn.
        owner.moShot.limit = seekBar.progress
  // Wir wollen den Datenmanager lesen.
        val app = owner.requireActivity ().application as ApplicationGolfine
        val dataManager = app.golfDataManager
  // Wir wollen den Wert in der Datenbank sichern.
        dataManager.saveClubNumber (owner.moShot, "UP_DOWN", owner.moShot.limit)
        }
    }
    }

}
