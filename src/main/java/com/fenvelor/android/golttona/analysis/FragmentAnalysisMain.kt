/*
 * Shows a RecyclerView of players for one book number, backed by AdapterAnalysisMain, and reacts
 * to integer codes passed to recMessage. Code 300 shows progress and 320 copies the stroke range
 * from an AnalysisParam and refreshes the list. Code 330 opens the detail screen for a
 * SimCondition, 400 and 410 animate the detail FAB, and 510 swaps in a fresh adapter. Both ways of
 * opening ActivityAnalysisDetail send the same BookNo, UserList, MinStroke and MaxStroke extras.
 * The selection survives recreation as a boolean array saved under SELECTED. Every method that
 * reads mView needs onCreateView to have run first, or the lateinit access throws.
 */
package com.fenvelor.android.golttona.analysis

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.android.golttona.analysis.detail.ActivityAnalysisDetail
import com.fenvelor.android.golttona.engin.round_data.SimCondition
import com.fenvelor.golttonaF.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FragmentAnalysisMain : FragmentBase() {

    /**
     * Stays -1 only until onCreate runs, which replaces it with the "BookNo" argument, or 0 when
     * there are no arguments.
     */
    private var miBookNo = -1
    private lateinit var mView: View
    /**
     * The stroke range from the last 320 message, reset to 0.0 when that message has no payload
     * and forwarded to the detail screen.
     */
    private var mdblMinStroke = 0.0
    private var mdblMaxStroke = 0.0

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created; the
     * result callback ignores the returned data.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // 戻り時に処理する　ここは未使用
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // Bundle.getInt gives 0 for a missing key, so the book number is 0 whenever the key or the
        // whole arguments bundle is absent.
        miBookNo = args?.getInt("BookNo") ?: 0

        // 下部ツールバー（固定）
        if (savedInstanceState == null) {
            // Added only on first creation, because the child fragment manager restores these
            // fragments itself after recreation and adding them again would duplicate them.
            childFragmentManager.beginTransaction().run {
                // The toolbar gets the book number so it can decide whether to show its menu.
                add(R.id.my_awesome_toolbar, FragmentToolbarAnalysis.newInstance(getString(R.string.action_analysis),
                    getString(R.string.analysis_summary), miBookNo))
                add(R.id.linAdmob, FragmentAdmob())
                commit()
            }
        }
     }

    /**
     * メッセージ受信処理
     * @param msg Int
     * @param param Any?
     */
    override fun recMessage(msg: Int, param: Any?) {
        // Every branch touches mView, so messages must not arrive before the view exists.
        when(msg) {
            300 -> {
                mView.findViewById<View>(R.id.prgWait).visibility = View.VISIBLE
            }
            320 -> {
                // A null payload clears the stroke range but leaves the list, progress bar and
                // message as they are.
                if ( param == null ) {
                    mdblMinStroke = 0.0
                    mdblMaxStroke = 0.0
                }else {
                    // Any payload other than an AnalysisParam throws a ClassCastException here.
                    reload(param as AnalysisParam)
                }
            }
            330 -> {
                // アクティビティ起動メッセージ
                if (param != null) {
                    startActivityAnalysisDetail(param as SimCondition)
                }
            }
            400 -> {
                // Opening grows the FAB upward from its bottom edge, and closing shrinks it back
                // and leaves it INVISIBLE.
                scaleAnimation(mView.findViewById(R.id.fabDetail), true, false, View.INVISIBLE)
            }
            410 -> {
                scaleAnimation(mView.findViewById(R.id.fabDetail), false, false, View.INVISIBLE)
             }
            510 -> {
                // The old adapter's task is cancelled and closed before the new adapter for the
                // same book replaces it.
                val rv = mView.findViewById<RecyclerView>(R.id.rvPlayer)
                (rv.adapter as AdapterAnalysisMain?)?.run { cancelTask(); Close() }
                rv.adapter = AdapterAnalysisMain(requireContext(), miBookNo)
                // UI表示切替
                mView.findViewById<View>(R.id.txtMessage).visibility = View.INVISIBLE
                mView.findViewById<View>(R.id.fabDetail).visibility = View.INVISIBLE
                // Progress stays visible and the FAB hidden until a later 320 message reaches
                // reload.
                mView.findViewById<View>(R.id.prgWait).visibility = View.VISIBLE
             }
        }
    }

    /**
     * リロード
     */
    fun reload(param: AnalysisParam){
        val rv = mView.findViewById<RecyclerView>(R.id.rvPlayer)
        // Without an adapter the stroke range is not stored either.
        if ( rv.adapter != null ) {
            val adapter = rv.adapter as AdapterAnalysisMain
            mdblMinStroke = param.minStroke
            mdblMaxStroke = param.maxStroke
            // UI表示設定
            mView.findViewById<View>(R.id.prgWait).visibility = View.INVISIBLE
            // For example, an adapter with 0 items shows the empty message, and 5 items hide it.
            mView.findViewById<View>(R.id.txtMessage).visibility = if ( adapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * 詳細アクティビティ起動
     */
    fun startActivityAnalysisDetail(sim: SimCondition) {
        val intent = Intent(activity, ActivityAnalysisDetail::class.java)
        // Sends the simulation's players in place of the FAB selection, under the same keys that
        // onClickFabDetail uses.
        intent.putExtra("UserList", sim.players)
        intent.putExtra("MinStroke", mdblMinStroke)
        intent.putExtra("MaxStroke", mdblMaxStroke)
        intent.putExtra("BookNo", miBookNo)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startForResult.launch(intent)
    }

    /**
     * 終了
     */
    override fun onDestroyView() {
        // RecyclerViewのAdapterクローズ処理
        val rv = mView.findViewById<RecyclerView>(R.id.rvPlayer)
        // The adapter's task is stopped and the adapter closed before super.onDestroyView, while
        // mView still refers to this view.
        if ( rv.adapter != null ) {
            val adapter = rv.adapter as AdapterAnalysisMain
            adapter.cancelTask() // タスク終了
            adapter.Close()
        }
        super.onDestroyView()
    }

    /**
     * 解析メイン 画面
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_analysis_main, container, false)
        // Kept so that recMessage, reload and the other methods can reach the views after this
        // returns.
        mView = v

        // 解析UI部品初期化
        v.findViewById<View>(R.id.txtMessage).visibility = View.INVISIBLE

        // RecyclerView
        val rv = mView.findViewById<RecyclerView>(R.id.rvPlayer)
        rv.layoutManager = LinearLayoutManager(requireContext())
        val adapter = AdapterAnalysisMain(requireContext(), miBookNo)

        // FAB
        val fabDetail = mView.findViewById<FloatingActionButton>(R.id.fabDetail)

        if (savedInstanceState != null) {
            // The selection is restored before the FAB visibility is worked out, so a restored
            // non-empty selection shows the FAB at once.
            adapter.setSelectredArray(savedInstanceState.getBooleanArray(SELECTED))
        }
        // For example, 2 selected rows make the FAB visible and 0 keep it hidden.
        fabDetail.visibility = if (adapter.getSelectedCount() == 0) View.INVISIBLE else View.VISIBLE
        fabDetail.setOnClickListener { onClickFabDetail() }
        rv.adapter = adapter

        // 初回実行
        mView.findViewById<View>(R.id.prgWait).visibility = View.VISIBLE

        return v
    }

    /**
     * FABの詳細表示
     */
    fun onClickFabDetail() {
        val rv = mView.findViewById<RecyclerView>(R.id.rvPlayer)
        // Sends the names selected in the adapter as the user list, together with the stroke range
        // from the last 320 message.
        if (rv.adapter != null) {
            val intent = Intent(activity, ActivityAnalysisDetail::class.java)
            val adapter = rv.adapter as AdapterAnalysisMain
            intent.putExtra("BookNo", miBookNo)
            intent.putExtra("UserList", adapter.getSelectedNameArray())
            intent.putExtra("MinStroke", mdblMinStroke)
            intent.putExtra("MaxStroke", mdblMaxStroke)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startForResult.launch(intent)
        }
    }

    //----------------------------------------------------
    // ステートの保存
    //----------------------------------------------------
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val rv = mView.findViewById<RecyclerView>(R.id.rvPlayer)
        if (rv.adapter != null) {
            // Read back under the same key in onCreateView.
            outState.putBooleanArray(SELECTED,(rv.adapter as AdapterAnalysisMain).selectedArray)
        }
    }


    //------------------------------------------------------
    // Float Action Button
    //------------------------------------------------------
    /**
     * アニメーション
     */
    @Suppress("SameParameterValue")
    private fun scaleAnimation(view: View, bOpen: Boolean, top2bottom: Boolean, hide: Int) {
        // The pivot y sits at the bottom edge unless top2bottom is set, so a view 56 px high
        // pivots at 56.
        val pivot: Float = if (top2bottom) 0.0f else view.height.toFloat()
        val from: Float = if (bOpen) 0.0f else 1.0f
        val to: Float = if (bOpen) 1.0f else 0.0f
        // Only the y scale changes, from 0 to 1 when opening and from 1 to 0 when closing, with
        // the pivot given in pixels.
        val scale = if (bOpen) ScaleAnimation(1.0f, 1.0f, from, to, 0.0f, pivot)  else ScaleAnimation(1.0f, 1.0f, from, to, 0.0f, pivot)
        // フェード設定を追加
        val fade = if (bOpen) AlphaAnimation(0.0f, 1.0f) else AlphaAnimation(1.0f, 0.0f)
        // scale Animationとfade Animationを同時に実行できるAnimation Setに設定
        val animationSet = AnimationSet(false)
        animationSet.run {
            addAnimation(scale)
            addAnimation(fade)
        }
        // Listener設定
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Opening first sets the view to the given hide state and makes it VISIBLE on end,
                // and closing does the reverse.
                view.visibility = if (bOpen) hide else View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = if (bOpen) View.VISIBLE else hide
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Both child animations run for 200 ms.
        animationSet.duration = 200
        view.startAnimation(animationSet)
    }

    companion object {
        // ステートに受け渡すキー
        private const val SELECTED = "Selected"

        @JvmStatic
        fun newInstance(iBookNo: Int): FragmentAnalysisMain {
            val args = Bundle()
            // Uses the same "BookNo" key that onCreate reads.
            args.putInt("BookNo", iBookNo)
            val fragment = FragmentAnalysisMain()
            fragment.arguments = args
            return fragment
        }
    }

}
