/*
 * Handles selections for several screens, choosing a branch by the kind given at construction and
 * casting target to that branch's type, so a mismatched pair fails on the first selection. Most
 * branches compare the new position with the stored value and write, save or refresh only when it
 * changed.
 */
package app.shot

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import app.appset.DatabaseFiles
import app.book.BookListAdapter
import app.book.MilaTiaFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import app.dialog.PlayerDialogFragment
import dravilin.NassauFragment
import handicap.HandicapSettingsFragment
import popup.ListPopup

class SelectionListener(val target: Any, val kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val v = target as ShotOverviewFragment
                // The spinner position is stored as the shot result itself, and the database is
                // updated only when it differs.
                if (v.moShot.result != position) {
                    v.moShot.result = position
                    val dm = (v.K().application as ApplicationGolfine).dataManager()
                    dm.updateShot(v.moShot, "SHOT_RESULT", v.moShot.result)
                }
            }
            1 -> {
                if (position != -1) {
                    val v = target as ListPopup
                    if (v.dropDownList != null) {
                        v.dropDownList!!.setListSelectionHidden(false)
                    }
                }
            }
            2 -> {
                val v = target as NassauFragment
                val settings = (v.K().application as ApplicationGolfine).gameSettings()
                // The parent's position in gemePoint picks which pointModes slot is updated, so
                // each spinner owns one slot.
                val idx = v.gemePoint.indexOf(parent)
                if (settings.pointModes[idx] != position) {
                    settings.pointModes[idx] = position
                    v.refresh()
                }
            }
            3 -> {
                val v = target as HandicapSettingsFragment
                val golfine = v.K().application as ApplicationGolfine
                if (golfine.gameSettings().handicapSettings.mode != position) {
                    golfine.gameSettings().handicapSettings.mode = position
                    // The new mode is saved before the views refresh and message code 5410 is
                    // posted.
                    DatabaseFiles(golfine.gameSettings()).save()
                    v.refreshViews(v.mView)
                    v.postMessage(5410, null)
                }
            }
            4 -> {
                val v = target as PlayerDialogFragment
                // A position outside partnerIds sets partnerId to -1.
                v.partnerId = if (position >= 0 && position < v.partnerIds.size) v.partnerIds[position] else -1
            }
            else -> {
                val v = target as MilaTiaFragment
                // Position 0 stands for every year and maps to 0; later positions are offset by
                // one, so position 3 reads yearList[2]. An unchanged year skips the reload.
                val yearValue = if (position == 0) 0 else Integer.parseInt(v.yearList!![position - 1])
                if (v.selectedYear == yearValue) return
                v.selectedYear = yearValue
                val lv = v.rootView.findViewById<RecyclerView>(R.id.rvBook)
                val adapter = lv.adapter as BookListAdapter?
                if (adapter != null) {
                    adapter.reloadCursor(v.selectedYear)
                    v.refreshEmptyState(v.rootView)
                    lv.a0(if (v.selectedYear == 0) adapter.a() - 1 else 0)
                    adapter.c()
                }
            }
        }
    }

    /**
     * Clearing the selection changes no state.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        val kind = this.kind
    }
}
