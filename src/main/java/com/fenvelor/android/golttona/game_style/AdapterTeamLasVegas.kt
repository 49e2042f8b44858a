/*
 * Supplies seven rows for a team list: row 0 is a placeholder, rows 1 to 3 list player pairings by
 * number under the change label, and rows 4 to 6 list pairings by player name from the round data
 * under the fix label. getView and getDropDownView share setScreen, so the shown row and the
 * drop-down row look alike.
 */
package com.fenvelor.android.golttona.game_style

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.RoundData
import com.fenvelor.golttonaF.R

class AdapterTeamLasVegas(fragment: FragmentBase) : BaseAdapter() {

    private val mContext : Context = fragment.requireContext()
    private val mRoundData : RoundData = (fragment.requireActivity().application as ApplicationGolfine).roundData

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        return setScreen(position, convertView)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        return setScreen(position, convertView)
    }

    private fun setScreen(position: Int, convertView: View?): View {
        // The visibility of both parts is reset below on every call, so a recycled row never keeps
        // the wrong one.
        var view = convertView ?: LayoutInflater.from(mContext).inflate(R.layout.list_item_team_las_vegas, null)

        view.findViewById<View>(R.id.txtNothing).visibility = if(position == 0) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.linListItem).visibility = if(position == 0) View.GONE else View.VISIBLE

        // Row 0 shows only the placeholder, so its hidden text views are left as they were.
        if(position != 0){
            view.findViewById<TextView>(R.id.txtType) .text = getTypeText(position)
            view.findViewById<TextView>(R.id.txtATeam).text = getTeamAText(position)
            view.findViewById<TextView>(R.id.txtBTeam).text = getTeamBText(position)
        }
        return view
    }

    private fun getTypeText(position: Int) : CharSequence{
        return when(position){
            1, 2, 3 -> mContext.getText(R.string.change)
            4, 5, 6 -> mContext.getText(R.string.fix)
            else -> ""
        }
    }

    private fun getTeamAText(position: Int) : String{
        return when(position){
            1 -> "1, 4"
            2 -> "1, 3"
            3 -> "1, 2"
            // Player indices here are 0-based, while rows 1 to 3 show 1-based numbers; for
            // position 5, team A is players 0 and 2 and team B, below, is players 1 and 3, the
            // same split as row 2's "1, 3" against "2, 4".
            4, 5, 6 -> getTearmName(0, position - 3)
            else -> ""
        }
    }

    private fun getTeamBText(position: Int) : String{
        return when(position){
            1 -> "2, 3"
            2 -> "2, 4"
            3 -> "3, 4"
            4 -> getTearmName(2, 3)
            5 -> getTearmName(1, 3)
            6 -> getTearmName(1, 2)
            else -> ""
        }
    }

    private fun getTearmName(PlayerIndex1 : Int, PlayerIndex2 : Int) : String
    {
        // Joins the two names with a line break, so each team takes two lines.
        return mRoundData.getPlayerData(PlayerIndex1).name + "\n" + mRoundData.getPlayerData(PlayerIndex2).name
    }

    override fun getCount(): Int {
        return 7
    }

    /**
     * Rows carry no item objects and all share id 0, so callers work by position only.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }
}
