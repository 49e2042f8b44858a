/*
 * Handles clicks on the gear screen's buttons; GearFragment gives the action number when it
 * registers each listener (0 up, 1 down, 2 add, 3 delete). Up and down swap each checked row with
 * its unchecked neighbour, both in the data manager and in the adapter's list. They then rebuild
 * the list from getClubs() and carry the checked flags over by position. Add opens the gear edit
 * dialog, and delete only asks for confirmation, whose answer reaches GearFragment.onResult under
 * code 5650.
 */
package app.gear

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.format.DecimalFormats
import app.message.MessageBoxLauncher
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R

class GearButtonListener(val fragment: GearFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {

            // A click that arrives while the button still has an animation attached is ignored.
            0 -> {
                /* Up button */
                if (v!!.animation != null)
                    return

                val rvMembers = fragment.mView.findViewById<RecyclerView>(R.id.rvGear)
                val adapter = rvMembers.adapter as GearAdapter? ?: return
                val items = adapter.items
                val maxIndex = items.size - 1
                var selectedRow = -1
                val golfine = fragment.K().application as ApplicationGolfine

                // A checked row moves up one place unless the row above is also checked, and each
                // swap leaves it at i - 1, so a block shifts as a whole. For example, checked rows
                // 1 and 2 end at rows 0 and 1, and a block already starting at row 0 stays put.
                // With fewer than two items the range is empty.
                for (i in 1..maxIndex) {

                    val item1 = adapter.getItem(i)
                    if (!item1.checked)
                        continue

                    val item2 = adapter.getItem(i - 1)
                    if (item2.checked)
                        continue

                    golfine.dataManager().swapListOrder(item1.seqNo, item2.seqNo)

                    items[i] = items[i - 1].also {
                        items[i - 1] = items[i]
                    }

                    adapter.a.c(i, i - 1)

                    selectedRow = i

                }

                if (selectedRow != -1) {

                    val isCheckedValues = BooleanArray(items.size) { i ->
                        adapter.getItem(i).checked
                    }

                    // getClubs() must return the rows in their new order and at least items.size
                    // entries, because the flags saved above are copied onto it by index.
                    val newItems = golfine.dataManager().getClubs()

                    items.indices.forEach { i ->
                        newItems[i].checked = isCheckedValues[i]
                    }

                    items.clear()
                    items.addAll(newItems)

                }

            }

            1 -> {
                /* Down button */
                if (v!!.animation != null)
                    return

                val rvMembers = fragment.mView.findViewById<RecyclerView>(R.id.rvGear)
                val adapter = rvMembers.adapter as GearAdapter? ?: return
                val items = adapter.items
                var selectedRow = -1
                val golfine = fragment.K().application as ApplicationGolfine

                // Walks from the second-to-last row upward, so a checked block moves down one
                // place as a whole; a checked last row never moves.
                for (i in items.size - 2 downTo 0) {

                    val item1 = adapter.getItem(i)
                    if (!item1.checked)
                        continue

                    val item2 = adapter.getItem(i + 1)
                    if (item2.checked)
                        continue

                    golfine.dataManager().swapListOrder(item1.seqNo, item2.seqNo)

                    items[i] = items[i + 1].also {
                        items[i + 1] = items[i]
                    }

                    adapter.a.c(i, i + 1)

                    selectedRow = i

                }

                if (selectedRow != -1) {

                    val isCheckedValues = BooleanArray(items.size) { i ->
                        adapter.getItem(i).checked
                    }

                    val newItems = golfine.dataManager().getClubs()

                    items.indices.forEach { i ->
                        newItems[i].checked = isCheckedValues[i]
                    }

                    items.clear()
                    items.addAll(newItems)


                }

            }

            2 -> {

                // Passes null instead of an existing item, which the 5620 result path in
                // GearFragment passes.
                DecimalFormats.showGearEditDialog(fragment, null)

            }

            else -> {

                // Nothing is deleted here; GearFragment.onResult removes the checked rows only
                // when this message box reports 1.
                MessageBoxLauncher.show(fragment, fragment.getString(R.string.msg_delete_gear), 5650)

            }

        }

    }

}
