/*
 * Returns the smallest book number that directly follows an existing book but is not itself taken.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

/**
 * 標準クラス(空いているBookNoの最小値を取得することができます)
 * <p>
 *
 */
public class GetMinOpenBookNo extends GolttonaDBEngin
{

	/*
	 * 空いている最小値を取得します
	 *
	 * @param なし
	 * @return int 最小空きBookNo
	 */
	public int execute()
	{
		System.currentTimeMillis();

		// カーソル
		Cursor mobjCursor;

		String mstrSQL;

		// Takes the lowest BOOK_NO with no BOOK_NO one greater, then adds one; with books 0, 1, 2
		// and 4 it finds 2 and returns 3.
		mstrSQL = "SELECT MIN(A.BOOK_NO) FROM SCORE_BOOK A WHERE "
				+ "  NOT EXISTS (" + "     SELECT * FROM SCORE_BOOK B "
				+ "     WHERE (A.BOOK_NO + 1) = B.BOOK_NO" + "    )"
				;

		// カーソル
		mobjCursor = moDB.rawQuery(mstrSQL, null);

		// With no row the caller gets 1.
		if (mobjCursor.getCount() == 0) {
			mobjCursor.close();
			// データなし
			return 1;
		}

		mobjCursor.moveToFirst();

		try {
			return mobjCursor.getInt(0) + 1;
		} finally {
			mobjCursor.close();
		}
	}

}
