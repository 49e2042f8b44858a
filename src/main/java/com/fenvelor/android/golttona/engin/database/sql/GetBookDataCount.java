package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

/**
 * 標準クラス(保存済みスコアブックの件数を取得します)
 */
public class GetBookDataCount extends GolttonaDBEngin {

	/*
	 * Book 0 is the live scorecard and is not counted.
	 *
	 * @return int 件数
	 */
	public int execute() {
		Cursor cursor = moDB.rawQuery("SELECT COUNT(*) FROM SCORE_BOOK WHERE BOOK_NO > 0", null);
		try {
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			cursor.close();
		}
	}
}
