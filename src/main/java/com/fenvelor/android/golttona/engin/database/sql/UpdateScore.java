/*
 * Saves one player's score for one hole in SCORE_DATA and then rebuilds that hole's SCORE_DETAIL
 * rows through ShotList. The constructor fixes the key, and execute() chooses between update,
 * delete and insert. SCORE_DATA stores the nine and the hole each increased by one.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.ScoreData;

import java.util.ArrayList;

public class UpdateScore extends GolttonaDBEngin {

	private int miBookNo;
	private int miPlayerId;
	private int miNine;
	private int miHole;
	private int miPar;

	public UpdateScore(int iBookNo, int iPlayerId, int iNine, int iHole, int iPar) {
		initialize(iBookNo, iPlayerId, iNine, iHole,iPar);
	}

	private void initialize(int iBookNo, int iPlayerId, int iNine, int iHole, int iPar) {
		miBookNo = iBookNo;
		miPlayerId = iPlayerId;
		miNine = iNine;
		miHole = iHole;
		miPar = iPar;
	}

	public void execute(ScoreData oScoreData) {

		// An existing row holding initial data is deleted, and an existing row holding changed
		// data has only its score and putt updated. A missing row is inserted only when the data
		// is not initial, so initial data for a new hole writes nothing here.
		if (isExists()) {
			if (oScoreData.isInitialData())
				delete(oScoreData);
			else
				update(oScoreData);
		} else {
			if (!oScoreData.isInitialData())
				insert(oScoreData);
		}
		
		// The shot rows are rebuilt in every branch, even after a delete. items must be set before
		// set(), because the merge in ShotList does nothing while items is null.
		ShotList oList = new ShotList(moCon, moDB);
		oList.items = new ArrayList<>();
		// A negative putt count makes ShotList estimate the putts from score and par.
		oList.set(miBookNo, miPlayerId, miNine, miHole,miPar,oScoreData.getScore(),oScoreData.getPut());
		oList.regist();

	}

	/**
	 * Shot order, medal and additional point are written only by insert and are not changed here.
	 */
	private void update(ScoreData oScoreData) {

		String sql = "UPDATE SCORE_DATA SET SCORE = ?, PUT = ?"
				+ " WHERE BOOK_NO=? AND PLAYER_ID=? AND NINE=? AND HOLE_ORDER=?";

		String args[] = { "" + oScoreData.getScore(),
				"" + oScoreData.getPut(), "" + miBookNo, "" + miPlayerId,
				"" + (miNine + 1), "" + (miHole + 1) };

		moDB.execSQL(sql, args);
	}

	private void delete(ScoreData oScoreData) {

		String sql = "DELETE FROM SCORE_DATA"
				+ " WHERE BOOK_NO=? AND PLAYER_ID=? AND NINE=? AND HOLE_ORDER=?";

		String args[] = { "" + miBookNo, "" + miPlayerId, "" + (miNine + 1),
				"" + (miHole + 1) };
		moDB.execSQL(sql, args);
	}

	private void insert(ScoreData oScoreData) {

		String sql = "INSERT INTO SCORE_DATA (" + " BOOK_NO, "
				+ " PLAYER_ID, " + " NINE, " + " HOLE_ORDER, " + " SCORE, "
				+ " PUT, " + " SHOT_ORDER, " + " MEDAL, "
				+ " ADDITIONAL_POINT ) VALUES (?,?,?,?,?,?,?,?,?)";

		String args[] = { "" + miBookNo, "" + miPlayerId, "" + (miNine + 1),
				"" + (miHole + 1), "" + oScoreData.getScore(),
				"" + oScoreData.getPut(), "" + oScoreData.getShotOrder(),
				"" + oScoreData.getMedal(),
				"" + oScoreData.getOtherPointValue() };

		moDB.execSQL(sql, args);

	}

	private boolean isExists() {
		String sql = "SELECT COUNT(*) FROM SCORE_DATA"
				+ " WHERE BOOK_NO=? AND PLAYER_ID=? AND NINE=? AND HOLE_ORDER=?";

		String args[] = { "" + miBookNo, "" + miPlayerId, "" + (miNine + 1),
				"" + (miHole + 1) };
		Cursor cursor = moDB.rawQuery(sql, args);

		try {
			// COUNT(*) always yields exactly one row, so moving to the first row is enough.
			cursor.moveToFirst();
			if (cursor.getInt(0) != 0)
				return true;
			else
				return false;
		} finally {
			cursor.close();
		}

	}

}
