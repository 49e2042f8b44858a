/*
 * Adapter listing the ShotDetail rows of one player, nine and hole, loaded from the application's
 * golfine object at construction and again by setProperties. Each row shows one club icon chosen
 * by clubType, a fairway checkbox for the first shot, text rows, and a native ad slot on every
 * tenth row. Click listeners are made once per view holder, so they find their row through the
 * position that onBindViewHolder stores in the view tags. A row tap saves the shot result and
 * sends message 5865. A checkbox toggle sets shotResult, saves the whole list and rebinds that
 * row.
 */
package com.fenvelor.android.golttona.score_detail

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.golttona.engin.round_data.ShotDetail
import com.fenvelor.golttonaF.R

class AdapterScoreDetailMain(
    private val moActivity: Activity,
    iPlayerId: Int,
    nine: Int,
    hole: Int
) : RecyclerView.Adapter<AdapterScoreDetailMain.ViewHolder>() {

    /** データリスト  */
    private var mDataset: List<ShotDetail> = (moActivity.application as ApplicationGolfine).golfine.getScoreDetail(iPlayerId, nine, hole)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(moActivity).inflate(
            R.layout.list_item_score_detail_main,
            null
        )
        // クリックリスナー
        val on = View.OnClickListener { v ->
            val iId = v.tag as Int
            // The tag holds the position set by the latest bind, so a recycled view resolves to
            // the row it currently shows.
            val detail = mDataset[iId]
            (moActivity.application as ApplicationGolfine).golfine.updateScoreDetail(detail, "SHOT_RESULT", detail.shotResult)
            // The message carries a 1-based shot number: row 0 sends 1.
            ApplicationGolfine.sendMessage(5865, iId + 1)
        }
        view.findViewById<View>(R.id.linItem).setOnClickListener(on)
        view.findViewById<View>(R.id.chkFairway).setOnClickListener { v->
            val iId = v.tag as Int
            val detail = mDataset[iId]
            detail.shotResult = if ((v as CheckBox).isChecked) 1 else 2
            (moActivity.application as ApplicationGolfine).golfine.updateShotResult(mDataset)
            // Rebinding the row makes the checkbox and texts show the stored values.
            notifyItemChanged(iId)
        }
        // parent.width is read when the holder is created, so later width changes do not reach
        // existing rows.
        view.minimumWidth = parent.width

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // リスト番号のタグ保存
        holder.linItem.tag = position
        // The tags must be rewritten on every bind because holders are reused for other positions.
        holder.chkFw.tag = position

        var detail = mDataset[position]

        // Club code 10 shows wood, 20 iron, 40 utility and 30 putter. Any other code shows the
        // "other" icon. Exactly one icon is visible, and the rest stay INVISIBLE so the layout
        // keeps their space.
        when(detail.clubType){
            10 -> {
                holder.imgWood.visibility = View.VISIBLE
                holder.imgUtility.visibility = View.INVISIBLE
                holder.imgIron.visibility = View.INVISIBLE
                holder.imgPutter.visibility = View.INVISIBLE
                holder.imgOther.visibility = View.INVISIBLE
            }
            20 -> {
                holder.imgWood.visibility = View.INVISIBLE
                holder.imgUtility.visibility = View.INVISIBLE
                holder.imgIron.visibility = View.VISIBLE
                holder.imgPutter.visibility = View.INVISIBLE
                holder.imgOther.visibility = View.INVISIBLE
            }
            40 -> {
                holder.imgWood.visibility = View.INVISIBLE
                holder.imgUtility.visibility = View.VISIBLE
                holder.imgIron.visibility = View.INVISIBLE
                holder.imgPutter.visibility = View.INVISIBLE
                holder.imgOther.visibility = View.INVISIBLE
            }
            30 -> {
                holder.imgWood.visibility = View.INVISIBLE
                holder.imgUtility.visibility = View.INVISIBLE
                holder.imgIron.visibility = View.INVISIBLE
                holder.imgPutter.visibility = View.VISIBLE
                holder.imgOther.visibility = View.INVISIBLE
            }
            else -> {
                holder.imgWood.visibility = View.INVISIBLE
                holder.imgUtility.visibility = View.INVISIBLE
                holder.imgIron.visibility = View.INVISIBLE
                holder.imgPutter.visibility = View.INVISIBLE
                holder.imgOther.visibility = View.VISIBLE
            }
        }
        // フェアウェイチェック
        holder.chkFw.visibility = when (detail.shotNo) {
            // Only shotNo 1 gets the checkbox. GONE removes its space on every other shot.
            1 -> View.VISIBLE
            else -> View.GONE
        }
        holder.chkFw.isChecked = detail.shotResult == 1
        // タイトル
        holder.txtTitle.text = detail.row1String
        // サブ・タイトル
        var strItem = detail.row2String
        holder.txtSubTitle.text = strItem
        // 結果表示
        strItem = detail.resultString
        holder.txtResult.text = strItem
        // An empty result string hides the view entirely rather than leaving a blank line.
        holder.txtResult.visibility = if (strItem.isEmpty()) View.GONE else View.VISIBLE
        // 備考
        strItem = detail.row3String
        holder.txtMemo.text = strItem
        holder.txtMemo.visibility = if (strItem.isEmpty()) View.GONE else View.VISIBLE


        // 広告設定
        val viewGroup = holder.mView.findViewById<LinearLayout>(R.id.linAdmob)
        // The container is cleared first because a recycled holder may still hold an ad from an
        // earlier position.
        viewGroup.removeAllViews()
        // Positions 9, 19, 29 and so on, the 10th, 20th and 30th rows, get an ad.
        if ((position + 1) % 10 == 0) {
            // 10件ごとに広告セット
            Admob.setAdmobNative(moActivity, viewGroup)
        }
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }
    /**
     * setProperties only swaps the list. The caller must call notifyDataSetChanged afterwards, as
     * recMessage does.
     */
    fun setProperties(iPlayerId: Int, nine: Int, hole: Int){
        mDataset = (moActivity.application as ApplicationGolfine).golfine.getScoreDetail(iPlayerId, nine, hole)
    }

    /**
     * ViewHolder
     */
    class ViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        /** ウッドImage */
        val imgWood: ImageButton = mView.findViewById(R.id.imgWood)

        /** ユーティリティImage */
        val imgUtility: ImageButton = mView.findViewById(R.id.imgUtility)

        /** アイアンImage */
        val imgIron: ImageButton = mView.findViewById(R.id.imgIron)

        /** パターImage */
        val imgPutter: ImageButton = mView.findViewById(R.id.imgPutter)

        /** その他Image */
        val imgOther: ImageButton = mView.findViewById(R.id.imgOther)

        /** タイトル */
        val txtTitle: TextView = mView.findViewById(R.id.txtTitle)

        /** サブ・タイトル */
        val txtSubTitle: TextView = mView.findViewById(R.id.txtSubTitle)

        /** 結果 */
        val txtResult: TextView = mView.findViewById(R.id.txtResult)

        /** 備考 */
        val txtMemo: TextView = mView.findViewById(R.id.txtMemo)

        /** フェアウェイチェック */
        val chkFw: CheckBox = mView.findViewById(R.id.chkFairway)

        /** 項目（クリック用） */
        val linItem: View = mView.findViewById(R.id.linItem)

    }

    /**
     * Index access into the current list. An out-of-range iId throws.
     */
    operator fun get(iId: Int): ShotDetail {
        return mDataset[iId]
    }
}
