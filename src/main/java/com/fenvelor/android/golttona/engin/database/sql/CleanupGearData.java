/*
 * Physically deletes flagged gear rows once no SCORE_DETAIL shot refers to their SEQ_NO.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

public class CleanupGearData extends GolttonaDBEngin {

	/**
	 * 論理削除されたゴルフ・ギアのうち、スコア詳細から参照されていないものを物理削除します。
	 */
	public void execute() {
		moDB.execSQL("DELETE FROM GOLF_GEAR WHERE DELETE_FRAG = 1 AND NOT EXISTS ("
				+ " SELECT * FROM SCORE_DETAIL B WHERE B.SHOT_CLUB_NO = GOLF_GEAR.SEQ_NO)");
	}
}
