/*
 * Builds the full shot-detail screen: a toolbar, five child fragments for one shot (overview,
 * shot, hit point, wind and lie) and an ad fragment. Every child fragment for the shot gets the
 * same four indices. Children are added only on first creation; after recreation, the child
 * fragment manager restores the ones it saved. On each onCreate, the toolbar text is filled with
 * the player name, the course and hole number, and the shot's label.
 */
package com.fenvelor.android.golttona.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.FragmentToolbar
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.golttonaF.R

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentShotMain.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentShotMain : FragmentBase() {
    private var miPlayer: Int = 0
    private var miNine: Int = 0
    private var miHoleNo: Int = 0
    private var miShotNo: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            miPlayer = args.getInt(ARG_PLAYER)
            miNine = args.getInt(ARG_NINE)
            miHoleNo = args.getInt(ARG_INHOLE)
            miShotNo = args.getInt(ARG_SHOT)
        }

        val toolbar = FragmentToolbar.newInstance( getString(R.string.shot_detail)) //setting caption

        // This check stops a second set of children from being added when the system restores the
        // saved ones.
        if (savedInstanceState == null) {
            val fragmentTransaction = childFragmentManager.beginTransaction()

            fragmentTransaction.add(R.id.my_awesome_toolbar, toolbar)

            // Each pane receives the same player, nine, hole and shot indices as this fragment.
            fragmentTransaction.add(R.id.cvOverview
                    ,FragmentShotOverview.newInstance(miPlayer, miNine, miHoleNo, miShotNo))
            fragmentTransaction.add(R.id.cvShot
                    ,FragmentShotShot.newInstance(miPlayer,miNine,miHoleNo,miShotNo))
            fragmentTransaction.add(R.id.cvHitPoint
                    ,FragmentShotHitPoint.newInstance(miPlayer,miNine,miHoleNo,miShotNo))
            fragmentTransaction.add(R.id.cvWind
                    ,FragmentShotWind.newInstance(miPlayer,miNine,miHoleNo,miShotNo))
            fragmentTransaction.add(R.id.cvLie
                    ,FragmentShotLie.newInstance(miPlayer,miNine,miHoleNo,miShotNo))


            fragmentTransaction.add(R.id.linAdmob , FragmentAdmob() )

            // commit schedules the transaction instead of running it at once. The container ids it
            // targets belong to the layout inflated in onCreateView.
            fragmentTransaction.commit()
        }
        //スコア表記
        updateScore(toolbar)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val v: View = inflater.inflate(R.layout.fragment_shot_main, container, false)

        super.onCreateView(inflater, container, savedInstanceState)

        return v
    }

    /**
     * Fetches the shot through Golfine, then finds the player in the round data using the shot's
     * playerId rather than miPlayer.
     */
    private fun updateScore(toolbar: FragmentToolbar){
        val appl  = requireActivity().application as ApplicationGolfine
        val oStroke = appl.golfine.getShotDetail(miPlayer, miNine, miHoleNo, miShotNo)
        val pdata = appl.roundData.getPlayerData(oStroke.playerId)

        //プレイヤー名
        toolbar.setRemarks1(pdata.name)
        //コース名、ホール情報
        val cc = appl.roundData.ccData
        // The hole number is the nine's start hole plus the shot's holeOrder. For example, start
        // hole 10 and holeOrder 3 give "CourseName - 13".
        toolbar.setRemarks2(cc.getCourseName(miNine) + " - " + (cc.getStartHole(miNine) + oStroke.holeOrder))

        val aryLabel = appl.resources.getStringArray(R.array.shot_name)
        // shotNo is treated as 1-based: shot 1 takes element 0 of the shot_name array. A shotNo of
        // 0, or one larger than the array length, throws.
        val sName = aryLabel[oStroke.shotNo - 1]

        toolbar.setRemarks3(sName)
    }

    companion object {
        private const val ARG_PLAYER = "PlayerId"
        private const val ARG_NINE = "NineNo"
        private const val ARG_INHOLE = "HoleNo"
        private const val ARG_SHOT = "ShotNo"

        /**
         * Uses the same argument keys and values as FragmentShotLie, so the indices are forwarded
         * to the children unchanged.
         */
        fun newInstance(iPlayerIdx: Int, iNine: Int, iHoleIdx: Int, iShotNo: Int): FragmentShotMain {

            val f = FragmentShotMain()

            val args = Bundle()
            args.putInt(ARG_PLAYER, iPlayerIdx)
            args.putInt(ARG_NINE, iNine)
            args.putInt(ARG_INHOLE, iHoleIdx)
            args.putInt(ARG_SHOT, iShotNo)

            f.arguments = args
            return f
        }
    }
}
