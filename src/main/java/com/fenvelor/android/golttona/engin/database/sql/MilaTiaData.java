/*
 * Reads score-book rows from SCORE_BOOK through one held cursor, for one year or for all years,
 * and hands them out one row at a time as list items. getBookDataCur must run before
 * moveToPosition or any getter, because it opens the cursor and looks up the column indexes they
 * read. It also stores the year, and getBookInsertIndex and getBookCount reuse that year so they
 * use the same filter as the open cursor.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.milatia.MilaTiaListItem;

import java.util.Calendar;

public class MilaTiaData extends GolttonaDBEngin {

    private Cursor mCur = null;

	/**
	 * A value of 0 or less means no year filter.
	 */
	private int miYear = 0;
	/**
	 * -1 means not counted yet, and getBookDataCur sets it back to -1 so the count follows the new
	 * query.
	 */
	private int miCnt = -1;

    /**
     * Stays -1 until getBookDataCur runs, and Close sets it back to -1 so getBookNo then returns
     * -1 without reading the cursor.
     */
    private int miBookNoIdx = -1;
    private int miBookYearIdx = -1;
    private int miBookMonthIdx = -1;
    private int miBookDayIdx = -1;
    private int miClubNameIdx = -1;
    private int miCaptionIdx = -1;
    private int[] miPlayerNameIdx = new int[] {-1, -1, -1, -1};

	//--------------------------------------------------------------//
	//	Load data														//
	//--------------------------------------------------------------//
	public void getBookDataCur(int iYear) {
		// Closes the previous cursor before replacing it, so repeated loads do not leave cursors
		// open.
		if (mCur!=null) mCur.close();

		String ssql = "SELECT ";
		ssql += "  BOOK_NO, ";
		ssql += "  PLAY_YEAR, ";
		ssql += "  PLAY_MONTH, ";
		ssql += "  PLAY_DAY, ";
		ssql += "  CLUB_NAME, ";
		ssql += "  CAPTION ";
		ssql += "FROM SCORE_BOOK ";
		ssql += "WHERE BOOK_NO<>0 ";
		if (iYear>0) {
		    ssql += "  AND PLAY_YEAR = " + iYear+ " ";
		}
		// Sorts by date, then by book number, which is the row order that getBookInsertIndex
		// counts against.
		ssql += "ORDER BY PLAY_YEAR, PLAY_MONTH, PLAY_DAY, BOOK_NO ";

		this.mCur = moDB.rawQuery(ssql, null);

        this.miBookNoIdx = this.mCur.getColumnIndex("BOOK_NO");
        this.miBookYearIdx = this.mCur.getColumnIndex("PLAY_YEAR");
	    this.miBookMonthIdx = this.mCur.getColumnIndex("PLAY_MONTH");
        this.miBookDayIdx = this.mCur.getColumnIndex("PLAY_DAY");
        this.miClubNameIdx = this.mCur.getColumnIndex("CLUB_NAME");
        this.miCaptionIdx = this.mCur.getColumnIndex("CAPTION");

	    this.miYear = iYear;
        this.miCnt = -1;
	}

	public void reload(int iYear) {
		if (this.mCur!=null) mCur.close();

		getBookDataCur(iYear);

	}

    /**
     * Returns false when the position is out of range, and the getters below read whatever row the
     * cursor is on.
     */
    public boolean moveToPosition(int i) {
        return this.mCur.moveToPosition(i);
    }

    public int getBookNo(){
        return this.miBookNoIdx<0 ? -1 : this.mCur.getInt(this.miBookNoIdx);
    }

    public int getBookYear(){
        return this.mCur.getInt(this.miBookYearIdx);
    }

    public int getBookMonth() {
        return this.mCur.getInt(this.miBookMonthIdx);
    }

    public MilaTiaListItem getBookDataItem() {
        // Returns null once the cursor has moved past the last row.
        if (this.mCur.isAfterLast()) return null;

	    MilaTiaListItem bookItem = new MilaTiaListItem(moCon);

	    bookItem.setBookNo(this.mCur.getInt(miBookNoIdx));
	    bookItem.setPlayYear(this.mCur.getInt(miBookYearIdx));
	    bookItem.setPlayMonth(this.mCur.getInt(miBookMonthIdx));
	    bookItem.setPlayDay(this.mCur.getInt(miBookDayIdx));
	    bookItem.setClubName(this.mCur.getString(miClubNameIdx));
	    bookItem.setCaption(this.mCur.getString(miCaptionIdx));

	    return bookItem;

    }

    /**
     * Counts the books that come before calDate, then the books on the same day with a lower
     * number, which gives the row position that book takes in the cursor order. For example, with
     * three books on earlier days and two same-day books numbered below toBookNo, it returns 5.
     */
    public int getBookInsertIndex(Calendar calDate, int toBookNo) {

		// 追加先の日付までの件数
		int iItem = calDate.get(Calendar.YEAR)*10000 + (calDate.get(Calendar.MONTH)+1)*100 + calDate.get(Calendar.DAY_OF_MONTH);

		String ssql = "SELECT   COUNT(*) ";
		ssql += "FROM SCORE_BOOK ";
		ssql += "WHERE BOOK_NO<>0 ";
		ssql += "AND   (PLAY_YEAR*10000+PLAY_MONTH*100+PLAY_DAY)<"+iItem;
		if (miYear>0) {
		    ssql += "  AND PLAY_YEAR = " + miYear;
		}

		Cursor cData = moDB.rawQuery(ssql, null);
		cData.moveToFirst();

		int iCount = cData.getInt(0);
		cData.close();

		// 同日の先頭行までの件数
		ssql = "SELECT   COUNT(*) ";
		ssql += "FROM SCORE_BOOK ";
		ssql += "WHERE BOOK_NO<>0 ";
		ssql += "AND   (PLAY_YEAR*10000+PLAY_MONTH*100+PLAY_DAY)="+iItem+" ";
		ssql += "AND   BOOK_NO<"+toBookNo;
        if (miYear>0) {
            ssql += "  AND PLAY_YEAR = " + miYear;
        }

		cData = moDB.rawQuery(ssql, null);
		cData.moveToFirst();

		iCount += cData.getInt(0);
		cData.close();

		return iCount;

	}

    /**
     * Runs the query only on the first call after each load, then returns the stored result.
     */
    public int getBookCount() {
        if (miCnt<0) {
			this.miCnt = getBookCount(this.miYear);
		}

		return this.miCnt;
    }

	private int getBookCount(int iYear) {

		String ssql = "SELECT COUNT(*) ";
		ssql += "FROM SCORE_BOOK ";
		ssql += "WHERE BOOK_NO<>0 ";
        if (iYear>0) {
            ssql += "AND PLAY_YEAR = " + iYear + " ";
        }

		Cursor cData = moDB.rawQuery(ssql, null);
		cData.moveToFirst();
		try {
		    return cData.getInt(0);
        }
		finally {
            cData.close();
        }

	}

    @Override
	public void Close(){
		// After this call, getBookDataCur must run again before the cursor getters are used.
		mCur.close();
		mCur = null;
		this.miBookNoIdx = -1;
		super.Close();
	}

}
