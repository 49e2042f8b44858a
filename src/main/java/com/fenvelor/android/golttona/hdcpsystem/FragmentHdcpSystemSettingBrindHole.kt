/*
 * Shows or hides a marker view for one hole, depending on whether that hole's blindHole value in
 * the shared round data is zero. The marker scales in or out over 300 ms. The half and hole
 * indexes come from arguments set by newInstance. setScreen runs when the view is created and
 * again each time recMessage receives 5410. The view's tag records the target state, so repeated
 * calls while an animation is running do not restart it.
 */
package com.fenvelor.android.golttona.hdcpsystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.golttonaF.R

class FragmentHdcpSystemSettingBrindHole : FragmentBase() {

    /**
     * Both indexes stay 0 when no arguments were supplied.
     */
    private var halfIndex = 0
    private var holeIndex = 0
    private lateinit var mBrindHoleView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_hdcp_system_setting_brind_hole,
            container, false)

        val args = arguments
        if (args != null) {
            halfIndex = args.getInt(HALF_INDEX, 0)
            holeIndex = args.getInt(HOLE_INDEX, 0)
        }

        mBrindHoleView = view.findViewById(R.id.chkBrindHole)

        // This must follow the findViewById assignment, because setScreen reads the lateinit
        // field.
        setScreen()

        return view
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            5410 -> {
                //ブラインドホールの変更あり
                setScreen()
            }
        }

    }

    private fun setScreen() {
        val app = requireActivity().application as ApplicationGolfine
        val holeData = app.roundData.ccData.getHoleData(halfIndex, holeIndex)
        // The tag is null until the first animation, so the current visibility decides then. For
        // example, with blindHole 1, an invisible view and no tag, shown is false and the marker
        // scales in.
        val shown = (mBrindHoleView.tag as? Boolean) ?: (mBrindHoleView.visibility == View.VISIBLE)
        if (holeData.blindHole == 0) {
            if (shown) {
                //アニメーションしながら消す
                invisibleAnimation(mBrindHoleView)
            }
        } else {
            if (!shown) {
                //アニメーションしながら表示
                visibleAnimation(mBrindHoleView)
            }
        }
    }

    private fun visibleAnimation(v: View) {
        // Any running animation is stopped before the new one starts, so only the latest request
        // drives the view.
        v.animation?.cancel()
        v.animation = null
        v.tag = true
        // The scale runs from 0 to full size around the view's centre. Before layout, the width
        // and height are 0, so the pivot falls at the top-left corner.
        val animation = ScaleAnimation(0F, 1F, 0F, 1F,
            v.width / 2F, v.height / 2F)

        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                v.visibility = View.VISIBLE
            }
        })
        v.startAnimation(animation)
    }

    private fun invisibleAnimation(v: View) {
        v.animation?.cancel()
        v.animation = null
        v.tag = false
        val animation = ScaleAnimation(1F, 0F, 1F, 0F,
            v.width / 2F, v.height / 2F)

        // The visibility flag is set only in onAnimationEnd; the tag already holds the new state.
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // INVISIBLE keeps the view's layout space, so nothing around it shifts.
                v.visibility = View.INVISIBLE
            }
        })
        v.startAnimation(animation)
    }

    companion object {
        private const val HALF_INDEX = "HalfIndex"
        private const val HOLE_INDEX = "HoleIndex"

        /**
         * The arguments survive fragment re-creation, unlike values passed to a constructor.
         */
        fun newInstance(halfIndex: Int, holeIndex: Int) : FragmentHdcpSystemSettingBrindHole {
            val fragment = FragmentHdcpSystemSettingBrindHole()
            val args = Bundle()
            args.putInt(HALF_INDEX, halfIndex)
            args.putInt(HOLE_INDEX, holeIndex)

            fragment.arguments = args
            return fragment
        }
    }
}
