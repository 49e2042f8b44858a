/*
 * Plain holder whose public view fields are assigned by RankingAdapter after construction; the
 * constructor only passes the row view to the base class.
 */
package analysis.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RecyclerHolder;

public final class   RankingViewHolder
        extends RecyclerHolder
{
    public View itemView;
    public TextView row1Text;
    public TextView row2Text;
    public TextView row3Text;
    public TextView valueText;
    public TextView dataText;
    public LinearLayout adLayout;

    public RankingViewHolder(final View itemView) {
        super(itemView);
    }
}
