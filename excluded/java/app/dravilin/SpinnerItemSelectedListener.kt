/*
 * Handles selections for both kinds of spinner on the Las Vegas screen, writing the choice into
 * the shared game data, updating ranks and refreshing the fragment's points. spinnerType picks the
 * branch: TYPE_STYLE for the team spinner, any other value for the order spinners.
 */
package app.dravilin

import android.view.View
import android.widget.AdapterView
import com.fenvelor.android.golttona.ApplicationGolfine

class SpinnerItemSelectedListener(private val fragment: DraviLinLasVegasFragment, private val spinnerType: Int) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        when (spinnerType) {
            TYPE_STYLE -> {
                val gameData = (fragment.requireActivity().application as ApplicationGolfine).getGameData()
                gameData.selectedStyle = pos
                for (item in fragment.spnOrders) {
                    // Order spinners are usable only for styles 1 to 3; position 0 or 4 disables
                    // them, and ranks are rebuilt only for those same styles.
                    item.isEnabled = pos in 1..3
                }
                gameData.clearRanks()
                if (pos in 1..3) {
                    gameData.rankPlayers()
                }
                fragment.updatePoints()
            }
            else -> {
                val gameData = (fragment.requireActivity().application as ApplicationGolfine).getGameData()
                gameData.getPlayer(fragment.spnOrders.indexOf(parent)).getEntry(0, 0).order = pos
                if (pos == 0) {
                    fragment.updatePoints()
                } else {
                    // A nonzero order is kept unique: picking 2 on one spinner resets any other
                    // spinner showing 2 to 0, and that spinner's own selection event then stores 0
                    // for its player.
                    for (item in fragment.spnOrders) {
                        if (item != parent && item.selectedItemPosition == pos) {
                            item.setSelection(0)
                        }
                    }
                    gameData.clearRanks()
                    val style = (fragment.requireActivity().application as ApplicationGolfine).getGameData().selectedStyle
                    if (style in 1..3) {
                        gameData.rankPlayers()
                    }
                    fragment.updatePoints()
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (spinnerType) {
            TYPE_STYLE -> {
            }
            else -> {
            }
        }
    }

    companion object {
        const val TYPE_STYLE = 0
        const val TYPE_TEAM = 1
    }
}
