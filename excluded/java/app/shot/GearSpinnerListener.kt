/*
 * Copies the GearItem picked in the gear spinner into the fragment's shot, setting its type, club
 * number and name, and stores the club number through the data manager.
 */
package app.shot

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import score.GearItem

class GearSpinnerListener(val rootView: View, val shot: ShotOverviewFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view2: View?, position: Int, id: Long) {
        val spGear = rootView.findViewById<Spinner>(R.id.spnGear)
        val adapter = spGear.adapter as GearSpinnerAdapter
        val item = adapter.getItem(position) as GearItem
        val newClubNo = item.clubNo
        // Picking the club the shot already has changes nothing.
        if (newClubNo == shot.moShot.clubNo) return
        shot.moShot.setGameType(item.type)
        shot.moShot.clubNo = item.clubNo
        // A null label is stored as an empty name.
        shot.moShot.clubName = if (item.label != null) item.label else ""
        val dm = (shot.K().application as ApplicationGolfine).dataManager()
        dm.updateShot(shot.moShot, "SHOT_CLUB_NO", shot.moShot.clubNo)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
