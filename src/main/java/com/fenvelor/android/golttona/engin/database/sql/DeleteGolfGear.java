package com.fenvelor.android.golttona.engin.database.sql;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

public class DeleteGolfGear extends GolttonaDBEngin {

	/**
	 * ゴルフ・ギアを論理削除します。
	 * The row is only flagged, because shot details may still refer to its SEQ_NO; the lists skip
	 * flagged rows and CleanupGearData removes them once unused.
	 */
	public void execute(int iSeqNo) {
		Object[] args = { iSeqNo };
		moDB.execSQL("UPDATE GOLF_GEAR SET DELETE_FRAG = 1 WHERE SEQ_NO = ?", args);
	}
}
