/*
 * Lists score books in a RecyclerView through BookListAdapter, filtered by selectedYear, where 0
 * means every year, with a year spinner above the list. Two floating buttons follow the selection:
 * add shows when nothing is checked and delete when something is. The add action and the delete
 * request run in MilaTiaButtonListener. Dialog answers come back through onResult, which writes to
 * MilaTiaDatabase inside a transaction, reloads the adapter's cursor and then issues notify calls.
 * rootView is set in onCreateView and used by nearly every method and by the listener, so none of
 * them may run before it.
 */
package app.book

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ad.AdFragment
import app.dialog2.BaseAppFragment
import app.dispatch.DispatchCallback
import app.gear.FabAnimationListener
import app.result.ResultContract
import app.shot.SelectionListener
import app.util.CompatHelper
import app.util.TextBinder
import g7.j_2
import milatia.db.MilaTiaDatabase

class MilaTiaFragment : BaseAppFragment() {
    /**
     * Row position that the EDIT_CALLBACK branch of onResult reads and then always resets to
     * POSITION_NONE.
     */
    var editPosition = POSITION_NONE
    /**
     * Kept in spinner order after the leading no-selection entry, so spinner index i maps to
     * yearList[i - 1].
     */
    var yearList:Array<String ?>  ?= null  // Spinner表示用(例:"2013")
    var selectedYear : Int = 0  // 選択年(0＝指定なし)
    lateinit var rootView : View            // カレントView

    @Suppress("DIFFERENT_NAMES_FOR_THE_SAME_PARAMETER_IN_SUPERTYPE")
    override fun onSaveInstanceState(bundle : Bundle) {
        val rvBook = rootView.findViewById<RecyclerView>(R.id.rvBook)
        val adapter = rvBook.adapter as BookListAdapter
        val checkedIds = adapter.checkedIds
        val num = checkedIds.size()
        // Only the keys of the checked map are saved. With nothing checked, null is stored, and
        // the restore loop in onCreateView then does nothing.
        val selectedList =
            if (num == 0) null
            else IntArray(num) { i -> checkedIds.keyAt(i) }

        bundle.putIntArray("SelectedList", selectedList)
        // Saved so onCreateView can build the adapter with the same year filter.
        bundle.putInt("SelectedYear", selectedYear)
    }

    // 表示年リストをスピナーにロード
    fun loadYearSpinner(rootView : View) {
        // Entry 0 is always the no-selection label, and years are added only when there are two or
        // more. The finally block sets the adapter even on the early return, which leaves just the
        // label. This method only shows the frame; hiding it is left to updateYearFrameVisibility.
        val spnYear = rootView.findViewById<Spinner>(R.id.spnYear)
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        adapter.add(getString(R.string.msg_no_selected))    // "指定なし"
        try {
            val application = requireActivity().application as ApplicationGolfine
            val dm = application.golfDataManager
            yearList = dm.playYears
            if (yearList == null) {
                return
            }

            if (yearList!!.size > 1) {
                val frmYear = rootView.findViewById<View>(R.id.frmYear)
                frmYear.visibility = View.VISIBLE

                for (year in yearList!!) {
                    adapter.add(year)
                }
            }
        } finally {
            spnYear.adapter = adapter
        }
    }

    // スコアブックの追加・削除時にカード枚数付きのイベントを記録する
    fun sendMilaTiaEvent(eventName: String) {
        // Only the free version logs, sending the current card count with the event name as the
        // "CardCount" parameter.
        if (CompatHelper.isFreeVersion(context)) {
            val application = requireActivity().application as ApplicationGolfine
            val cardCount = application.golfDataManager.cardCount
            CompatHelper.logCommonEvent(
                activity,
                eventName,
                "CardCount",
                cardCount.toLong()
            )
        }
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the child fragment manager restores the title and ad fragments itself, so
        // adding them again would create duplicates.
        if (savedInstanceState == null) {
            // Attach the title fragment and the ad fragment on first creation
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            ft.add(R.id.my_awesome_toolbar, AppTitleFragment())
            // Google AdMob View
            ft.add(R.id.linAdmob, AdFragment())
            ft.commit()
        }
    }

    // topView of this fragment
    override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?
    ) : View {
        val rootView = inflater.inflate(R.layout.fragment_book, container, false)
        this.rootView = rootView

        // initialize RecyclerView
        val rvBook = rootView.findViewById<RecyclerView>(R.id.rvBook)
        val layoutManager = LinearLayoutManager(requireContext())
        rvBook.layoutManager = layoutManager

        // prepare the data for adapter
        val savedList: IntArray?
        if (savedInstanceState != null) {
            // Restored before the adapter is built, because the adapter receives the year filter
            // when it is constructed.
            selectedYear = savedInstanceState.getInt("SelectedYear")
            savedList = savedInstanceState.getIntArray("SelectedList")
        } else {
            savedList = null
        }

        val dispatch = DispatchCallback(this, 9)
        val adapter = BookListAdapter(this, selectedYear, dispatch)
        if (savedList != null) {
            // Each saved key is checked again before the adapter is attached, so the first bind
            // already shows the restored selection.
            for (bookNo in savedList) {
                adapter.setItemChecked(bookNo, true)
            }
        }

        rvBook.adapter = adapter

        // attach listener on FAB buttons
        rootView.findViewById<FloatingActionButton>(R.id.fabAdd).
            setOnClickListener(MilaTiaButtonListener(this, ACTION_ADD))
        // Both buttons use the same listener class: ACTION_ADD takes its add branch and
        // ACTION_DELETE its confirm branch.
        rootView.findViewById<FloatingActionButton>(R.id.fabDelete).
            setOnClickListener(MilaTiaButtonListener(this, ACTION_DELETE))

        // initialize the spinner
        loadYearSpinner(rootView)
        val spnYear = rootView.findViewById<Spinner>(R.id.spnYear)
        // Attached after loadYearSpinner has given the spinner its adapter.
        spnYear.onItemSelectedListener = SelectionListener(this, 5)

        // display the empty message if required
        refreshEmptyState(rootView)

        // 年指定なしなら末尾へ、年指定ありなら先頭へスクロールする
        val scrollTarget = if (selectedYear == 0) adapter.itemCount - 1 else 0
        // With 10 books and no year filter this scrolls to position 9; with a filter it stays at
        // position 0.
        rvBook.scrollToPosition(scrollTarget)
        return rootView
    }

    override fun onResult(action : Int, `object` : Any?) {
        when (action) {
            30 -> {
                val application = requireActivity().application as ApplicationGolfine
                val dataManager = application.golfDataManager
            // For action 30 the payload must be an Int book number; zero or less returns without
            // touching the database.
            val num = `object` as Int
                if (num > 0) {
                    // update the associated score book
                    val db = MilaTiaDatabase()
                    db.open(dataManager.context as ApplicationGolfine, null)
                    db.beginTransaction()
                    // Runs in its own transaction. Afterwards the round is loaded again so the
                    // data manager holds the updated book.
                    db.updateBook(num, 0)
                    db.commitTransaction()
                    db.close()
                    dataManager.round = dataManager.loadRound()
                } else {
                    return
                }
            }

            35 -> {
                requireActivity().finish()
            }

            EDIT_CALLBACK -> {
                // Only 1 counts as approval; any other value just clears editPosition below.
                if (`object` as Int == 1) {
                    val pos = editPosition
                    val rvBook = rootView.findViewById<RecyclerView>(R.id.rvBook)
                    val adapter = rvBook.adapter as BookListAdapter?
                    if (adapter != null) {
                        val application = requireActivity().application as ApplicationGolfine
                        // The book id is read at the old position before reloadCursor, because the
                        // reload may place the book elsewhere. Its new position is then found from
                        // the play date and the id.
                        val newBookNo = adapter.getBookIdAt(pos)
                        val dataManager = application.golfDataManager
                        dataManager.saveNineCount(newBookNo)

                        adapter.reloadCursor(selectedYear)
                        val datePlay = dataManager.playDate
                        val newPosition = adapter.getBookPosition(datePlay, newBookNo)

                        val markerView = rootView.findViewById<View>(R.id.rvBook)
                        val updateMessage = getString(R.string.msg_updated)
                        j_2.f(markerView, updateMessage).g()

                        // move the bookList and show the updated score
                        if (newPosition >= 0) {
                            // The same position means only the row's content changed. Otherwise
                            // the row is moved first and then rebound where it landed, for example
                            // from 4 to 1.
                            if (pos == newPosition) {
                                adapter.notifyItemRangeChanged(pos, 1)
                            } else {
                                adapter.notifyItemMoved(pos, newPosition)
                                adapter.notifyItemRangeChanged(newPosition, 1)
                            }
                            Handler(Looper.getMainLooper()).
                            postDelayed(androidx.activity.d_2(adapter, 12), 888)
                        }
                    }
                }
                // 選択を解除
                editPosition = POSITION_NONE
            }

            DELETE_CALLBACK -> {
                if (`object` as Int == 1) {
                    // delete operation is approved
                    val rvBook = rootView.findViewById<RecyclerView>(R.id.rvBook)
                    val adapter = rvBook.adapter as BookListAdapter?
                    if (adapter != null) {
                        // delete the selected items
                        val checkedIds = adapter.checkedIds
                        val size = checkedIds.size()
                        // The map's values are the book ids passed to deleteBook, while its keys
                        // are the list positions used for the removal notices below.
                        val bookIds = if (size == 0) null
                            else LongArray(size) { i -> checkedIds[checkedIds.keyAt(i)] }
                        if (bookIds == null) {
                            // Returning with nothing checked also skips the spinner reload and the
                            // deleted message.
                            return
                        }

                        val application = requireActivity().application as ApplicationGolfine
                        val dataManager = application.golfDataManager
                        val db = MilaTiaDatabase()
                        db.open(dataManager.context as ApplicationGolfine, null)
                        // All deletions share one transaction, which is committed only after the
                        // whole loop.
                        db.beginTransaction()
                        for (bookId in bookIds) {
                            db.deleteBook(bookId.toInt(), true)
                        }
                        db.commitTransaction()
                        db.close()

                        // delete items from the bottom
                        val numBooks = checkedIds.size()
                        val checkedList = IntArray(numBooks) { i -> checkedIds.keyAt(i) }

                        // Removes from the highest position down so positions not yet removed stay
                        // valid; with ascending keys 1 and 3, row 3 goes first and then row 1.
                        for (i in checkedList.indices.reversed()) {
                            adapter.notifyItemRemoved(checkedList[i])
                        }

                        // カーソルを再読み込みする
                        adapter.reloadCursor(selectedYear)

                        val itemCount = adapter.itemCount
                        sendMilaTiaEvent("MilaTiaDel")
                        // Passing 0 brings the add button back and hides delete, the same as when
                        // nothing is selected.
                        updateFabVisibility(rootView, 0)
                        val messageHost = rootView.findViewById<TextView>(R.id.txtMessage)
                        val textValue = if (itemCount == 0) {
                            getString(R.string.msg_empty)
                        } else {
                            ""
                        }
                        TextBinder.bind(messageHost, textValue)
                    }

                    // Deleting the last book of a year can shorten the year list, so the spinner
                    // and its frame are rebuilt.
                    loadYearSpinner(rootView)
                    updateYearFrameVisibility(rootView)

                    // display a message
                    val markerView = rootView.findViewById<View>(R.id.rvBook)
                    val deletedMessage = getString(R.string.msg_deleted)
                    j_2.f(markerView, deletedMessage).g()
                }
            }

            else -> {}
        }
    }

    // 表示項目がない場合、メッセージを表示する
    fun refreshEmptyState(rootView : View) {
        // The adapter may be absent; the item count then counts as 0, which shows the empty
        // message and the add button.
        val rvBook = rootView.findViewById<RecyclerView>(R.id.rvBook)
        val adapter = rvBook.adapter as BookListAdapter?
        val itemCount = adapter?.itemCount ?: 0
        val messageHost = rootView.findViewById<TextView>(R.id.txtMessage)
        val textValue = if (itemCount == 0) {
            getString(R.string.msg_empty)
        } else {
            ""
        }
        TextBinder.bind(messageHost, textValue)

        // now update status of the 2 FABs
        val numSelected =
            adapter?.checkedIds?.size() ?: 0

        // Exactly one of the two buttons is shown. INVISIBLE keeps the hidden button's layout
        // space.
        rootView.findViewById<View>(R.id.fabAdd).visibility =
            if (numSelected == 0) View.VISIBLE else View.INVISIBLE
        rootView.findViewById<View>(R.id.fabDelete).visibility =
            if (numSelected == 0) View.INVISIBLE else View.VISIBLE

        // finally update the visibility of year_list
        updateYearFrameVisibility(rootView)
    }

    // yearListの数がスピナー表示対象か否かを見てフレームの表示状態を更新する
    fun updateYearFrameVisibility(rootView : View) {
        val frmYear = rootView.findViewById<View>(R.id.frmYear)
        // Uses yearList from the most recent loadYearSpinner call; a null list hides the frame.
        frmYear.visibility =
            if (yearList != null && yearList!!.size > 1) {
                // year_list が2つ以上の項目を含む場合は選択すべき
                View.VISIBLE
            } else {
                // year_list が0または1つしかない場合は選択できない
                View.INVISIBLE
            }
    }

    /**
     * Registered as a property initializer, because AndroidX accepts registerForActivityResult
     * only before the fragment is created.
     */
    val activityLauncher = registerForActivityResult(
        androidx.fragment.app.f0_2(2),
        ResultContract(18)
    )

    override fun onDestroyView() {
        // Closes the adapter's query while the view tree still exists; with no adapter nothing is
        // closed.
        val rvBook = rootView.findViewById<RecyclerView>(R.id.rvBook)
        (rvBook.adapter as BookListAdapter?)?.bookQuery?.close()
        super.onDestroyView()
    }

    companion object {
        /**
         * The listener's add branch matches ACTION_ADD's 0. Every other value, ACTION_DELETE
         * included, goes to its delete-confirm branch.
         */
        const val ACTION_ADD = 0
        const val ACTION_DELETE = 1
        /**
         * -1 is never a valid adapter position, so it marks that no row is being edited.
         */
        private const val POSITION_NONE = -1
        private const val EDIT_CALLBACK = 3210
        /**
         * Public because MilaTiaButtonListener passes it to Dialogs.showConfirm, and it returns
         * here in onResult.
         */
        const val DELETE_CALLBACK = 3300

        // 削除スワイプ時やHole編集時のFab.Visibilityのアニメーション処理
        fun animateFabFromEdge(
            button : FloatingActionButton, doShow : Boolean
        ) {
            // Scales the width from 0 to 1 to show, or from 1 to 0 to hide, over 200 ms, pivoting
            // on the right edge (x = width, y = 0) with the height kept at 1. A running animation
            // is cancelled first so two never overlap, and a call that matches the current
            // visibility does nothing. The method never sets visibility itself.
            if (doShow) {
                if (button.visibility != View.VISIBLE) {        // not started?
                    if (button.animation != null) {     // fab_delete is animating?
                        button.animation!!.cancel()
                    }
                    val scaleAnimation = ScaleAnimation(
                        0.0f,
                        1.0f, 1.0f, 1.0f,
                        button.width.toFloat(), 0.0f
                    )
                    scaleAnimation.setAnimationListener(FabAnimationListener(
                        button, 5))
                    scaleAnimation.duration = 200
                    button.startAnimation(scaleAnimation)
                }
            } else {
                if (button.visibility == View.VISIBLE) {
                    if (button.animation != null) {     // fab_delete is animating?
                        button.animation!!.cancel()
                    }
                    val scaleAnimation = ScaleAnimation(
                        1.0f, 0.0f, 1.0f, 1.0f,
                        button.width.toFloat(), 0.0f
                    )
                    scaleAnimation.setAnimationListener(FabAnimationListener(
                        button, 6))
                    scaleAnimation.duration = 200
                    button.startAnimation(scaleAnimation)
                }
            }
        }

        // 削除スワイプ時やHole編集時のFab.Visibilityのアニメーション処理
        fun animateFabFromCenter(
            button : FloatingActionButton, doShow : Boolean
        ) {
            // Works like animateFabFromEdge, except the pivot sits at x = 0, the left edge, and
            // its own FabAnimationListener codes are used.
            if (doShow) {
                if (button.visibility != View.VISIBLE) {        // not started?
                    if (button.animation != null) {     // fab_delete is animating?
                        button.animation!!.cancel()
                    }
                    val scaleAnimation = ScaleAnimation(
                        0.0f,
                        1.0f, 1.0f, 1.0f,
                        0.0f, 0.0f
                    )
                    scaleAnimation.setAnimationListener(FabAnimationListener(
                        button, 4))
                    scaleAnimation.duration = 200
                    button.startAnimation(scaleAnimation)
                }
            } else {
                if (button.visibility == View.VISIBLE) {
                    if (button.animation != null) {     // fab_delete is animating?
                        button.animation!!.cancel()
                    }
                    val scaleAnimation = ScaleAnimation(
                        1.0f, 0.0f, 1.0f, 1.0f,
                        0.0f, 0.0f
                    )
                    scaleAnimation.setAnimationListener(FabAnimationListener(
                        button, 7))
                    scaleAnimation.duration = 200
                    button.startAnimation(scaleAnimation)
                }
            }
        }

        // numSelectedItemsが0なら選択可能(= fab_add は VISIBLE)
        fun updateFabVisibility(
            rootView : View, numSelectedItems : Int
        ) {
            val fab_add = rootView.findViewById<FloatingActionButton>(R.id.fabAdd)
            val fab_delete = rootView.findViewById<FloatingActionButton>(R.id.fabDelete)
            // With zero selected the add button grows in and delete shrinks away; otherwise the
            // reverse happens. Combined with the checks inside the animate methods, repeated calls
            // start no new animations.
            if (numSelectedItems == 0) {
                if (fab_add.visibility != View.VISIBLE) {       // not started?
                    animateFabFromEdge(fab_add, true)
                }
                if (fab_delete.visibility == View.VISIBLE) {
                    animateFabFromCenter(fab_delete, false)
                }
            } else {
                if (fab_add.visibility == View.VISIBLE) {
                    animateFabFromEdge(fab_add, false)
                }
                if (fab_delete.visibility != View.VISIBLE) {       // not started?
                    animateFabFromCenter(fab_delete, true)
                }
            }
        }
    }
}
