/*
 * Fills a recycler list with one row per player statistics record, showing round counts, average
 * scores and putts as text and as bar widths. The constructor prepares a SearchQuery, opens a
 * DatabaseCopier and starts a ReportTask that is given this adapter. While loader is non-null the
 * list reports no rows. Each bind moves the shared cursor in dataSource to the row position and
 * loads that row into one reused PlayerStats object, so stats only holds the row bound last. Row
 * creation attaches the click and checkbox handlers and inserts the bar-graph layout in a hidden
 * state.
 */
package app.analysis

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.gear.ReportTask
import app.scorecard.db.DatabaseCopier
import app.shot.ClickHandler
import app.shot.ShotCheckListener
import app.util.CompatHelper
import com.fenvelor.golttonaF.R
import golf.score.SearchQuery
import recycler.RecyclerAdapter
import recycler.RecyclerHolder
import java.util.Locale

/*
 * アダプター
 */
class AnalysisAdapter(val context : Context,bookNo : Int) : RecyclerAdapter() {
    /**
     * getItemCount returns 0 while this is non-null, so rows appear only once it has been set back
     * to null; init assigns it and starts it.
     */
    var loader : ReportTask? = null
    val shotWriter = DatabaseCopier()
    val settings : SearchQuery
    /**
     * Indexed by row position in onBindViewHolder, so when set it must be at least as long as the
     * item count or the lookup throws; while null every name checkbox is shown unchecked.
     */
    var checkedFlags : BooleanArray? = null // チェックの状態
    var dataSource : StrokeSummary? = null
    /**
     * One instance serves every row: loadFromCursor overwrites all of its fields on each bind.
     */
    val stats = PlayerStats()
    /**
     * Divides the bar width rate and also serves as the visibility value for the two nine-hole
     * average bars, so those bars show only when scale is above 0.
     */
    var scale = 0.0

    /*
     * 初期化
     */
    init {
        stats.playerName = ""
        settings = SearchQuery(context) // 検索設定
        // 初期の検索設定を入れる
        if(bookNo >= 0) {
            settings.reset()
            settings.setProid( bookNo )
        }
        shotWriter.open( context, null )
        loader = ReportTask(this,1)
        loader!!.start()
    }

    /*
     * バーの長さ
     */
    private fun setBarWidth(graph : View, displayWidth : Int, widthRate : Double,value: Double )
    {
        // 表示幅なし
        if( displayWidth == 0 )
        {
            // With no width to draw into, the bar is hidden and its previous minimum width is left
            // as it was.
            graph.visibility = View.INVISIBLE
            return
        }
        // グラフの長さ
        graph.minimumWidth = widthRate.toInt()
        // 表示の有無
        graph.visibility = if(value > 0) View.VISIBLE else View.INVISIBLE
    }

    /*
     * アイテム数返却
     */
    override fun getItemCount() : Int
    {
        // A running loader hides all rows, even if dataSource already holds a cursor.
        if( loader != null ) { return 0 }
        return if(dataSource!= null) { dataSource!!.count } else { 0 }
    }

    /*
     * ViewHolder に結び付け
     */
    override fun onBindViewHolder(viewHolder : RecyclerHolder, position : Int)
    {
        // The cast only works because onCreateViewHolder always returns a RoundViewHolder.
        val holder = viewHolder as RoundViewHolder
        val adLayout = holder.adLayout
        // Position tags are set before the empty-data return, so the tags stay current even when
        // the row is left unfilled.
        holder.mainClick.tag = position
        val checkBox = holder.nameCheck
        checkBox.tag = position
        if(itemCount == 0) { return } // 空のデータ
        // チェックの状態（名前の項目）
        var isChecked = false
        // A row is checked only when the flag array exists and its entry is true.
        if(checkedFlags != null && checkedFlags!![position]) { isChecked = true }
        val overview = holder.overviewGraph
        val message = holder.messageLayout

        val f9 = holder.putF9Text
        val b9 = holder.putB9Text
        // カーソルの操作
        dataSource!!.cursor!!.moveToPosition(position)
        // プレーヤーの統計
        stats.loadFromCursor(dataSource!!.cursor)
        // 名前
        checkBox.text = stats.playerName
        checkBox.isChecked = isChecked
        // Always hidden on bind; nothing in this adapter makes it visible again.
        val wait = holder.waitLayout // スレッド処理中かどうか
        wait.visibility = View.INVISIBLE
        val lang = Locale.getDefault()
        // 集計ラウンド数
        holder.roundText.text =  String.format(lang,context.getString(R.string.analysis_holes_format),stats.rounds,stats.holes)
        // ホールスコアがない場合は、グラフ表示をスキップ
        if( stats.rounds == 0L || stats.holes==0L ) {
            // When the row has no rounds or no holes, only the message is shown and the graph is
            // collapsed to GONE, taking no space.
            message.visibility = View.VISIBLE
            overview.visibility = View.GONE
        } else {
            message.visibility = View.INVISIBLE
            overview.visibility = View.VISIBLE
            // 平均スコア
            holder.averageText.text = String.format(lang,context.getString(R.string.analysis_average),stats.roundAverage.toFloat() * 18.0 * 4 )
            // A negative putRoundAverage shows empty text; otherwise it is scaled by 18, so 2.0
            // shows as 36.0.
            holder.averagePutText.text = if (stats.putRoundAverage >= 0) { String.format(lang,context.getString(R.string.analysis_average_put),stats.putRoundAverage.toFloat() * 18.0)
            } else { "" }
            // Each nine-hole average is scaled by 18 × 2 = 36, so 1.25 shows as 45.0.
            holder.averageF9Text.text = String.format(lang,context.getString(R.string.analysis_average_f9),stats.f9Average.toFloat() * 18.0 * 2 )
            holder.averageB9Text.text = String.format(lang,context.getString(R.string.analysis_average_b9),stats.b9Average.toFloat() * 18.0 * 2 )
            // F9 パット
            if (stats.putF9Average <= 0) { f9.visibility = View.INVISIBLE
            } else {
                // Nine-hole putts are scaled by 9, and a value of 0 or below hides the text
                // instead.
                f9.text = String.format(lang,context.getString(R.string.analysis_average_put),stats.putF9Average.toFloat() * 9.0)
                f9.visibility = View.VISIBLE
            }
            // B9 パット
            if (stats.putB9Average <= 0) { b9.visibility = View.INVISIBLE
            } else {
                b9.text = String.format(lang,context.getString(R.string.analysis_average_put),stats.putB9Average.toFloat() * 9.0)
                b9.visibility = View.VISIBLE
            }
            // グラフのバー調整
            val metrics = Resources.getSystem().displayMetrics
            // 画面幅の８０％をグラフにする
            val displayWidth = (metrics.widthPixels * .8).toInt()
            // Gives the pixels for one unit of average. For example, a 1080 px screen gives
            // displayWidth 864, and with scale 1.5 the rate is 864 / 108 = 8.0.
            val widthRate = displayWidth / ( 18.0 * scale * 4)
            // The bar length is average × rate × 36. With the rate of 8.0 and an f9Average of
            // 1.25, the bar is 360 px. Visibility follows scale, not the average.
            setBarWidth(holder.averageF9Frame, displayWidth, stats.f9Average * widthRate * 9 * 4,scale)
            setBarWidth(holder.averageB9Frame, displayWidth, stats.b9Average * widthRate * 9 * 4,scale)
            // Putt bars use the factor 9, so 2.0 × 8.0 × 9 = 144 px, and they show only when their
            // own average is positive.
            setBarWidth(holder.putGraphF9, displayWidth, stats.putF9Average * widthRate * 9,stats.putF9Average)
            setBarWidth(holder.putGraphB9, displayWidth, stats.putB9Average * widthRate * 9,stats.putB9Average)
        }

        // Rows are recycled, so any banner from an earlier binding is removed before a new one is
        // added at positions 0, 10, 20 and so on.
        adLayout.removeAllViews()
        if( position % 10 == 0 ) { CompatHelper.addBannerAd(context, adLayout) }
    }

    /*
     * ViewHolder生成
     */
    override fun onCreateViewHolder(parent : ViewGroup) : RecyclerHolder {
        // 項目の作成
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_analysis_main, null)
        // The view is inflated without a parent, so the parent's width is applied as a minimum to
        // make the row fill the list.
        view.minimumWidth = parent.width
        // 詳細を表示
        val clickLayout = view.findViewById<View>(R.id.linMainClick)
        // スコアをクリック時
        clickLayout.setOnClickListener( ClickHandler( this,16) )
        // プレーヤーを表示チェックボックス（表示名の左）
        val chkName = view.findViewById<CheckBox>(R.id.chkName)
        // Because CompoundButton notifies on programmatic changes, setting isChecked in
        // onBindViewHolder also reaches this listener.
        chkName.setOnCheckedChangeListener( ShotCheckListener( this,4) )

        // インフレーター
        val inflater = (parent.context as Activity).layoutInflater
        // バーグラフ表示
        val anView = inflater.inflate(R.layout.bar_graph_total_average, null)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        anView.layoutParams = params
        // バーグラフ表示
        val overView = view.findViewById<LinearLayout>(R.id.linOverviewBarGraph)
        overView.addView(anView)
        // Stays collapsed until a bind finds both rounds and holes non-zero.
        overView.visibility = View.GONE

        return RoundViewHolder(view)
    }
}
