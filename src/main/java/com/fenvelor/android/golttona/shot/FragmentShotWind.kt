/*
 * Shows one shot's two wind values on seek bars and saves each change to the application-wide
 * golfine object. newInstance puts the player, nine, hole and shot indices into the arguments
 * bundle. onCreate reads them back and fetches the matching ShotDetail, which has to happen before
 * onCreateView reads moShot. When the user releases a bar, its progress is written into the shared
 * ShotDetail and sent to updateScoreDetail with a key naming the wind component that changed.
 */
package com.fenvelor.android.golttona.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.ShotDetail
import com.fenvelor.golttonaF.R

class FragmentShotWind : FragmentBase()
{
    /** 執行要使用的物件 **/
    // Playerのインデックス番号
    private var miPlayer : Int = 0
    // ９ホール
    private var miNine : Int = 0
    // ホールのインデックス番号
    private var miHoleNo : Int = 0
    // ショット番号
    private var miShotNo : Int = 0
    // ショットクラス
    private lateinit var moShot : ShotDetail

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        val args = arguments

        // Without arguments, all four indices stay 0 and the shot at index 0 of each level is
        // loaded.
        if(args != null){

            miPlayer = args.getInt("PlayerId")
            miNine = args.getInt("NineNo")
            miHoleNo = args.getInt("HoleNo")
            miShotNo = args.getInt("ShotNo")
        }

        val application = requireActivity().application as ApplicationGolfine
        val golfine = application.golfine

        // moShot is lateinit and onCreateView reads it, so this fetch must complete in onCreate
        // first.
        moShot = golfine.getShotDetail(miPlayer,miNine,miHoleNo,miShotNo)
    }

    companion object {
        /**
         * These bundle keys must match the ones read in onCreate exactly, or getInt silently
         * returns 0 for the mismatched index.
         */
        fun newInstance(iPlayerIdx : Int,iNine : Int,iHoleIdx : Int,iShotNo : Int): FragmentShotWind {
            val fragment = FragmentShotWind()
            val args = Bundle()
            args.putInt("PlayerId", iPlayerIdx)
            args.putInt("NineNo",iNine)
            args.putInt("HoleNo", iHoleIdx)
            args.putInt("ShotNo", iShotNo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val vw = inflater.inflate(R.layout.fragment_shot_wind, container, false)

        val swWindFB = vw.findViewById(R.id.sekWindFrontBack) as SeekBar
        // The bar starts from the stored value, and SeekBar clamps a stored value that falls
        // outside its range.
        swWindFB.progress = moShot.windFrontBack
        swWindFB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Saving only on release sends one update per drag instead of one per progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar)
            {
                moShot.windFrontBack = seekBar.progress

                val application = requireActivity().application as ApplicationGolfine
                val golfine = application.golfine

                // The key tells updateScoreDetail which field changed, and the shot object passed
                // with it already holds the new value.
                golfine.updateScoreDetail(moShot, "WIND_FB", moShot.windFrontBack)
            }
        })

        val swWindRL = vw.findViewById(R.id.sekWindRightLeft) as SeekBar
        swWindRL.progress = moShot.windRightLeft
        swWindRL.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar)
            {
                moShot.windRightLeft = seekBar.progress

                val application = requireActivity().application as ApplicationGolfine
                val golfine = application.golfine

                // Same save path as the front-back bar, but with the right-left key and field.
                golfine.updateScoreDetail(moShot, "WIND_RL", moShot.windRightLeft)
            }
        })


        return vw
    }
}
