/*
 * Shows the score-detail screen for one player, nine and hole by passing those three ids to
 * FragmentScoreDetailMain, and keeps them in the saved-state bundle across recreation. When
 * recMessage gets request code 5865, it commits golfine and opens ActivityShot for the same hole.
 * When that screen returns, resultLauncher sends message 140.
 */
package com.fenvelor.android.golttona.score_detail

import android.content.Intent
import android.os.Bundle
import android.view.Menu

import androidx.activity.result.contract.ActivityResultContracts

import com.fenvelor.android.golttona.ActivityBase
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.shot.ActivityShot
import com.fenvelor.golttonaF.R

class ActivityScoreDetailMain : ActivityBase() {
    /**
     * Each id stays 0 when neither the intent nor the saved bundle supplies it.
     */
    private var playerId: Int = defaultValue
    private var nineNo: Int = defaultValue
    private var holeNo: Int = defaultValue

    override fun recMessage(requestCode: Int, result: Any?) {

        when(requestCode)
        {
            5865 -> {

                val app: ApplicationGolfine = application as ApplicationGolfine
                app.golfine.commit()

                val nextIntent = Intent(this, ActivityShot::class.java)
                nextIntent.putExtra("PlayerId",  playerId)
                nextIntent.putExtra("NineNo",  nineNo)
                nextIntent.putExtra("HoleNo",  holeNo)
                // A null result becomes shot number 0.
                nextIntent.putExtra("ShotNo",  (result as Int?) ?: defaultValue)
                // If an ActivityShot is already in the back stack, the activities above it are
                // cleared instead of stacking a second copy.
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                resultLauncher.launch(nextIntent)
            }

            else -> {
                    return
                }
            }
    }

    /**
     * Empties Golfine's cached shot detail list before finishing, so the next hole reloads it.
     */
    override fun finish() {
        val app: ApplicationGolfine = application as ApplicationGolfine
        app.golfine.clearShotDetailList()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_no_drawer)

        // On recreation the fragment manager restores the fragment itself, so only the ids are
        // reloaded; replacing again would discard the restored fragment's state.
        if (savedInstanceState != null) {
            playerId = savedInstanceState.getInt("PlayerId", playerId)
            nineNo = savedInstanceState.getInt("NineNo", nineNo )
            holeNo = savedInstanceState.getInt("HoleNo", holeNo )
        }
        else {
            intent?.let {
                playerId = it.getIntExtra("PlayerId", playerId)
                nineNo = it.getIntExtra("NineNo", nineNo )
                holeNo = it.getIntExtra("HoleNo", holeNo )
            }

            supportFragmentManager.beginTransaction().replace(R.id.container,
                FragmentScoreDetailMain.newInstance(playerId, nineNo, holeNo)).commit()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so the menu stays empty.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("PlayerId", playerId)
        outState.putInt("NineNo", nineNo)
        outState.putInt("HoleNo", holeNo)
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * It is initialised with the activity, before the activity starts, as
     * registerForActivityResult requires. The returned result and its data are ignored.
     */
    val resultLauncher  =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { sendMessage(140, null) }

}
