/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor's kind picks a
 * branch, and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on the first click. Most branches call back into the target or post a numeric
 * message code with a payload through DecimalFormats.sendMessage. Adapter branches read the row
 * position from the clicked view's tag, which must hold an Int. Kinds 0 to 22 have their own
 * branch, and every other value is handled as a WaitDialog cancel.
 */
package app.shot

import app.analysis.AnalysisAdapter
import app.analysis.AnalysisFragment
import analysis.AnalysisToolbarFragment
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.appset.SpeechInputTag
import base.BaseActivity
import binder.TextBinder
import app.book.AppTitleFragment
import com.fenvelor.android.golttona.analysis.detail.ActivityAnalysisDetail
import com.fenvelor.android.golttona.engin.servce.ServiceGolttona
import com.fenvelor.golttonaF.R
import com.google.android.material.datepicker.n_2
import app.dialog2.SpeechActivity
import common.ToolbarFragment
import app.dialog.PlayerDialogFragment
import app.filebrowser.FileListAdapter
import files.FileEntry
import format.DecimalFormats
import app.dravilin.DraviLinLasVegasFragment
import app.dravilin.DraviLinMatchFragment
import dravilin.NassauFragment
import dravilin.StrokeFragment
import golf.ui.MainFragment
import app.navdrawer.NavigationDrawerFragment
import golf.score.SearchQuery
import app.scorecard.HalfScorePlayerScoreFragment
import app.scorecard.HalfYardHoleFragment
import app.scorecard.ParHoleFragment
import app.scorecard.PlayerInfoFragment
import app.search.CcAdapter
import app.search.SearchTitleFragment
import settings.WaitDialog
import textfield.ClearTextEndIcon
import textfield.DropdownEndIcon
import textfield.PasswordToggleEndIcon
import app.title.TitleFragment
import app.util.CompatHelper
import java.util.ArrayList

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val v = target as ShotOverviewFragment
                TextBinder.show(v, v.moShot.title, 1100)
            }
            1 -> {
                val v = target as n_2
                v.T()
                throw NullPointerException()
            }
            2 -> {
                val v = target as ClearTextEndIcon
                // Does nothing until an EditText is attached; after clearing, the icon state is
                // refreshed to match the now empty field.
                if (v.editText != null) {
                    v.editText!!.text?.clear()
                    v.refreshIconState()
                }
            }
            3 -> {
                val v = target as DropdownEndIcon
                v.toggleDropdown()
            }
            4 -> {
                val v = target as PasswordToggleEndIcon
                if (v.editText != null) {
                    // selectionEnd is read before the transformation method is swapped and
                    // re-applied afterwards, so the caret stays where it was; -1 means there is no
                    // cursor and is skipped.
                    val selEnd = v.editText!!.selectionEnd
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text, and any other state masks it again.
                    if (v.editText!!.transformationMethod is PasswordTransformationMethod) {
                        v.editText!!.transformationMethod = null
                    } else {
                        v.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selEnd >= 0) {
                        v.editText!!.setSelection(selEnd)
                    }
                    v.refreshIconState()
                }
            }
            5 -> {
                val v = target as DraviLinLasVegasFragment
                // Cases 5 to 8 differ only in the fragment type and the fixed first argument each
                // passes to selectDraviLin.
                DecimalFormats.selectDraviLin(4, v)
            }
            6 -> {
                val v = target as DraviLinMatchFragment
                DecimalFormats.selectDraviLin(1, v)
            }
            7 -> {
                val v = target as NassauFragment
                DecimalFormats.selectDraviLin(2, v)
            }
            8 -> {
                val v = target as StrokeFragment
                DecimalFormats.selectDraviLin(0, v)
            }
            9 -> {
                val v = target as ToolbarFragment
                v.K().finish()
            }
            10 -> {
                val v = target as SpeechInputTag
                // The hosting activity must be both a BaseActivity and a SpeechActivity, or one of
                // the casts fails.
                val act = v.activity as BaseActivity
                CompatHelper.logCommonEvent(act, "Speech", "", null)
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form")
                (act as SpeechActivity).speechSession = v
                act.startActivityForResult(intent, 100)
            }
            11 -> {
                val v = target as ParHoleFragment
                CompatHelper.showHoleDialog(v.half, v.holeIndex, v)
            }
            12 -> {
                val v = target as PlayerInfoFragment
                val index = v.playerIndex
                // The dialog opens only when shouldShowOnce allows it; the player's index reaches
                // it as the PlayerId argument.
                if (CompatHelper.shouldShowOnce(v)) {
                    val dialog = PlayerDialogFragment()
                    val args = Bundle()
                    args.putInt("PlayerId", index)
                    dialog.P(args)
                    dialog.S(v.i(), "")
                }
            }
            13 -> {
                val v = target as HalfScorePlayerScoreFragment
                if (v.h()?.m() != null) {
                    val m = v.h()?.m()?.A("com.fenvelor.android.golttona.main.FragmentMain") as MainFragment
                    if (m.scorecardFragment != null) {
                        // The scorecard is moved to the clicked player, hole and round and made
                        // visible; onIndexChanged gets holeIndex + 1, so hole index 0 is passed as
                        // 1.
                        m.scorecardFragment!!.onTeeChanged(v.playerIndex)
                        m.scorecardFragment!!.onHoleChanged(v.holeIndex)
                        m.scorecardFragment!!.onPageSelected(v.roundIndex)
                        m.scorecardFragment!!.onIndexChanged(v.holeIndex + 1)
                        m.scorecardFragment!!.onVisibilityChanged(true)
                        var ctrlVisible = false
                        // The control panel toggles: an expanded panel is collapsed and the branch
                        // returns before the cursor update, while a collapsed one is expanded and
                        // the cursor fragment is then updated.
                        if (m.ctrlPanelFragment != null) {
                            ctrlVisible = m.ctrlPanelFragment!!.isExpanded()
                            if (ctrlVisible) {
                                m.ctrlPanelFragment!!.collapse()
                                return
                            } else {
                                m.ctrlPanelFragment!!.expand(true)
                            }
                        }
                        if (m.cursorFragment != null) {
                            m.cursorFragment!!.update()
                        }
                    }
                }
                return
            }
            14 -> {
                val v = target as HalfYardHoleFragment
                // Same dialog call as kind 11, but the first argument comes from halfYardIndex.
                CompatHelper.showHoleDialog(v.halfYardIndex, v.holeIndex, v)
            }
            15 -> {
                val v = target as TitleFragment
                val m = v.K().m().A("com.fenvelor.android.golttona.main.menu.FragmentMainMenu") as NavigationDrawerFragment?
                if (m != null) {
                    // If the drawer layout or either lookup yields null, isOpen falls back to
                    // false and the drawer is opened.
                    val isOpen = m.drawerLayout?.d(GravityCompat.START)?.let { DrawerLayout.k(it) } ?: false
                    if (isOpen) {
                        m.closeDrawer()
                    } else {
                        m.openDrawer()
                    }
                }
            }
            16 -> {
                val v = target as AnalysisAdapter
                // The cursor is moved to the tagged row before stats are loaded from it.
                val position = view.tag as Int
                val dataSource = v.dataSource
                val settings = v.settings
                dataSource!!.cursor!!.moveToPosition(position)
                v.stats.loadFromCursor(v.dataSource!!.cursor)
                // Rows with zero rounds or zero holes post nothing. A negative bookNo keeps the
                // query as constructed; 0 or more resets it and scopes it to that book.
                if (v.stats.rounds != 0L && v.stats.holes != 0L) {
                    val sq = SearchQuery(v.context)
                    if (settings.bookNo >= 0) {
                        sq.reset()
                        sq.bookNo = settings.bookNo
                    }
                    // Names are cleared before adding this row's player, so the query names one
                    // player.
                    sq.playerNames = ""
                    sq.addPlayerName(v.stats.playerName)
                    DecimalFormats.sendMessage(330, sq)
                }
            }
            17 -> {
                val v = target as AnalysisFragment
                val rvPlayer = v.mView.findViewById<RecyclerView>(R.id.rvPlayer)
                val adapter = rvPlayer.adapter as AnalysisAdapter?
                if (adapter == null) return
                val launcher = v.launcher
                val intent = Intent(v.h(), ActivityAnalysisDetail::class.java)
                intent.putExtra("BookNo", v.bookNo)
                var userList: MutableList<String?>? = ArrayList()
                // checkedFlags is indexed in step with the cursor rows: flags [true, false, true]
                // collect the names of rows 0 and 2.
                adapter.dataSource!!.cursor!!.moveToFirst()
                val namePos = adapter.dataSource!!.cursor!!.getColumnIndex("PLAYER_NAME")
                var pos = 0
                // Walks the cursor to its last row, collecting the names of checked players
                while (true) {
                    if (adapter.checkedFlags!![pos]) {
                        userList!!.add(adapter.dataSource!!.cursor!!.getString(namePos))
                    }
                    if (!adapter.dataSource!!.cursor!!.isLast) {
                        pos++
                        adapter.dataSource!!.cursor!!.moveToNext()
                    } else {
                        break
                    }
                }
                // No checked player sends a null UserList extra instead of an empty array;
                // otherwise the names are copied into an array in row order.
                if (userList!!.size == 0) userList = null
                var selectedNames: Array<String?>? = null
                if (userList != null && !userList.isEmpty()) {
                    selectedNames = arrayOfNulls<String>(userList.size)
                    var idx = 0
                    while (idx < selectedNames.size) {
                        selectedNames[idx] = userList[idx]
                        idx++
                    }
                }
                intent.putExtra("UserList", selectedNames)
                intent.putExtra("MinStroke", v.minStroke)
                intent.putExtra("MaxStroke", v.maxStroke)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                launcher.a(intent)
            }
            18 -> {
                val v = target as AnalysisToolbarFragment
                v.K().finish()
            }
            19 -> {
                val v = target as AppTitleFragment
                v.K().finish()
            }
            20 -> {
                val v = target as CcAdapter
                val position = view.tag as Int
                // The item at the tagged position is posted with code 5590.
                DecimalFormats.sendMessage(5590, v.items[position])
            }
            21 -> {
                val v = target as SearchTitleFragment
                v.K().finish()
            }
            22 -> {
                val v = target as FileListAdapter
                val position = view.tag as Int
                val entry = v.entries[position] as FileEntry
                val f = entry.file
                // A directory is opened in place and the new current path is posted with code
                // 8010; a regular file posts its name with code 8030; an entry that is neither
                // posts nothing.
                if (f.isDirectory) {
                    v.loadDirectory(f.path)
                    v.c()
                    DecimalFormats.sendMessage(8010, v.currentPath)
                } else if (f.isFile) {
                    DecimalFormats.sendMessage(8030, f.name)
                }
            }
            else -> {
                val v = target as WaitDialog
                val evt = v.listener
                // Types 7, 9 and any other type each stop a different ServiceGolttona task, while
                // 8 calls onDone on the notifier when one is set; Q runs after every branch.
                when (evt!!.type) {
                    7 -> ServiceGolttona.typeOneTask.stop()
                    8 -> {
                        val n = ServiceGolttona.notifier
                        if (n != null) {
                            n.onDone()
                        }
                    }
                    9 -> ServiceGolttona.typeTwoTask.stop()
                    else -> ServiceGolttona.typeThreeTask.stop()
                }
                v.Q(false, false)
            }
        }
    }
}
