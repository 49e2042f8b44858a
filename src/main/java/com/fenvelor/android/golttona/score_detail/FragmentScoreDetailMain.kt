/*
 * Fragment for the shot details of one hole. newInstance puts the player, nine and hole numbers
 * into arguments. onCreate reads them and onSaveInstanceState keeps them. On first creation only,
 * onCreate adds the toolbar and ad child fragments and fills the toolbar with the player name and
 * hole label. onCreateView restores the numbers from saved state and attaches an
 * AdapterScoreDetailMain built from them. Message 140 reloads that adapter's list.
 */
package com.fenvelor.android.golttona.score_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbar
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.golttonaF.R

class FragmentScoreDetailMain : FragmentBase() {

    /** プレーヤーID  */
    private var miPlayData = 0

    /** ナイン番号  */
    private var miNine = 0

    /** Hole ID  */
    private var miHoleId = 0

    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初期値セット
        val args = arguments

        // Without arguments, all three ids stay 0.
        if (args != null) {
            miPlayData = args.getInt("PlayerId")
            miNine = args.getInt("NineNo")
            miHoleId = args.getInt("HoleNo")
        }

        // On recreation the child manager restores its fragments, so they are added only once.
        // updateScore runs only in this branch.
        if (savedInstanceState == null) {
            val fragManager = childFragmentManager
            val fragTrans = fragManager.beginTransaction()
            val fToolbar = FragmentToolbar.newInstance(getString(R.string.score_detail))
            fragTrans.add(R.id.my_awesome_toolbar, fToolbar)
            fragTrans.add(R.id.linAdmob, FragmentAdmob())
            fragTrans.commit()
            // スコア更新
            updateScore(fToolbar)
        }
    }

    /**
     * recMessage reads mView, which is lateinit, so it fails if called before onCreateView.
     */
    override fun recMessage(iMsgNo: Int, data: Any?) {
        when (iMsgNo) {
            140 -> {
                // リストを再表示
                val rvScoreDetail = mView.findViewById<RecyclerView>(R.id.rvScoreDetail)
                // The nullable cast makes the reload a no-op when no adapter is attached.
                val adapter = rvScoreDetail.adapter as AdapterScoreDetailMain?
                adapter?.setProperties(miPlayData, miNine, miHoleId)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /*
     * OnCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_score_detail_main, container, false)

        // Saved values replace the ones read from arguments in onCreate.
        if (savedInstanceState != null) {
            miPlayData = savedInstanceState.getInt("PlayerId")
            miNine = savedInstanceState.getInt("NineNo")
            miHoleId = savedInstanceState.getInt("HoleNo")
        }

        // スコアリスト
        val rvScoreDetail = mView.findViewById<RecyclerView>(R.id.rvScoreDetail)
        rvScoreDetail.layoutManager = LinearLayoutManager(activity)
        // アダプター設定
        rvScoreDetail.adapter = AdapterScoreDetailMain(requireActivity(), miPlayData, miNine, miHoleId)
        return mView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("PlayerId", miPlayData)
        outState.putInt("NineNo", miNine)
        outState.putInt("HoleNo", miHoleId)
    }

    /**
     * スコアの更新
     */
    private fun updateScore(fToolbar: FragmentToolbar) {
        val app: ApplicationGolfine = requireActivity().application as ApplicationGolfine
        val roundData = app.getRoundData()
        // プレーヤー名表示
        fToolbar.setRemarks1(roundData.getPlayerData(miPlayData).getName())
        // コース名表示
        val ccData = roundData.getCCData()
        // The hole label is the nine's start hole plus miHoleId: start hole 10 and miHoleId 2 give
        // "<course> - 12".
        fToolbar.setRemarks2(ccData.getCourseName(miNine)
                .toString() + " - " + (ccData.getStartHole(miNine) + miHoleId))
    }

    companion object {
        /**
         * The keys written here must match the ones read in onCreate and onCreateView.
         */
        fun newInstance(
            playerId: Int,
            iNine: Int,
            iHoleId: Int
        ): FragmentScoreDetailMain {
            val fSDMain = FragmentScoreDetailMain()
            val argList = Bundle()
            argList.putInt("PlayerId", playerId)
            argList.putInt("NineNo", iNine)
            argList.putInt("HoleNo", iHoleId)
            fSDMain.arguments = argList
            return fSDMain
        }
    }
}
