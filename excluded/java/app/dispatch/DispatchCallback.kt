/*
 * Adapts one object to several callback interfaces; the target object and an integer kind, both
 * fixed at construction, decide what each callback does. Activity results either refresh an ad
 * setup on a scorecard panel or reload the score-detail list. Menu clicks run toolbar,
 * title-screen or file-browser actions, and several of these rewrite the current scorecard inside
 * a DatabaseCopier transaction and then post an event. The function form searches text for the
 * earliest of several strings, and commitContent forwards input-method content to an edit text.
 * Each entry point casts target to the type it expects, so an instance only works through the
 * entry points that match its target.
 */
package app.dispatch

import android.content.ClipData
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import app.analysis.ToolbarFragment
import app.book.MilaTiaFragment
import app.clubs.ScoreDetailAdapter
import app.clubs.ScoreDetailFragment
import app.dialog.EditTitleDialogFragment
import app.filebrowser.FileBrowserFragment
import app.filebrowser.FileListAdapter
import app.scorecard.db.DatabaseCopier
import app.scorecard.db.MilaTiaWriter
import app.title.TitleFragment
import app.util.CompatHelper
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.analysis.ActivityAnalysis
import com.fenvelor.android.golttona.analysis.term.ActivityAnalysisTerms
import com.fenvelor.android.golttona.score_detail.ActivityScoreDetailMain
import com.fenvelor.golttonaF.R
import compat.ContentBuilder
import compat.ContentBuilderImpl
import compat.ViewContentHelper
import components.InstanceContainer
import components.InstanceFactory
import golf.score.MilaTia
import golf.score.ScoreRow
import golf.score.Scorecard2
import helper.AppActions
import input.InputContent
import inputmethod.InputContentImpl
import java.io.File
import kotlin.math.max
import message.MessageUtil
import provider.ProviderAdapter
import scorecard.panel.ScorecardPanel
import strings.StringTrimmer
import widget.ContentEditText
import widget.MenuClickListener

/**
 * kind selects a branch only in onActivityResult (2 versus any other value) and onMenuItemClick
 * (7, 6 or any other value); the other methods ignore it and cast target directly, so a wrong
 * pairing of target and entry point fails with a ClassCastException.
 */
class DispatchCallback(val target: Any, val kind: Int) :
    ActivityResultCallback<ActivityResult>, InstanceFactory, MenuClickListener, (Any?, Any?) -> Any? {

    override fun onActivityResult(result: ActivityResult) {
        // Any kind other than 2 takes the score-detail branch, so target must then be an
        // ActivityScoreDetailMain.
        if (kind == 2) {
            val obj = target as ScorecardPanel
            val context = obj.requireActivity()
            if (CompatHelper.isFreeVersion(context)) {
                val config = CompatHelper.getAdConfig()
                // The stored config is cleared right after b runs, so a later result finds null
                // and skips this step until a config is set again; loading is then requested for
                // the same activity.
                if (config != null) {
                    config.b(context)
                    CompatHelper.setAdConfig(null)
                    CompatHelper.loadAdIfNeeded(context)
                }
            }
        } else {
            val obj = target as ActivityScoreDetailMain
            // Nothing happens when the container holds no fragment or the list has no adapter yet.
            val f = obj.supportFragmentManager.findFragmentById(R.id.container)
            if (f != null) {
                val fSD = f as ScoreDetailFragment
                val v = fSD.mView.findViewById<RecyclerView>(R.id.rvScoreDetail)
                val adp = v.adapter as ScoreDetailAdapter?
                if (adp != null) {
                    val r0 = fSD.playerId
                    val s0 = fSD.nineNo
                    val t0 = fSD.holeNo
                    val a = adp.activity.application as ApplicationGolfine
                    val ds = a.dataManager
                    // Entries are reloaded for the fragment's current player, nine and hole; the
                    // adapter then takes the data manager's scoreDetail list and is redrawn in
                    // full.
                    ds.loadEntries(r0, s0, t0)
                    adp.entries = ds.scoreDetail
                    adp.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {

        // u is assigned in every branch before it is used; result starts as true and is set to
        // false for ids that a branch does not handle.
        val u: UInt
        var result = true

        when (kind) {
            7 -> { //ToolbarFragment
                val f = target as ToolbarFragment
                u = item.itemId.toUInt()
                // Only menu_edit is handled here, and it opens the terms screen through the
                // fragment's launcher.
                if (u == R.id.menu_edit.toUInt()) {
                    val lc = f.launcher
                    val In = Intent(f.context, ActivityAnalysisTerms::class.java)
                    In.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    lc.launch(In)
                } else {
                    result = false
                }
            }

            6 -> { //TitleFragment
                val f = target as TitleFragment
                // XML resource IDs -> UInt変換
                u = item.itemId.toUInt()

                when (u) {
                    R.id.menu_edit.toUInt() -> {
                        val a = f.requireActivity().application as ApplicationGolfine
                        // The round is saved before the title dialog is offered, and the dialog is
                        // shown only when CompatHelper.shouldShowOnce allows it for this fragment.
                        a.dataManager.saveRound()
                        if (CompatHelper.shouldShowOnce(f)) {
                            val d = EditTitleDialogFragment()
                            d.arguments = Bundle()
                            d.show(f.parentFragmentManager, "")
                        }
                    }

                    // A new empty Scorecard2 is written inside the transaction; ds.data is swapped
                    // to it only after saveMilaTia returns.
                    R.id.menu_clear_scorecard.toUInt() -> {
                        val a = f.requireActivity().application as ApplicationGolfine
                        val ds = a.dataManager
                        val copier = DatabaseCopier()
                        // Each database handler here calls open, beginTransaction,
                        // setTransactionSuccessful and close in this order, and the event and log
                        // calls come only after close.
                        copier.open(ds.context, null)
                        copier.beginTransaction()

                        // Row flag 0 is set before the writer is built, as the score-clearing
                        // handler below also does.
                        copier.setRowFlags(0, true)
                        val w = MilaTiaWriter(copier.database)

                        val h = Scorecard2(copier.dataSource)
                        w.saveMilaTia(h)
                        ds.data = h

                        copier.setTransactionSuccessful()
                        copier.close()
                        // The refresh event is posted only after the copier is closed, the same
                        // way in all four title-menu data handlers.
                        f.postEvent(9910, null)
                        CompatHelper.logCommonEvent(f.context, "ClearScoreCard", "", null)
                    }

                    R.id.menu_clear_score.toUInt() -> {
                        val a = f.requireActivity().application as ApplicationGolfine
                        val ds = a.dataManager
                        val copier = DatabaseCopier()
                        copier.open(ds.context, null)
                        copier.beginTransaction()

                        // Unlike the handler above, this keeps the existing scorecard object and
                        // resets its cells in place, so players and groups remain while their
                        // entries are wiped.
                        val h = ds.data as Scorecard2

                        for (i in 0..<h.players.size) {
                            val p = h.getPlayer(i)
                            for (r in p.groups) {
                                for (c in (r as ScoreRow).cells) {
                                    // Cleared cells use 0 for strokes, bonus and extra but -1 for
                                    // relative and marker, so -1 rather than 0 is the empty value
                                    // for those two.
                                    c.strokes = 0
                                    c.relative = -1
                                    c.bonus = 0
                                    c.marker = -1
                                    c.extra = 0
                                }
                            }
                        }
                        copier.setRowFlags(0, true)
                        val w = MilaTiaWriter(copier.database)
                        w.saveMilaTia(h)

                        copier.setTransactionSuccessful()
                        copier.close()
                        f.postEvent(9910, null)
                        CompatHelper.logCommonEvent(f.context, "ClearScore", "", null)
                    }

                    R.id.menu_turn_over_cc.toUInt() -> {
                        val a = f.requireActivity().application as ApplicationGolfine
                        val ds = a.dataManager
                        // Only the scorecard's event data is changed here and players' cells are
                        // left alone, unlike the score turn-over below.
                        val h = ds.data as Scorecard2
                        val event = h.event
                        // The values from c at indexes 0 and 1 are exchanged through k, and those
                        // from h through l, by holding one side in a temporary first.
                        val c0 = event.c(0)
                        event.k(event.c(1), 0)
                        event.k(c0, 1)
                        val ncols = event.h(0)
                        event.l(0, event.h(1))
                        event.l(1, ncols)
                        // n is the larger of the two f counts, so with counts of 9 and 9 the loop
                        // visits indexes 0 to 8.
                        val n = max(event.f(0), event.f(1))
                        for (i in 0..<n) {
                            // This c0 shadows the one declared above, which has already been
                            // written back through k.
                            val c0 = event.g(0, i)
                            val c1 = event.g(1, i)
                            // putts, par and strokes are exchanged between the two cells at the
                            // same index.
                            val t0 = c0.putts
                            val p0 = c0.par
                            val s0 = c0.strokes
                            c0.putts = c1.putts
                            c0.par = c1.par
                            c0.strokes = c1.strokes
                            c1.putts = t0
                            c1.par = p0
                            c1.strokes = s0
                        }
                        val copier = DatabaseCopier()
                        copier.open(ds.context, null)
                        copier.beginTransaction()
                        // The in-memory swap is finished first and then written, without the row
                        // flag call that the clear handlers make.
                        copier.writeMilaTia(ds.data as Scorecard2)
                        copier.setTransactionSuccessful()
                        copier.close()
                        f.postEvent(9910, null)
                        CompatHelper.logCommonEvent(f.context, "TurnOverCC", "", null)

                    }

                    R.id.menu_turn_over_socre.toUInt() -> {
                        val a = f.requireActivity().application as ApplicationGolfine
                        val ds = a.dataManager
                        val copier = DatabaseCopier()

                        // Players reporting isUnplayed are skipped, so only played cards have
                        // their two groups exchanged.
                        for (p in (ds.data as Scorecard2).players) {
                            if ((p as MilaTia).isUnplayed()) continue
                            // n is the larger group size; with groups of 9 and 9, indexes 0 to 8
                            // are swapped.
                            val n = max(p.getGroupSize(0), p.getGroupSize(1))
                            for (i in 0..<n) {
                                val c0 = p.getCell(0, i)
                                val c1 = p.getCell(1, i)
                                // strokes, relative, marker and extra move between cell i of group
                                // 0 and cell i of group 1; bonus is not part of the exchange.
                                val s0 = c0.strokes
                                val r0 = c0.relative
                                val m0 = c0.marker
                                val e0 = c0.extra
                                c0.strokes = c1.strokes
                                c0.relative = c1.relative
                                c0.marker = c1.marker
                                c0.extra = c1.extra
                                c1.strokes = s0
                                c1.relative = r0
                                c1.marker = m0
                                c1.extra = e0
                            }
                        }
                        // The cells are already swapped in memory by the time the transaction
                        // opens.
                        copier.open(ds.context, null)
                        copier.beginTransaction()
                        try {
                            // updateColumns(1, 2) runs inside the same transaction as the
                            // scorecard write that follows.
                            copier.updateColumns(1, 2)
                            copier.writeMilaTia(ds.data as Scorecard2)
                            copier.setTransactionSuccessful()
                        } catch (e: SQLiteException) {
                            copier.database?.endTransaction()
                            throw e
                        } finally {
                            copier.close()
                        }
                        f.postEvent(9910, null)
                        CompatHelper.logCommonEvent(f.context, "TurnOverScore", "", null)
                    }

                    else -> {
                        result = false
                    }
                }
            }

            else -> { //FileBrowser
                val f = target as FileBrowserFragment
                // XML resource IDs -> UInt変換
                u = item.itemId.toUInt()
                when (u) {
                    R.id.menu_edit.toUInt() -> {
                        // Editing the current entry is handed to AppActions.showEditDialog along
                        // with the browser's directory and file name.
                        AppActions.showEditDialog(f, 200, f.directory, f.fileName)
                    }

                    R.id.menu_extend_sd0.toUInt() -> {
                        // Switches the list to the app-specific directory on primary external
                        // storage, then stores the adapter's resulting path under 8010.
                        val fs = f.requireActivity().getExternalFilesDir(null);
                        val sExSD0Dir = fs!!.absolutePath
                        val adp = f.rootView.findViewById<RecyclerView>(R.id.rvFile)
                            .adapter as FileListAdapter?
                        if (adp != null) {
                            adp.loadDirectory(File(sExSD0Dir).path)
                            adp.notifyDataSetChanged()
                            AppActions.saveValue(
                                8010,
                                adp.getCurrentPath()
                            );
                        }
                    }

                    R.id.menu_extend_sd1.toUInt() -> {
                        // Starting from an empty string lets the isEmpty check below tell that no
                        // removable volume was found.
                        var sExSDDir: String? = ""
                        // The first non-null entry on removable storage wins and its parent
                        // directory is used; with entries for internal and removable storage, the
                        // removable one's parent is loaded.
                        for (fs in f.requireContext().getExternalFilesDirs(null)) {
                            if (fs != null && Environment.isExternalStorageRemovable(fs)) {
                                sExSDDir = fs.parent
                                break;
                            }
                        }
                        // With no removable volume, this handler behaves like menu_extend_sd0.
                        if (sExSDDir!!.isEmpty()) {
                            val fs = f.requireActivity().getExternalFilesDir(null);
                            sExSDDir = fs!!.absolutePath
                        }

                        val adp = f.rootView.findViewById<RecyclerView>(R.id.rvFile)
                            .adapter as FileListAdapter?
                        if (adp != null) {
                            adp.loadDirectory(File(sExSDDir).path)
                            adp.notifyDataSetChanged()
                            AppActions.saveValue(
                                8010,
                                adp.getCurrentPath()
                            );
                        }
                    }

                    else -> {
                    }
                }
                // the file browser menu never reports the click as consumed
                result = false
            }
        }
        return result
    }

    /**
     * Returns the object given at construction instead of building one from the container.
     */
    override fun resolve(container: InstanceContainer): Any {
        return target
    }


    /**
     * Routes event codes for a MilaTiaFragment target: 3100 and 5300 need a non-null value, 3200
     * stores value as given (null included), and unknown codes are ignored.
     */
    fun handleEvent(code: Int, value: Int?) {
        val f = target as MilaTiaFragment
        when (code) {
            3100 -> {
                MilaTiaFragment.updateFabVisibility(f.rootView, value!!)
            }

            5300 -> {
                val intent = Intent(f.context, ActivityAnalysis::class.java)
                intent.putExtra("BookNo", value!!)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Opens the analysis screen with value as its BookNo extra, clearing any
                // activities above an existing instance.
                f.activityLauncher.launch(intent)
            }

            3200 -> {
                f.editPosition = value;
                MessageUtil.showMessage(f, f.getString(R.string.msg_updated_now), 3210)
            }
            else -> {

            }
        }
    }


    /**
     * Searches text from index b for the earliest position where any string in the target list
     * matches, and returns Pair(index, matched length) or null. With one string, the search is
     * left to StringTrimmer.indexOfString. With several, each position from the clamped start up
     * to text.length is tried in turn, and at each position list order decides: if both "ab" and
     * "a" match at index 3, whichever comes first in the list is reported.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val list = target as List<String>
        val text = a as CharSequence
        var startPos = b as Int
        var foundIdx = -1
        var foundStr: String? = null

        if (list.size == 1) {
            val substr = list.single()
            val id = StringTrimmer.indexOfString(text, substr, startPos);
            if (id >= 0) {
                foundIdx = id;
                foundStr = substr;
            }

        } else {
            // A negative start becomes 0 here, while the single-string path passes startPos
            // unchanged.
            startPos = if (startPos < 0) 0 else startPos
            val endPos = text.length

            // Both loops do the same work; Strings use regionMatchesString and other CharSequences
            // use regionMatchesChars, whose arguments come in a different order.
            if (text is String) {
                if (startPos <= endPos) {

                    while (true) {
                        var match: String? = null

                        for (delimiter in list) {
                            if (StringTrimmer.regionMatchesString(
                                    startPos,
                                    delimiter.length,
                                    delimiter,
                                    text
                                )
                            ) {
                                match = delimiter
                                break
                            }
                        }

                        if (match != null) {
                            foundIdx = startPos;
                            foundStr = match;
                            break;
                        }
                        // Position text.length is still tried before the loop stops; a start past
                        // the end skips the loop because of the check above.
                        if (startPos == endPos) {
                            break;
                        }
                        ++startPos
                    }
                }
            } else if (startPos <= endPos) {

                while (true) {
                    var match: String? = null

                    for (delimiter in list) {
                        if (StringTrimmer.regionMatchesChars(
                                delimiter,
                                text,
                                startPos,
                                delimiter.length
                            )
                        ) {
                            match = delimiter
                            break
                        }
                    }

                    if (match != null) {
                        foundIdx = startPos;
                        foundStr = match;
                        break;
                    }
                    if (startPos == endPos) {
                        break;
                    }
                    ++startPos
                }
            }
        }

        // Only a match yields a pair; null means no string in the list was found from the start
        // position on.
        if (foundStr == null) {
            return null;
        } else {
            val pair = Pair(foundIdx, foundStr.length)
            return pair;
        }
    }


    /**
     * Passes content from an input method to the target edit text; returns false if the permission
     * request fails, and otherwise true only when receiveContent returns null.
     */
    fun commitContent(content: InputContent, flags: Int, bundle: Bundle?): Boolean {
        val editTextView = target as ContentEditText
        val field = content.impl as InputContentImpl
        var bundle: Bundle? = bundle
        // When bit 0 of flags is set on API 25 or later, permission is requested first and the
        // unwrapped content info goes into a copy of the bundle, so the caller's bundle is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                field.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }

            val permission = field.unwrap() as Parcelable
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle!!.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", permission)
        }

        // The clip holds one item for the content URI, labelled with the content's description.
        val clip = ClipData(field.getDescription(), ClipData.Item(field.getContentUri()))
        val builder: ContentBuilder
        // From API 31 the builder is a ProviderAdapter; earlier versions fill a ContentBuilderImpl
        // with the same clip and source 2, so both paths carry the same data into setLinkUri,
        // setExtras and build.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = ProviderAdapter(clip, 2)
        } else {
            val impl = ContentBuilderImpl()
            builder = impl
            impl.clip = clip
            impl.source = 2
        }

        builder.setLinkUri(field.getLinkUri())
        builder.setExtras(bundle)
        return ViewContentHelper.receiveContent(editTextView, builder.build()) == null
    }

}
