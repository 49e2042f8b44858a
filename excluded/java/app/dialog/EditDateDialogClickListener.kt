/*
 * Handles the date dialog's buttons: action 0 stores the picked date in the host and posts it
 * before closing, and any other action only closes.
 */
package app.dialog

import android.view.View
import android.widget.DatePicker
import com.fenvelor.golttonaF.R
import java.util.Calendar

class EditDateDialogClickListener (val host:EditDateDialogFragment, val action:Int) : View.OnClickListener{

	override fun onClick(v: View?) {

		when(action){
			0-> {

				val date = host.dialogView!!.findViewById<View>(R.id.datValue) as DatePicker
				val c = Calendar.getInstance()
				// Only the date fields change, so the time of day stays that of now.
				c.set(date.year, date.month, date.dayOfMonth)
				host.playDate = c.timeInMillis

				host.postEvent(host.messageValue, host.playDate)
				host.close(false, false)
			}
			else->{
				host.close(false, false)
			}
		}

	}

}
