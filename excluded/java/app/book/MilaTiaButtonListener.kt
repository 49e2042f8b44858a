/*
 * Handles taps on MilaTiaFragment's two floating buttons, choosing the branch from the action
 * passed at construction. Action 0 picks the next book number from the SCORE_BOOK table and saves
 * it through the data manager. It then reloads the fragment's list, scrolls to the new row and
 * notifies the adapter, and refreshes the year spinner. Any other action only asks for
 * confirmation, and the answer returns to the fragment as DELETE_CALLBACK. The listener reads and
 * writes the fragment's rootView, selectedYear and adapter, so it must only be attached once
 * onCreateView has run.
 */
package app.book

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.Dialogs
import app.util.TextBinder
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import g7.j_2
import milatia.db.MilaTiaDatabase
import android.widget.TextView
import java.util.Calendar

class MilaTiaButtonListener(
    val fragment: MilaTiaFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val rootView = fragment.rootView
                val recyclerView = rootView.findViewById<RecyclerView>(R.id.rvBook)
                val adapter = recyclerView.adapter as BookListAdapter?
                if (adapter != null) {
                    // Without an adapter no book is created, but the spinner reload at the end of
                    // this branch still runs.
                    val appGolfine = fragment.requireActivity().application as ApplicationGolfine
                    val dataManager = appGolfine.golfDataManager

                    // 連番の途切れる最初の番号の次を新しいブック番号とする
                    val db = MilaTiaDatabase()
                    db.open(dataManager.context as ApplicationGolfine, null)
                    System.currentTimeMillis()
                    // Finds the lowest BOOK_NO whose successor is missing, which is the end of the
                    // first unbroken run. With books 1, 2, 3 and 5 that is 3, so the new book
                    // becomes 4.
                    val cursor = db.database.rawQuery(
                        "SELECT MIN(A.BOOK_NO) FROM SCORE_BOOK A WHERE   NOT EXISTS (     SELECT * FROM SCORE_BOOK B      WHERE (A.BOOK_NO + 1) = B.BOOK_NO    )",
                        null
                    )
                    val newBookNo: Int
                    if (cursor.count == 0) {
                        cursor.close()
                        newBookNo = 1
                    } else {
                        cursor.moveToFirst()
                        // The cursor is closed before rethrowing, so a failed read does not leave
                        // it open.
                        val lastBookNo = try {
                            cursor.getInt(0)
                        } catch (e: Throwable) {
                            cursor.close()
                            throw e
                        }
                        newBookNo = lastBookNo + 1
                        cursor.close()
                    }
                    db.close()
                    // The new number is saved before the list reloads, so the reloaded cursor can
                    // already contain the new book that getBookPosition looks for below.
                    dataManager.saveNineCount(newBookNo)

                    val datePlay = appGolfine.golfDataManager.playDate
                    val spinnerYear = datePlay[Calendar.YEAR]
                    val currentYear = fragment.selectedYear

                    // When the play year differs from the year filter, the filter drops to 0 (all
                    // years) so the new book is present in the reloaded list.
                    if (currentYear != spinnerYear) {
                        fragment.selectedYear = 0
                    }

                    adapter.reloadCursor(fragment.selectedYear)
                    fragment.sendMilaTiaEvent("MilaTiaAdd")
                    val singleBookPosition = adapter.getBookPosition(datePlay, newBookNo)
                    val markerView = fragment.rootView.findViewById<View>(R.id.rvBook)
                    val saveMessage = fragment.getString(R.string.msg_saved)
                    j_2.f(markerView, saveMessage).g()

                    // 挿入位置が見つからない場合は終了する
                    if (singleBookPosition < 0) {
                        // Returning here also skips the spinner reload and frame update at the end
                        // of this branch.
                        return
                    } else {
                        recyclerView.scrollToPosition(singleBookPosition)
                        adapter.notifyItemRangeInserted(singleBookPosition, 1)
                        val numBooks = adapter.itemCount
                        val latestItemIndex = numBooks - 1
                        // Rows after the inserted one are rebound as well; inserting at position 2
                        // of 6 rebinds positions 2 through 5.
                        if (singleBookPosition < latestItemIndex) {
                            adapter.notifyItemRangeChanged(singleBookPosition, numBooks - singleBookPosition)
                        }
                        val messageHost = fragment.rootView.findViewById<TextView>(R.id.txtMessage)
                        val textValue = if (numBooks == 0) {
                            fragment.getString(R.string.msg_empty)
                        } else {
                            ""
                        }
                        TextBinder.bind(messageHost, textValue)
                    }
                }

                fragment.loadYearSpinner(fragment.rootView)
                fragment.updateYearFrameVisibility(fragment.rootView)
            }

            else -> {
                // Nothing is deleted here. The fragment deletes the checked books only when the
                // dialog reports 1 to its onResult under DELETE_CALLBACK.
                val confirmMessage = fragment.getString(R.string.msg_delete_now)
                Dialogs.showConfirm(fragment, confirmMessage, MilaTiaFragment.DELETE_CALLBACK)
            }
        }
    }
}
