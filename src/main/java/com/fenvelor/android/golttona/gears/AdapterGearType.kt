/*
 * Supplies gear type entries to an AdapterView such as a Spinner from two resource arrays, one of
 * names and one of numeric codes. The constructor maps each code to an icon and a circle
 * background, stored in arrays that run parallel to the codes, so every lookup is by position. The
 * closed view shows only the icon, and the drop-down row shows the icon and the name.
 */
package com.fenvelor.android.golttona.gears

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.fenvelor.golttonaF.R

/**
 * Adapter listing the gear types with their icons.
 */

class AdapterGearType(context: Context) : BaseAdapter() {
    private var mContext: Context
    /**
     * Indexed by position like miCode. getCount uses miCode's size, so if this array is shorter,
     * getItem and getDropDownView throw for the missing positions.
     */
    private var msName: Array<String>
    private var miCode: IntArray
    private var miImgId: IntArray
    private var miBackId: IntArray

    init {
        mContext = context
        msName = context.getResources().getStringArray(R.array.array_gear_type_name)
        miCode = mContext.getResources().getIntArray(R.array.array_gear_type_code)
        miImgId = IntArray(miCode.size)
        miBackId = IntArray(miCode.size)

        // club type codes: 10 wood, 20 iron, 30 putter, 40 utility
        for(i in miCode.indices) {
            // Codes other than 10, 20, 30 and 40 fall back to the other-gear drawables.
            miBackId[i] = when(miCode[i]) {
                10 -> R.drawable.gear_wood_circle_button
                20 -> R.drawable.gear_iron_circle_button
                30 -> R.drawable.gear_putter_circle_button
                40 -> R.drawable.gear_utility_circle_button
                else -> R.drawable.gear_other_circle_button
            }
            miImgId[i] = when(miCode[i]) {
                10 -> R.drawable.ic_club_wood
                20 -> R.drawable.ic_club_iron
                30 -> R.drawable.ic_club_putter
                40 -> R.drawable.ic_club_utility
                else -> R.drawable.ic_club_other
            }

        }
    }

    override fun getCount(): Int {
        return miCode.size
    }

    override fun getItem(position: Int): Any? {
        return msName[position]
    }

    /**
     * Always 0, so item ids cannot tell positions apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // Icon and background are set only when a new view is inflated; a non-null convertView is
        // returned unchanged, with whatever icon it already shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_gear_type_selected, null)

            val img = convertView.findViewById<ImageView>(R.id.imgType)
            img.setImageResource(miImgId[position])
            img.setBackgroundResource(miBackId[position])
        }
        return convertView!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_gear_type, null)
        }

        // Unlike getView, this binds icon, background and name on every call, so recycled
        // drop-down rows are refreshed.
        val img = convertView!!.findViewById<ImageView>(R.id.imgType)
        img.setImageResource(miImgId[position])
        img.setBackgroundResource(miBackId[position])
        val text = convertView.findViewById<TextView>(R.id.txtTitle)
        text.text = msName[position]

        return convertView!!
    }
}
