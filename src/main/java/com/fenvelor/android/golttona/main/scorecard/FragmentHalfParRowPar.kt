/*
 * Draws one hole's par cell: the par number, a text color, and a shape whose side count and fill
 * color follow the par. The half and hole index come from arguments stored under keys built from
 * the class name plus a suffix. reload reads the hole's par from the round's course data and
 * computes all four values, and redraw copies them into the views. The notNull delegates and the
 * lateinit string throw if redraw runs first. A tap opens the hole dialog for this half and hole.
 */
package com.fenvelor.android.golttona.main.scorecard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fenvelor.android.custom_view.BasicShapeView
import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.android.golttona.DialogFragmentHole
import com.fenvelor.golttonaF.R
import kotlin.properties.Delegates

class FragmentHalfParRowPar : FragmentScorecardView() {
    private var half = 0
    private var holeIndex = 0
    private var parTextColor: Int by Delegates.notNull()
    private var numOfPoligon : Int by Delegates.notNull()
    private var backgroundColor : Int by Delegates.notNull()

    private lateinit var par: OutlineTextView
    private lateinit var parImage: BasicShapeView
    private lateinit var parString: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            val str = FragmentHalfParRowPar::class.java.name
            half = args.getInt(str+ HALF, 0)
            holeIndex = args.getInt(str+ HOLE_INDEX, 0)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_scorecard_half_par_hole, container, false)

        par = rootView.findViewById(R.id.hole_par)
        parImage = rootView.findViewById(R.id.hole_par_image)

        rootView.findViewById<View>(R.id.hole_par_root).setOnClickListener {
            DialogFragmentHole.showDialog(this, half, holeIndex)
        }

        return rootView
    }

    override fun reload() {
        parString = getParString()
        parTextColor = getTextColor()
        numOfPoligon = getNumOfPolygon()
        backgroundColor = getBackColor()
    }

    override fun redraw() {
        par.text = parString

        par.setTextColor(parTextColor)
        parImage.setNumOfPolygon(numOfPoligon)
        parImage.setColor(backgroundColor)
    }

    /**
     * Unlike getPar, this chain asserts that the app, round, course and hole data all exist and
     * throws if any is missing; a par of zero or less gives an empty string.
     */
    private fun getParString(): String {
        val par = getApp()!!.roundData!!.ccData!!.getHoleData(half, holeIndex)!!.par
        return if(par <= 0) "" else par.toString()
    }

    /**
     * Missing data and negative pars both become 0, so callers see either 0 or a positive par.
     */
    private fun getPar(): Int {
        val par = getApp()?.roundData?.ccData?.getHoleData(half, holeIndex)?.par?:0
        return if(par>0) par else 0
    }

    /**
     * Pars below 3 yield 0: par 4 passes 4 to the shape, while par 2 or a missing par passes 0.
     */
    private fun getNumOfPolygon(): Int{
        val par = getPar()
        return if (par >=3) par else 0
    }



    private fun getTextColor(): Int{

        // The cast throws when the fragment has no context.
        val context = context as Context
        val par = getPar()
        if(par == 3) {
            return ContextCompat.getColor(context,R.color.par_row_text_color_sub)
        }
        return ContextCompat.getColor(context,R.color.par_row_text_color)

    }

    private fun getBackColor(): Int{

        val context = context as Context
        val par = getPar()
        // Only pars 3, 4 and 5 get their own color; 0, 6 and any other value fall through to the
        // default.
        return when(par){
            3 -> ContextCompat.getColor(context,R.color.par_image_back_color_par3)
            4 -> ContextCompat.getColor(context,R.color.par_image_back_color_par4)
            5 -> ContextCompat.getColor(context,R.color.par_image_back_color_par5)
            else -> ContextCompat.getColor(context,R.color.par_image_back_color_default)
        }

    }

    /**
     * These are instance properties, so newInstance reads them through the new fragment; the half
     * key becomes the class name followed by _half.
     */
    private val HALF = "_half"
    private val HOLE_INDEX = "_holeIndex"
    companion object {
        fun newInstance(half: Int, holeIndex: Int): FragmentHalfParRowPar {
            val frag = FragmentHalfParRowPar()
            val args = Bundle()
            val str = FragmentHalfParRowPar::class.java.name
            args.putInt(str+ frag.HALF, half)
            args.putInt(str+ frag.HOLE_INDEX, holeIndex)
            frag.arguments = args
            return frag
        }
    }
}
