/*
 * Shows the golf gear list in a RecyclerView whose AdapterGear is filled from the application's
 * golfine.golfGearList, and lets the user add, edit, reorder and delete gears. Taps on the list
 * and results from dialogs arrive as integer codes in recMessage. Each code refreshes the adapter,
 * the empty message or the button set. Up and down moves swap sequence numbers in the shared
 * store, move rows in the adapter, then reload the list from the store while carrying each row's
 * selection flag over by position. mView is set in onCreateView and must exist before any handler
 * that reads it runs. Selection flags survive recreation through the bundle and are applied again
 * by row index.
 */
package com.fenvelor.android.golttona.gears

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.DialogFragmentMessageBox
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbar
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.android.utils.Animations
import com.fenvelor.golttonaF.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * ゴルフギアー画面フラグメントクラス
 */
class FragmentGears : FragmentBase(){

    // メンバ変数
    private lateinit var mView:View

    /**
     * Bundle key for a BooleanArray holding one selection flag per row, in list order.
     */
    companion object {
        // 定数
        private const val SEL_LIST = "SelectedList"
    }
    /**
     * 生成時処理
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the child fragment manager restores the toolbar and ad fragments itself,
        // so adding them again here would stack duplicates.
        if (savedInstanceState == null) {
            // 新規表示の場合
            childFragmentManager.beginTransaction()
                .add(R.id.my_awesome_toolbar, FragmentToolbar.newInstance(getString(R.string.action_gear)))
                .add(R.id.linAdmob, FragmentAdmob())
                .commit()
        }
    }
    /**
     * 上ボタンクリック
     */
    private fun upClick(v:View) {
        // While the button still has an animation attached, the tap is ignored, so rows don't move
        // during a show or hide fade.
        if (v.animation == null) upItem()
    }
    /**
     * 下ボタンクリック
     */
    private fun downClick(v:View) {
        if (v.animation == null) downItem()
    }
    /**
     * 選択ギアを一つ上へ移動
     */
    private fun upItem() {
        val recyclerView = mView.findViewById<RecyclerView>(R.id.rvGear)
        val adapter = recyclerView.adapter as AdapterGear?
        var bRet = false
        if (adapter != null) {
            val iCnt: Int = adapter.itemCount - 1
            val application = requireActivity().application as ApplicationGolfine
            // Scanning from the top lets a block of selected rows climb together. With rows 2 and
            // 3 selected, i=2 swaps with row 1, leaving the unselected row at index 2, so i=3 then
            // swaps too and the block ends at 1–2. A selected row above blocks the move, so with
            // rows 0 and 1 selected nothing moves.
            for (i in 1..iCnt) {
                val g = adapter.get(i)
                if (g.isSelected) {
                    val hg = adapter.get(i - 1)
                    if (!hg.isSelected) {
                        // 選択行の場合
                        application.golfine.swapClubSeq(g.seqNo, hg.seqNo)
                        adapter.move(i, i - 1)
                        adapter.notifyItemMoved(i, i - 1)
                        bRet = true
                    }
                }
            }
            // Nothing moved, so the list and the store stay as they are.
            if (!bRet) return
            val iCnt1: Int = adapter.itemCount
            // Flags are copied out before the reload, because the objects from golfGearList have
            // their isSelected overwritten by index. This relies on golfGearList returning rows in
            // the same order the adapter now shows.
            val aryFlg = BooleanArray(iCnt1)
            for (i in 0 until iCnt1) {
                aryFlg[i] = adapter.get(i).isSelected
            }
            val aryHg = application.golfine.golfGearList
            for (i in 0 until iCnt1) {
                aryHg[i].isSelected = aryFlg[i]
            }
            adapter.updateDataSet(aryHg)
        }
    }
    /**
     * 選択ギアを一つ下へ移動
     */
    private fun downItem() {
        val recyclerView = mView.findViewById<RecyclerView>(R.id.rvGear)
        val adapter = recyclerView.adapter as AdapterGear?
        var bRet = false
        if (adapter != null) {
            val iCnt: Int = adapter.itemCount - 1
            val application = requireActivity().application as ApplicationGolfine
            // Scanning from the second-to-last row upward lets a selected block descend together.
            // With rows 3 and 4 of six selected, i=4 swaps with row 5, then i=3 swaps with the
            // now-unselected row 4, ending at 4–5. A selected last row blocks everything above it.
            for (i in iCnt - 1 downTo 0) {
                val g = adapter.get(i)
                if (g.isSelected) {
                    val hg = adapter.get(i + 1)
                    if (!hg.isSelected) {
                        // 選択行の場合
                        application.golfine.swapClubSeq(g.seqNo, hg.seqNo)
                        adapter.move(i, i + 1)
                        adapter.notifyItemMoved(i, i + 1)
                        bRet = true
                    }
                }
            }
            if (!bRet) return
            val iCnt1: Int = adapter.itemCount
            val aryFlg = BooleanArray(iCnt1)
            for (i in 0 until iCnt1) {
                aryFlg[i] = adapter.get(i).isSelected
            }
            val aryHg = application.golfine.golfGearList
            for (i in 0 until iCnt1) {
                aryHg[i].isSelected = aryFlg[i]
            }
            adapter.updateDataSet(aryHg)
        }
    }
    /**
     * 基底クラスのメッセージ受信
     */
    override fun recMessage(msg: Int, param : Any?) {
        // 5650 is the request code handed to the confirmation dialog in onClickDeleteGear. The
        // other codes come from elsewhere, each with its own meaning for param.
        when (msg) {
            5610 -> {
                // 選択状態に合わせてボタンを更新
                val recyclerView = mView.findViewById<RecyclerView>(R.id.rvGear)
                (recyclerView.adapter as AdapterGear?)?.let { showButtons(mView, it.selectedCount) }
            }
            5620 -> {
                // 指定行の編集ダイアログを表示
                val recyclerView = mView.findViewById<RecyclerView>(R.id.rvGear)
                val adapter = recyclerView.adapter as AdapterGear?
                adapter?.let {
                    // param must be an Int row index here; any other type makes the cast throw.
                    val g = it.get(param as Int)
                    DialogFragmentEditGear.showDialog(this, g)
                }
            }
            5630 -> {
                // 一覧を再読み込み
                val recyclerView = mView.findViewById<RecyclerView>(R.id.rvGear)
                val adapter = recyclerView.adapter as AdapterGear?
                adapter?.let {
                    val application = requireActivity().application as ApplicationGolfine
                    it.updateDataSet(application.golfine.golfGearList)
                    // The whole list is rebound, since an edit can change any row's contents.
                    adapter.notifyDataSetChanged()
                }
            }
            5640 -> {
                // ギアが追加された
                val recyclerView = mView.findViewById<RecyclerView>(R.id.rvGear)
                val adapter = recyclerView.adapter as AdapterGear?
                adapter?.let {
                    val application = requireActivity().application as ApplicationGolfine
                    val gearList = application.golfine.golfGearList
                    adapter.updateDataSet(gearList)
                    // The new gear is taken to be the last element. With four gears after the add,
                    // the list scrolls to and inserts position 3.
                    recyclerView.scrollToPosition(gearList.size - 1)
                    it.notifyItemInserted(gearList.size - 1)
                    setEmptyMessage(mView, it.itemCount)
                }
            }
            5650 -> {
                // 削除確認ダイアログの結果
                if (param as Int == 1) deleteGear()
            }
        }
    }
    /**
     * ボタンの表示
     */
    private fun showButtons(v: View, iCnt: Int) {
        // iCnt is the number of selected rows, as reported by the adapter.
        val btnUpGears = v.findViewById<View>(R.id.btnUpGears)
        val btnDownGears = v.findViewById<View>(R.id.btnDownGears)
        val fabEdit = v.findViewById<FloatingActionButton>(R.id.fab)
        val fabDelete = v.findViewById<FloatingActionButton>(R.id.fabDelete)
        // With nothing selected only the edit FAB shows; with any selection the up, down and
        // delete controls show instead. The visibility checks skip a control already in its state;
        // a control still fading is faded again toward the new state, since its visibility only
        // settles when the fade ends.
        if (iCnt == 0) {
            if (fabEdit.visibility != View.VISIBLE || fabEdit.animation != null) animationGearIcon(fabEdit, true)
            if (btnUpGears.visibility == View.VISIBLE || btnUpGears.animation != null) Animations.alphaAnimation(btnUpGears, false)
            if (btnDownGears.visibility == View.VISIBLE || btnDownGears.animation != null) Animations.alphaAnimation(btnDownGears, false)
            if (fabDelete.visibility == View.VISIBLE) animationCheckIcon(fabDelete, false)
        } else {
            if (fabEdit.visibility == View.VISIBLE) animationGearIcon(fabEdit, false)
            if (btnUpGears.visibility != View.VISIBLE || btnUpGears.animation != null) Animations.alphaAnimation(btnUpGears, true)
            if (btnDownGears.visibility != View.VISIBLE || btnDownGears.animation != null) Animations.alphaAnimation(btnDownGears, true)
            if (fabDelete.visibility != View.VISIBLE || fabDelete.animation != null) animationCheckIcon(fabDelete, true)
        }
    }
    /**
     * 画面の生成
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is kept in mView because the click handlers, recMessage and onSaveInstanceState
        // look up their widgets through it.
        val v = inflater.inflate(R.layout.fragment_gears, container, false)
        mView = v
        v.findViewById<View>(R.id.btnUpGears).setOnClickListener { view -> upClick(view) }
        v.findViewById<View>(R.id.btnDownGears).setOnClickListener { view -> downClick(view) }
        val recyclerView = v.findViewById<RecyclerView>(R.id.rvGear)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // ギア一覧を取得
        val application = requireActivity().application as ApplicationGolfine
        val gearList = application.golfine.golfGearList
        // アダプター生成
        val adapter = AdapterGear(gearList)
        // Flags are applied by index, so they match only if the stored gear list has the same
        // order as when they were saved.
        savedInstanceState?.let {
            it.getBooleanArray(SEL_LIST)?.let { aryHg -> // 選択状態を復元
                for (i in aryHg.indices) adapter.setSelected(i, aryHg[i])
            }
        }
        recyclerView.adapter = adapter
        setEmptyMessage(v, adapter.itemCount)
        v.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            DialogFragmentEditGear.showDialog(this, null)
        }
        v.findViewById<FloatingActionButton>(R.id.fabDelete).setOnClickListener { view -> onClickDeleteGear() }
        // The button set starts in the state that matches any restored selection.
        showButtons(v, adapter.selectedCount)
        return v
    }
    /**
     * 選択状態の保存
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This requires onCreateView to have run, since both mView and the adapter it holds are
        // dereferenced.
        val adapter = mView.findViewById<RecyclerView>(R.id.rvGear).adapter as AdapterGear?
        adapter!!.let {
            if (adapter.itemCount != 0) {
                val iCnt: Int = adapter.itemCount
                val aryHg = BooleanArray(iCnt)
                for (i in 0 until iCnt) aryHg[i] = adapter.get(i).isSelected
                outState.putBooleanArray(SEL_LIST, aryHg)
            } else {
                // An empty list stores null, so on restore getBooleanArray yields null and no
                // selection is applied.
                outState.putBooleanArray(SEL_LIST, null)
            }
        }
    }
    /**
     * 削除確認ダイアログの表示
     */
    private fun onClickDeleteGear() {
        // The dialog's answer comes back through recMessage under code 5650.
        DialogFragmentMessageBox.showDialog(this, getString(R.string.msg_delete_gear), 5650)
    }
    /**
     * 選択ギアの削除処理
     */
    private fun deleteGear() {
        val recyclerView = mView.findViewById<RecyclerView>(R.id.rvGear)
        val adapter = recyclerView.adapter as AdapterGear
        // Walking from the last row down means removing row i never shifts the rows still to
        // visit. With rows 1 and 3 selected out of five, row 3 goes first, and row 1 is still at
        // index 1 when it is reached.
        var i = adapter.itemCount - 1
        while (i >= 0) {
            val g = adapter.get(i)
            if (g.isSelected) {
                val iSeq = g.seqNo

                // ギアを削除
                val application = requireActivity().application as ApplicationGolfine
                application.golfine.deleteGolfGear(iSeq)
                adapter.remove(i)
                // Scrolls to the row above the removed one so the viewport stays near the
                // deletion. Row 0 has no row above it.
                if (i != 0) recyclerView.scrollToPosition(i - 1)
                adapter.notifyItemRemoved(i)
            }
            i--
        }
        adapter.notifyWait()
        // ボタンを更新
        val v = mView
        // Both are recomputed from the adapter after the removals rather than assumed.
        setEmptyMessage(v, adapter.itemCount)
        showButtons(v, adapter.selectedCount)
    }

    private fun setEmptyMessage(v: View, count: Int) {
        // INVISIBLE keeps the message's layout space, so the surrounding views don't shift when it
        // toggles.
        v.findViewById<View>(R.id.txtMessage).visibility = if (count != 0) View.INVISIBLE else View.VISIBLE
    }
    /**
     * チェックアイコンの表示アニメーション
     */
    private fun animationCheckIcon(fabDelete: View, bVisible: Boolean) {
        if (bVisible) {
            // Showing also restarts a fade that is still running, so a half-finished hide is
            // reversed. Hiding happens only while the view still reads VISIBLE.
            if (fabDelete.visibility != View.VISIBLE || fabDelete.animation != null) fadeInR2LAnimation(fabDelete)
        } else {
            if (fabDelete.visibility == View.VISIBLE) fadeOutL2RAnimation(fabDelete)
        }
    }
    /**
     * ギアアイコンの表示アニメーション
     */
    private fun animationGearIcon(fabEdit: View, bVisible: Boolean) {
        if (bVisible) {
            // Same rule as for the delete button. The edit button grows from its left edge and
            // shrinks toward it.
            if (fabEdit.visibility != View.VISIBLE || fabEdit.animation != null) fadeInL2RAnimation(fabEdit)
        } else {
            if (fabEdit.visibility == View.VISIBLE) fadeOutR2LAnimation(fabEdit)
        }
    }
    /**
     * 画面アニメーション処理
     */
    fun fadeInR2LAnimation(view: View) {
        // Any running fade is cancelled first, so two scale animations never fight over the same
        // view.
        view.animation?.let { it.cancel() }
        // Width scales from 0 to 1 with the pivot at the right edge, so the view opens from right
        // to left over 200 ms. Height stays at 1.
        val anime = ScaleAnimation(0f, 1f,1f, 1f, view.width.toFloat(),0f)
        anime.setAnimationListener(object : Animation.AnimationListener {
            // No end handler is needed, because the view stays VISIBLE once it has grown.
            override fun onAnimationStart(animation: Animation) { // アニメーション開始時に、画面を表示状態に
                view.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        anime.duration = 200
        view.startAnimation(anime)
    }
    /**
     * 画面アニメーション処理
     */
    fun fadeInL2RAnimation(view: View) {
        view.animation?.let { it.cancel() }
        // The pivot at x=0 makes the view grow outward from its left edge.
        val anime = ScaleAnimation(0f, 1f,1f, 1f, 0f,0f)
        anime.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { // アニメーション開始時に、画面を表示状態に
                view.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation) { }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        anime.duration = 200
        view.startAnimation(anime)
    }
    /**
     * 画面アニメーション処理
     */
    fun fadeOutR2LAnimation(view: View) {
        view.animation?.let { it.cancel() }
        // Width shrinks from 1 to 0 toward the left edge. The view reads VISIBLE until the end
        // handler hides it, which is why showButtons also checks for a running animation.
        val anime = ScaleAnimation(1f, 0f,1f, 1f, 0f,0f)
        anime.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { // アニメーション開始時に、画面を表示状態に
                view.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation) { // アニメーション終了時に、画面を非表示状態に
                view.visibility = View.INVISIBLE
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        anime.duration = 200 // アニメーション時間(ミリ秒)
        view.startAnimation(anime)
    }
    /**
     * 画面アニメーション処理
     */
    fun fadeOutL2RAnimation(view: View) {
        view.animation?.let { it.cancel() }
        // The pivot at the view's width makes it collapse toward its right edge. The end handler
        // hides it, so it stays gone once the scale finishes.
        val anime = ScaleAnimation(1f, 0f,1f, 1f, view.width.toFloat(),0f)
        anime.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { // アニメーション開始時に、画面を表示状態に
                view.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation) { // アニメーション終了時に、画面を非表示状態に
                view.visibility = View.INVISIBLE
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        anime.duration = 200 // アニメーション時間(ミリ秒)
        view.startAnimation(anime)
    }
}
