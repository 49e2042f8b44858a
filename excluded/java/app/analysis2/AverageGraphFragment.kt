/*
 * Draws a titled bar graph with two rows of three values, a main row and a sub row. bind stores
 * the data and, once onCreateView has inflated the layout into mView, scales values by 60% of the
 * view width divided by scale. It hands each value to bindBar, which shows it to three decimals
 * and sets its bar width, or hides both when the value is negative.
 */
package app.analysis2

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog2.BaseAppFragment
import com.fenvelor.golttonaF.R
import java.util.Locale

class AverageGraphFragment : BaseAppFragment() {

	/**
	 * Set in onCreateView; bind and bindBar return early until it exists.
	 */
	lateinit var mView : View

	var title = ""
	var values : DoubleArray? = null
	var subValues : DoubleArray? = null
	var scale : Double = 0.0

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		
		val v = inflater.inflate(R.layout.bar_graph_average, container, false)
		mView = v
		
		return v
	}
	
	fun bind(title: String, values:DoubleArray?, subValues:DoubleArray?, scale:Double) {
		this.title = title.trim()
		this.values = values
		this.subValues = subValues
		this.scale = scale
		
		// Before the view exists only the fields are updated; nothing in this class draws them
		// later.
		if (!::mView.isInitialized) return
		val v = mView
		var w = v.width.toDouble()
		if (w <= 0) {
			w = Resources.getSystem().displayMetrics.widthPixels.toDouble()
		}
		val perStroke = w * 0.6
		// E.g. width 1000 and scale 2.0 give 300 px per unit, so a value of 1.25 draws a 375 px
		// bar.
		val perValue = perStroke / scale

		val valTime = DoubleArray(3)
		// A null array or one shorter than three elements falls back to -1.0, which bindBar hides.
		try { valTime[0] = values!![0] } catch (e: Exception) { valTime[0] = -1.0 }
		try { valTime[1] = values!![1] } catch (e: Exception) { valTime[1] = -1.0 }
		try { valTime[2] = values!![2] } catch (e: Exception) { valTime[2] = -1.0 }
		bindBar( R.id.txtF9Main, R.id.txtF9MainGraph, valTime[0], perValue)
		bindBar( R.id.txtB9Main, R.id.txtB9MainGraph, valTime[1], perValue)
		bindBar( R.id.txtTotalMain, R.id.txtTotalMainGraph, valTime[2], perValue)

		val valTime2 = DoubleArray(3)
		try { valTime2[0] = subValues!![0] } catch (e: Exception) { valTime2[0] = -1.0 }
		try { valTime2[1] = subValues!![1] } catch (e: Exception) { valTime2[1] = -1.0 }
		try { valTime2[2] = subValues!![2] } catch (e: Exception) { valTime2[2] = -1.0 }
		bindBar( R.id.txtF9Sub, R.id.txtF9SubGraph, valTime2[0], perValue)
		bindBar( R.id.txtB9Sub, R.id.txtB9SubGraph, valTime2[1], perValue)
		bindBar( R.id.txtTotalSub, R.id.txtTotalSubGraph, valTime2[2], perValue)

		val txtTitle = v.findViewById<View>(R.id.txtTitle) as TextView
		txtTitle.text = "\n" + (this.title)

	}
	
	fun bindBar(valueId: Int, graphId: Int, value: Double, perValue: Double) {

		if (!::mView.isInitialized) return
		val v = mView
		val valTime = v.findViewById<TextView>(valueId)
		val graphTime = v.findViewById<TextView>(graphId)

		when {
		// Hidden bars keep whatever width an earlier bind gave them.
		value < 0 -> {
			valTime.visibility = View.INVISIBLE
			graphTime.visibility = View.INVISIBLE
		}
		else -> {
			valTime.visibility = View.VISIBLE
			// Uses the default locale, so the decimal separator follows the device setting.
			val locale = Locale.getDefault()
			val f = "%.3f"
			valTime.text = String.format(locale, f, value)

			graphTime.visibility = View.VISIBLE
			graphTime.minimumWidth = (perValue * value).toInt()
			graphTime.maxWidth = graphTime.minimumWidth
		}
		}
	}
}
