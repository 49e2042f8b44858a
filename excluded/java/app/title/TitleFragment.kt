/*
 * Shows the round's title screen with the course name, memo, competition name and play date, all
 * read from the application's scorecard. onCreateView sets up the activity's toolbar with a
 * navigation handler and a menu, then binds the views once. onResult binds them again for request
 * codes 35, 2900 and 9910, so changes made elsewhere show up.
 */
package app.title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog2.BaseAppFragment
import app.dispatch.DispatchCallback
import app.shot.ClickHandler
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import text.TextBinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TitleFragment : BaseAppFragment() {
    private lateinit var rootView : View

    /**
     * レイアウトファイル有りのビューを生成　Toolbar以外
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle? ): View {
        rootView = inflater.inflate(R.layout.fragment_app_title, container, false)

        //Toolbar(AppBarLayout)の表示
        val sctb = requireActivity().findViewById<androidx.appcompat.widget.Toolbar>(R.id.my_awesome_toolbar)
        // The toolbar belongs to the activity, not this fragment's layout, so it must already
        // exist when this view is created.
        sctb.setNavigationIcon(R.drawable.ic_menu)
        sctb.setNavigationOnClickListener( ClickHandler(this, 15) )
        sctb.inflateMenu( R.menu.menu_app_title )
    	sctb.setOnMenuItemClickListener( DispatchCallback(this, 6))

        bindView(rootView)
        return rootView
    }

    /**
     * 作業結果の戻り
     */
    override fun onResult(requestCode : Int, result : Any?) {
        // Any other request code leaves the screen unchanged.
        when(requestCode) {
            35,
            2900,
            9910 -> {
                bindView(rootView)
            }
        }
    }

    /**
     * ビューに表示
     */
    private fun bindView(rootView : View) {
        val application = requireActivity().application as ApplicationGolfine
        val scorecard = application.scorecard() // タイトル情報の読み込み
        // The course value is cast to String, and the cast throws if it holds another type.
        TextBinder.bind( rootView.findViewById<TextView>(R.id.txtCCName), scorecard.event.v as String ) //コース

        val memo = scorecard.summary // メモ
        // The memo row collapses when the memo is empty, but the text is still bound.
        rootView.findViewById<View>(R.id.linMemo).visibility = if(memo.isNotEmpty()) View.VISIBLE else View.GONE
        TextBinder.bind(rootView.findViewById<TextView>(R.id.txtMemo), memo)

        val compe = scorecard.comment // 大会名
        // The competition row follows the same rule as the memo row.
        rootView.findViewById<View>(R.id.linCompe).visibility = if(compe.isNotEmpty()) View.VISIBLE else View.GONE
        TextBinder.bind(rootView.findViewById<TextView>(R.id.txtCompetition), compe)

        // toTimeMillis(0, 0) supplies the timestamp, which is formatted with the date_format
        // resource pattern in the default locale.
        val timeStamp = scorecard.toTimeMillis(0,0)
        val dateFormat = scorecard.context.getString(R.string.date_format)
        TextBinder.bind(rootView.findViewById<TextView>(R.id.txtPlayDate), SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date(timeStamp)) ) //日付
    }

}
