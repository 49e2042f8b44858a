/*
 * Handles clicks on the handicap settings screen, with one action picked by the actionId given at
 * construction. Id 0 stores the checkbox state, ids 1 to 3 record the chosen cut radio, 4 opens a
 * number dialog, and any other id prepares DatabaseFiles and refreshes the screen. Settings are
 * read from and written to the application component's handicapSettings.
 */
package handicap

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import app.appset.DatabaseFiles
import app.dialog2.NumberDialogFragment
import app.util.CompatHelper
import com.fenvelor.android.golttona.ApplicationGolfine

internal class HandicapClickListener(
    private val fragment: HandicapSettingsFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val app = fragment.requireActivity().application as ApplicationGolfine
                val data = app.appComponent().handicapSettings
                val checkBox = view!! as CheckBox
                data.x = if (checkBox.isChecked) 1 else 0
            }
            // Ids 1 to 3 map to cut indices 0 to 2, the same order refreshViews uses when it
            // checks the radios.
            1 -> fragment.setCutRadioChecked(view!!, 0)
            2 -> fragment.setCutRadioChecked(view!!, 1)
            3 -> fragment.setCutRadioChecked(view!!, 2)
            4 -> {
                val app = fragment.requireActivity().application as ApplicationGolfine
                val data = app.appComponent().handicapSettings
                val value = data.v
                val tag = NumberDialogFragment.DEFAULT_FLAG
                // MessageValue 5420 is the event id that HandicapSettingsFragment.onResult handles
                // to store the entered value. The dialog is shown only when
                // CompatHelper.shouldShowOnce allows it.
                if (CompatHelper.shouldShowOnce(fragment)) {
                    val dialog = NumberDialogFragment()
                    val bundle = Bundle()
                    bundle.putInt("Value", value)
                    bundle.putInt("MaxLength", 2)
                    bundle.putInt("MessageValue", 5420)
                    dialog.arguments = bundle
                    dialog.show(fragment.childFragmentManager, "")
                }
            }
            else -> {
                val app = fragment.requireActivity().application as ApplicationGolfine
                val component = app.appComponent()
                // After prepare, the screen is redrawn from the stored settings, and event 5410
                // makes each HandicapBrindHoleFragment re-read its hole.
                DatabaseFiles(component).prepare()
                val rootView = fragment.mView
                fragment.refreshViews(rootView)
                fragment.postEvent(5410, null)
            }
        }
    }

}
