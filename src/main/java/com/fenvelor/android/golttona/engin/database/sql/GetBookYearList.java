/*
 * Returns the distinct PLAY_YEAR values of every score book except book 0, sorted ascending, or
 * null when there are none.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

/**
 * 標準クラス(対象ブックの年リスト)
 * <p>
 *
 */
public class GetBookYearList extends GolttonaDBEngin
{

	/*
	 * 年リストを取得する
	 *
	 * @param なし
	 * @return String() 年リスト
	 */
	public String[] execute() {
		// 結果
		String mobjResult[];
		int intResult = 0;

		// カーソル
		Cursor mobjCursor;

		String mstrSQL;

		mstrSQL = "SELECT DISTINCT "
				+ "  PLAY_YEAR FROM SCORE_BOOK WHERE BOOK_NO<>0 ORDER BY PLAY_YEAR"
				;

		// カーソル
		mobjCursor = moDB.rawQuery(mstrSQL, null);

		if (mobjCursor.getCount() == 0) {
			mobjCursor.close();
			return null;
		}

		// The array is sized from the row count and the loop stops once isLast is true, so each
		// row fills exactly one entry.
		mobjResult = new String[mobjCursor.getCount()];

		mobjCursor.moveToFirst();
		do {
			mobjResult[intResult++] = mobjCursor.getString(0);
		} while (!mobjCursor.isLast() && mobjCursor.moveToNext());

		mobjCursor.close();
		return mobjResult;
	}

}
