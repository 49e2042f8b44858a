/*
 * Shows a list of strings as checkboxes in a RecyclerView and keeps their checked state in a
 * boolean array that parallels the string list. The constructor copies the strings and pre-checks
 * those named in the selection array. onBindViewHolder stores each row's position in its checkbox
 * tag, and the listener set in onCreateViewHolder uses that tag to write changes back into the
 * array. getSelected then reads the array out as names. When the list is null, no state array
 * exists and getSelected returns null.
 */
package com.fenvelor.android.golttona.analysis.term

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.fenvelor.golttonaF.R

class AdapterMultiSelectList(list: Array<String>?, selList: Array<String>?): RecyclerView.Adapter<AdapterMultiSelectList.ViewHolder>()
{
    private val mDataset = ArrayList<String>()
    private var mbSel: BooleanArray? = null

    init {
        if( list != null )
        {
            val zz = BooleanArray(list.size)
            for( i in list.indices ) {
                mDataset.add(list[i])
                zz[i] = false
            }
            if( selList != null )
            {
                for( i in selList )
                {
                    // indexOf returns the first equal entry, so with duplicate names only the
                    // first copy is pre-checked.
                    val ii = mDataset.indexOf(i)
                    // A saved name no longer in the list (e.g. its cards were deleted) is dropped.
                    if (ii >= 0) zz[ii] = true
                }
            }
            mbSel = zz
        }
    }

    fun getSelected(): Array<String>? {
        var zs = ""
        if( mbSel == null ) {
            return null
        }

        // Selected items are joined with tabs and then split back into an array
        val ll = mbSel!!.size
        for( i in 0 until ll )
            if( mbSel!![i] ) {
                if (zs.isNotEmpty()) {
                    zs += "\t"
                }
                zs += mDataset[i]
            }

        // For example, with the first and third of ["A","B","C"] checked, zs becomes "A\tC", which
        // splits into ["A","C"].
        return zs.split("\t").toTypedArray()
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var mView: View = v
        var chkSel: CheckBox = v.findViewById(R.id.chkSel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cc_spinner, null)
        view.minimumWidth = parent.width
        val vh = ViewHolder(view)
        // The listener is attached once per holder and reads the tag at change time, so a recycled
        // holder still writes to its current row.
        vh.chkSel.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mbSel != null)
                mbSel!![buttonView.tag as Int] = isChecked
        }
        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tag must be set before isChecked, because setting isChecked can fire the listener,
        // which then writes the same value to this position.
        holder.chkSel.tag = position
        holder.chkSel.isChecked = if (mbSel != null) mbSel!![position] else false
        holder.chkSel.text = mDataset[position]
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }
}
