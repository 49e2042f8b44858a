/*
 * Holds direct references to the views of one book list row, so binding can set text, visibility
 * and listeners without repeated lookups. BookListAdapter.onCreateViewHolder fills every field
 * right after construction.
 */
package app.book;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RecyclerHolder;

public final class BookViewHolder
extends RecyclerHolder {
    public TextView titleText;
    public CheckBox checkBox;
    public TextView detailText;
    public TextView yearText;
    public TextView monthText;
    public TextView subTitleText;
    public ImageButton infoButton;
    public ImageButton updateButton;
    public Button scorecardButton;
    public LinearLayout adContainer;

    public BookViewHolder(View itemView) {
        super(itemView);
    }
}
