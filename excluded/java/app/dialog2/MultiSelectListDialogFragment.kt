/*
 * Shows a dialog with a checkable list. onCreate reads the result code, the items and the first
 * selection from the arguments, and onCreateDialog builds the RecyclerView with a
 * SelectableListAdapter and wires OK and Cancel to MultiSelectButtonListener. The checked items
 * are saved under "SelList", the key the arguments also use, so a recreated dialog keeps the
 * user's choices.
 */
package app.dialog2

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analysis3.SelectableListAdapter
import com.fenvelor.golttonaF.R

class MultiSelectListDialogFragment : BaseAppDialogFragment() {
    var messageValue: Int = 0
    var listItems: Array<String>? = null
    var selectedItems: Array<String>? = null

    /**
     * Assigned at the end of onCreateDialog; onSaveInstanceState and the OK button read it, and
     * any read before that throws.
     */
    lateinit var mView: View

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 選択リストを保存
        val recyclerView = mView.findViewById<RecyclerView>(R.id.rvValue)
        outState.putStringArray("SelList", (recyclerView.adapter as SelectableListAdapter).checkedItems)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // 保存された選択リストがあれば復元する
        selectedItems = savedInstanceState?.getStringArray("SelList") ?: selectedItems

        val dialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_multi_select_list, null)
        val listView = dialogView.findViewById<RecyclerView>(R.id.rvValue)
        // レイアウト マネージャの設定
        val layoutManager = LinearLayoutManager(context)
        listView.layoutManager = layoutManager
        // アダプターの設定
        listView.adapter = SelectableListAdapter(listItems, selectedItems)
        dialogView.findViewById<View>(R.id.btnOk).setOnClickListener(
            MultiSelectButtonListener(
                this,
                0
            )
        )
        dialogView.findViewById<View>(R.id.btnCan).setOnClickListener(
            MultiSelectButtonListener(
                this,
                1
            )
        )
        this.mView = dialogView
        builder.setView(dialogView)

        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class logs this name instead of the class name.
        screenName = "DialogFragmentMultiSelectList"
        super.onCreate(savedInstanceState)
        // 引数からメッセージと選択肢を取得
        val args = this.arguments
        if (args != null) {
            messageValue = args.getInt("MessageValue")
            listItems = args.getStringArray("List")
            selectedItems = args.getStringArray("SelList")
        }
    }
}
