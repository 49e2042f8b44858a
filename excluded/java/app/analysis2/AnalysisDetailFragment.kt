/*
 * Shows a four-row breakdown of values (total, then par 3, par 4 and par 5 holes), with each row
 * drawn by a child AverageSignFragment. onCreate reads the MinStroke and MaxStroke bounds from the
 * arguments. On a fresh start only, it also adds the four children in one transaction.
 * onCreateView finds them again by container id when the fields are empty after recreation. When a
 * result with code 340 arrives, onResult decides whether negative bars are needed and calls
 * bindSign per row, which converts three ratios to differences and writes text, bar widths and
 * visibility straight into the child's views.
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

class AnalysisDetailFragment : BaseAppFragment() {

	/**
	 * Ratio bounds from the arguments; bindSign maps each through x*5-5 to set the scale of every
	 * row.
	 */
	var minStroke = 0.0
	var maxStroke = 0.0

	/**
	 * Child rows, assigned in onCreate on a fresh start, otherwise recovered in onCreateView from
	 * the fragment manager returned by i().
	 */
	var totalFragment: AverageSignFragment? = null
	var par3Fragment: AverageSignFragment? = null
	var par4Fragment: AverageSignFragment? = null
	var par5Fragment: AverageSignFragment? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		
		val v = inflater.inflate(R.layout.fragment_analysis_detail_main_detail, container, false)
		val fm = i()
		if(totalFragment == null) totalFragment = fm.findFragmentById(R.id.linTotal) as AverageSignFragment?
		if(par3Fragment == null) par3Fragment = fm.findFragmentById(R.id.linPar3) as AverageSignFragment?
		if(par4Fragment == null) par4Fragment = fm.findFragmentById(R.id.linPar4) as AverageSignFragment?
		if(par5Fragment == null) par5Fragment = fm.findFragmentById(R.id.linPar5) as AverageSignFragment?
		return v
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val bandle = arguments
		if(bandle != null) {
			this.minStroke = bandle.getDouble("MinStroke")
			this.maxStroke = bandle.getDouble("MaxStroke")
		} 

		// Children are added only when there is no saved state, because the fragment manager
		// restores added fragments by itself and adding again would stack duplicates in each
		// container.
		if (savedInstanceState == null) {
			val fm = i()

			fm.beginTransaction().apply {
				var fAss: AverageSignFragment?
				fAss = AverageSignFragment().also {
					it.arguments = Bundle()
					add(R.id.linTotal, it)
				}
				totalFragment = fAss
				
				fAss = AverageSignFragment().also {
					it.arguments = Bundle()
					add(R.id.linPar3, it)
				}
				par3Fragment = fAss
				
				fAss = AverageSignFragment().also {
					it.arguments = Bundle()
					add(R.id.linPar4, it)
				}
				par4Fragment = fAss
				
				fAss = AverageSignFragment().also {
					it.arguments = Bundle()
					add(R.id.linPar5, it)
				}
				par5Fragment = fAss
				// commit() is asynchronous, so the children's views may not exist yet right after
				// onCreate; bindSign reads picker.mView and needs them created first.
				commit()
			}
		}
	}



	override fun onResult(requestCode: Int, data: Any?) {
		when (requestCode) {
		340 -> {
			// Only ds[0] is read: four rows (total, par 3, par 4, par 5) of three values each; a
			// smaller array throws at these indexes.
			val ds = data as Array<Array<DoubleArray>>
			// negative bars are needed as soon as any value is below 1.0
			var minsign = false
			// The labeled break leaves both loops at the first value under 1.0.
			loop@ for(i in 0 until 4)
				for(j in 0 until 3)
					if(ds[0][i][j] < 1.0){
						minsign = true
						break@loop
					}
			
			var label = getString(R.string.total_2)
			// Every row gets the same flag, so the negative area is shown or hidden on all four
			// together.
			bindSign(totalFragment, label, ds, 0, minsign)
			label = getString(R.string.hole_par3)
			bindSign(par3Fragment, label, ds, 1, minsign)
			label = getString(R.string.hole_par4)
			bindSign(par4Fragment, label, ds, 2, minsign)
			label = getString(R.string.hole_par5)
			bindSign(par5Fragment, label, ds, 3, minsign)
		}
		}
	}

	fun bindSign(picker:AverageSignFragment?, label:String, ds:Array<Array<DoubleArray>>, i:Int, isNegative:Boolean) {
		
		// Copies row i of ds[0], leaving ds unchanged.
		val values = DoubleArray(3) { ds[0][i][it] }
		// Rows 1 to 3 become (x-1)*par, e.g. par 4 with 1.1 gives 0.4; both row 0 formulas reduce
		// to (x-1)*4, e.g. 1.05 gives (37.8-36)/9 = 0.2.
		when (i) {
		0 -> {
			values[0] = (values[0] * 36.0 - 36.0)/9.0
			values[1] = (values[1] * 36.0 - 36.0)/9.0
			values[2] = (values[2] * 72.0 - 72.0)/18.0
		}
		1 -> {
			values[0] = values[0] * 3.0 - 3.0
			values[1] = values[1] * 3.0 - 3.0
			values[2] = values[2] * 3.0 - 3.0
		}
		2 -> {
			values[0] = values[0] * 4.0 - 4.0
			values[1] = values[1] * 4.0 - 4.0
			values[2] = values[2] * 4.0 - 4.0
		}
		3 -> {
			values[0] = values[0] * 5.0 - 5.0
			values[1] = values[1] * 5.0 - 5.0
			values[2] = values[2] * 5.0 - 5.0
		}
		}
		
		if (picker != null) {
			// Both bounds go through x*5-5; the converted minStroke is stored as SignMax and the
			// converted maxStroke as SignMin.
			val t = minStroke * 5.0 - 5.0
			val avg = maxStroke * 5.0 - 5.0
			picker.label = label.trim()
			picker.mdblMain = values
			picker.SignMax = t
			picker.SignMin = avg
			picker.isNegative = isNegative
			val units = picker.units
			val v = picker.mView
			val tf = v.findViewById<View>(R.id.linNegativeGraph)
			// An unmeasured view reports width 0, so the screen width is used instead.
			var w = v.width.toDouble()
			if (w <= 0) {
				w = Resources.getSystem().displayMetrics.widthPixels.toDouble()
			}
			val perStroke = w * 0.6
			// Bars get 60% of the width over the range from SignMax (when negative, else 0) to
			// SignMin; e.g. minStroke 0.8 and maxStroke 1.4 give -1.0 and 2.0, so perValue is
			// 0.6w/3.0 and a value of 0.5 draws a bar of 0.1w.
			val perValue = perStroke / (picker.SignMin - (if (picker.SignMax < 0) picker.SignMax else 0.0))

			if (picker.isNegative) tf.visibility = View.VISIBLE
			else tf.visibility = View.GONE

			// Index j of each array matches values[j]; the views ending in N form the negative
			// side.
			val valNTime = arrayOf(
				v.findViewById<TextView>(R.id.txtF9MainN),
				v.findViewById<TextView>(R.id.txtB9MainN),
				v.findViewById<TextView>(R.id.txtTotalMainN)
			)
			val valTime = arrayOf(
				v.findViewById<TextView>(R.id.txtF9Main),
				v.findViewById<TextView>(R.id.txtB9Main),
				v.findViewById<TextView>(R.id.txtTotalMain)
			)
			val graphNTime = arrayOf(
				v.findViewById<TextView>(R.id.txtF9MainGraphN),
				v.findViewById<TextView>(R.id.txtB9MainGraphN),
				v.findViewById<TextView>(R.id.txtTotalMainGraphN)
			)
			val graphTime = arrayOf(
				v.findViewById<TextView>(R.id.txtF9MainGraph),
				v.findViewById<TextView>(R.id.txtB9MainGraph),
				v.findViewById<TextView>(R.id.txtTotalMainGraph)
			)

			for (j in 0..2) {
				var value = 0.0
				try { value = values[j] } catch (e: Exception) { }
				var time = ""

				when {
				// Zero shows its text on the positive side, with both bars hidden and shrunk to 0.
				value == 0.0 -> {
					time = AverageSignFragment.formatValue( value)
					valNTime[j].text = ""
					valNTime[j].visibility = View.INVISIBLE
					graphNTime[j].minimumWidth = 0
					graphNTime[j].maxWidth = 0
					graphNTime[j].visibility = View.INVISIBLE

					valTime[j].text = time + units
					valTime[j].visibility = View.VISIBLE
					graphTime[j].minWidth = 0
					graphTime[j].maxWidth = 0
					graphTime[j].visibility = View.INVISIBLE

				}
				// The sign is flipped for the bar width, and the positive side is blanked.
				value < 0 -> {
					time = AverageSignFragment.formatValue(value)

					valNTime[j].text = time + units
					valNTime[j].visibility = View.VISIBLE
					graphNTime[j].minimumWidth = (-1 * value * perValue).toInt()
					graphNTime[j].maxWidth = graphNTime[j].minimumWidth
					graphNTime[j].visibility = View.VISIBLE
					valTime[j].text = ""
					valTime[j].visibility = View.INVISIBLE

					graphTime[j].minWidth = 0
					graphTime[j].maxWidth = 0
					graphTime[j].visibility = View.INVISIBLE
				}
				else -> {
					time = AverageSignFragment.formatValue( value)
					valNTime[j].text = ""
					valNTime[j].visibility = View.INVISIBLE
					graphNTime[j].minimumWidth = 0
					graphNTime[j].maxWidth = 0
					graphNTime[j].visibility = View.INVISIBLE
					valTime[j].text = time + units
					valTime[j].visibility = View.VISIBLE

					// Setting min and max width to the same number fixes the bar at exactly that
					// many pixels.
					graphTime[j].minWidth = (perValue * value).toInt()
					graphTime[j].maxWidth = graphTime[j].minWidth
					graphTime[j].visibility = View.VISIBLE
				}
				}
			}

			val txtTitle = v.findViewById<TextView>(R.id.txtTitle)
			// The leading newline pushes the title down one line.
			txtTitle.text = "\n" + (picker.label)
		}
	}

}
