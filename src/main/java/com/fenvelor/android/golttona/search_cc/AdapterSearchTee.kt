/*
 * A BaseAdapter for a spinner of tee entries, each with a title and a subtitle. The two strings
 * are kept in two parallel lists that only grow through add. The closed view and the drop-down
 * rows use different layouts, and both show the title and subtitle for the same position.
 */
package com.fenvelor.android.golttona.search_cc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.fenvelor.golttonaF.R

class AdapterSearchTee (context: Context) : BaseAdapter() {
    private var mContext : Context = context
    /**
     * mDataRow1 and mDataRow2 are parallel, so the row at index i in one matches the row at index
     * i in the other.
     */
    private val mDataRow1 = ArrayList<String>()
    private val mDataRow2 = ArrayList<String>()

    /**
     * Appending to both lists together keeps them the same length. For example, after three calls
     * each list holds three entries.
     */
    fun add(sRow1: String, sRow2: String){
        mDataRow1.add(sRow1)
        mDataRow2.add(sRow2)
    }


    override fun getItemId(position: Int): Long {
        return 0
    }



    /**
     * The count comes from the title list alone. This is correct only because add grows both lists
     * equally.
     */
    override fun getCount(): Int {
        return mDataRow1.size
    }

    /**
     * Only the title string is returned as the item, so the subtitle is reachable only through the
     * view.
     */
    override fun getItem(position: Int): String {
        return mDataRow1[position]
    }


    /**
     * A passed-in convertView is reused without re-inflating. Both text fields are overwritten so
     * that no stale data remains.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cView = convertView
        if (cView == null) {
            val inflater = LayoutInflater.from(mContext)
            cView = inflater.inflate(R.layout.list_item_tee_selected, null)
        }
        cView!!.findViewById<TextView>(R.id.txtTitle).text  = mDataRow1[position]
        cView.findViewById<TextView>(R.id.txtSubTitle).text  = mDataRow2[position]
        return cView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cView = convertView
        if (cView == null) {
            val inflater = LayoutInflater.from(mContext)
            cView = inflater.inflate(R.layout.list_item_tee, null)
        }
        cView!!.findViewById<TextView>(R.id.txtTitle).text  = mDataRow1[position]
        cView.findViewById<TextView>(R.id.txtSubTitle).text  = mDataRow2[position]
        return cView
    }
}
