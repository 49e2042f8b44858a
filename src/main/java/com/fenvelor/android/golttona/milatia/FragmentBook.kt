/*
 * Shows the score book as a list of saved cards, filtered by a year spinner, with floating buttons
 * to add the current card or delete the selected cards. onCreateView builds the AdapterBook,
 * restores the year and the selected rows, fills the spinner and sets visibility. List clicks then
 * arrive in onClickScorecard, and confirmation-dialog answers come back through recMessage.
 * Updating and deleting both wait for that dialog: onClickUpdate parks the row in miRow for
 * updateCards, and onClickDelete leads to deleteCards. After each change the adapter is reloaded
 * for miYear, the spinner is rebuilt, and the add/delete buttons are swapped with short scale
 * animations.
 */
package com.fenvelor.android.golttona.milatia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.DialogFragmentMessageBox
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.admob.Admob
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.android.golttona.analysis.ActivityAnalysis
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar

class FragmentBook : FragmentBase() {
    companion object {
        /**
         * Bundle keys for the selected row indexes and the shown year. They are written in
         * onSaveInstanceState and read back in onCreateView.
         */
        private const val SEL_LIST = "SelectedList"
        private const val SEL_YEAR = "SelectedYear"
    }
    private lateinit var rootView: View
    /**
     * Years offered by the spinner, in order after its leading "no selection" entry. This is null
     * until reloadYearSpinner runs, or when the book reports no years.
     */
    private var msYearList: Array<String?>? = null
    /**
     * Year currently shown, where 0 means all years; getYearFromPosition maps spinner position 0
     * to 0.
     */
    private var miYear = 0
    /**
     * Row waiting for the update confirmation, or -1 when none is pending. onClickUpdate sets it
     * and recMessage resets it after the dialog answers.
     */
    private var miRow = -1
    /**
     * Registered as a field so the launcher exists before the fragment starts, as the Activity
     * Result API requires. The returned result is ignored.
     */
    private val startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** フラグメント生成時の処理  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Children are added only on first creation, because after recreation the child fragment
        // manager restores them itself. Adding them again would duplicate the toolbar and the ad.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.my_awesome_toolbar, FragmentToolbarBook.newInstance())
            transaction.add(R.id.linAdmob, FragmentAdmob())
            transaction.commit()
        }
    }

    /** ビュー生成時の処理  */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // レイアウトのxmlをViewに変換
        rootView = inflater
                .inflate(R.layout.fragment_book, container, false)
        val rvMemo = rootView.findViewById<RecyclerView>(R.id.rvBook)
        rvMemo.setLayoutManager(LinearLayoutManager(activity))
        // Stays null on first creation, so no rows start selected.
        var aIdx: IntArray? = null
        if (savedInstanceState != null) {
            miYear = savedInstanceState.getInt(SEL_YEAR)
            aIdx = savedInstanceState.getIntArray(SEL_LIST)
        }
        // The adapter is built for the restored miYear so that restored selection indexes refer to
        // the same filtered list. Each row event is forwarded to onClickScorecard.
        val adapter = AdapterBook(this, miYear) { id, param -> onClickScorecard(id, param) }
        aIdx?.forEach { idx -> adapter.setSelected(idx, true) }
        rvMemo.setAdapter(adapter)

        var btn = rootView.findViewById<FloatingActionButton>(R.id.fabAdd)
        btn.setOnClickListener { addMilatia() }
        btn = rootView.findViewById(R.id.fabDelete)
        btn.setOnClickListener { onClickDelete() }

        //年度ボタンの設定
        reloadYearSpinner(rootView)

        //年度切り替え
        val sp: Spinner = rootView.findViewById(R.id.spnYear)
        // If the callback reports the year already in miYear, onYearItemSelected returns without
        // reloading. So a selection made by reloadYearSpinner does not rebuild the list twice.
        sp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        position: Int, id: Long) {
                onYearItemSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        setScreen(rootView)
        // With all years shown, the list jumps to the last row; for a single year it jumps to the
        // first.
        rvMemo.scrollToPosition(if (miYear == 0) adapter.itemCount - 1 else 0) //最下行へ
        return rootView
    }

    /** ビューの解放処理  */
    override fun onDestroyView() {
        // The adapter is found through rootView, so this runs before super.onDestroyView while the
        // inflated view is still held.
        val recycler = rootView.findViewById<RecyclerView>(R.id.rvBook)
        val adapter = recycler.adapter as AdapterBook?
        adapter?.Close()
        super.onDestroyView()
    }

    /** データ保存処理  */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val recycler = rootView.findViewById<RecyclerView>(R.id.rvBook)
        val adapter = recycler.adapter as AdapterBook
        //選択データの保存
        outState.putIntArray(SEL_LIST, adapter.getSelectIndex())
        outState.putInt(SEL_YEAR, miYear) //年度
    }

    /**
     * 他Viewからのメッセージ受信
     * @param msg メッセージ種別
     * @param param 付加情報
     */
    override fun recMessage(msg: Int, param: Any?) {
        // 3210 and 3300 are the codes onClickUpdate and onClickDelete pass to showDialog. Their
        // param is an Int, and only 1 triggers the action.
        when (msg) {
            30 -> {
                val apl = requireActivity().application as ApplicationGolfine
                val golfine = apl.golfine

                //選択したカードをスコアカードへ読み込む
                golfine.loadToScorecard(param as Int)
            }
            35 -> //バックボタンの終了処理
                requireActivity().finish()
            // miRow is cleared whatever the answer, so a cancelled update cannot later act on a
            // stale row.
            3210 -> (param as Int).let {
                if (it == 1) updateCards(miRow)
                miRow = -1
            }
            3300 -> if (param as Int == 1) deleteCards()
        }
    }

    /** リストViewからのメッセージ受付  */
    fun onClickScorecard(id: Int, param: Any) {
        // Events from the adapter callback: 3100 carries the number of selected rows, 3200 the row
        // to update, and 5300 the book number to analyse.
        when (id) {
            3100 -> param.let {
                val iCnt = it as Int //選択行数
                showDeleteButton(rootView, iCnt)
            }
            3200 -> { //表データの更新
                onClickUpdate(param as Int)
            }
            5300 -> { //分析画面の表示
                val intent = Intent(activity, ActivityAnalysis::class.java)
                intent.putExtra("BookNo", param as Int)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startForResult.launch(intent)
            }
        }
    }

    /** 削除ボタンの表示/非表示設定 */
    private fun showDeleteButton(view: View, iCnt: Int) {
        val btnAdd = view.findViewById<View>(R.id.fabAdd)
        val btnDel = view.findViewById<View>(R.id.fabDelete)
        if (iCnt == 0) {
            if (btnAdd.visibility != View.VISIBLE) animationAddButton(btnAdd, true)
            if (btnDel.visibility == View.VISIBLE) animationDelButton(btnDel, false)
        } else {
            if (btnAdd.visibility == View.VISIBLE) animationAddButton(btnAdd, false)
            if (btnDel.visibility != View.VISIBLE) animationDelButton(btnDel, true)
        }
    }

    /** スコアカード追加  */
    private fun addMilatia() {
        val list = rootView.findViewById<RecyclerView>(R.id.rvBook)
        val adapter = list.adapter as AdapterBook?
        if (adapter != null) {
            val apl = requireActivity().application as ApplicationGolfine
            //カードをスコアブックに保存
            val bookNo = apl.golfine.saveToMilatia()
            val date = apl.golfine.playDateCalendar //プレー日

            //リスト再構築
            if(miYear != date[Calendar.YEAR]) miYear = 0 //表示中の年度と異なれば全年度表示
            adapter.reload(miYear)
            sendBookData("MilaTiaAdd")
            // A negative position means the card is not in the reloaded list. The early return
            // then also skips the spinner rebuild below.
            val iPos = adapter.getBookInsertIndex(date, bookNo)
            Snackbar.make(rootView.findViewById(R.id.rvBook), getString(R.string.msg_saved), Snackbar.LENGTH_LONG).show()
            if (iPos < 0) return

            //追加したポジションへスクロールさせる
            list.scrollToPosition(iPos)
            // Rows after the insert are also marked changed so their bound positions refresh. For
            // example, iPos 3 with iCnt 10 marks rows 3 to 9.
            adapter.notifyItemInserted(iPos)
            val iCnt = adapter.itemCount
            if (iPos < iCnt-1) adapter.notifyItemRangeChanged(iPos, iCnt - iPos)
            UIUtils.setText(
                    rootView.findViewById(R.id.txtMessage),
                    if (iCnt == 0) getString(R.string.msg_empty) else "")
        }
        //年度ボタンの設定
        reloadYearSpinner(rootView)
        setScreenYear(rootView)
    }

    /**
     * カードの更新
     */
    private fun updateCards(idx: Int) {
        val list = rootView.findViewById<RecyclerView>(R.id.rvBook)
        val adapter = list.adapter as AdapterBook?
        if (adapter != null) {
            val apl = requireActivity().application as ApplicationGolfine
            val bookNo: Int = adapter.getBookNo(idx) //スコアブックno
            //カードをスコアブックに保存
            apl.golfine.updateMilatia(bookNo)
            //リスト再構築
            adapter.reload(miYear)
            val iPos = adapter.getBookInsertIndex(apl.golfine.playDateCalendar, bookNo)
            Snackbar.make(rootView.findViewById(R.id.rvBook), getString(R.string.msg_updated), Snackbar.LENGTH_LONG).show()
            // A negative position means the updated card no longer belongs to the shown year, so
            // it is reported as removed from its old row.
            if (iPos < 0) {
                adapter.notifyItemRemoved(idx)
                return
            }
            // If the card stays in place, only that row is redrawn; otherwise it is moved to its
            // new position and redrawn there.
            if (idx == iPos) adapter.notifyItemChanged(idx) else {
                adapter.notifyItemMoved(idx, iPos)
                adapter.notifyItemChanged(iPos)
            }
            adapter.notifyWait()
        }
    }

    /**
     * 選択カードの削除
     */
    private fun deleteCards() {
        val list = rootView.findViewById<RecyclerView>(R.id.rvBook)
        val adapter = list.adapter as AdapterBook?
        if (adapter != null) {
            // When nothing is selected, the method returns entirely, skipping the spinner rebuild
            // and the snackbar too.
            val selNo = adapter.getSelectBookno() ?: return
            val apl = requireActivity().application as ApplicationGolfine
            //選択データを削除
            apl.golfine.deleteRoundData(selNo)
            //削除行をリストへ通知
            val aIdx = adapter.getSelectIndex()
            // Removals are notified from the highest index down so each index is still valid when
            // used. For example, [1, 4] removes 4 first, then 1.
            run {
                var i = aIdx!!.size - 1
                while (i >= 0) {
                    adapter.notifyItemRemoved(aIdx[i])
                    i--
                }
            }
            // Reloading after the removal notices makes itemCount reflect only the remaining
            // cards.
            adapter.reload(miYear)
            val iCnt = adapter.itemCount
            sendBookData("MilaTiaDel")
            // The selection is gone, so the add button is brought back and the delete button
            // hidden.
            showDeleteButton(rootView, 0)
            UIUtils.setText(
                    rootView.findViewById(R.id.txtMessage),
                    if (iCnt == 0) getString(R.string.msg_empty) else "")
        }
        //年度ボタンの設定
        reloadYearSpinner(rootView)
        setScreenYear(rootView)
        Snackbar.make(rootView.findViewById(R.id.rvBook), getString(R.string.msg_deleted), Snackbar.LENGTH_LONG).show()
    }

    /**
     * スコアブックの保有件数情報送信
     */
    private fun sendBookData(action: String) {
        // Only when Admob.isFree is true is the event sent, with the current card count as its
        // value.
        if(!Admob.isFree(context)) return //有料版は送信しない
        val apl = requireActivity().application as ApplicationGolfine
        val cnt = apl.golfine.bookDataCount
        Admob.sendGAEvent(activity,
                "MilaTia", action, "CardCount", cnt.toLong())
    }

    /**
     * スピナコントロールの年度変更時の処理
     * @param position 選択されたインデックス
     */
    private fun onYearItemSelected(position: Int) {
        //選択年度が同じなら以下処理省略
        val iTmp = getYearFromPosition(position)
        if (miYear == iTmp) return
        miYear = iTmp

        //リスト再構築
        val vView = rootView.findViewById<View>(R.id.rvBook)
        val list = vView as RecyclerView
        val adapter = list.adapter as AdapterBook?
        if (adapter != null) {
            adapter.reload(miYear)
            setScreen(rootView)
            // Same scroll rule as onCreateView: last row for all years, first row for a single
            // year.
            list.scrollToPosition(if (miYear == 0) adapter.itemCount - 1 else 0)
            // Every row may differ after a year switch, so the whole data set is refreshed.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * スピナコントロールのインデックスから年度を取得
     */
    private fun getYearFromPosition(position: Int): Int {
        // Positions are offset by one for the "no selection" entry added first in
        // reloadYearSpinner, so position 1 gives msYearList[0].
        return if (position == 0) 0 else msYearList!![position - 1]!!.toInt()
    }

    /* 表データの更新/削除処理 */

    /** 表データの更新  */
    private fun onClickUpdate(row: Int) {
        // The row is held until the dialog answer returns through recMessage with code 3210.
        miRow = row
        DialogFragmentMessageBox.showDialog(this, getString(R.string.msg_updated_now),
                3210)
    }

    /** カードの削除  */
    private fun onClickDelete() {
        DialogFragmentMessageBox.showDialog(this, getString(R.string.msg_delete_now),
                3300)
    }

    /* 画面表示設定処理 */

    /** 表示の制御 */
    private fun setScreen(view: View) {
        // With no adapter, the count and selection both fall back to 0, giving the empty message
        // and the add button.
        val list = view.findViewById<View>(R.id.rvBook) as RecyclerView
        val adapter = list.adapter as AdapterBook?
        val iCnt = adapter?.itemCount ?: 0

        //データ件数の表示
        UIUtils.setText(
                view.findViewById(R.id.txtMessage),
                if (iCnt == 0) getString(R.string.msg_empty) else "")

        //追加/削除ボタンの相互制御
        val iSel = adapter?.getSelectedCount() ?: 0
        // The two buttons are exclusive; here they are set directly, without the animations used
        // by showDeleteButton.
        view.findViewById<View>(R.id.fabAdd).visibility = if (iSel == 0) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.fabDelete).visibility = if (iSel == 0) View.INVISIBLE else View.VISIBLE

        //年度ボタンの表示/非表示制御
        setScreenYear(view)
    }

    /** 年度欄の表示/非表示設定 */
    private fun setScreenYear(view: View) {
        val frm = view.findViewById<View>(R.id.frmYear)
        // The year row is shown only with at least two years, since one year gives nothing to
        // switch between.
        frm.visibility = if (msYearList != null && msYearList!!.size > 1)
            View.VISIBLE
        else
            View.INVISIBLE
    }

    /** 年度コントロールの再読み込み  */
    private fun reloadYearSpinner(view: View) {
        val sp = view.findViewById<Spinner>(R.id.spnYear)
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        // Position 0 always holds this entry, and getYearFromPosition maps it to year 0.
        adapter.add(getString(R.string.msg_no_selected))
        // The finally block still attaches the adapter and restores the selection when the method
        // returns early on a null year list.
        try {
            val apl = requireActivity().application as ApplicationGolfine
            msYearList = apl.golfine.bookYearList
                    as Array<String?>?
            if (msYearList == null) return
            // With a single year, no year entries are added, so the spinner holds only the "no
            // selection" entry.
            if (msYearList!!.size > 1) {
                val vView = view.findViewById<View>(R.id.frmYear)
                vView.visibility = View.VISIBLE
                for (s in msYearList!!) {
                    adapter.add(s)
                }
            }
        } finally {
            sp.adapter = adapter
            // A miYear found at index i selects spinner position i + 1. A year of 0, or one not in
            // the list, gives -1 and keeps position 0. The count check also skips selection when
            // the year entries were not added.
            val iSel = msYearList?.indexOf(miYear.toString()) ?: -1
            if (iSel >= 0 && iSel + 1 < adapter.count) sp.setSelection(iSel + 1)
        }
    }

    /** スコアカード追加ボタン制御  */
    private fun animationAddButton(view: View, bVisible: Boolean) {
        if (bVisible) {
            if (view.visibility != View.VISIBLE) fadeInR2LAnimation(view)
        } else {
            if (view.visibility == View.VISIBLE) fadeOutL2RAnimation(view)
        }
    }

    /** スコアカード削除ボタン制御  */
    private fun animationDelButton(view: View, bVisible: Boolean) {
        if (bVisible) {
            if (view.visibility != View.VISIBLE) fadeInL2RAnimation(view)
        } else {
            if (view.visibility == View.VISIBLE) fadeOutR2LAnimation(view)
        }
    }

    /** 追加ボタンの右端アニメーション表示  */
    fun fadeInR2LAnimation(view: View) {
        // Any running animation is cancelled so quick toggles do not overlap.
        view.animation?.cancel()
        // The X scale goes from 0 to 1 with Y fixed, pivoting at the absolute point (view width,
        // 0), so the button grows out from its right edge.
        val anim: Animation = ScaleAnimation(0.0f, 1f, 1f, 1f, view.width.toFloat(), 0f)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The view becomes visible at the start so the growth can be seen.
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        anim.duration = 200L
        view.startAnimation(anim)
    }

    /** 削除ボタンの左端アニメーション表示  */
    fun fadeInL2RAnimation(view: View) {
        view.animation?.cancel()
        // The pivot is at (0, 0), so the button grows out from its left edge.
        val anim: Animation = ScaleAnimation(0.0f, 1f, 1f, 1f, 0f, 0f)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        anim.duration = 200L
        view.startAnimation(anim)
    }

    /** 削除ボタンの左端アニメーション非表示  */
    fun fadeOutR2LAnimation(view: View) {
        view.animation?.cancel()
        // The button shrinks toward its left edge. Because a view animation changes only drawing,
        // the view is hidden in onAnimationEnd.
        val anim: Animation = ScaleAnimation(1.0f, 0f, 1f, 1f, 0f, 0f)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        anim.duration = 200L
        view.startAnimation(anim)
    }

    /** 追加ボタンの右端アニメーション非表示  */
    fun fadeOutL2RAnimation(view: View) {
        view.animation?.cancel()
        // The button shrinks toward its right edge, since the pivot is at the view width, and is
        // hidden when the animation ends.
        val anim: Animation = ScaleAnimation(1f, 0f, 1f, 1f, view.width.toFloat(), 0f)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        anim.duration = 200L
        view.startAnimation(anim)
    }
}
