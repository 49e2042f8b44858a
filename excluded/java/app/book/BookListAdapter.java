/*
 * Recycler adapter that lists SCORE_BOOK rows for the year given to loadYear through a
 * MilaTiaCursor. Each row gets date headers, title, club and caption text, a selection checkbox
 * and three action buttons. Row clicks go to RowClickListener, which reports through the
 * DispatchCallback passed in. Selection lives in checkedIds keyed by row position, so it is
 * cleared whenever the cursor is reloaded. Each bind and id lookup moves the single shared cursor
 * to the row it needs before reading.
 */
package app.book;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.t_2;

import com.fenvelor.golttonaF.R;

import compat.Activity2;

import app.dispatch.DispatchCallback;

import app.scorecard.db.MilaTiaCursor;

import app.util.CompatHelper;

import app.work.core.ViewInflater;

import java.util.Calendar;
import java.util.Locale;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

public final class BookListAdapter
extends RecyclerAdapter {
    public final Activity2 activity;
    public final MilaTiaCursor bookQuery;
    public final DispatchCallback database;
    /**
     * Maps row position to book id as a Long; a key exists only while that row is checked.
     */
    public final SparseArray checkedIds;

    public BookListAdapter(MilaTiaFragment fragment, int bookYear, DispatchCallback bookHandler) {
        this.database = bookHandler;
        this.activity = fragment.K();
        this.checkedIds = new SparseArray();
        this.bookQuery = new MilaTiaCursor();
        // All column indexes and the count cache start at -1, and playYear starts at 0, before
        // open and loadYear run. getItemCount treats a negative position as not yet counted, and
        // playYear 0 adds no year filter to the counts.
        this.bookQuery.playYear = 0;
        this.bookQuery.position = -1;
        this.bookQuery.bookNoIndex = -1;
        this.bookQuery.playYearIndex = -1;
        this.bookQuery.playMonthIndex = -1;
        this.bookQuery.playDayIndex = -1;
        this.bookQuery.clubNameIndex = -1;
        this.bookQuery.captionIndex = -1;
        this.bookQuery.open(this.activity, null);
        this.bookQuery.loadYear(bookYear);
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        BookViewHolder rowHolder = (BookViewHolder) holder;
        LinearLayout adContainer = rowHolder.adContainer;
        TextView monthText = rowHolder.monthText;
        TextView yearText = rowHolder.yearText;
        // Listeners are recreated on every bind so they carry this row's position;
        // RowClickListener decodes action codes 0 to 3.
        rowHolder.updateButton.setOnClickListener(new RowClickListener(this, position, 0));
        rowHolder.infoButton.setOnClickListener(new RowClickListener(this, position, 1));
        rowHolder.scorecardButton.setOnClickListener(new RowClickListener(this, position, 2));
        CheckBox checkBox = rowHolder.checkBox;
        checkBox.setOnClickListener(new RowClickListener(this, position, 3));
        MilaTiaCursor query = this.bookQuery;
        query.cursor.moveToPosition(position);
        t_2 currentBook;
        if (query.cursor.isAfterLast()) {
            currentBook = null;
        } else {
            Context bookContext = query.context;
            currentBook = new t_2();
            currentBook.d = bookContext;
            currentBook.e = "";
            currentBook.f = "";
            query.cursor.getInt(query.bookNoIndex);
            currentBook.a = query.cursor.getInt(query.playYearIndex);
            currentBook.b = query.cursor.getInt(query.playMonthIndex);
            currentBook.c = query.cursor.getInt(query.playDayIndex);
            String clubName = query.cursor.getString(query.clubNameIndex);
            currentBook.e = clubName;
            String caption = query.cursor.getString(query.captionIndex);
            currentBook.f = caption;
        }
        Locale locale = Locale.getDefault();
        Calendar yearCalendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are year, month and day of month. The stored month is shifted
        // down by one because Calendar months start at 0, which matches the +1 in
        // countBooksBefore.
        yearCalendar.set(1, currentBook.a);
        yearCalendar.set(2, currentBook.b - 1);
        yearCalendar.set(5, currentBook.c);
        String pattern = "%1$tY";
        // %1$tY prints the four-digit year, and %1$tB below prints the full month name in the
        // default locale.
        ViewInflater.setFormattedText(new Object[] { yearCalendar }, 1, locale, pattern, yearText);
        yearText.setVisibility(View.VISIBLE);
        pattern = "%1$tB";
        Locale monthLocale = Locale.getDefault();
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.set(1, currentBook.a);
        monthCalendar.set(2, currentBook.b - 1);
        monthCalendar.set(5, currentBook.c);
        ViewInflater.setFormattedText(new Object[] { monthCalendar }, 1, monthLocale, pattern, monthText);
        monthText.setVisibility(View.VISIBLE);
        // Hide year/month headers that repeat those of the previous row
        if (position != 0) {
            // This leaves the shared cursor on the previous row; getBookIdAt and the next bind
            // reposition it before reading. For example, if a row has the same year as the row
            // above but a different month, only its month header stays visible.
            query.cursor.moveToPosition(position - 1);
            if (currentBook.a == query.cursor.getInt(query.playYearIndex)) {
                yearText.setVisibility(View.GONE);
                if (currentBook.b == query.cursor.getInt(query.playMonthIndex)) {
                    monthText.setVisibility(View.GONE);
                }
            }
        }
        // Holders are reused, so the checkbox state is always set from checkedIds rather than left
        // over from an earlier row.
        checkBox.setChecked(this.checkedIds.get(position) != null);
        TextView textView = rowHolder.titleText;
        Context context = (Context) currentBook.d;
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, currentBook.a);
        calendar.set(2, currentBook.b - 1);
        calendar.set(5, currentBook.c);
        String formattedDate = DateUtils.formatDateTime(context, calendar.getTimeInMillis(), 22);
        textView.setText(formattedDate);
        rowHolder.subTitleText.setText((String) currentBook.e);
        rowHolder.detailText.setText((String) currentBook.f);
        // Cleared first because a reused holder may still hold a banner from another row. With
        // zero-based positions, rows 19, 39, 59 and so on get a banner.
        adContainer.removeAllViews();
        // Every 20th row carries a banner ad
        if ((position + 1) % 20 == 0) {
            CompatHelper.addBannerAd(this.activity, adContainer);
        }
    }

    @Override
    public final int getItemCount() {
        MilaTiaCursor query = this.bookQuery;
        // The row count is computed once and cached in position; it is computed again only while
        // position is negative.
        if (query.position < 0) {
            String sqlCommand = query.playYear > 0 ? "SELECT COUNT(*) FROM SCORE_BOOK WHERE BOOK_NO<>0 AND PLAY_YEAR = " + query.playYear + " " : "SELECT COUNT(*) FROM SCORE_BOOK WHERE BOOK_NO<>0 ";
            Cursor cursor = query.database.rawQuery(sqlCommand, null);
            cursor.moveToFirst();
            try {
                query.position = cursor.getInt(0);
            }
            finally {
                cursor.close();
            }
        }
        return query.position;
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without a parent, so the RecyclerView supplies no layout params; the minimum
        // width keeps the row at least as wide as the list.
        View itemRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book, null);
        itemRootView.setMinimumWidth(parent.getWidth());
        BookViewHolder holder = new BookViewHolder(itemRootView);
        View checkView = itemRootView.findViewById(R.id.chkSel);
        holder.checkBox = (CheckBox) checkView;
        View updateButtonView = itemRootView.findViewById(R.id.btnUpdateBook);
        holder.updateButton = (ImageButton) updateButtonView;
        View infoView = itemRootView.findViewById(R.id.btnInformation);
        holder.infoButton = (ImageButton) infoView;
        View scorecardView = itemRootView.findViewById(R.id.btnToScorecard);
        holder.scorecardButton = (Button) scorecardView;
        View yearTextView = itemRootView.findViewById(R.id.txtYear);
        holder.yearText = (TextView) yearTextView;
        View monthTextView = itemRootView.findViewById(R.id.txtMonth);
        holder.monthText = (TextView) monthTextView;
        View titleTextView = itemRootView.findViewById(R.id.txtTitle);
        holder.titleText = (TextView) titleTextView;
        View subTitleTextView = itemRootView.findViewById(R.id.txtSubTitle);
        holder.subTitleText = (TextView) subTitleTextView;
        View detailTextView = itemRootView.findViewById(R.id.txtDetail);
        holder.detailText = (TextView) detailTextView;
        View adContainerView = itemRootView.findViewById(R.id.linAdmob);
        holder.adContainer = (LinearLayout) adContainerView;
        return holder;
    }

    /**
     * Counts the books that come before the given one by date and then by book number. That is
     * books on earlier days plus books on the same day with a lower BOOK_NO, both limited to
     * playYear when it is positive.
     */
    public final int countBooksBefore(Calendar date, int bookNo) {
        MilaTiaCursor query = this.bookQuery;
        // Dates are packed as year*10000 + month*100 + day. Since month*100+day never exceeds
        // 1231, numeric order equals date order, and the SQL packs PLAY_YEAR, PLAY_MONTH and
        // PLAY_DAY the same way.
        int compareValue = date.get(1) * 10000 + (date.get(2) + 1) * 100 + date.get(5);
        String sqlCommand = "SELECT   COUNT(*) FROM SCORE_BOOK WHERE BOOK_NO<>0 AND   (PLAY_YEAR*10000+PLAY_MONTH*100+PLAY_DAY)<" + compareValue;
        String beforeCommand = query.playYear > 0 ? sqlCommand + "  AND PLAY_YEAR = " + query.playYear : sqlCommand;
        Cursor dateCursor = query.database.rawQuery(beforeCommand, null);
        dateCursor.moveToFirst();
        int dateCount = dateCursor.getInt(0);
        dateCursor.close();
        String bookCommand = "SELECT   COUNT(*) FROM SCORE_BOOK WHERE BOOK_NO<>0 AND   (PLAY_YEAR*10000+PLAY_MONTH*100+PLAY_DAY)=" + compareValue + " AND   BOOK_NO<" + bookNo;
        String finalCommand = query.playYear > 0 ? bookCommand + "  AND PLAY_YEAR = " + query.playYear : bookCommand;
        Cursor bookCursor = query.database.rawQuery(finalCommand, null);
        bookCursor.moveToFirst();
        int bookCount = bookCursor.getInt(0);
        bookCursor.close();
        return bookCount + dateCount;
    }

    /**
     * Returns the row's BOOK_NO, or -1 when the position cannot be reached or the column index is
     * unset; callers skip their action on a negative result.
     */
    public final int getBookIdAt(int position) {
        MilaTiaCursor query = this.bookQuery;
        if (query.cursor.moveToPosition(position)) {
            int bookNoIndex = query.bookNoIndex;
            if (bookNoIndex >= 0) {
                return query.cursor.getInt(bookNoIndex);
            }
        }
        return -1;
    }

    /**
     * Closes the old cursor before loading the new year. checkedIds is cleared because its keys
     * are row positions in the old result.
     */
    public final void reloadCursor(int year) {
        MilaTiaCursor query = this.bookQuery;
        if (query.cursor != null) {
            query.cursor.close();
        }
        query.loadYear(year);
        this.checkedIds.clear();
    }

    /**
     * Acts only when the wanted state differs from the stored one. A row whose id lookup returns
     * -1 stays unchecked, so checkedIds.size() counts only rows with real book ids.
     */
    public final void setItemChecked(int position, boolean selected) {
        boolean isCurrentlyChecked = (Long)this.checkedIds.get(position) != null;
        if (isCurrentlyChecked != selected) {
            if (isCurrentlyChecked) {
                this.checkedIds.remove(position);
            } else {
                long bookId = this.getBookIdAt(position);
                if (bookId >= 0L) {
                    this.checkedIds.put(position, Long.valueOf(bookId));
                }
            }
        }
    }
}
