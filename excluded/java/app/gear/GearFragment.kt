/*
 * Shows the gear list loaded through the data manager's getClubs() in a RecyclerView, where each
 * row carries a checked flag. The up, down, add and delete buttons switch according to how many
 * rows are checked. Button clicks go to GearButtonListener, and dialog and message box results
 * come back through onResult. Depending on the code, onResult refreshes the buttons, opens the
 * edit dialog, reloads the list or deletes the checked gear. Checked flags survive recreation as a
 * boolean array under "SelectedList", which onSaveInstanceState writes and onCreateView reapplies
 * by position.
 */
package app.gear

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.AdFragment
import app.dialog2.BaseAppFragment
import app.dialog2.ToolbarFragment
import app.format.DecimalFormats
import app.fragment.FragmentTransactions
import app.util.CompatHelper
import app.work.core.ViewInflater
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import milatia.db.MilaTiaDatabase

class GearFragment : BaseAppFragment() {

    /**
     * Set in onCreateView; onResult, onSaveInstanceState and GearButtonListener all read it, so
     * none of them may run before the view exists.
     */
    lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        // Only a first creation adds the toolbar and ad fragments; a recreated instance returns
        // here before building the transaction.
        if (savedInstanceState != null) {
            return
        }


        val fm = i()

        val transaction = FragmentTransactions.begin(fm, fm)

        val title = getString(R.string.action_gear)
        val fragment = ToolbarFragment()

        val args = Bundle()
        args.putString("Title", title)
        args.putString("SubTitle", "")
        fragment.P(args)

        transaction.e(R.id.my_awesome_toolbar, fragment, null, 1)

        transaction.e(R.id.linAdmob, AdFragment(), null, 1)

        transaction.d(false)


    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mView = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_gears, container, false)

        mView.findViewById<View>(R.id.btnUpGears).setOnClickListener(GearButtonListener(this, 0))
        mView.findViewById<View>(R.id.btnDownGears).setOnClickListener(GearButtonListener(this, 1))
        val rvMembers = mView.findViewById<RecyclerView>(R.id.rvGear)
        rvMembers.setLayoutManager(LinearLayoutManager(1))

        val golfine = K().application as ApplicationGolfine
        val adapter = GearAdapter(golfine.dataManager().getClubs())
        val itemList = adapter.items


        // Reapplies saved flags by position onto the freshly loaded list. Saved entries beyond the
        // list's end are dropped by the catch, and rows past the array's end keep the flag
        // getClubs() gave them.
        if (savedInstanceState != null) {

            val dmyChecked = savedInstanceState.getBooleanArray("SelectedList")

            if (dmyChecked != null) {

                for (j in 0..dmyChecked.size - 1) {

                    val check = dmyChecked[j]

                    try {

                        if (itemList[ j ].checked != check) {

                            itemList[ j ].checked = check

                        }

                    }  catch ( e: IndexOutOfBoundsException ) {

                    }

                }

            }

        }


        rvMembers.setAdapter(adapter)

        // The message view is visible only when there is no gear.
        mView.findViewById<View>(R.id.txtMessage).visibility = if (itemList.size != 0) View.INVISIBLE else
            View.VISIBLE

        mView.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(GearButtonListener(this, 2))

        mView.findViewById<FloatingActionButton>(R.id.fabDelete).setOnClickListener(GearButtonListener(this, 3))

        // The initial button state follows the restored selection; for example, two restored true
        // entries show up, down and delete and hide add.
        updateButtonVisibility(mView, adapter.selectedCount())

        return mView

    }

    /**
     * Dispatches on result codes: 5610 only refreshes the buttons, and 5620 reads resultObj as a
     * row position and opens the edit dialog for that item. 5630 and 5640 replace the adapter's
     * list with a fresh getClubs() result, and 5650 deletes the checked rows. Other codes are
     * ignored.
     */
    public override fun onResult(resultCode: Int, resultObj: Any?): Unit {

        if (resultCode == 5610) {

            val rvMembers = mView.findViewById<RecyclerView>(R.id.rvGear)
            val adapter = rvMembers.adapter as GearAdapter? ?: return

            updateButtonVisibility(mView, adapter.selectedCount())

            return

        } else if (resultCode == 5620) {

            val rvMembers = mView.findViewById<RecyclerView>(R.id.rvGear)
            val adapter = rvMembers.adapter as GearAdapter? ?: return

            DecimalFormats.showGearEditDialog(this, adapter.getItem(resultObj as Int))

            return

        } else if (resultCode == 5630) {

            val rvMembers = mView.findViewById<RecyclerView>(R.id.rvGear)
            val adapter = rvMembers.adapter as GearAdapter? ?: return

            val golfine = K().application as ApplicationGolfine
            val newClubs = golfine.dataManager().getClubs()

            adapter.items.clear()
            adapter.items.addAll(newClubs)

            adapter.c()
            return

        } else if (resultCode == 5640) {

            val rvMembers = mView.findViewById<RecyclerView>(R.id.rvGear)
            val adapter = rvMembers.adapter as GearAdapter? ?: return

            val golfine = K().application as ApplicationGolfine

            val newClubs = golfine.dataManager().getClubs()

            adapter.items.clear()
            adapter.items.addAll(newClubs)

            rvMembers.a0(newClubs.size - 1)
            adapter.a.e(newClubs.size - 1, 1)
            return

        } else if (resultCode == 5650) {

            // 5650 is the code GearButtonListener gives the delete message box; any answer other
            // than 1 leaves everything unchanged.
            if (resultObj as Int != 1)
                return

            val rvMembers = mView.findViewById<RecyclerView>(R.id.rvGear)

            val adapter = rvMembers.adapter as GearAdapter
            var rowPosition = -1

            // Walks from the last row to the first so that removeAt(i) never shifts a row still to
            // be visited. With rows 1 and 3 checked, row 3 goes first and row 1 is still at index
            // 1 afterwards.
            for (i in adapter.items.size - 1 downTo 0) {

                val item = adapter.getItem(i)

                if (!item.checked)
                    continue

                val seqNo = item.seqNo

                val golfine = K().application as ApplicationGolfine
                val dataManager = golfine.dataManager()

                // Mark the gear deleted and clear it from shots of the unsaved score book
                val db = MilaTiaDatabase()
                // The GOLF_GEAR row is flagged rather than removed, and both updates share one
                // transaction per checked row, with a new database object opened and closed each
                // time.
                db.open(dataManager.application as ApplicationGolfine, null)
                db.beginTransaction()
                db.database.execSQL("UPDATE GOLF_GEAR SET DELETE_FRAG = 1 WHERE SEQ_NO = " + seqNo)
                db.database.execSQL("UPDATE SCORE_DETAIL SET SHOT_CLUB_NO = 0 WHERE  SHOT_CLUB_NO = "
                        + seqNo + " AND  BOOK_NO = 0")
                db.endTransaction()
                db.close()

                adapter.items.removeAt(i)
                rowPosition = i

                if (rowPosition != 0)
                    rvMembers.a0(rowPosition - 1)

                adapter.a.f(rowPosition)

            }

            // Runs once after all deletions, not once per row.
            ReportTask(adapter, 0).start()
            updateButtonVisibility(mView, adapter.selectedCount())

            return

        }

    }

    /**
     * Saves one flag per row in list order, or null for an empty list, which onCreateView's null
     * check then skips.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        val rvMembers = mView.findViewById<RecyclerView>(R.id.rvGear)
        val adapter = rvMembers.adapter as GearAdapter

        if (adapter.items.size == 0) {

            outState.putBooleanArray("SelectedList", null)

            return

        }

        val dataSet = BooleanArray(adapter.items.size) { false }

        for (i in dataSet.indices) {
            dataSet[i] = adapter.getItem(i).checked
        }

        outState.putBooleanArray("SelectedList", dataSet)

    }

    companion object {

        /**
         * Scales the button horizontally over 200 ms about a pivot at its right edge (pivotX =
         * width, pivotY = 0). It grows from zero width when showing and shrinks to zero when
         * hiding, and the vertical scale stays 1. It returns early if the visibility already
         * matches the request, and otherwise cancels any running animation first.
         */
        @JvmStatic
        fun animateFabFromSide(fab: FloatingActionButton, show: Boolean) {

            if (show) {

                if (fab.visibility == View.VISIBLE)
                    return

                fab.animation?.cancel()

                val anim = ScaleAnimation(0F, 1F, 1F, 1F, fab.width.toFloat(), 0F)

                anim.setAnimationListener(FabAnimationListener(fab, 1))

                anim.duration = 200

                fab.startAnimation(anim)

            } else {

                if (fab.visibility != View.VISIBLE)
                    return

                fab.animation?.cancel()

                val anim = ScaleAnimation(1F, 0F, 1F, 1F, fab.width.toFloat(), 0F)

                anim.setAnimationListener(FabAnimationListener(fab, 2))

                anim.duration = 200

                fab.startAnimation(anim)

            }

        }

        /**
         * Like animateFabFromSide, but the pivot is the top-left corner (0, 0), so the width grows
         * from and shrinks toward the left edge; listener modes 0 and 3 replace 1 and 2.
         */
        @JvmStatic
        fun animateFabFromCenter(fab: FloatingActionButton, show: Boolean) {

            if (show) {

                if (fab.visibility == View.VISIBLE)
                    return

                fab.animation?.cancel()

                val anim = ScaleAnimation(0F, 1F, 1F, 1F, 0F, 0F)

                anim.setAnimationListener(FabAnimationListener(fab, 0))

                anim.duration = 200

                fab.startAnimation(anim)

            } else {

                if (fab.visibility != View.VISIBLE)
                    return

                fab.animation?.cancel()

                val anim = ScaleAnimation(1F, 0F, 1F, 1F, 0F, 0F)

                anim.setAnimationListener(FabAnimationListener(fab, 3))

                anim.duration = 200

                fab.startAnimation(anim)

            }

        }

        /**
         * With no rows checked only the add button is shown; with one or more, up, down and delete
         * are shown and add is hidden. Each view is changed only when its current visibility
         * differs from that target.
         */
        @JvmStatic
        fun updateButtonVisibility(rootView: View, selectedCount: Int) {

            val btnUp = rootView.findViewById<View>(R.id.btnUpGears)
            val btnDown = rootView.findViewById<View>(R.id.btnDownGears)
            val fabAdd = rootView.findViewById<FloatingActionButton>(R.id.fab)
            val fabDelete = rootView.findViewById<FloatingActionButton>(R.id.fabDelete)

            if (selectedCount == 0) {

                if (fabAdd.visibility != View.VISIBLE)
                    animateFabFromCenter(fabAdd, true)

                if (btnUp.visibility == View.VISIBLE)
                    CompatHelper.fadeView(200, btnUp, false)

                if (btnDown.visibility == View.VISIBLE)
                    CompatHelper.fadeView(200, btnDown, false)

                if (fabDelete.visibility == View.VISIBLE)
                    animateFabFromSide(fabDelete, false)

            } else {

                if (fabAdd.visibility == View.VISIBLE)
                    animateFabFromCenter(fabAdd, false)

                if (btnUp.visibility != View.VISIBLE)
                    CompatHelper.fadeView(200, btnUp, true)

                if (btnDown.visibility != View.VISIBLE)
                    CompatHelper.fadeView(200, btnDown, true)

                if (fabDelete.visibility != View.VISIBLE)
                    animateFabFromSide(fabDelete, true)

            }

        }

    }

}
