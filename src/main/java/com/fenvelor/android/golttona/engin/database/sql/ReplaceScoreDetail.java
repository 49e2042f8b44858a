/*
 * Swaps two NINE values inside one book's SCORE_DETAIL rows, running raw SQL on the database given
 * to the constructor.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.sqlite.SQLiteDatabase;

public class ReplaceScoreDetail {

    protected SQLiteDatabase moDB = null;

    public ReplaceScoreDetail(SQLiteDatabase db) {
        moDB = db;
    }

    public void execute(int iBookNo, int iIndexFrom, int iIndexTo) {
        // Clears leftover negative rows first, because the last update would otherwise also move
        // them to iIndexTo.
        String sdel = "DELETE FROM SCORE_DETAIL ";
        sdel += "WHERE BOOK_NO = "+iBookNo+" ";
        sdel += "AND NINE < 0";
        moDB.execSQL(sdel);
        // Swap the two NINE values via a temporary negative value
        String sup = "UPDATE SCORE_DETAIL ";
        // With from 1 and to 2, rows at 1 move to -1, rows at 2 move to 1, and then rows at -1
        // move to 2. The temporary value differs from iIndexFrom only when iIndexFrom is nonzero.
        sup += "SET NINE = -"+iIndexFrom+" ";
        sup += "WHERE  BOOK_NO = "+iBookNo+" ";
        sup += "AND  NINE = "+iIndexFrom;
        moDB.execSQL(sup);
        sup = "UPDATE SCORE_DETAIL ";
        sup += "SET NINE = "+iIndexFrom+" ";
        sup += "WHERE  BOOK_NO = "+iBookNo+" ";
        sup += "AND  NINE = "+iIndexTo;
        moDB.execSQL(sup);
        sup = "UPDATE SCORE_DETAIL ";
        sup += "SET NINE = "+iIndexTo+" ";
        sup += "WHERE  BOOK_NO = "+iBookNo+" ";
        sup += "AND  NINE = -"+iIndexFrom;
        moDB.execSQL(sup);
    }

}
