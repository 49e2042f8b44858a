/*
 * Keeps one open SQLite cursor over SCORE_BOOK rows with a non-zero BOOK_NO, ordered by date and
 * then book number, plus the column index of each selected column. loadBooks replaces any earlier
 * cursor and must run before the cursor or index fields are read. close releases the cursor and
 * then the inherited database.
 */
package app.scorecard.db;

import android.database.Cursor;

import milatia.db.MilaTiaDatabase;

public final class MilaTiaCursor extends MilaTiaDatabase {
    public Cursor cursor;

    public int playYear;
    public int position;
    public int bookNoIndex;
    public int playYearIndex;
    public int playMonthIndex;
    public int playDayIndex;
    public int clubNameIndex;
    public int captionIndex;

    @Override
    public final void close() {
        this.cursor.close();
        this.cursor = null;
        this.bookNoIndex = -1;
        super.close();
    }

    public final void loadBooks(int year) {
        Cursor previous = this.cursor;
        Cursor cursor;
        String sql;

        if (previous != null) {
            previous.close();
        }

        sql = "SELECT   BOOK_NO,   PLAY_YEAR,   PLAY_MONTH,   PLAY_DAY,   CLUB_NAME,   CAPTION FROM SCORE_BOOK WHERE BOOK_NO<>0 ";
        String orderBy = "ORDER BY PLAY_YEAR, PLAY_MONTH, PLAY_DAY, BOOK_NO ";

        // Only a positive year adds the PLAY_YEAR condition; 0 or a negative value lists the books
        // of every year.
        if (year > 0) {
            sql = "SELECT   BOOK_NO,   PLAY_YEAR,   PLAY_MONTH,   PLAY_DAY,   CLUB_NAME,   CAPTION FROM SCORE_BOOK WHERE BOOK_NO<>0   AND PLAY_YEAR = " + year + " ";
        }

        String query = sql + orderBy;

        cursor = this.database.rawQuery(query, null);
        this.cursor = cursor;
        this.bookNoIndex = cursor.getColumnIndex("BOOK_NO");

        int yearIndex = this.cursor.getColumnIndex("PLAY_YEAR");
        this.playYearIndex = yearIndex;
        this.playMonthIndex = this.cursor.getColumnIndex("PLAY_MONTH");

        this.playDayIndex = this.cursor.getColumnIndex("PLAY_DAY");
        this.clubNameIndex = this.cursor.getColumnIndex("CLUB_NAME");

        this.captionIndex = this.cursor.getColumnIndex("CAPTION");

        this.playYear = year;
        // Starts before the first row, as a freshly returned Cursor does.
        this.position = -1;
    }

}
