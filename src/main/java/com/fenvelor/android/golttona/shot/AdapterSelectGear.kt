/*
 * Feeds the in-use golf gear to a selection list, with an extra placeholder row at position 0
 * shown as "-". The data is copied once at construction from the application's golfine object, so
 * later changes to that list are not seen until a new adapter is made. getView inflates or reuses
 * a row view and sets every text and visibility on each call, because a recycled row still holds
 * the state of the item it last showed.
 */
package com.fenvelor.android.golttona.shot

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.engin.round_data.GearListItem
import com.fenvelor.golttonaF.R

class AdapterSelectGear(activity: Activity) : BaseAdapter() {
    private var mActivity: Activity = activity
    private var mDataset: ArrayList<GearListItem> = ArrayList()

    init {
        // The placeholder built from the activity takes index 0, so real gear starts at position
        // 1, and any mapping from a selected position back to gear has to allow for that offset.
        mDataset.add(GearListItem(mActivity))
        mDataset.addAll((mActivity.application as ApplicationGolfine).golfine.inuseGolfGearList)
    }

    override fun getCount(): Int {
        return mDataset.size
    }

    override fun getItem(position: Int): Any {
        return mDataset[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // コンテキストからLayoutInflaterを構築
            val inflater = LayoutInflater.from(mActivity)
            convertView = inflater.inflate(R.layout.list_item_gear, null)
        }

        // 現在処理中のポジションの要素を取得する
        val listItem = mDataset[position]

        val txtTitle = convertView.findViewById<View>(R.id.txtTitle) as TextView
        val txtSubTitle = convertView.findViewById<View>(R.id.txtSubTitle) as TextView
        val txtMemo = convertView.findViewById<View>(R.id.txtMemo) as TextView
        val imgType = convertView.findViewById<View>(R.id.imgType) as ImageView

        // Row 0 is drawn by its position, not by its data: only the title "-" shows, and the icon
        // is INVISIBLE so that it still keeps its space.
        if (position == 0) {
            txtTitle.text = "-"
            txtSubTitle.text = ""
            txtSubTitle.visibility = View.GONE
            txtMemo.visibility = View.GONE
            imgType.visibility = View.INVISIBLE
        } else {
            txtTitle.text = listItem.row2String
            txtSubTitle.text = listItem.row1String
            txtSubTitle.visibility = View.VISIBLE
            txtMemo.visibility = View.VISIBLE
            imgType.visibility = View.VISIBLE
        }

        // The icon is set even for the hidden row 0. clubType 10, 20, 30 and 40 pick the wood,
        // iron, putter and utility drawables, and any other value picks the other drawable.
        when (listItem.clubType) {
            10 -> {
                imgType.setBackgroundResource(R.drawable.gear_wood_circle_button)
                imgType.setImageResource(R.drawable.ic_club_wood)
            }
            20 -> {
                imgType.setBackgroundResource(R.drawable.gear_iron_circle_button)
                imgType.setImageResource(R.drawable.ic_club_iron)
            }
            30 -> {
                imgType.setBackgroundResource(R.drawable.gear_putter_circle_button)
                imgType.setImageResource(R.drawable.ic_club_putter)
            }
            40 -> {
                imgType.setBackgroundResource(R.drawable.gear_utility_circle_button)
                imgType.setImageResource(R.drawable.ic_club_utility)
            }
            else -> {
                imgType.setBackgroundResource(R.drawable.gear_other_circle_button)
                imgType.setImageResource(R.drawable.ic_club_other)
            }
        }

        // Runs after the branch above, so an empty memo hides txtMemo even on a gear row; for
        // example "  " trims to "" and the view becomes GONE.
        val strMemo = listItem.memo.trim()
        txtMemo.text = strMemo
        txtMemo.visibility = if (strMemo.isEmpty())
            View.GONE
        else
            View.VISIBLE

        return convertView
    }
}
