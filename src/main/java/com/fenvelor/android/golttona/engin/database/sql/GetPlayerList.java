/*
 * Returns player names from SEARCH_KEY, one per distinct name, ordered by row count with the most
 * first, or null when nothing matches.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.SimCondition;

/**
 * 標準クラス(対象プレイヤーリスト)
 * <p>
 *
 */
public class GetPlayerList extends GolttonaDBEngin
{

	/**
	 * プレイヤーリストの取得
	 *
	 * @param  pobjSimCondition (I) 条件クラス
	 * @return String[] プレイヤーリスト
	 */
	public String[] execute(SimCondition pobjSimCondition) {
		// カーソル
		Cursor mobjCursor;

		// 結果
		String mobjResult[];
		int intResult = 0;

		String mstrSQL;

		// Without a condition the WHERE clause only excludes book 0 and no parameters are bound;
		// with one, its fragment and parameters are used as given. Equal counts fall back to
		// PLAY_DATE descending, then PLAYER_ID ascending.
		mstrSQL = "SELECT PLAYER_NAME, COUNT(*) AS CNT, MAX(A.PLAY_DATE), MAX(A.PLAYER_ID) "
				+ " FROM SEARCH_KEY AS A WHERE " + ((pobjSimCondition != null) ? pobjSimCondition.getWhereStatment() : "A.BOOK_NO<>0")
				+ " GROUP BY A.PLAYER_NAME ORDER BY CNT DESC, A.PLAY_DATE DESC, A.PLAYER_ID ASC"
				;

		// 実行パラメータの取得
		String[] mcolParam = (pobjSimCondition != null) ? pobjSimCondition.getParam() : null;

		// カーソル
		mobjCursor = moDB.rawQuery(mstrSQL, mcolParam);

		if (mobjCursor.getCount() == 0) {
			mobjCursor.close();
			return null;
		}

		mobjResult = new String[mobjCursor.getCount()];

		mobjCursor.moveToFirst();
		do {
			mobjResult[intResult++] = mobjCursor.getString(0);
		} while (!mobjCursor.isLast() && mobjCursor.moveToNext());

		mobjCursor.close();
		return mobjResult;
	}

}
