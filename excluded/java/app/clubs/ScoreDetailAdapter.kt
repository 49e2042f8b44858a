/*
 * Lists the shots of one hole as Settings2 entries, one row each. Every row shows one club icon
 * picked by gameType, a shot name picked by displayMode, an optional scene title, a result line
 * and a memo. Both activity and entries are lateinit and must be assigned before the RecyclerView
 * asks for items, which ScoreDetailFragment does before attaching the adapter. Each row stores its
 * position in the view tags, and the ShotClickListeners attached in onCreateViewHolder read it
 * back: mode 0 is used for the row and mode 1 for the fairway checkbox.
 */
package app.clubs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util.CompatHelper
import com.fenvelor.golttonaF.R
import base.Activity2
import golf.score.Settings2
import recycler.RecyclerAdapter
import recycler.RecyclerHolder
import java.util.Locale

/**
 * AdapterとActivityを仲介.
 */
class ScoreDetailAdapter : RecyclerAdapter() {
    // アクティビティ
    lateinit var activity : Activity2
    // ショットのリスト
    lateinit var entries: ArrayList<Settings2>

    /*
     * アイテム数
     */
    override fun getItemCount() : Int {
        // Throws if entries has not been assigned yet.
        return entries.size
    }

    /*
     * ビューホルダーと結びつく
     */
    override fun onBindViewHolder(viewHolder : RecyclerHolder, position: Int)
    {
        val holder = viewHolder as ClubViewHolder
        // MEMO
        val memoText = holder.memoText
        // RESULT
        val resultText = holder.resultText
        // OTHER
        val otherButton = holder.otherButton
        // PUTT
        val puttButton = holder.putterButton
        // IRON
        val ironButton = holder.ironButton
        // UTIL
        val utilityButton = holder.utilityButton
        // WOOD
        val woodButton = holder.woodButton
        // 項目位置を記憶
        holder.itemLayout.tag = position
        // FaireWayチェック
        val fairwayCheckBox =  holder.fairwayCheckBox
        // ShotClickListener in mode 1 reads this tag to find the entry to update.
        fairwayCheckBox.tag = position
        // 根本データ
        val shot = entries[position]
        // Context
        val context = shot.context
        // クラブ種類
        when (shot.gameType) {
            // gameType 10 shows only the wood icon; every branch makes exactly one of the five
            // icons visible.
            10 -> {
                woodButton.visibility = View.VISIBLE
                utilityButton.visibility = View.INVISIBLE
                ironButton.visibility = View.INVISIBLE
                puttButton.visibility = View.INVISIBLE
                otherButton.visibility = View.INVISIBLE
            }
            // 20 shows the iron icon.
            20 -> {
                woodButton.visibility = View.INVISIBLE
                utilityButton.visibility = View.INVISIBLE
                ironButton.visibility = View.VISIBLE
                puttButton.visibility = View.INVISIBLE
                otherButton.visibility = View.INVISIBLE
            }
            // 30 shows the putter icon.
            30 -> {
                woodButton.visibility = View.INVISIBLE
                utilityButton.visibility = View.INVISIBLE
                ironButton.visibility = View.INVISIBLE
                puttButton.visibility = View.VISIBLE
                otherButton.visibility = View.INVISIBLE
            }
            // 40 shows the utility icon.
            40 -> {
                woodButton.visibility = View.INVISIBLE
                utilityButton.visibility = View.VISIBLE
                ironButton.visibility = View.INVISIBLE
                puttButton.visibility = View.INVISIBLE
                otherButton.visibility = View.INVISIBLE
            }
            else -> {
                // Any other gameType value, including 0, falls back to the "other" icon.
                woodButton.visibility = View.INVISIBLE
                utilityButton.visibility = View.INVISIBLE
                ironButton.visibility = View.INVISIBLE
                puttButton.visibility = View.INVISIBLE
                otherButton.visibility = View.VISIBLE
            }
        }
        // FairWay
        fairwayCheckBox.visibility = if(shot.displayMode==1)
            // The checkbox only appears for displayMode 1; for other modes it is GONE, so it takes
            // no space. Its checked state is still set below: it is checked exactly when itemCount
            // is 1.
            View.VISIBLE else View.GONE
        // 初期値チェック
        fairwayCheckBox.isChecked = (shot.itemCount == 1)

        // 情報
        val shotName = context.resources.getStringArray(R.array.shot_name)[shot.displayMode-1]
        holder.titleText.text = String.format(Locale.getDefault(),
            context.getString(R.string.shot_name_format), shotName  )
        // シーン
        var title = ""
        // Parentheses are added only to a non-empty title, so "Rough" shows as "(Rough)" and an
        // empty title shows nothing.
        if (shot.title.isNotEmpty()) { title = "(" + shot.title + ")" }
        holder.subTitleText.text = title

        var result = ""
        // itemCount 0 means no result. Other values index shot_result directly, without
        // subtracting 1, and an out-of-range index falls back to an empty result, which hides the
        // line.
        if (shot.itemCount != 0) {
            val value = context.resources.getStringArray(R.array.shot_result)
            try { result = value[shot.itemCount]
            } catch (e: IndexOutOfBoundsException) { result = "" }
            if (result.isNotEmpty()) { result = context.getString(R.string.shot_result) + " : " + result }
        }
        // 結果
        resultText.text = result
        // The result line is collapsed whenever no label was found.
        resultText.visibility = if(result.isEmpty()) View.GONE else View.VISIBLE

        // メモ
        memoText.text = shot.label
        // An empty memo is collapsed rather than shown blank.
        memoText.visibility = if( shot.label.isEmpty()) View.GONE else View.VISIBLE

        val adLayout = holder.itemView.findViewById<LinearLayout>(R.id.linAdmob)
        adLayout.removeAllViews()
        // Counting from 1, a banner goes on every tenth row, at positions 9, 19, 29 and so on.
        if( (position+1) % 10 == 0) { CompatHelper.addBannerAd(activity,adLayout)}
    }

    /*
     * ビューホルダーの生成
     */
    override fun onCreateViewHolder(parent : ViewGroup) : RecyclerHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.list_item_score_detail_main, null)
        // Inflated without a parent, so the row is given the parent's width as its minimum.
        view.minimumWidth = parent.width
        val layout = view.findViewById<View>(R.id.linItem) // 詳細内容
        // Mode 0 handles a tap on the whole row.
        layout.setOnClickListener(ShotClickListener(this, 0)) // 詳細編集
        val fwCheckBox = view.findViewById<View>(R.id.chkFairway)
        // Mode 1 handles a click on the fairway checkbox, which the listener casts to CheckBox.
        fwCheckBox.setOnClickListener(ShotClickListener(this, 1))
        return ClubViewHolder(view)
    }
}
