/*
 * Overwrites the type, name, distance range, in-use flag and memo of the GOLF_GEAR row with the
 * given SEQ_NO. The name and memo are bound as arguments, while the numbers are written into the
 * SQL text.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

public class UpdateGolfGear extends GolttonaDBEngin {

	/**
	 * ゴルフ・ギアの既存の登録をSEQ_NOをキーにして更新するためのエンジン。
	 * 
	 * @param iClubType
	 * @param sClubName
	 * @param iDistnaceFrom
	 * @param iDistanceTo
	 * @param sMemo
	 * @param iSeqNo
	 * @param inUse
	 */
	public void execute(int iClubType, String sClubName, int iDistnaceFrom,
			int iDistanceTo, String sMemo, int iSeqNo,boolean inUse) {

		String sql = "" + "UPDATE GOLF_GEAR SET " + " CLUB_TYPE = "
				+ iClubType + ", " + " CLUB_NAME = ?, "
				+ " DISTANCE_FROM = " + iDistnaceFrom + ", " + " DISTANCE_TO = "
				+ iDistanceTo + ", " + " IN_USE = " + (inUse ? 1 : 0) + ", " + " MEMO = ? " + " WHERE  SEQ_NO = "
				+ iSeqNo;

		String[] args = { sClubName, sMemo };
		// When no row has that SEQ_NO the update matches nothing and the table is left as it was.
		moDB.execSQL(sql, args);

	}
}
