/*
 * Binds club entries to rows in a search result list. The constructor copies the given list into
 * its own list, so adding to or removing from the caller's list later does not change the rows; a
 * null list yields no rows. Each bound row shows the address with the localized zip code, the club
 * name and an optional phone line. It also tags the download button with its position; the
 * button's listener is a ClickHandler built with this adapter and code 20. Every tenth row,
 * starting with the first, gets a banner ad.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import java.util.ArrayList;
import java.util.Locale;

import club.obrodex.ClubInfo;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import app.shot.ClickHandler;
import app.util.CompatHelper;

public final class      CcAdapter
        extends RecyclerAdapter
{
    public final Context context;
    public final ArrayList items;

    //================
    // コンストラクタ
    //================

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param items 表示するゴルフ場情報
     */
    public CcAdapter(
            final Context context,
            final java.util.ArrayList items)
    {
        super();

        this.context = context;

        this.items = new ArrayList();
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
    }

    //=========
    // 件数取得
    //=========
    @Override
    public int getItemCount()
    {
        return (items.size());
    }

    //==========
    // データ処理
    //==========
    @Override
    public void onBindViewHolder(
            final RecyclerHolder holder,
            final int position)
    {
        CcViewHolder viewHold
                = (CcViewHolder) holder;

        //広告レイアウト
        LinearLayout adLaout = viewHold.adLayout;

        //ゴルフ場情報
        Object item = items.get(position);

        final ClubInfo clubInfoNow = (ClubInfo) item;

        //ボタンに位置を設定
        View ctrlButton = viewHold.downloadButton;
        // The tag is reset on every bind because a reused row would otherwise carry the position
        // of the row it showed before.
        ctrlButton.setTag(position);

        //日本語では郵便番号を先に表示
        TextView txtTitle = viewHold.titleText;
        // The zip code comes first only when the default locale equals Locale.JAPAN exactly; other
        // locales, including Japanese with another region, put the address first.
        if (Locale.JAPAN.equals(Locale.getDefault()))
            txtTitle.setText(
                    "" + clubInfoNow.getLocalizedZipCode()
                            + " " + clubInfoNow.address);
        else
            txtTitle.setText(
                    "" + clubInfoNow.address
                            + " " + clubInfoNow.getLocalizedZipCode());

        //名称
        TextView txtSubTitle = viewHold.subTitleText;
        txtSubTitle.setText(clubInfoNow.clubName);

        //電話番号
        TextView ttVvv = viewHold.detailText;
        String str = "";
        str = clubInfoNow.phoneNo;
        // An empty phone number leaves the detail line empty with no label; otherwise the label, a
        // space and the number are shown.
        if (str.length() != 0)
        {
            str = clubInfoNow.context.getString(R.string.phone_no) + " " + str;
        }
        ttVvv.setText(str);

        //広告をクリア
        adLaout.removeAllViews();

        //広告を入れるか入れないか
        final boolean showAd = (position % 10) == 0;

        // Positions 0, 10, 20 and so on get a banner after the clear above.
        if (showAd)
            CompatHelper.addBannerAd(context, adLaout);

    } //onBindViewHolder


    @Override
    public RecyclerHolder onCreateViewHolder(final ViewGroup parent)
    {
        final View view
                = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cc, null);

        // One listener is attached per created view rather than per bind; the row position it can
        // use comes from the tag set in onBindViewHolder.
        view.findViewById(R.id.imgDownload).setOnClickListener(new ClickHandler(this, 20));


        return (new CcViewHolder(view));
    } //onCreateViewHolder
}
