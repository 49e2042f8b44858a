/*
 * Returns club names from score books other than book 0, most-used first with ties broken by
 * BOOK_NO descending, or null when no book exists.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

/**
 * 標準クラス(対象ゴルフ場リスト)
 * <p>
 *
 */
public class GetCCList extends GolttonaDBEngin
{

	/**
	 * 使用回数の多い順にゴルフ場を取得する
	 *
	 * @param intMaxRows (I) 取得件数
	 * @return String() CC名リスト
	 */
	public String[] execute(int intMaxRows) {
		// 結果
		String mobjResult[];
		int intResult = 0;

		// カーソル
		Cursor mobjCursor;

		String mstrSQL;

		// A positive intMaxRows adds a LIMIT, so 5 returns at most five names; zero or a negative
		// value returns every name.
		if (intMaxRows > 0) {
			mstrSQL = "SELECT CLUB_NAME, COUNT(*) AS CNT FROM SCORE_BOOK WHERE "
					+ "  BOOK_NO <> 0 "
					+ "GROUP BY CLUB_NAME ORDER BY CNT DESC, BOOK_NO DESC" + " LIMIT " + intMaxRows + " "
					;
		} else {
			mstrSQL = "SELECT CLUB_NAME, COUNT(*) AS CNT FROM SCORE_BOOK WHERE "
					+ "  BOOK_NO <> 0 "
					+ "GROUP BY CLUB_NAME ORDER BY CNT DESC, BOOK_NO DESC"
					;
		}

		// カーソル
		mobjCursor = moDB.rawQuery(mstrSQL, null);

		if (mobjCursor.getCount() == 0) {
			mobjCursor.close();
			return null;
		}

		mobjResult = new String[mobjCursor.getCount()];

		mobjCursor.moveToFirst();
		// One entry per row; isLast is checked before moving, so the loop ends on the last row.
		do {
			mobjResult[intResult++] = mobjCursor.getString(0);
		} while (!mobjCursor.isLast() && mobjCursor.moveToNext());

		mobjCursor.close();
		return mobjResult;
	}

}
