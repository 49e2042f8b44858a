package app.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import app.dialog2.BaseAppFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import golf.score.Settings2

/**
 * Die Flugkurve eines Schlages.
 */
class ShotFragment : BaseAppFragment()
{
/**
 * Der Schlag, den wir bearbietem.
 */
lateinit var moShot: Settings2
/**
 * Die Spielernummer.
 */
private var playerId = 0
/**
 * Die Neunernummer.
 */
private var nineNo = 0
/**
 * Die Lochnummer.
 */
private var holeNo = 0
/**
 * Die Schlagnummer.
 */
private var shotNo = 0

/**
 * moShot must already be loaded by onCreate. The seek bars and the checkbox take their start
 * values from maxItems, limit and enabled.
 */
override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
    val view = inflater.inflate (R.layout.fragment_shot_shot, container, false)
  // Jetzt wollen wir noch die Curve Seekbar einstellen.
    val sekCurve = view.findViewById <SeekBar> (R.id.sekCourve)
    // Progress is set before the listener is attached, and that listener saves only on touch
    // release, so filling in the start value writes nothing back.
    sekCurve.progress = moShot.maxItems
    sekCurve.setOnSeekBarChangeListener (ShotSeekListener (this, 0))
  // Jetzt wollen wir noch die Up Down Seekbar einstellen.
    val sekUpDown = view.findViewById <SeekBar> (R.id.sekUpDown)
    sekUpDown.progress = moShot.limit
    sekUpDown.setOnSeekBarChangeListener (ShotSeekListener (this, 1))
  // Jetzt wollen wir noch die PopUp Checkbox einstellen.
    val chkPopUp = view.findViewById <CheckBox> (R.id.chkPopUp)
    chkPopUp.isChecked = moShot.enabled
    chkPopUp.setOnCheckedChangeListener (ShotCheckListener (this, 1))
  // Fertig, Wir liefern den Fragment zurück.
    return view
    }

override fun onCreate (savedInstanceState: Bundle?)
    {
    // Without arguments, or without a key, each number stays 0, and the shot is looked up with
    // those values.
    super.onCreate (savedInstanceState)
    arguments?.let {
        playerId = it.getInt ("PlayerId")
        nineNo = it.getInt ("NineNo")
        holeNo = it.getInt ("HoleNo")
        shotNo = it.getInt ("ShotNo")
        }
  // Wir wollen den Datenmanager lesen.
    val app = requireActivity ().application as ApplicationGolfine
    val dataManager = app.golfDataManager
  // Jetzt können wir den Schlag lesen.
    moShot = dataManager.getShotDetail (playerId, nineNo, holeNo, shotNo)
    }

}
