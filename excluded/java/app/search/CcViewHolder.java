/*
 * Holds the views of one club row: address line, club name, detail line, download button and ad
 * container. All of them are looked up once in the constructor from the row view, so binding does
 * not search the layout again.
 */
package app.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvelor.golttonaF.R;

import recycler.RecyclerHolder;

public final class      CcViewHolder
        extends RecyclerHolder
{
    public final TextView titleText;
    public final TextView subTitleText;
    public final TextView detailText;
    public final View downloadButton;
    public final LinearLayout adLayout;

    //================
    // コンストラクタ
    //================

    /**
     * コンストラクタ
     *
     * @param itemView アイテム
     */
    public CcViewHolder(final View itemView)
    {
        super(itemView);

        //--------------
        // 住所
        //--------------
        View ttVw = itemView.findViewById(R.id.txtTitle);
        titleText = (TextView) ttVw;

        //--------------
        // コース名等
        //--------------
        View subVw = itemView.findViewById(R.id.txtSubTitle);
        subTitleText = (TextView) subVw;

        //--------------
        // 付加情報
        //--------------
        View detVw = itemView.findViewById(R.id.txtDetail);
        detailText = (TextView) detVw;

        //--------------
        // ダウンロード
        //--------------
        View downVw = itemView.findViewById(R.id.imgDownload);
        // The download button is kept as a plain View because binding only sets its tag.
        downloadButton = downVw;

        //--------------
        // アドメブ
        //--------------
        View adLayoVw = itemView.findViewById(R.id.linAdmob);
        adLayout = (LinearLayout) adLayoVw;
    }

}
