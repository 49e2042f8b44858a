/*
 * Builds one half of the scorecard from five child fragments (hole numbers, par, yardage, scores
 * and handicap), each created with the half index read from the arguments. Children are added only
 * on first creation. After a configuration change, the restored par row is looked up again so that
 * setStatusString can still forward to it, and only the first half passes status text on.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenvelor.golttonaF.R

class FragmentHalf : FragmentScorecardView() {
    private var half = 0
    private lateinit var fragmentHalfParRow: FragmentHalfParRow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The half index is stored under the class-name key that newInstance writes, and missing
        // arguments fall back to half 0.
        half = arguments?.getInt(FragmentHalf::class.java.name, 0) ?: 0

        if (savedInstanceState != null) {  // 設定変更
            // super.onCreate restores the child fragments, so this lookup must come after it; the
            // non-null cast throws if no fragment sits in hole_par_row.
            fragmentHalfParRow = childFragmentManager.findFragmentById(R.id.hole_par_row) as FragmentHalfParRow
        }
        if (savedInstanceState == null) {
            with (childFragmentManager.beginTransaction()) {
                add(R.id.hole_no_row, FragmentHalfHoleNoRow.newInstance(half)) // ホール
                fragmentHalfParRow = FragmentHalfParRow.newInstance(half)
                add(R.id.hole_par_row, fragmentHalfParRow)  // パー
                add(R.id.hole_yard_row, FragmentHalfYardRow.newInstance(half))  // ヤード
                add(R.id.score_area, FragmentHalfScoreArea.newInstance(half))  // スコア
                add(R.id.hdcp_row, FragmentHalfHdcpRow.newInstance(half)) // ハンディキャップ
                commit()
            }
        }
    }
    fun setStatusString(statusString: String) {
        if (half == 0) fragmentHalfParRow.setStatusString(statusString)     // 前半のときだけステータスをセット
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_scorecard_half, container, false)

    companion object {
        fun newInstance(half: Int): FragmentHalf {
            return FragmentHalf()
                .also { fragment ->
                    val args = Bundle().apply {
                        putInt(FragmentHalf::class.java.name, half)
                    }
                    fragment.arguments = args
                }
        }
    }
}
