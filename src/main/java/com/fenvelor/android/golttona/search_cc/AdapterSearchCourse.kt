/*
 * A BaseAdapter for a spinner of course-name strings. getView fills the closed view using the
 * selected-item layout, and getDropDownView fills each open-list row using the course layout. Both
 * reuse convertView when given one and only set txtTitle. setData swaps the backing list without
 * notifying observers.
 */
package com.fenvelor.android.golttona.search_cc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.fenvelor.golttonaF.R

class AdapterSearchCourse(context: Context) : BaseAdapter() {
    private var mContext : Context = context
    private var mDataset: ArrayList<String>? = null

    /**
     * A null list makes getCount return 0. Callers must trigger any refresh themselves.
     */
    fun setData(arr:ArrayList<String>?){
        mDataset = arr
    }
    /**
     * Every row reports ID 0, so no row can be told apart by ID.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int { return mDataset?.size ?: 0}

    override fun getItem(position: Int): Any? {    return mDataset?.get(position) }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cView = convertView
        if (cView == null) {
            val inflater = LayoutInflater.from(mContext)
            cView = inflater.inflate(R.layout.list_item_course_selected, null)
        }
        // A null dataset yields an empty title instead of text.
        cView!!.findViewById<TextView>(R.id.txtTitle).text  = mDataset?.get(position) ?: ""
        return cView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cView = convertView
        if (cView == null) {
            val inflater = LayoutInflater.from(mContext)
            cView = inflater.inflate(R.layout.list_item_course, null)
        }
        cView!!.findViewById<TextView>(R.id.txtTitle).text  = mDataset?.get(position) ?: ""
        return cView
    }

}
