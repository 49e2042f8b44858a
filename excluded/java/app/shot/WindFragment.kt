package app.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.dialog2.BaseAppFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import golf.score.Settings2

/**
 * Der Wind eines Schlages.
 */
class WindFragment : BaseAppFragment()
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

override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
    val view = inflater.inflate (R.layout.fragment_shot_wind, container, false)
  // Jetzt wollen wir noch die vordere, hintere Seekbar einstellen.
    val sekFB = view.findViewById <SeekBar> (R.id.sekWindFrontBack)
    // Progress is set before the listener is attached. Since the listener acts only on touch
    // release, this start value is not saved again.
    sekFB.progress = moShot.columns
    sekFB.setOnSeekBarChangeListener (WindSeekListener (this, 0))
  // Jetzt wollen wir noch die rechte, linke Seekbar einstellen.
    val sekRL = view.findViewById <SeekBar> (R.id.sekWindRightLeft)
    sekRL.progress = moShot.rows
    sekRL.setOnSeekBarChangeListener (WindSeekListener (this, 1))
  // Fertig, Wir liefern den GesamtFragment zurück.
    return view
    }

override fun onCreate (savedInstanceState: Bundle?)
    {
    // Absent arguments or keys leave each number at 0. The shot must be loaded here because
    // onCreateView reads the lateinit moShot.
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
