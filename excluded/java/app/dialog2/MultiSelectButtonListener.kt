/*
 * Handles the multi-select dialog's buttons: id 0 sends the dialog's messageValue as the result
 * code, with the adapter's checked items, through postEvent and then dismisses, while any other id
 * only dismisses.
 */
package app.dialog2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analysis3.SelectableListAdapter
import com.fenvelor.golttonaF.R

// buttonId: 0 = OK, 1 = キャンセル
class MultiSelectButtonListener(private val dialog: MultiSelectListDialogFragment, private val buttonId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (buttonId) {
            0 -> {
                // mView is only assigned in onCreateDialog, so this click must come after the
                // dialog was built.
                val recyclerView = dialog.mView.findViewById<RecyclerView>(R.id.rvValue)
                val value = dialog.messageValue
                val list = (recyclerView.adapter as SelectableListAdapter).checkedItems
                dialog.postEvent(value, list)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
