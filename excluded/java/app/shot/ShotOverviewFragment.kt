package app.shot

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import app.dialog2.BaseAppFragment
import app.util.CompatHelper
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import golf.score.RangeFilter
import golf.score.Settings2
import milatia.db.MilaTiaDatabase

/**
 * Die Übersicht eines Schlages.
 */
class ShotOverviewFragment : BaseAppFragment() {
/**
 * Der Speicher für den GesamtFragment.
 */
lateinit var mView: View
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
    val view = inflater.inflate (R.layout.fragment_shot_overview, container, false)
    mView = view

  // Den Schläger einstellen.
    val spnGear = view.findViewById<Spinner> (R.id.spnGear)
    val separator = requireActivity ()

    // The adapter starts with one RangeFilter built from the activity, so the clubs read below sit
    // at index 1 and up. Index 0 stays selected when no club matches the shot.
    val adapter = GearSpinnerAdapter ().apply {
        activity = separator
        items = mutableListOf <RangeFilter> ().apply { add (RangeFilter (separator)) }
        }
    val app = separator.application as ApplicationGolfine
    val dataManager = app.golfDataManager
  // Die benutzten Schläger aus der Datenbank lesen.
    val clubs = ArrayList <RangeFilter> ()
    // A separate database handle is opened only for this query and closed again once the cursor
    // has been read.
    val database = MilaTiaDatabase ()
    database.open (dataManager.context as ApplicationGolfine, null)
    clubs.clear ()
    val cursor: Cursor = database.db.rawQuery ("SELECT CLUB_NAME, DISTANCE_FROM, DISTANCE_TO, IN_USE, MEMO, SEQ_NO, CLUB_TYPE FROM GOLF_GEAR WHERE IN_USE=1 AND DELETE_FRAG IS NULL ORDER BY LIST_ORDER",
            null)
    // An empty result skips moveToFirst and only closes the cursor. Otherwise the loop reads row
    // by row and closes the cursor on the last row.
    if (cursor.count != 0)
        {
        cursor.moveToFirst ()
        while (true)
            {
            val context: Context = database.context
            val club = RangeFilter (context)
            // Cursor indexes follow the SELECT list: 0 name, 1 and 2 the distance range, 3 IN_USE,
            // 4 MEMO, 5 SEQ_NO, 6 CLUB_TYPE.
            club.clubType = cursor.getInt (6)
            club.clubName = cursor.getString (0)
            club.distanceFrom = cursor.getInt (1)
            club.distanceTo = cursor.getInt (2)
            club.inUse = cursor.getInt (3) == 1
            club.memo = cursor.getString (4)
            club.sortOrder = cursor.getInt (5)
            clubs.add (club)
            if (cursor.isLast)
                {
                cursor.close ()
                break
                }
            cursor.moveToNext ()
            }
        }
    else
        {
        cursor.close ()
        }
    database.close ()
    adapter.items.addAll (clubs)
    spnGear.setAdapter (adapter)
    // The shot's scoreFormat is compared with each entry's sortOrder, which holds SEQ_NO, and the
    // first hit wins. For example, a scoreFormat matching the second club read gives compNo 2,
    // because the leading entry takes index 0.
    var compNo = 0
    for (index: Int in 0 until adapter.items.size)
        {
        val item: RangeFilter = adapter.getItem (index) as RangeFilter
        if (item.sortOrder == moShot.scoreFormat)
            {
            compNo = index
            break
            }
        }
    spnGear.setSelection (compNo)
    spnGear.onItemSelectedListener = GearSpinnerListener (view, this)
 // Das Ergebnis einstellen.
    val spnResult = view.findViewById<Spinner> (R.id.spnResult)
    spnResult.setSelection (moShot.itemCount)
    spnResult.onItemSelectedListener = SelectionListener (this, 0)
 // Den Text für die Memo einsetzen.
    val btnMemo = view.findViewById<Button> (R.id.btnMemo)
    btnMemo.text = moShot.label
    btnMemo.setOnClickListener (ClickHandler (this, 0))
 // Fertig, Wir liefern den GesamtFragment zurück.
    return view
    }

override fun onCreate (savedInstanceState: Bundle?)
    {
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

/**
 * Only request 1100, the memo result, is handled. Its result must then be a String, or the cast
 * throws. mView must already have been set by onCreateView.
 */
override fun onResult (requestNo: Int, result: Any?)
    {
  // Wir prüfen, ob wir das ein Ergebnis der Memo erhalten haben.
    if (requestNo == 1100)
    {
  // Ergebnis übernehmen.
    val memo: String = result as String
    moShot.label.equals (memo)
    // The memo goes into moShot first, then into the MEMO field of the database, then onto the
    // button.
    moShot.label = memo
  // Wir wollen den Datenmanager lesen.
    val app = requireActivity ().application as ApplicationGolfine
    val dataManager = app.golfDataManager
  // Wir wollen den Test in der Datenbank sichern.
    dataManager.saveClubField (moShot, "MEMO", moShot.label)
  // Den Button mit dem neuen Text aktualisieren.
    val btnMemo = mView.findViewById <Button> (R.id.btnMemo)
    CompatHelper.animateTextChange (btnMemo, moShot.label)
    }
    }
}
