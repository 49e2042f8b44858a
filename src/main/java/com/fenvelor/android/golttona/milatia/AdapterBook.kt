/*
 * Lists one year's score books in a RecyclerView, reading each row from a MilaTiaData cursor that
 * is opened when the adapter is built and released by Close. Binding, selection and button
 * handlers all read by moving that one cursor with moveToMilaTiaPosition and then reading it, so
 * every read must follow its own move. Selections are kept in a SparseArray from row index to book
 * number, and clicks are passed on to the ScorecardOnClickListener or to
 * ApplicationGolfine.sendMessage. reload swaps the year and clears the selection.
 */
package com.fenvelor.android.golttona.milatia

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvelor.android.custom_view.ScorecardOnClickListener
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.golttona.engin.database.sql.MilaTiaData
import com.fenvelor.golttonaF.R

import java.util.Calendar

/**
 * Adapter for one year's score books. Every row is read by moving the shared MilaTiaData cursor,
 * so any read also changes its current row.
 */
class AdapterBook(private val fragment: FragmentBase, iYear: Int, mLinstener: ScorecardOnClickListener)
    : RecyclerView.Adapter<AdapterBook.ViewHolder>() {

    // ***** declare global *****
    private val moActivity: Activity = fragment.requireActivity()

    private var mLinstener: ScorecardOnClickListener  // クリックリスナー

    /**
     * Key is the row index and value is that row's book number, so an entry means the row is
     * checked.
     */
    private val mbSelect = SparseArray<Long>()  // 選択済み book No

    init {
        this.mLinstener = mLinstener
    }

    /**
     * This is built after moActivity because property initializers run in order, and it loads the
     * rows for iYear straight away.
     */
    private val moMilaTia= MilaTiaData().also {
        it.OpenDb(moActivity)
        it.getBookDataCur(iYear)
    }
    fun Close() { closeMilaTia() }

    private fun getListItem(idx: Int): MilaTiaListItem {
        // The cursor is moved first because getBookDataItem reads whatever row is current.
        moveToMilaTiaPosition(idx)
        return moMilaTia.getBookDataItem()
    }

    // ***** Overrides *****
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_book, null)
        // The view is inflated with no parent, so its layout params are dropped; the minimum width
        // keeps the row as wide as the list.
        view.minimumWidth = parent.width    // 必須！
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // scorecard change. sync Activity.
        holder.btnUpdateBook.setOnClickListener {
            // A negative book number means the cursor could not move to this position, so the
            // click is ignored.
            if (getBookNo(position) < 0) return@setOnClickListener
            mLinstener.onClick(3200, position)
        }
        // show round information.
        holder.btnInformation.setOnClickListener {
            val iBookNo = getBookNo(position)
            if (iBookNo < 0) return@setOnClickListener
            mLinstener.onClick(5300, iBookNo)
        }
        // score card.
        holder.btnToScorecard.setOnClickListener {
            val iBookNo = getBookNo(position)
            if (iBookNo < 0) return@setOnClickListener
            ApplicationGolfine.sendMessage(30, Integer.valueOf(iBookNo))
            ApplicationGolfine.sendMessage(35, null)
        }
        // 選択用チェックボックス。
        holder.chkSel.setOnClickListener { v ->   // チェックボックスのクリックイベントを生成
            setSelected(position, (v as CheckBox).isChecked)
            // The listener gets the new total of checked rows after this change.
            mLinstener.onClick(3100, getSelectedCount())
        }

        val item = getListItem(position)

        holder.txtYear.text = item.playYearString
        holder.txtYear.visibility = View.VISIBLE

        holder.txtMonth.text = item.playMonthString
        holder.txtMonth.visibility = View.VISIBLE
        // The header is hidden when the row above has the same date; for example, if the rows
        // above and here are both in May 2023, year and month are both hidden. If only the year
        // matches, only the year is hidden. item was read before this move, so its values are not
        // affected.
        if (0 != position) {
            moveToMilaTiaPosition(position-1)
            if (item.playYear == getBookYear()) {
                holder.txtYear.visibility = View.GONE
                if (item.playMonth == getBookMonth()) {
                    holder.txtMonth.visibility = View.GONE
                }
            }
        }

        holder.chkSel.isChecked = isSelected(position)
        holder.txtTitle.text = item.getRow1String()
        holder.txtSubTitle.text = item.row2String
        holder.txtDetail.text = item.row3String

        // Rows are recycled, so an ad left by an earlier binding is removed before one is added.
        holder.linAdmob.removeAllViews()
        // Adds an ad every 20th row, at positions 19, 39 and so on.
        if (0 == (position + 1) % 20) {
            Admob.setAdmobNative(moActivity, holder.linAdmob)
        }

    }

    override fun getItemCount() = moMilaTia.getBookCount()

    // ***** default function *****
    /** 選択中判定 **/
    private fun isSelected(idx: Int): Boolean = mbSelect[idx] != null


    fun notifyWait() {
        // 待機時間を設けて再描画
        Handler(Looper.getMainLooper()).postDelayed({
            // The delay is 888 ms, and the whole list is redrawn on the main thread.
            notifyDataSetChanged()
        }, 888)
    }

    fun reload(iYear: Int) {
        reloadMilaTia(iYear)
        // Stored indexes refer to the old rows, so they are dropped together with them.
        mbSelect.clear()
    }

    /** 選択数取得 **/
    fun getSelectedCount(): Int = mbSelect.size()
    /**
     * Returns null instead of an empty array when nothing is checked. SparseArray keys are sorted,
     * so the book numbers come in row order.
     */
    fun getSelectBookno(): LongArray? {
        val iSel = mbSelect.size()
        if (0 == iSel) return null

        val lRet = LongArray(iSel)
        for (i in 0 until iSel) {
            lRet[i] = (mbSelect.get(mbSelect.keyAt(i)) as Long)
        }
        return lRet
    }
    fun getSelectIndex() : IntArray? {
        val iSel = mbSelect.size()
        if (0 == iSel) return null
        return IntArray(iSel) {i -> mbSelect.keyAt(i)}
    }

    /** 選択設定 **/
    fun setSelected(idx: Int, bSelect: Boolean) {
        val bPre = isSelected(idx)
        // This makes repeated calls with the same state a no-op.
        if (bPre == bSelect) return  // no change.
        if (bPre) mbSelect.remove(idx)
        else {
            // A row whose book number cannot be read is not recorded as selected.
            val l = getBookNo(idx).toLong()
            if (l < 0) return
            mbSelect.put(idx, l)
        }
    }

    /** BookNo 取得 **/
    fun getBookNo(idx: Int): Int = if (moveToMilaTiaPosition(idx)) getBookNo() else -1


    // ------------------------------------------------------------------ //
    //
    //  ViewHolder
    //
    // ------------------------------------------------------------------ //
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Your holder should contain a member variable for any view that will be set as you render a row
        var chkSel: CheckBox = view.findViewById(R.id.chkSel)
        var btnUpdateBook: ImageButton = view.findViewById(R.id.btnUpdateBook)
        var btnInformation: ImageButton = view.findViewById(R.id.btnInformation)
        var btnToScorecard: Button = view.findViewById(R.id.btnToScorecard)
        var txtYear: TextView = view.findViewById(R.id.txtYear)
        var txtMonth: TextView = view.findViewById(R.id.txtMonth)
        var txtTitle: TextView = view.findViewById(R.id.txtTitle)
        var txtSubTitle: TextView = view.findViewById(R.id.txtSubTitle)
        var txtDetail: TextView = view.findViewById(R.id.txtDetail)
        var linAdmob: LinearLayout = view.findViewById(R.id.linAdmob)
    }

    // ------------------------------------------------------------------ //
    //
    //  MilaTiaData
    //
    // ------------------------------------------------------------------ //
    private fun closeMilaTia() {
        moMilaTia.Close()
    }

    private fun reloadMilaTia(year: Int) {
        moMilaTia.reload(year)
    }

    private fun moveToMilaTiaPosition(position: Int) : Boolean {
        return moMilaTia.moveToPosition(position)
    }
    private fun getBookYear(): Int {
        return moMilaTia.getBookYear()
    }
    private fun getBookNo(): Int {
        return moMilaTia.getBookNo()
    }
    private fun getBookMonth(): Int {
        return moMilaTia.getBookMonth()
    }
    /**
     * Passed through to MilaTiaData; it does not move this adapter's selection.
     */
    fun getBookInsertIndex(cal: Calendar, bookNo: Int) : Int {
        return moMilaTia.getBookInsertIndex(cal, bookNo)
    }

}
