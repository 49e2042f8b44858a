/*
 * Shows and edits three fields of one shot: the club, the result and the memo. newInstance packs
 * the player, nine, hole and shot indices into the arguments, and onCreate reads them back and
 * loads the ShotDetail from the application's golfine object once. Every handler afterwards
 * changes that same moShot and then passes it to golfine.updateScoreDetail with a field key and
 * the new value. The memo is edited in DialogFragmentText, whose result comes back to recMessage
 * under code 1100, so onCreateView must already have stored mView when that message arrives.
 */
package com.fenvelor.android.golttona.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.DialogFragmentText
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.GearListItem
import com.fenvelor.android.golttona.engin.round_data.ShotDetail
import com.fenvelor.android.utils.Animations
import com.fenvelor.golttonaF.R

class FragmentShotOverview : FragmentBase() {
    companion object {
        /**
         * The keys written here must match those read in onCreate; keeping the indices in the
         * arguments Bundle lets them outlive re-creation of the fragment.
         */
        fun newInstance(iPlayerIdx: Int, iNine: Int, iHoleIdx: Int, iShotNo: Int) =
            FragmentShotOverview().apply {
                arguments = Bundle().apply {
                    putInt("PlayerId", iPlayerIdx)
                    putInt("NineNo", iNine)
                    putInt("HoleNo", iHoleIdx)
                    putInt("ShotNo", iShotNo)
                }
            }
    }

    private var miPlayer = 0
    private var miNine = 0
    private var miHoleNo = 0
    private var miShotNo = 0

    private lateinit var mView: View

    /**
     * Set in onCreate and edited in place by every listener, so it must not be read before
     * onCreate has run.
     */
    internal lateinit var moShot: ShotDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments all four indices stay 0, and the shot lookup is made with 0 for each.
        arguments?.let {
            miPlayer = it.getInt("PlayerId")
            miNine = it.getInt("NineNo")
            miHoleNo = it.getInt("HoleNo")
            miShotNo = it.getInt("ShotNo")
        }

        moShot = (requireActivity().application as ApplicationGolfine).golfine.getShotDetail(
            miPlayer,
            miNine,
            miHoleNo,
            miShotNo
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_shot_overview, container, false)
        // Stored so that recMessage, which is called after this method has returned, can find the
        // memo button again.
        mView = view

        val spnGear: Spinner = view.findViewById(R.id.spnGear)
        val clubs = AdapterSelectGear(requireActivity())
        spnGear.adapter = clubs
        // The saved club is selected before the listener is attached, so this selection itself is
        // not sent to updateScoreDetail.
        spnGear.setSelection(getSelectionIndex(clubs))
        spnGear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemView: View?,
                position: Int,
                id: Long,
            ) {
                val spnGear: Spinner = view.findViewById(R.id.spnGear)
                val adapter = spnGear.adapter as AdapterSelectGear
                val clubs = adapter.getItem(position) as GearListItem

                // A spinner may report its current item once it is laid out; comparing seqNo makes
                // that report, or picking the same club again, a no-op instead of a redundant
                // update.
                if (clubs.seqNo == moShot.shotClubNo)
                    return
                moShot.clubType = clubs.clubType
                moShot.shotClubNo = clubs.seqNo
                moShot.shotClubName = clubs.clubName

                (requireActivity().application as ApplicationGolfine).golfine.updateScoreDetail(
                    moShot,
                    "SHOT_CLUB_NO",
                    moShot.shotClubNo
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        val spnResult: Spinner = view.findViewById(R.id.spnResult)
        // The spinner position is used directly as the stored result code, so result values and
        // list positions must stay in the same order.
        spnResult.setSelection(moShot.shotResult)
        spnResult.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemView: View?,
                position: Int,
                id: Long,
            ) {
                if (moShot.shotResult == position)
                    return

                moShot.shotResult = position
                (requireActivity().application as ApplicationGolfine).golfine.updateScoreDetail(
                    moShot,
                    "SHOT_RESULT",
                    moShot.shotResult
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        val btnMemo: Button = view.findViewById(R.id.btnMemo)
        btnMemo.text = moShot.memo
        // 1100 is the request code that recMessage matches to recognise the returned memo.
        btnMemo.setOnClickListener { DialogFragmentText.showDialog(this, moShot.memo, 1100) }


        return view
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            1100 -> {
                // The dialog is expected to return the edited text as a String; any other type
                // fails this cast.
                val memo = param as String
                moShot.memo = memo
                (requireActivity().application as ApplicationGolfine).golfine.updateScoreDetail(
                    moShot,
                    "MEMO",
                    moShot.memo
                )

                val txtView: Button = mView.findViewById(R.id.btnMemo) as Button

                Animations.setTextAnimation(txtView, moShot.memo)
            }
        }
    }

    /**
     * Returns the first position whose seqNo equals the shot's club number, or 0 when none
     * matches; with seqNos 3, 5, 7 a club number of 5 gives 1, and 9 gives 0.
     */
    private fun getSelectionIndex(adapter: AdapterSelectGear): Int {
        val count = adapter.count
        for (i in 0 until count) {
            val clubs = adapter.getItem(i) as GearListItem
            if (clubs.seqNo == moShot.shotClubNo)
                return i
        }

        return 0
    }
}
