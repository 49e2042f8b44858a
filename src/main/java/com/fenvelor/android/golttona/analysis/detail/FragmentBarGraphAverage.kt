/*
 * Shows a title and up to three main and three sub values, each as a text label beside a
 * horizontal bar whose width is proportional to the value. onCreateView inflates the layout and
 * keeps its root in mView. setData trims and stores the title, arrays, maximum and sign flag, then
 * calls drawGraph at once. drawGraph turns 60% of the view width into pixels per unit and hands
 * each value to setGraph, which shows or hides one label/bar pair. The footer setters only take
 * effect on the next setData, so call them first.
 */
package com.fenvelor.android.golttona.analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.utils.ScreenUtil
import com.fenvelor.golttonaF.R
import java.util.Locale

/**
 * 평균등을 그래프화한다.
 */
class FragmentBarGraphAverage : FragmentBase() {
    /** 표시된 view */
    private var mView: View? = null

    /** 표시될내용 */
    private var msTitle = ""
    /**
     * Only indexes 0, 1 and 2 are read. A null array or a shorter array leaves the missing rows
     * hidden.
     */
    private var mdblMain: DoubleArray? = null
    private var mdblSub: DoubleArray? = null

    /** 최대값 */
    private var mdblMaxValue = 0.0

    /** '+'를 붙일지 */
    private var mbSign = false
    /**
     * These footers are appended to the formatted value text when drawing, and nowhere else.
     */
    private var msMainFooter = ""
    private var msSubFooter = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Until this runs, mView is null, so drawGraph returns without drawing. The stored data is
        // not drawn later unless setData is called again.
        mView = inflater.inflate(R.layout.bar_graph_average, container, false)
        return mView
    }

    /**
     * 통계데이터 보여주기
     *
     * @param title Title
     * @param main  Main 값 (전반, 후반, 합계)
     * @param sub   Sub 값 (전반, 후반, 합계)
     * @param max   그래프의 최대값
     * @param sign  +를 붙일지
     */
    @JvmOverloads
    fun setData(
        title: String,
        main: DoubleArray?,
        sub: DoubleArray?,
        max: Double,
        sign: Boolean = false
    ) {
        // Trims every char with code <= space from both ends. For example, "  Avg \n" gives "Avg".
        // An all-blank or empty title ends with startIndex past endIndex and yields "".
        var startIndex = 0
        var endIndex = title.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val index = if (!startFound) startIndex else endIndex
            val match = title[index].code <= ' '.code
            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    startIndex++
                }
            } else {
                if (!match) {
                    break
                }
                endIndex--
            }
        }
        msTitle = title.subSequence(startIndex, endIndex + 1).toString()
        mdblMain = main
        mdblSub = sub
        mdblMaxValue = max
        mbSign = sign
        drawGraph()
    }

    /**
     * 그래프를 그린다.
     */
    private fun drawGraph() {

        if (mView == null) {
            return
        }

        // The width is 0 before layout, so the screen width is used instead.
        var dblWidth = mView!!.getWidth().toDouble()
        if (dblWidth <= 0) {
            dblWidth = ScreenUtil.getScreenWidth().toDouble()
        }
        // The result is pixels per unit. For example, width 1000 gives 600 usable pixels; with max
        // 120 that is 5 px per unit, so a value of 48 draws a 240-px bar.
        dblWidth *= 0.6
        dblWidth /= mdblMaxValue
        var dblTemp: Double
        // -1 is the "no value" marker. The catch covers both a null array and an index past its
        // end, and setGraph hides any negative value.
        dblTemp = -1.0
        try {
            dblTemp = mdblMain!![0]
        } catch (ignored: Exception) {
        }
        setGraph(R.id.txtF9Main, R.id.txtF9MainGraph, dblTemp, dblWidth, true)
        dblTemp = -1.0
        try {
            dblTemp = mdblMain!![1]
        } catch (ignored: Exception) {
        }
        setGraph(R.id.txtB9Main, R.id.txtB9MainGraph, dblTemp, dblWidth, true)
        dblTemp = -1.0
        try {
            dblTemp = mdblMain!![2]
        } catch (ignored: Exception) {
        }
        setGraph(R.id.txtTotalMain, R.id.txtTotalMainGraph, dblTemp, dblWidth, true)
        dblTemp = -1.0
        try {
            dblTemp = mdblSub!![0]
        } catch (ignored: Exception) {
        }
        setGraph(R.id.txtF9Sub, R.id.txtF9SubGraph, dblTemp, dblWidth, false)
        dblTemp = -1.0
        try {
            dblTemp = mdblSub!![1]
        } catch (ignored: Exception) {
        }
        setGraph(R.id.txtB9Sub, R.id.txtB9SubGraph, dblTemp, dblWidth, false)
        dblTemp = -1.0
        try {
            dblTemp = mdblSub!![2]
        } catch (ignored: Exception) {
        }
        setGraph(R.id.txtTotalSub, R.id.txtTotalSubGraph, dblTemp, dblWidth, false)
        (mView!!.findViewById<View?>(R.id.txtTitle) as TextView).setText("\n$msTitle")
    }

    /**
     * 데이터를 설정하고 그래프를 그린다
     *
     * @param i1D1TV 값 Textview ID
     * @param i2D1TV 그래프 Textview ID
     * @param dblVal 데이타 값
     * @param dblWidht 너비당 계수
     * @param bMain Main 값인지
     */
    private fun setGraph(
        i1D1TV: Int, i2D1TV: Int, dblVal: Double,
        dblWidht: Double, bMain: Boolean
    ) {
        if (mView == null) {
            return
        }
        val tv1 = mView!!.findViewById<TextView>(i1D1TV)
        val tv2 = mView!!.findViewById<TextView>(i2D1TV)
        // Negative values, real ones included, hide both the label and the bar. NaN fails this
        // test and goes to the visible branch.
        if (dblVal < 0) {
            tv1.visibility = View.INVISIBLE
            tv2.visibility = View.INVISIBLE
        } else {
            tv1.visibility = View.VISIBLE
            var str = getDoubleString(dblVal)
            if (bMain) {
                str += msMainFooter
            } else {
                str += msSubFooter
            }
            tv1.text = str
            tv2.visibility = View.VISIBLE
            // Setting both the minimum and maximum width fixes the bar at exactly i pixels. The
            // fraction is truncated toward zero.
            val i = (dblWidht * dblVal).toInt()
            tv2.minimumWidth = i
            tv2.maxWidth = i
        }
    }

    /**
     * 계산된 데이터를 특정 포멧으로 리턴
     */
    private fun getDoubleString(dblVal: Double): String {
        // Formats three decimals in the default locale, so the separator may be a comma. For
        // example, 12.5 gives "12.500".
        var temp = String.format(Locale.getDefault(), "%.3f", dblVal)
        if (mbSign) {
            // Only strictly positive values get '+'. Zero stays "0.000".
            if (dblVal > 0) {
                temp = "+$temp"
            }
        }
        return temp
    }

    // ----- public
    /**
     * Main 값 단위
     */
    fun setMainFooterString(footer: String) {
        msMainFooter = footer
    }

    /**
     * Sub 값 단위
     */
    fun setSubFooterString(footer: String) {
        msSubFooter = footer
    }

    companion object {
        /**
         * 새 인스턴스를 생성한다.
         */
        fun newInstance(): FragmentBarGraphAverage {
            // The arguments bundle stays empty, so nothing survives recreation. All data lives in
            // fields set by setData.
            val fragment = FragmentBarGraphAverage()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
