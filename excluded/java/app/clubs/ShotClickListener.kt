/*
 * Handles clicks on score-detail rows. The mode fixed at construction picks the action, and the
 * view tag gives the row position. Mode 0 sends the tapped entry's itemCount to saveClubNumber and
 * reports the 1-based position. Any other mode sets the fairway result from the checkbox and then
 * rewrites the result of every entry in one database transaction.
 */
package app.clubs

import android.view.View
import android.widget.CheckBox
import app.scorecard.db.DatabaseCopier
import format.DecimalFormats
import com.fenvelor.android.golttona.ApplicationGolfine

/**
 * クリックイベントの処理.
 */
class ShotClickListener(private val adapter : ScoreDetailAdapter,
                        private val mode : Int) : View.OnClickListener {
    /**
     * リスナー
     */
    override fun onClick(view: View) {
        when( mode ) {
            0 -> {
                // The tag is the position stored during onBindViewHolder.
                val count = view.tag as Int
                val item = adapter.entries[count]
                val application = adapter.activity.application as ApplicationGolfine
                application.golfData().saveClubNumber(item, "SHOT_RESULT", item.itemCount)

                // 項目をクリック
                DecimalFormats.report(5865, count + 1 )
            }
            else -> {
                val count = view.tag as Int
                // Checked stores 1 and unchecked stores 2; onBindViewHolder shows the box as
                // checked only for 1.
                adapter.entries[count].itemCount = if ((view as CheckBox).isChecked) {
                    1
                } else {
                    2
                }
                var application = adapter.activity.application as ApplicationGolfine
                val golfData = application.golfData()
                val list = adapter.entries

                // 更新処理
                val writer = DatabaseCopier()
                // Replaces the application reference with the golf data's context, and the cast
                // throws if that context is not the application.
                application = golfData.context as ApplicationGolfine
                writer.open(application, null)
                writer.begin()
                // Every entry in the list is rewritten between begin and commit, not just the
                // clicked one.
                for (i in list.indices) {
                    writer.saveClubField(list[i], "SHOT_RESULT", "" + list[i].itemCount )
                }
                writer.commit()
                writer.close()
                // Only the clicked row is redrawn, picking up its new result text.
                adapter.notifyItemChanged(count)
            }
        }
    }
}
