/*
 * Shows a list of RankingListItem rows in a RecyclerView, with each row's text chosen by the kind
 * number given at construction. setData replaces the whole list but does not notify the view, so
 * the caller must do that afterwards. onBindViewHolder fills five text views per row and puts a
 * native ad into the ad container of every fifteenth row.
 */
package com.fenvelor.android.golttona.analysis.ranking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.golttona.engin.ranking.RankingListItem
import com.fenvelor.golttonaF.R

class AdapterAnalysisRankingMain(private val moCon: Context, private val miKind: Int) : RecyclerView.Adapter<AdapterAnalysisRankingMain.ViewHolder>() {
    var mDataset: MutableList<RankingListItem> = ArrayList()
    /**
     * The list is cleared before the null check, so a null argument leaves the adapter empty
     * rather than keeping the old rows.
     */
    fun setData(dataset: List<RankingListItem>?) {
        mDataset!!.clear()
        if (dataset == null) return
        mDataset!!.addAll(dataset)
    }

    // Part0:ViewHolder
    // 各Itemを保持するViewHolder
    class ViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        var txtRow1: TextView
        var txtRow2: TextView
        var txtRow3: TextView
        var txtValue: TextView
        var txtData: TextView
        var linAdmob: LinearLayout

        init {
            txtRow1 = mView.findViewById(R.id.txtRow1)
            txtRow2 = mView.findViewById(R.id.txtRow2)
            txtRow3 = mView.findViewById(R.id.txtRow3)
            txtValue = mView.findViewById(R.id.txtValue)
            txtData = mView.findViewById(R.id.txtData)
            linAdmob = mView.findViewById(R.id.linAdmob)
        }
    }

    // Part3:イベント処理関連：Create：ViewHolder生成、Bind時の値割り付け、GetCount：データセット件数
    // 表示するViewHolderの作成（Itemファイルの割り付け）／作成時に幅を親に合わせて作成
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.list_item_analysis_ranking_main, null)
        // The row is inflated without a parent, so its minimum width is set to the RecyclerView's
        // width to make the row span the list.
        inflate.minimumWidth = parent.width
        return ViewHolder(inflate)
    }

    // Viewの内容を実際のデータに置き換え。position：何の番号が表示対象か。
    // 余分に呼ばれることが有るので、不要な処理はしない。
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtRow1.text = mDataset!![position].getRow1String(miKind)
        holder.txtRow2.text = mDataset!![position].getRow2String(miKind)
        holder.txtRow3.text = mDataset!![position].getRow3String(miKind)
        holder.txtValue.text = mDataset!![position].getValueString(miKind)
        holder.txtData.text = mDataset!![position].getHolesString(miKind)
        // Holders are recycled, so the ad container is emptied on every bind; otherwise an ad
        // added for row 0 would remain when that holder is reused for row 3.
        holder.linAdmob.removeAllViews()
        // Ads go on positions 0, 15, 30 and so on; for example, a list of 40 rows gets ads on rows
        // 0, 15 and 30.
        if (position % 15 == 0) {
            Admob.setAdmobNative(moCon, holder.linAdmob)
        }
    }

    // データセットの件数を返す
    override fun getItemCount(): Int {
        return mDataset!!.size
    }
}
