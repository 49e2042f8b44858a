/*
 * Turns ranking records into list rows. onCreateViewHolder inflates a row layout and stores its
 * text views and ad container in a RankingViewHolder. onBindViewHolder fills them from the
 * RankingRecord at the position: a rank and date line, a detail line, a name line with a front or
 * back nine label for half kinds, the score formatted by data kind, and a hole count. items starts
 * empty here and getItemCount reports its size, so rows appear only once records are placed in it.
 * Every fifteenth row, starting at the first, also gets a banner ad.
 */
package analysis.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import stats.RankingRecord;
import app.util.CompatHelper;

public final class      RankingAdapter
        extends RecyclerAdapter
{
    /**
     * Used only for the banner ads; the row text uses each record's own context instead.
     */
    public final Context context;
    public final ArrayList items;
    /**
     * Uses the same codes as the fragment's subtitle: kinds 0, 2, 3 and 4 show whole numbers, and
     * kind 1 shows two decimals.
     */
    public final int dataKind;

    //================
    // コンストラクタ
    //================

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param dataKind データの種類
     */
    public RankingAdapter(
            final Context context,
            final int dataKind)
    {
        super();

        this.context = context;
        this.dataKind = dataKind;

        items = new ArrayList();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(final ViewGroup parent)
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_analysis_ranking_main, null);
        // Setting the minimum width to the parent's width makes the row span the list even though
        // it was inflated without a parent.
        view.setMinimumWidth(parent.getWidth());

        RankingViewHolder holder = new RankingViewHolder(view);

        holder.itemView = view;

        //--------------
        // 順位と日付
        //--------------
        View row1Viw = view.findViewById(R.id.txtRow1);
        holder.row1Text = (TextView) row1Viw;

        //--------------
        // 2行目
        //--------------
        View row2Viw = view.findViewById(R.id.txtRow2);
        holder.row2Text = (TextView) row2Viw;

        //--------------
        // 3行目
        //--------------
        View row3Viw = view.findViewById(R.id.txtRow3);
        holder.row3Text = (TextView) row3Viw;

        //--------------
        // スコア
        //--------------
        View txVviw = view.findViewById(R.id.txtValue);
        holder.valueText = (TextView) txVviw;

        //--------------
        // ホール数
        //--------------
        View texDviw = view.findViewById(R.id.txtData);
        holder.dataText = (TextView) texDviw;

        //--------------
        // アドメブ
        //--------------
        View aViw = view.findViewById(R.id.linAdmob);
        holder.adLayout = (LinearLayout) aViw;


        return holder;
    }

    @Override
    public void onBindViewHolder(
            final RecyclerHolder holder,
            final int position)
    {
        String str1 = "";
        String str2 = "";
        String str3 = "";
        String str4 = "";
        String txt = "";

        RankingViewHolder viewHold
                = (RankingViewHolder) holder;

        LinearLayout adLaout = viewHold.adLayout;
        TextView txt1 = viewHold.row1Text;

        //広告をクリア
        adLaout.removeAllViews();

        final RankingRecord item = (RankingRecord) items.get(position);

        //「第」#「位」
        txt = item.context.getString(R.string.rank_b);
        txt += " ";
        int rank = item.rank;
        txt += rank;
        txt += item.context.getString(R.string.rank_a);
        txt += " ";

        //スコア日付
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, item.year);
        // Calendar months run from 0, so a stored month of 4 is set as 3. The time of day stays at
        // the current time, which the date format ignores.
        calendar.set(Calendar.MONTH, item.month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, item.day);
        // The line reads prefix, space, rank, suffix, space, then a date with weekday and year,
        // e.g. rank 3 gives the rank_b text, " 3", the rank_a text and the date.
        txt += DateUtils.formatDateTime(item.context,
                calendar.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE
                        |DateUtils.FORMAT_SHOW_YEAR
                        |DateUtils.FORMAT_SHOW_WEEKDAY
        );
        txt1.setText(txt);

        TextView txtView = viewHold.row2Text;

        //2行目
        str1 = ((RankingRecord)items.get(position)).detail;
        txtView.setText(str1);

        //3行目(ハーフの種類はデータの種類による)
        txtView = viewHold.row3Text;
        // For half-round kinds 2 and 4 the name gets the front nine label when nine equals 1 and
        // the back nine label for any other value.
        switch (dataKind)
        {
            case 0:
            case 1:
            case 3:
                str2 = item.name;
                break;
            case 2:
            case 4:
                if (item.nine == 1)
                    str2 = item.name + " - " + item.context.getString(R.string.play_time_f9_short);
                else
                    str2 = item.name + " - " + item.context.getString(R.string.play_time_b9_short);
                break;
            default:
                str2 = "";
                break;
        }
        txtView.setText(str2);

        //スコア値
        txtView = viewHold.valueText;
        str3 = "";
        switch (dataKind)
        {
            // These kinds cast the score to int, which drops any fraction, and group digits by the
            // default locale, e.g. 1234.0 shows as "1,234" in an English locale.
            case 0:
                str3 = String.format(
                        Locale.getDefault(), "%,d",
                        (int)((RankingRecord)items.get(position)).score);
                break;
            case 2:
            case 3:
            case 4:
                str3 = String.format(
                        Locale.getDefault(), "%,d",
                        (int)((RankingRecord)items.get(position)).score);
                break;

            case 1:
                // Net score keeps two decimals, e.g. 71.456 becomes "71.46".
                str3 = String.format(
                        Locale.getDefault(), "%,.02f",
                        ((RankingRecord)items.get(position)).score);
                break;
            default:
                str3 = "";
                break;
        }
        txtView.setText(str3);

        //ホール数
        txtView = viewHold.dataText;

        str4 = "";
        // The hole count is followed directly by the hole label, e.g. 18 holes gives "18" plus
        // that label.
        str4 = item.holes + item.context.getString(R.string.hole);

        txtView.setText(str4);

        { //広告を入れるか
            // Positions 0, 15, 30 and so on get a banner; other rows keep the container empty
            // after the clear above.
            final boolean showBanner1 = (position % 15) == 0;

            if (showBanner1)
                CompatHelper.addBannerAd(context, adLaout);
        }
    } //onBindViewHolder

    //=========
    // 件数取得
    //=========
    @Override
    public int getItemCount()
    {
        return (items.size());
    }
}
