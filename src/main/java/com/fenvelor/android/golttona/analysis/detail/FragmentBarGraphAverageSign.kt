/*
 * Draws three signed main values as bars on either side of a zero point. Negative values fill a
 * left-hand label and bar; zero, NaN and positive values use the right-hand label, and only
 * positive values draw a right-hand bar. setData trims and stores the title, array, range and
 * flags, then calls drawGraph immediately. drawGraph dereferences mView with !!, so setData must
 * only be called after onCreateView. The scale is 60% of the width divided by the span from the
 * minimum, clamped to zero or below, up to the maximum.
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
 * (음수의 데이터가 있을때)
 */
class FragmentBarGraphAverageSign : FragmentBase() {
    /** 표시된 view  */
    private var mView: View? = null

    /** 표시될내용  */
    private var msTitle = ""
    /**
     * Only indexes 0, 1 and 2 are read. A null array or a shorter array is drawn as 0.0 for the
     * missing rows.
     */
    private var mdblMain: DoubleArray? = null

    /** 최대값  */
    private var mdblMaxValue = 0.0

    /** 최소값  */
    private var mdblMinValue = 0.0

    /** '+'를 붙일지  */
    private var mbSign = false

    /** '-' 데이터 표시 여부  */
    private var mbViewNegativeData = false
    private val msMainFooter = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain all twelve row views and linNegativeGraph, because
        // drawGraph looks each one up and dereferences it with !!.
        mView = inflater.inflate(R.layout.bar_graph_average_sign, container, false)
        return mView
    }

    /**
     * 통계데이터 보여주기
     *
     * @param title             Title
     * @param main              Main 값 (전반, 후반, 합계)
     * @param min               최소값
     * @param max               최대값
     * @param sign              +를 붙일지
     * @param viewNegativeData  음수 데이터 보여주기
     */
    fun setData(
        title: String, main: DoubleArray,
        min: Double, max: Double, sign: Boolean,
        viewNegativeData: Boolean
    ) {
        // Trims whitespace from both ends before storing the title.
        msTitle = title.trim()
        mdblMain = main
        mdblMinValue = min
        mdblMaxValue = max
        mbSign = sign
        mbViewNegativeData = viewNegativeData
        drawGraph()
    }

    /**
     * 그래프를 그린다.
     */
    private fun drawGraph() {
        // The width is 0 before layout, so the screen width is used instead.
        var dblWidth = mView!!.getWidth().toDouble()
        if (dblWidth <= 0) {
            dblWidth = ScreenUtil.getScreenWidth().toDouble()
        }
        dblWidth *= 0.6

        // -------------------------
        if (mbViewNegativeData) {
            // This flag only shows or hides the linNegativeGraph container. The negative branch
            // below still fills its labels and bars either way.
            mView!!.findViewById<View?>(R.id.linNegativeGraph).visibility = View.VISIBLE
        } else {
            mView!!.findViewById<View?>(R.id.linNegativeGraph).visibility = View.GONE
        }

        // -------------------------
        var dblMinS = mdblMinValue
        // The span always includes zero. With min 5 and max 20 the span is 20. With min -10 and
        // max 20 it is 30, so 600 px gives 20 px per unit: -4 draws an 80-px left bar and 7 draws
        // a 140-px right bar.
        if (mdblMinValue < 0) {
            dblMinS = mdblMinValue
        } else {
            dblMinS = 0.0
        }
        dblWidth /= (mdblMaxValue - dblMinS)

        // Four parallel arrays share the row index: 0 first half, 1 second half, 2 total. They
        // hold the negative labels, positive labels, negative bars and positive bars.
        val tvGraphN = arrayOf<TextView?>(
            mView!!.findViewById<TextView?>(R.id.txtF9MainN),
            mView!!.findViewById<TextView?>(R.id.txtB9MainN),
            mView!!.findViewById<TextView?>(R.id.txtTotalMainN)
        )

        val tvGraph = arrayOf<TextView?>(
            mView!!.findViewById<TextView?>(R.id.txtF9Main),
            mView!!.findViewById<TextView?>(R.id.txtB9Main),
            mView!!.findViewById<TextView?>(R.id.txtTotalMain)
        )

        val tvNGraph = arrayOf<TextView?>(
            mView!!.findViewById<TextView?>(R.id.txtF9MainGraphN),
            mView!!.findViewById<TextView?>(R.id.txtB9MainGraphN),
            mView!!.findViewById<TextView?>(R.id.txtTotalMainGraphN)
        )

        val tvPGraph = arrayOf<TextView?>(
            mView!!.findViewById<TextView?>(R.id.txtF9MainGraph),
            mView!!.findViewById<TextView?>(R.id.txtB9MainGraph),
            mView!!.findViewById<TextView?>(R.id.txtTotalMainGraph)
        )

        for (i in 0..2) {
            var dblTemp: Double = 0.0
            // The catch covers both a null array and an index past its end, leaving the row at
            // 0.0.
            try {
                dblTemp = mdblMain!![i]
            } catch (ignored: Exception) {
            }
            // Every branch clears the opposite side's label, width and visibility, so bars from an
            // earlier setData are not left on screen. Zero shows "0.000" with no bar. NaN shows an
            // empty label.
            if (dblTemp == 0.0 || dblTemp.isNaN()) {
                var str = getDoubleString(dblTemp)
                // 0 표시

                tvGraphN.get(i)!!.setText("")
                tvGraphN.get(i)!!.setVisibility(View.INVISIBLE)
                tvNGraph.get(i)!!.setMinimumWidth(0)
                tvNGraph.get(i)!!.setMaxWidth(0)
                tvNGraph.get(i)!!.setVisibility(View.INVISIBLE)
                str += msMainFooter
                tvGraph.get(i)!!.setText(str)
                tvGraph.get(i)!!.setVisibility(View.VISIBLE)
                tvPGraph.get(i)!!.setMinWidth(0)
                tvPGraph.get(i)!!.setMaxWidth(0)
                tvPGraph.get(i)!!.setVisibility(View.INVISIBLE)
            } else if (dblTemp < 0) {
                var str = getDoubleString(dblTemp)
                // 음수

                str += msMainFooter
                tvGraphN.get(i)!!.setText(str)
                tvGraphN.get(i)!!.setVisibility(View.VISIBLE)
                // Multiplying by -1 makes the width positive. For example, -2.5 at 20 px per unit
                // gives 50 px.
                val j = (dblTemp * dblWidth * -1).toInt()
                tvNGraph.get(i)!!.setMinimumWidth(j)
                tvNGraph.get(i)!!.setMaxWidth(j)
                tvNGraph.get(i)!!.setVisibility(View.VISIBLE)
                tvGraph.get(i)!!.setText("")
                tvGraph.get(i)!!.setVisibility(View.INVISIBLE)
                tvPGraph.get(i)!!.setMinWidth(0)
                tvPGraph.get(i)!!.setMaxWidth(0)
                tvPGraph.get(i)!!.setVisibility(View.INVISIBLE)
            } else {
                var str = getDoubleString(dblTemp)
                // 양수
                tvGraphN.get(i)!!.setText("")
                tvGraphN.get(i)!!.setVisibility(View.INVISIBLE)
                tvNGraph.get(i)!!.setMinimumWidth(0)
                tvNGraph.get(i)!!.setMaxWidth(0)
                tvNGraph.get(i)!!.setVisibility(View.INVISIBLE)
                str += msMainFooter
                tvGraph.get(i)!!.setText(str)
                tvGraph.get(i)!!.setVisibility(View.VISIBLE)
                // The fraction is truncated toward zero, so any value worth under one pixel draws
                // a 0-px bar.
                val j = (dblTemp * dblWidth).toInt()
                tvPGraph.get(i)!!.setMinWidth(j)
                tvPGraph.get(i)!!.setMaxWidth(j)
                tvPGraph.get(i)!!.setVisibility(View.VISIBLE)
            }
        }
        (mView!!.findViewById<View?>(R.id.txtTitle) as TextView).setText("\n$msTitle")
    }


    /**
     * 계산된 데이터를 특정 포멧으로 리턴
     */
    private fun getDoubleString(dblVal: Double): String {
        // NaN marks a cell with no data: no figure.
        if (dblVal.isNaN()) return ""
        // Formats three decimals in the default locale, so the separator may be a comma.
        var temp = String.format(Locale.getDefault(), "%.3f", dblVal)
        if (mbSign) {
            // Only strictly positive values get '+'. Negative values already carry '-'.
            if (dblVal > 0) {
                temp = "+$temp"
            }
        }
        return temp
    }

    companion object {
        /**
         * 새 인스턴스를 생성한다.
         */
        fun newInstance(): FragmentBarGraphAverageSign {
            // The arguments bundle stays empty. The range and values come only from setData and
            // are not restored on recreation.
            val fragment = FragmentBarGraphAverageSign()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
