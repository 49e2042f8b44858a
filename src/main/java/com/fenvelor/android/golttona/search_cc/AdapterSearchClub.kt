/*
 * A RecyclerView adapter that lists CCListItem rows with three text lines, a download button and
 * an ad slot. Binding stores each row's position in the download button's tag. A tap on the button
 * reads that tag and posts the matching item through ApplicationGolfine.sendMessage. Rows at
 * positions 0, 10, 20 and so on also get a native ad placed in linAdmob.
 */
package com.fenvelor.android.golttona.search_cc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.golttona.engin.cc_list.CCListItem
import com.fenvelor.golttonaF.R

/**
 * mDataset may be null, in which case the list shows zero items.
 */
class AdapterSearchClub (private val context: Context, private var mDataset: List<CCListItem>?)
    : RecyclerView.Adapter<AdapterSearchClub.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val txtTitle: TextView
        val txtSubTitle: TextView
        val txtDetail: TextView
        val imgDownload:View

        val linAdmob: LinearLayout

        init {
            txtTitle = v.findViewById(R.id.txtTitle)
            txtSubTitle = v.findViewById(R.id.txtSubTitle)
            txtDetail = v.findViewById(R.id.txtDetail)
            imgDownload = v.findViewById(R.id.imgDownload)

            linAdmob = v.findViewById(R.id.linAdmob)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cc, null)

        // The listener is attached once per created holder rather than on each bind, so it cannot
        // capture a position and instead reads it from the view's tag.
        view.findViewById<View>(R.id.imgDownload).
            setOnClickListener { onClickDownload(it) }

        return ViewHolder(view)
    }

    private fun onClickDownload(v:View){
        // The tag holds the position written in onBindViewHolder, so a recycled view reports the
        // row it currently shows.
        val idx : Int = v.tag as Int
        // 5590: download request for the tapped item
        ApplicationGolfine.sendMessage(5590, mDataset!![idx])
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        val item : CCListItem?= mDataset?.get(position)?: return

        // This must be set on every bind, because the click handler relies on it to pick the item.
        holder.imgDownload.tag = position
        holder.txtTitle.text = item?.getRow1String()
        holder.txtSubTitle.text = item?.getRow2String()
        holder.txtDetail.text = item?.getRow3String()

        // Holders are recycled, so without this an ad added for position 10 would stay visible
        // when the same holder later shows position 13.
        holder.linAdmob.removeAllViews()
        // For example, position 20 gives 20 % 10 == 0 and gets an ad, while position 15 gives 5
        // and does not.
        if(position % 10 == 0){
            Admob.setAdmobNative(context, holder.linAdmob)
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int        {   return mDataset?.size ?: 0
    }

}
