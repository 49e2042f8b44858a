package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

public class AddGolfGear extends GolttonaDBEngin {

	/**
	 * ゴルフ・ギアを新規登録するためのエンジン。
	 * SEQ_NO is the smallest free number after an existing one (1 on an empty table), and the new
	 * row goes to the end of the list.
	 */
	public void execute(int iClubType, String sClubName, int iDistnaceFrom,
			int iDistanceTo, String sMemo, boolean inUse) {

		int iSeqNo = getInt("SELECT MIN(A.SEQ_NO) FROM GOLF_GEAR A WHERE "
				+ "  NOT EXISTS (" + "     SELECT * FROM GOLF_GEAR B "
				+ "     WHERE (A.SEQ_NO + 1) = B.SEQ_NO" + "    )") + 1;
		int iListOrder = getInt("SELECT MAX(LIST_ORDER) FROM GOLF_GEAR") + 1;

		Object[] args = { sClubName, iClubType, iDistnaceFrom, iDistanceTo, inUse ? 1 : 0, iSeqNo, sMemo, iListOrder };
		moDB.execSQL("INSERT INTO GOLF_GEAR(CLUB_NAME, CLUB_TYPE, DISTANCE_FROM, DISTANCE_TO, IN_USE, SEQ_NO, MEMO, LIST_ORDER) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", args);
	}

	// A NULL aggregate (empty table) reads as 0.
	private int getInt(String sql) {
		Cursor cursor = moDB.rawQuery(sql, null);
		try {
			if (!cursor.moveToFirst() || cursor.isNull(0))
				return 0;
			return cursor.getInt(0);
		} finally {
			cursor.close();
		}
	}
}
