/*
 * Swaps the LIST_ORDER values of two GOLF_GEAR rows given by their SEQ_NO. Nothing changes when
 * either SEQ_NO is 0 or less, or when either row is missing or has an order that is null or 0 or
 * less.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

public class SwapClubSeq extends GolttonaDBEngin {

	public void execute(int iAfterSeq, int iBeforeSeq) {

		if (iAfterSeq <= 0)
			return;
		if (iBeforeSeq <= 0)
			return;

		int iAfterOrder = getListOrder(iAfterSeq);
		if (iAfterOrder <= 0)
			return;

		int iBeforeOrder = getListOrder(iBeforeSeq);
		if (iBeforeOrder <= 0)
			return;

		// 一時的に負の値にして入れ替え、最後に正に戻す
		String sql = "UPDATE GOLF_GEAR SET LIST_ORDER = " + iBeforeOrder + "*-1 "
				+ "WHERE  SEQ_NO = " + iAfterSeq;
		moDB.execSQL(sql);

		sql = "UPDATE GOLF_GEAR SET LIST_ORDER = " + iAfterOrder + " "
				+ "WHERE  SEQ_NO = " + iBeforeSeq;
		moDB.execSQL(sql);

		moDB.execSQL("UPDATE GOLF_GEAR SET LIST_ORDER = LIST_ORDER*-1 WHERE  LIST_ORDER < 0");

	}

	private int getListOrder(int iSeqNo) {
		String sql = "SELECT LIST_ORDER FROM GOLF_GEAR WHERE SEQ_NO = "
				+ iSeqNo;
		Cursor cursor = moDB.rawQuery(sql, null);
		try {
			if (cursor.getCount() == 0)
				return 0;
			cursor.moveToFirst();
			if (cursor.isNull(0))
				return 0;
			else
				return cursor.getInt(0);
		} finally {
			cursor.close();
		}

	}
}
