/*
 * Runs a player-summary query on a background task as soon as the adapter is built, then shows one
 * row per cursor row with scaled averages, putt figures and bar widths. All bindings and clicks
 * move the shared cursor in mParam and copy the current row into the single reused CurData before
 * reading it. Until the task finishes or is cancelled, task stays non-null and the list reports no
 * rows; postExecute then sends message 320 carrying mParam. Checkbox changes update selectedArray
 * and send 400 or 410 when the selection count moves between zero and one. Close releases the
 * cursor and the database.
 */
package com.fenvelor.android.golttona.analysis

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.golttona.engin.database.sql.SimulationData
import com.fenvelor.android.golttona.engin.round_data.SimCondition
import com.fenvelor.android.utils.LogUtils
import com.fenvelor.android.utils.ScreenUtil
import com.fenvelor.golttonaF.R

import java.util.Locale

class AdapterAnalysisMain(con: Context, iBookNo : Int) : RecyclerView.Adapter<AdapterAnalysisMain.ViewHolder>() {

    /**
     * Looks up every row view once per inflated item so onBindViewHolder can reuse them when rows
     * are recycled.
     */
    class ViewHolder (var mView: View): RecyclerView.ViewHolder(mView) {
        val linMainClick: View = mView.findViewById(R.id.linMainClick)
        val linAdmob: LinearLayout = mView.findViewById(R.id.linAdmob)
        val chkName: CheckBox = mView.findViewById(R.id.chkName)
        val txtRound: TextView = mView.findViewById(R.id.txtRound)
        val linWait: View = mView.findViewById(R.id.linWait)
        val linMessage: View = mView.findViewById(R.id.linMessage)
        val linOverviewBarGraph: View = mView.findViewById(R.id.linOverviewBarGraph)
        val txtAverage: TextView = mView.findViewById(R.id.txtAverage)
        val txtAveragePut: TextView = mView.findViewById(R.id.txtAveragePut)
        val txtAverageF9: TextView = mView.findViewById(R.id.txtAverageF9)
        val txtAverageB9: TextView = mView.findViewById(R.id.txtAverageB9)
        val txtPutF9: TextView = mView.findViewById(R.id.txtPutF9)
        val txtPutB9: TextView = mView.findViewById(R.id.txtPutB9)
        val txtPutGraphF9: View = mView.findViewById(R.id.txtPutGraphF9)
        val txtPutGraphB9: View = mView.findViewById(R.id.txtPutGraphB9)
        val fraAverageF9: View = mView.findViewById(R.id.fraAverageF9)
        val fraAverageB9: View = mView.findViewById(R.id.fraAverageB9)

    }
    /**
     * Set from mParam.maxStroke once the query finishes, and 0.0 when no rows came back;
     * drawTotalGraph uses 72 times this value as the amount that fills the whole graph width.
     */
    private var mdblMaxHalf = 0.0     // 集計データの最大値*72
    private var mParam : AnalysisParam? = null
    /**
     * Holds one flag per cursor row, indexed by adapter position; it stays null if the query
     * returned no rows.
     */
    var selectedArray : BooleanArray? = null
        private set
    private var   moSimCond = SimCondition(con)
    private inner class Analysis : CopulaSync (){
        override fun preExecute() {
            ApplicationGolfine.sendMessage(300, null ) }
        // Runs off the main thread; the query, the first-row copy into data and the selection
        // array are all prepared here before postExecute reports completion.
        override fun inBackground() {
            val s = System.currentTimeMillis()
            mParam = moDB.getAnalysisMainList(moSimCond, this )
            mParam?.cursor!!.moveToFirst()
            // With an empty cursor, mdblMaxHalf and selectedArray keep their earlier values, which
            // are 0.0 and null unless setSelectredArray was called first.
            if ( mParam?.cursor!!.isAfterLast) {     // イベント0件時
                return
            }
            data.setIndex(mParam?.cursor)
            mdblMaxHalf = mParam?.maxStroke ?: 0.0
            // Allocated only when still null, so an array passed in earlier through
            // setSelectredArray is kept as long as it matches the row count.
            if ( selectedArray == null ) selectedArray = BooleanArray(mParam!!.count)
            LogUtils.Message("Total Time : " + (System.currentTimeMillis() - s))
        }
        override fun postExecute() {
            // Clearing task switches getItemCount from 0 to mParam.count.
            task = null
            ApplicationGolfine.sendMessage(320, mParam )
        }
        // A cancelled task also clears task, so getItemCount falls back to whatever mParam holds,
        // or 0.
        override fun cancelled() {  task = null }
        override fun progressUpdate(obj: Any) { }
    }
    private var task : Analysis? = null

    fun Close() {
        // The cursor is closed before the database it came from.
        mParam?.cursor?.close()
        moDB.Close()
    }
    fun cancelTask() { task?.cancel() }
    private var moCon= con
    private var  moDB =  SimulationData()
    /**
     * Scratch copy of one cursor row. Because one instance is shared, its fields describe only the
     * row most recently passed to setIndex.
     */
    private class CurData {
        var msPlayerName = ""
        var mlRoundCount : Long = 0
        var mlHoles      : Long = 0
        var mdblAverage = 0.0
        var mdblF9 = 0.0
        var mdblB9 = 0.0
        var mdblPut = 0.0
        var mdblPutF9 = 0.0
        var mdblPutB9 = 0.0

        // A null cursor leaves every field unchanged.
        fun setIndex (cur : Cursor?) {
            cur?.let {
                msPlayerName = it.getString(it.getColumnIndex("PLAYER_NAME"))
                mlRoundCount = it.getLong(it.getColumnIndex("ROUNDS"))
                mlHoles = it.getLong(it.getColumnIndex("HOLES"))
                mdblAverage = it.getDouble(it.getColumnIndex("ROUND_AVE"))
                mdblF9 = it.getDouble(it.getColumnIndex("F9_AVE"))
                mdblB9 = it.getDouble(it.getColumnIndex("B9_AVE"))
                mdblPut = it.getDouble(it.getColumnIndex("PUT_ROUND_AVE"))
                mdblPutF9 = it.getDouble(it.getColumnIndex("PUT_F9_AVE"))
                mdblPutB9 = it.getDouble(it.getColumnIndex("PUT_B9_AVE"))
            }
        }
    }
    private val data =  CurData()

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must stay
     * below moDB, data and task, because placing it above them would use moDB before it exists or
     * let task's initializer reset the running task to null.
     */
    init {
        // A negative book number keeps the condition exactly as SimCondition(con) built it.
        if ( iBookNo >= 0 ) {
            moSimCond.init()
            moSimCond.BookNo = iBookNo
        }
        moDB.OpenDb(con)
        task = Analysis().apply { execute() }
    }

    /**
     * Returns 0 when selectedArray is null.
     */
    fun getSelectedCount() : Int {
        var ret = 0
        selectedArray?.forEach { if ( it ) ret ++ }
        return ret
    }
    /**
     * The bar graph layout is nested inside linOverviewBarGraph and starts hidden; setScreen shows
     * it only for rows that have rounds and holes. The parent's context must be an Activity,
     * because the cast throws otherwise.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val  view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_analysis_main,null)
        initMainView(parent, view)
        val layoutInflater = (parent.context as Activity).layoutInflater
        val v = layoutInflater.inflate(R.layout.bar_graph_total_average, null)
        initGraphView(v)
        view.findViewById<LinearLayout>(R.id.linOverviewBarGraph).addView(v)
        view.findViewById<View>(R.id.linOverviewBarGraph).visibility = View.GONE
        return ViewHolder(view)
    }

    /**
     * The listeners are attached once per inflated view and find their row through the tag that
     * onBindViewHolder sets, so they follow the view across recycling.
     */
    private fun initMainView(parent : ViewGroup, view : View) {
        view.minimumWidth = parent.width
        view.findViewById<View>(R.id.linMainClick).setOnClickListener {
            val v = it.tag as Int
            mParam!!.cursor!!.moveToPosition(v)
            data.setIndex(mParam!!.cursor)
            // Rows with no rounds or no holes are not clickable.
            if ( data.mlRoundCount == 0L || data.mlHoles == 0L) {
                return@setOnClickListener
            }
            // Builds a fresh condition limited to the clicked player and copies the book number
            // only when one was set, then sends message 330 with it.
            val sim = SimCondition(moCon)
            if ( moSimCond.BookNo >= 0 ) {
                sim.init()
                sim.BookNo = moSimCond.BookNo
            }
            sim.initPlayerName()
            sim.addPlayerName(data.msPlayerName)
            ApplicationGolfine.sendMessage(330, sim )
        }
        view.findViewById<CheckBox>(R.id.chkName).setOnCheckedChangeListener { button, b ->
            val v = button.tag as Int
            // setScreen sets isChecked while binding, which fires this listener. Since the tag is
            // updated before setScreen, the new state already equals the stored flag, and this
            // check stops bind-time changes from counting as user selections.
            if ( selectedArray!![v] == b) return@setOnCheckedChangeListener
            selectedArray!![v] = b
            val arraysize = getSelectedCount()
            // Message 400 fires only on the change from 0 to 1 selected rows, and 410 only on the
            // change from 1 to 0.
            if ( b ) {
                if ( arraysize == 1 ) ApplicationGolfine.sendMessage(
                    400, null)
            } else {
                if ( arraysize == 0 ) ApplicationGolfine.sendMessage(
                    410, null)
            }
        }
    }
    /**
     * Copies the selected names into an array; null means no row is selected.
     */
    fun getSelectedNameArray() : Array<String>? {
        val array = getSelectedNameList() ?: return null
        if ( array.size == 0 ) return null
        val s = Array(array.size) { "" }
        for ( i in 0 until array.size ) {
            s[i] = array[i]
        }
        return s
    }
    /**
     * Leaves the cursor on its last row. Callers that read the cursor later must reposition it, as
     * onBindViewHolder does.
     */
    protected fun getSelectedNameList() : List<String>? {
        val list = ArrayList<String>()
        mParam!!.cursor!!.moveToFirst()
        val idx = mParam!!.cursor!!.getColumnIndex("PLAYER_NAME")
        var i = 0
        // walks the cursor to its last row, one selection flag per row
        while ( true ) {
            if ( selectedArray!![i]) {
                val str = mParam!!.cursor!!.getString(idx)
                list.add(str)
            }
            if ( mParam!!.cursor!!.isLast) break
            i++
            mParam!!.cursor!!.moveToNext()
        }
        return if ( list.size == 0 ) null else list
    }
    fun setSelectredArray(selected : BooleanArray?) {
        selectedArray = selected
    }
    private fun initGraphView(view : View)  {
        view.layoutParams =  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Tags are set before any early return so the click and check listeners always see this
        // position.
        holder.linMainClick.tag = position
        holder.chkName.tag = position
        if ( itemCount == 0) return
        mParam!!.cursor!!.moveToPosition(position)
        data.setIndex(mParam!!.cursor)

        // A null selection array shows every row unchecked.
        val isSelected = if (selectedArray == null ) false else selectedArray!![position]
        setScreen(holder, isSelected)
        // Recycled holders may still hold an ad, so the container is emptied first; positions 0,
        // 10, 20 and so on get a native ad.
        holder.linAdmob.removeAllViews()
        if ( position % 10 == 0 ) Admob.setAdmobNative(moCon, holder.linAdmob )
    }

    /**
     * Stored values are scaled up for display: the round average by 72, putts by 18, nine-hole
     * averages by 36 and nine-hole putts by 9. For example, ROUND_AVE 1.25 shows 90.0, and
     * PUT_ROUND_AVE 2.0 shows 36.0.
     */
    fun setScreen( holder: ViewHolder, sel: Boolean) {
        holder.chkName.text = data.msPlayerName
        holder.chkName.isChecked = sel
        holder.linWait.visibility = View.INVISIBLE
        val loc = Locale.getDefault()
        holder.txtRound.text = String.format(loc, moCon.getString(R.string.analysis_holes_format), data.mlRoundCount, data.mlHoles)
        if ( data.mlRoundCount == 0L || data.mlHoles == 0L) {     // イベント0件時
            holder.linMessage.visibility = View.VISIBLE
            holder.linOverviewBarGraph.visibility = View.GONE
            return
        }
        holder.linMessage.visibility = View.INVISIBLE
        holder.linOverviewBarGraph.visibility = View.VISIBLE
        holder.txtAverage.text = String.format(loc, moCon.getString(R.string.analysis_average), (data.mdblAverage.toFloat()) * 72.0 )
        // A negative putt average shows empty text.
        holder.txtAveragePut.text = if (data.mdblPut >= 0) String.format(loc, moCon.getString(R.string.analysis_average_put), (data.mdblPut.toFloat()) * 18.0 ) else ""
        holder.txtAverageF9.text = String.format(loc, moCon.getString(R.string.analysis_average_f9), (data.mdblF9.toFloat()) * 36.0 )
        holder.txtAverageB9.text = String.format(loc, moCon.getString(R.string.analysis_average_b9), (data.mdblB9.toFloat()) * 36.0 )
        // A zero or negative nine-hole putt value hides its label.
        if (data.mdblPutF9 <= 0 ) {
            holder.txtPutF9.visibility = View.INVISIBLE
        } else {
            holder.txtPutF9.text = String.format(loc, moCon.getString(R.string.analysis_average_put), (data.mdblPutF9.toFloat()) * 9.0 )
            holder.txtPutF9.visibility = View.VISIBLE
        }
        if (data.mdblPutB9 <= 0 ) {
            holder.txtPutB9.visibility = View.INVISIBLE
        } else {
            holder.txtPutB9.text = String.format(loc, moCon.getString(R.string.analysis_average_put), (data.mdblPutB9.toFloat()) * 9.0 )
            holder.txtPutB9.visibility = View.VISIBLE
        }
        drawTotalGraph(holder, ScreenUtil.getDefaultDisplayAdjustWidth().toInt())
    }
    /**
     * dRate is pixels per stroke. With a width of 1080 and mdblMaxHalf of 1.5, iGraphWidth is 108
     * and dRate is 10. An F9_AVE of 1.25 becomes 45 strokes and 450 px, and a PUT_F9_AVE of 2.0
     * becomes 18 putts and 180 px.
     */
    private fun drawTotalGraph(holder: ViewHolder, width : Int) {
        val iGraphWidth = 72.0 * mdblMaxHalf
        val dRate = width.toDouble() / iGraphWidth
        var wk = dRate * data.mdblF9 * 36
        setGraphAttr(holder.fraAverageF9, width, wk, mdblMaxHalf)
        wk = dRate * data.mdblB9 * 36
        setGraphAttr(holder.fraAverageB9, width, wk, mdblMaxHalf)
        wk = dRate * data.mdblPutF9 * 9
        setGraphAttr(holder.txtPutGraphF9, width, wk, data.mdblPutF9)
        wk = dRate * data.mdblPutB9 * 9
        setGraphAttr(holder.txtPutGraphB9, width, wk, data.mdblPutB9)
    }
    /**
     * A zero width hides the bar. Otherwise the bar gets its minimum width and is hidden when
     * dataValue is 0 or less. The nine-hole score bars pass mdblMaxHalf here, so they show
     * whenever that maximum is positive.
     */
    private fun setGraphAttr(view : View, width: Int, minWidth : Double, dataValue : Double ) {
        if ( width == 0 )  {
            view.visibility = View.INVISIBLE
        } else {
            view.minimumWidth = minWidth.toInt()
            view.visibility = if (dataValue <= 0 ) View.INVISIBLE else View.VISIBLE
        }
    }

    // no rows while the analysis task is still running
    override fun getItemCount() : Int = (task?.run { 0 } ?: mParam?.run { mParam?.count } ?: 0)

}
