/*
 * Lets the user edit the round's handicap settings, which live in the application's shared
 * roundData.handycapSystem: the system chosen in a spinner, a negative-handicap flag, a cut mode
 * and a maximum handicap. On first creation it adds one hole-number child fragment and one
 * blind-hole child fragment for every hole of every half. onCreateView binds the widgets, wires
 * their listeners, and calls setScreen to copy the stored values into the controls. Listeners
 * write straight into the shared settings; a system change, a reset, or a new maximum returned by
 * the number dialog (message 5420) redraws the screen and then sends message 5410.
 */
package com.fenvelor.android.golttona.hdcpsystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.DialogFragmentNumber
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.engin.round_data.CalcHdcp
import com.fenvelor.android.utils.UIUtils
import com.fenvelor.golttonaF.R

class FragmentHdcpSystemSetting : FragmentBase() {
    /**
     * All widget fields are assigned only in initList, so setScreen and every listener depend on
     * onCreateView having run first.
     */
    private lateinit var mView: View
    private lateinit var spnHdcpSystem: Spinner
    private lateinit var chkNegativHdcp: CheckBox
    private lateinit var rdoNoCutHdcp: RadioButton
    private lateinit var rdo3OverCutHdcp: RadioButton
    private lateinit var rdoDoubleParCutHdcp: RadioButton
    private lateinit var btnMaxHdcp: Button
    private lateinit var btnReset: Button
    private lateinit var txtMaxHdcp: TextView

    companion object {
        /**
         * The argument bundle is empty, and nothing in this class reads it.
         */
        fun newInstance(): FragmentHdcpSystemSetting = FragmentHdcpSystemSetting().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Children are added only on a fresh start, because on recreation the child fragment
        // manager restores them itself; adding them again would duplicate every hole's fragments.
        if (savedInstanceState == null) {
            val ft = childFragmentManager.beginTransaction()
            // These arrays hold the containers for halves 0, 1 and 2, so halfCount must be at most
            // 3 or the lookup at sumTV[i] throws.
            val sumTV = intArrayOf(R.id.brind_hole_no_f9, R.id.brind_hole_no_b9, R.id.brind_hole_no_e9)
            val brindTV = intArrayOf(R.id.brind_hole_f9, R.id.brind_hole_b9, R.id.brind_hole_e9)
            val rd = (requireActivity().application as ApplicationGolfine).roundData
            // Each (half i, hole j) pair gets one fragment in each container; a 9-hole half adds 9
            // to both, and everything is committed together in one transaction.
            for (i in 0 until rd.ccData.halfCount) {
                for (j in 0 until rd.ccData.getHoleCount(i)) {
                    ft.add(sumTV[i], FragmentHdcpSystemSettingHoleNo.newInstance(i , j))
                    ft.add(brindTV[i], FragmentHdcpSystemSettingBrindHole.newInstance(i , j))
                }
            }
            ft.commit()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_hdcp_system_setting, container, false)
        // The view is kept so that recMessage and the listeners can call setScreen without being
        // handed a view.
        mView = view

        initList(view)
        setScreen(view)
        return view
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            5420 -> {
                // Negative input is clamped to 0, so -3 is stored as 0 while 18 stays 18; the cast
                // throws if param is not an Int.
                val num = (param as Int).let {
                    if (it < 0) 0 else it
                }
                val rd = (requireActivity().application as ApplicationGolfine).roundData
                rd.handycapSystem.maxHandycap = num
                // 画面設定
                setScreen(mView)
                // The message is sent only after the value is stored and the screen redrawn.
                sendMessage(5410 , null)
            }
        }
    }


    private fun initList(view: View) {
        spnHdcpSystem = view.findViewById(R.id.spnHdcpSys)
        chkNegativHdcp = view.findViewById(R.id.chkNegativHdcp)
        rdoNoCutHdcp = view.findViewById(R.id.rdoNoCutHdcp)
        rdo3OverCutHdcp = view.findViewById(R.id.rdo3OverCutHdcp)
        rdoDoubleParCutHdcp = view.findViewById(R.id.rdoDoubleParCutHdcp)
        btnMaxHdcp = view.findViewById(R.id.btnMaxHdcp)
        btnReset = view.findViewById(R.id.btnReset)
        txtMaxHdcp = view.findViewById(R.id.txtMaxHdcp)

        spnHdcpSystem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val app = requireActivity().application as ApplicationGolfine
                // setScreen calls setSelection with the stored value, which can fire this
                // listener; returning when the position already matches stops a
                // setScreen-listener-setScreen loop and skips the spinner's first callback.
                if (app.roundData.handycapSystem.handycapSystem == position) return
                // The spinner position itself is stored as the system code, so the entry order
                // must match the codes; code 0 disables the other controls in setScreen.
                app.roundData.handycapSystem.handycapSystem = position
                val calcHdcp = CalcHdcp(app.roundData)
                // Blind holes are recomputed for the new system before the screen is redrawn and
                // the message is sent.
                calcHdcp.setBlindHole()
                setScreen(mView)
                sendMessage(5410 , null)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        chkNegativHdcp.setOnClickListener { onClickNegativHdcp(it) }
        rdoNoCutHdcp.setOnClickListener { onClickCutHdcp(it , 0) }
        rdo3OverCutHdcp.setOnClickListener { onClickCutHdcp(it , 1) }
        rdoDoubleParCutHdcp.setOnClickListener { onClickCutHdcp(it , 2) }
        btnMaxHdcp.setOnClickListener { onClickMaxHdcp() }
        btnReset.setOnClickListener { onClickReset() }
    }

    private fun onClickNegativHdcp(v: View) {
        val app = requireActivity().application as ApplicationGolfine
        val isChecked = (v as CheckBox).isChecked
        // The flag is stored as 1 or 0, and setScreen reads any non-zero value as checked.
        app.roundData.handycapSystem.negativeHdcp = if (isChecked) 1 else 0
    }

    private fun onClickCutHdcp(v: View , cutCode: Int) {
        val app = requireActivity().application as ApplicationGolfine
        val isChecked = (v as RadioButton).isChecked
        // Only the button that ends up checked writes its code; codes 0, 1 and 2 match the
        // branches in setScreen.
        if (isChecked) {
            app.roundData.handycapSystem.handycapCut = cutCode
        }
    }

    private fun onClickMaxHdcp() {
        val app = requireActivity().application as ApplicationGolfine
        // The dialog opens with the current maximum, and its result comes back through recMessage
        // under 5420.
        DialogFragmentNumber.showDialog(this , app.roundData.handycapSystem.maxHandycap , 2, 5420)
    }

    private fun onClickReset() {
        val app = requireActivity().application as ApplicationGolfine
        // A reset repeats the blind-hole recomputation used on a system change but leaves the
        // system code unchanged.
        val calcHdcp = CalcHdcp(app.roundData)
        calcHdcp.setBlindHole()
        setScreen(mView)
        sendMessage(5410 , null)
    }

    private fun invisibleAnimation(view: View) {
        // Any animation still running on the view is cancelled before the new one starts.
        view.animation?.cancel()
        // The pivot is the view's centre, so a 200 by 80 view shrinks toward (100, 40), from full
        // size to nothing over 300 ms.
        val anim = ScaleAnimation(1.0f , 0.0f , 1.0f , 0.0f,view.width / 2f , view.height / 2f)
        anim.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Visibility changes only when the animation ends, so during the 300 ms the button
                // still reports VISIBLE.
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(anim)
    }
    private fun visibleAnimation(view: View) {
        view.animation?.cancel()
        val anim = ScaleAnimation(0.0f , 1.0f , 0.0f , 1.0f,view.width / 2f , view.height / 2f)
        anim.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(anim)
    }

    private fun setScreen(view: View) {
        val app = requireActivity().application as ApplicationGolfine
        val system = app.roundData.handycapSystem

        // System code 0 turns off every dependent control and hides the reset button.
        val enable = system.handycapSystem != 0
        txtMaxHdcp.isEnabled = enable
        btnMaxHdcp.isEnabled = enable
        chkNegativHdcp.isEnabled = enable
        rdoNoCutHdcp.isEnabled = enable
        rdo3OverCutHdcp.isEnabled = enable
        rdoDoubleParCutHdcp.isEnabled = enable
        if (enable) {
            // Code 4 hides the reset button, and every other non-zero code shows it; each
            // animation starts only when the current visibility differs from the target.
            when (system.handycapSystem) {
                4 -> {
                    if (btnReset.visibility == View.VISIBLE){
                        invisibleAnimation(btnReset)
                    }
                }
                else -> {
                    if (btnReset.visibility != View.VISIBLE){
                        visibleAnimation(btnReset)
                    }
                }
            }
        } else {
            if (btnReset.visibility == View.VISIBLE){
                invisibleAnimation(btnReset)
            }
        }

        // コース名
        val txtCourseNameF9 = view.findViewById<View>(R.id.txtCourseNameF9) as TextView
        val txtCourseNameB9 = view.findViewById<View>(R.id.txtCourseNameB9) as TextView
        // Course names are shown for halves 0 and 1 only.
        UIUtils.setText(txtCourseNameF9, app.roundData.ccData.getCourseName(0))
        UIUtils.setText(txtCourseNameB9, app.roundData.ccData.getCourseName(1))
        // This call can trigger the spinner listener, which returns early because the position
        // equals the stored code.
        spnHdcpSystem.setSelection(system.handycapSystem)
        btnMaxHdcp.text = system.maxHandycap.toString()
        chkNegativHdcp.isChecked = system.negativeHdcp != 0
        // A cut code outside 0 to 2 leaves all three radio buttons as they were.
        when (system.handycapCut) {
            0 -> {
                rdoNoCutHdcp.isChecked = true
                rdo3OverCutHdcp.isChecked = false
                rdoDoubleParCutHdcp.isChecked = false
            }
            1 -> {
                rdoNoCutHdcp.isChecked = false
                rdo3OverCutHdcp.isChecked = true
                rdoDoubleParCutHdcp.isChecked = false
            }
            2 -> {
                rdoNoCutHdcp.isChecked = false
                rdo3OverCutHdcp.isChecked = false
                rdoDoubleParCutHdcp.isChecked = true
            }
        }
        
    }
}
