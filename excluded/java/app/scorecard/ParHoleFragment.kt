/*
 * Shows the par of one hole as outlined text over a polygon shape. onPuttChanged reads the par for
 * half and holeIndex from the round's score and works out the text, text color, polygon count and
 * background color. onScoreChanged then copies those values into the views, so onPuttChanged has
 * to run first. half and holeIndex go into the instance state and come back in onCreate.
 */
package app.scorecard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.shot.ClickHandler
import com.fenvelor.android.custom_view.BasicShapeView
import com.fenvelor.android.custom_view.OutlineTextView
import com.fenvelor.golttonaF.R

class ParHoleFragment : GolfFragment() {
    private val halfSuffix = "_half"
    private val holeIndexSuffix = "_holeIndex"
    private lateinit var parString: String
    private lateinit var par: OutlineTextView
    private lateinit var parImage: BasicShapeView
    private val parTextColorDelegate = e8.c<Int>(21)
    private var parTextColor: Int by parTextColorDelegate
    private val polygonCountDelegate = e8.c<Int>(21)
    private var numOfPoligon: Int by polygonCountDelegate
    private val backgroundColorDelegate = e8.c<Int>(21)
    private var backgroundColor: Int by backgroundColorDelegate
    private val keyPrefix: String = "FHPRowPar"
    private var half = 0
    /**
     * 表示行に対応するホールINDEX
     */
    var holeIndex = 0

    fun getHalf(): Int {
        return half
    }

    fun setHalf(_half: Int) {
        half = _half
    }

    init {
        // This runs before BaseAppFragment.onCreate reads the flag, so this fragment is not added
        // to the application's resultListeners.
        autoRegister = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys are "FHPRowPar_half" and "FHPRowPar_holeIndex", and onCreate reads back the
        // same strings.
        outState.putInt(keyPrefix + halfSuffix, half)
        outState.putInt(keyPrefix + holeIndexSuffix, holeIndex)
    }


    override fun onScoreChanged() {
        // 再表示対象widget
        par.text = parString
        par.setTextColor(parTextColor)
        parImage.numOfPolygon = numOfPoligon
        parImage.setColor(backgroundColor)
    }

    override fun onPuttChanged() {
        val score = scorecard().round().score
        // Both !! need a round score and a hole entry, and this throws without them, whereas
        // parValue falls back to 0.
        var par = score!!.g(half, holeIndex)!!.par
        parString = if (par <= 0) "" else par.toString()

        val context = this.context as Context

        parTextColor = when (parValue) {
            3 -> ContextCompat.getColor(context, R.color.par_row_text_color_sub)
            4 -> ContextCompat.getColor(context, R.color.par_row_text_color)
            5 -> ContextCompat.getColor(context, R.color.par_row_text_color)
            else -> ContextCompat.getColor(context, R.color.par_row_text_color)
        }

        // For example, par 4 gives 4 sides and par 6 gives 6, while anything below 3, including an
        // unset par read as 0, gives 0.
        numOfPoligon = if (parValue >= 3) parValue else 0


        // For example, par 5 picks the par-5 color, while par 2 or an unset par picks the default
        // color.
        backgroundColor = when (parValue) {
            3 -> ContextCompat.getColor(context, R.color.par_image_back_color_par3)
            4 -> ContextCompat.getColor(context, R.color.par_image_back_color_par4)
            5 -> ContextCompat.getColor(context, R.color.par_image_back_color_par5)
            else -> ContextCompat.getColor(context, R.color.par_image_back_color_default)
        }
    }

    // ホールのパー（未設定なら0）
    val parValue: Int
        get() = scorecard().round().score?.g(half, holeIndex)?.par?.takeIf { it > 0 } ?: 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            half = savedInstanceState.getInt(keyPrefix + halfSuffix, 0)
            holeIndex = savedInstanceState.getInt(keyPrefix + holeIndexSuffix, 0)
            savedInstanceState.clear()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v =
            inflater.inflate(R.layout.fragment_scorecard_half_par_hole, container, false)
        par = v.findViewById(R.id.hole_par)
        parImage = v.findViewById(R.id.hole_par_image)
        // Clicks anywhere on the row go to ClickHandler with this fragment and code 11.
        v.findViewById<View>(R.id.hole_par_root).setOnClickListener(ClickHandler(this, 11))
        return v
    }
}
