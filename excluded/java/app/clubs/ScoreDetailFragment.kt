/*
 * Shows all shots of one player's hole in a full-screen list. The player, nine and hole numbers
 * are read from the arguments in onCreate. onSaveInstanceState stores them, and onCreateView
 * restores them after recreation. Only on first creation does it add the toolbar and ad child
 * fragments and fill the toolbar remarks from the scorecard. Every onCreateView loads the hole's
 * entries through the application's golf data and gives them to a new ScoreDetailAdapter.
 */
package app.clubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.BaseAppFragment
import app.dialog2.ToolbarFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import base.Activity2
import golf.score.Settings2
import ads.AdFragment

/**
 * 一球のデータをフルスクリーンで表示.
 */
class ScoreDetailFragment : BaseAppFragment() {
    // ルートビュー
    private lateinit var rootView : View // ビュー
    /**
     * Stays 0 when neither arguments nor saved state supply a value; the same applies to the two
     * fields below.
     */
    private var playerId : Int = 0 // プレーヤーID
    private var holeNo : Int = 0 // 現在のホール
    private var nineNo : Int = 0 // 現在のナイン（前後半）

    init {
        autoRegister = false
    }

    /*
     * プレーヤーIDの保存
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read back in onCreateView.
        outState.putInt( "PlayerId", playerId )
        outState.putInt( "NineNo", nineNo )
        outState.putInt( "HoleNo", holeNo )
    }

    /*
     * トランザクション
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 引数から（すでにあるデータ）
        if (arguments != null) {
            playerId  = requireArguments().getInt("PlayerId",0)
            nineNo = requireArguments().getInt("NineNo",0)
            holeNo = requireArguments().getInt("HoleNo",0)
            // Once cleared, the values live only in the fields and in the state written by
            // onSaveInstanceState.
            requireArguments().clear()
        }

        // ツールバー表示
        if (savedInstanceState == null) {

            // ToolbarFragment のトランザクション
            val fragmentManager = childFragmentManager
            // This block runs only when there is no saved state, because after recreation the
            // child fragment manager restores the toolbar and ad fragments itself.
            val transaction = fragmentManager.beginTransaction()

            // インスタンス
            val title = getString( R.string.score_detail) // 左上の表示
            val toolbarFragment = ToolbarFragment()
            val args = Bundle() // コンテナ
            args.putString("Title", title) // タイトル
            args.putString("SubTitle", "") // サブタイトル
            toolbarFragment.arguments = args

            // セット
            transaction.add(R.id.my_awesome_toolbar, toolbarFragment, null)

            // Admob画面追加
            val fragment = AdFragment() // カスタムフラグメント
            transaction.add(R.id.linAdmob, fragment, null)

            transaction.commit()
            // アプリケーション
            val application = requireActivity().application as ApplicationGolfine
            // プレーヤー
            val player = application.scorecard().getPlayer(playerId)
            // The player's name goes in the first toolbar remark; the second remark joins values
            // taken from the event for the current nine and hole.
            toolbarFragment.setRemarks1(player.name)
            val event = application.scorecard().event
            // 前半・後半
            val remark2_info = event.c(nineNo) + " - " + (event.h(nineNo)+ holeNo)
            toolbarFragment.setRemarks2(remark2_info)
        }
    }

    /**
     * ビューの生成.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle? ): View {
        // ビューの生成
        rootView = inflater.inflate(R.layout.fragment_score_detail_main, container, false)

        // 画面回転等で値を戻す
        if (savedInstanceState != null) {
            // 戻す前は０になってしまう
            playerId = savedInstanceState.getInt("PlayerId",0)
            // Restored values replace the argument values read in onCreate.
            nineNo = savedInstanceState.getInt("NineNo",0)
            holeNo = savedInstanceState.getInt("HoleNo",0)
            savedInstanceState.clear()
        }

        // 表示リスト
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rvScoreDetail)
        // The list scrolls vertically, one shot per row.
        recyclerView.layoutManager = LinearLayoutManager(context)
        // コンテキスト
        val activity = requireActivity() as Activity2
        // アダプターを生成して、コンテクストを渡す
        val adapter = ScoreDetailAdapter()
        adapter.activity = activity
        // アプリケーション
        val application = activity.application as ApplicationGolfine
        // 一球データの読み込み
        val golfData = application.golfData()

        // ホールデータを読み込む
        golfData.loadEntries(playerId, nineNo, holeNo)
        // loadEntries must run first so that scoreDetail holds this hole's shots. The cast throws
        // if the list is not an ArrayList.
        adapter.entries = golfData.scoreDetail as ArrayList<Settings2>

        recyclerView.adapter = adapter
        return rootView
    }
}
