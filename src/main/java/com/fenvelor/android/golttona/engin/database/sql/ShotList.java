/*
 * Rebuilds the per-shot SCORE_DETAIL rows of one hole for one player by merging the rows already
 * stored with a default shot sequence derived from the score and putt count. set() loads the
 * stored rows through DbShotList, generates the defaults through NewShotList and merges them into
 * items; regist() then deletes the hole's rows and inserts items. items must be given a list
 * before set(), or the merge leaves it unfilled. The three compiled statements are reused across
 * calls until closeStatment() releases them, and PutData looks up the putter once, at
 * construction.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenvelor.android.golttona.engin.round_data.ShotDetail;

import java.util.ArrayList;
import java.util.List;

public class ShotList {

	private Context moCon;
	private SQLiteDatabase moDB;
	private SQLiteStatement statement;
	private SQLiteStatement deleteStatment;
	private SQLiteStatement detailCountStatement;

	private PutData putData;

	private int miBookNo;
	private int miPlayerIdx;
	private int miNine;
	private int miHoleIdx;

	public List<ShotDetail> items;

	/**
	 * Statements are compiled once here and only rebound per call; the putter lookup in PutData
	 * also runs now, so the same putter is used for the object's whole life.
	 */
	ShotList(Context oCon, SQLiteDatabase oDB) {
		moCon = oCon;
		moDB = oDB;
		String sql = "INSERT INTO SCORE_DETAIL (" + "  BOOK_NO,"
				+ "  PLAYER_ID," + "  NINE," + "  HOLE_ORDER,"
				+ "  SHOT_NO," + "  SHOT_CLUB_NO," + "  SHOT_RESULT,"
				+ "  CURVE," + "  UP_DOWN," + "  POP_UP,"
				+ "  HITPOINT_HR," + "  HITPOINT_RL," + "  WIND_FB,"
				+ "  WIND_RL," + "  ROUGH," + "  BUNKER,"
				+ "  DOWNHILL," + "  LEFTUP," + "  DIVOT,"
				+ "  MEMO " + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		statement = moDB.compileStatement(sql);

		sql ="DELETE FROM SCORE_DETAIL WHERE   " +
			 " BOOK_NO = ? AND   " + 
			 " PLAYER_ID = ? AND   " +
			 " NINE = ? AND   " +
			 " HOLE_ORDER = ? ";
		deleteStatment = moDB.compileStatement(sql);

		sql = "SELECT COUNT(*) FROM SCORE_DETAIL WHERE   " +
			  " BOOK_NO = ? AND   " + 
			  " PLAYER_ID = ? AND   " +
			  " NINE = ? AND   " +
			  " HOLE_ORDER = ? ";
		detailCountStatement = moDB.compileStatement(sql);

		putData = new PutData();
	}

	public List<ShotDetail> getItems() {
		return items;
	}

	/**
	 * The key is kept in fields so that delete() and getShotDetailCount() later address the same
	 * hole that was merged here.
	 */
	public void set(int iBookNo, int iPlayerIdx, int iNine, int iHoleIdx,
			int iDefaultPar, int iScore, int iPutt) {
		miBookNo = iBookNo;
		miPlayerIdx = iPlayerIdx;
		miNine = iNine;
		miHoleIdx = iHoleIdx;

		DbShotList dbShotList = new DbShotList(iBookNo, iPlayerIdx, iNine,
				iHoleIdx);
		NewShotList newShotList = new NewShotList(iBookNo, iPlayerIdx, iNine,
				iHoleIdx, iDefaultPar, iScore, iPutt);
		marge(dbShotList, newShotList);
	}

	/**
	 * Deleting first means registering the same hole twice replaces its rows instead of adding a
	 * second set.
	 */
	public void regist() {
		delete();
		insert();
	}

	public void delete(){
		if(moDB == null){
			// データベースエラーが発生しているので、以降の処理を止めます。
			return;
		}
		deleteStatment.bindLong(1, miBookNo);
		deleteStatment.bindLong(2, miPlayerIdx);
		// The NINE column holds the nine index plus one, the same offset DbShotList and
		// NewShotList apply; the hole index is bound unchanged.
		deleteStatment.bindLong(3, miNine + 1);
		deleteStatment.bindLong(4, miHoleIdx);
		deleteStatment.executeUpdateDelete();
	}
	
	/**
	 * The DB rows are copied unchanged when both lists have the same length, and the defaults are
	 * used when nothing is stored. Otherwise each default slot is replaced by its stored
	 * counterpart: shots before green-on by shot number, the green-on slot by the stored green-on
	 * shot, the slot as far from the end as the stored cup-in by that row, and the rest as putts
	 * counted after green-on.
	 */
	private void marge(DbShotList oDbShotList, NewShotList oNewShotList) {

		if (items == null)
			return;

		// Only the counts are compared here, so stored rows are kept as they are, shot numbers
		// included, whenever the score implies the same number of shots.
		if (oNewShotList.newShotList.size() == oDbShotList.dbShotList.size()) {
			items.clear();
			// DBデータをスコア数分カウントコピー。
			for (ShotDetail oItem : oDbShotList.dbShotList)
				items.add(oItem.clone());
			return;
		}

		// The array starts as the default shots, and slots are overwritten in place below, so any
		// slot without a stored match keeps its default.
		Object[] oMergedShotList = oNewShotList.newShotList.toArray();

		items.clear();

		// DBデータがない場合は真新しいItemsの作成。
		if (oDbShotList.dbShotList.size() == 0) {
			for (Object o : oMergedShotList)
				items.add(((ShotDetail) o).clone());
			return;
		}

		// ボールの状態に合わせてアプデート
		for (int i = 0; i < oMergedShotList.length; i++) {
			ShotDetail oShotDetail = null;

			if (i < oNewShotList.miOnIndex) {
				oShotDetail = oDbShotList.getShot(i);
			} else if (i == oNewShotList.miOnIndex) {
				oShotDetail = oDbShotList.getGreenOnShot();
			} else if (oDbShotList.isCupInIndex(oNewShotList, i)) {
				oShotDetail = oDbShotList.getCupInShot();
			} else {
				oShotDetail = oDbShotList.getPutt(i - oNewShotList.miOnIndex
						- 1);
			}

			// A null means the stored data has no matching shot for this slot.
			if (oShotDetail != null)
				oMergedShotList[i] = oShotDetail;

		}

		// アップデートしたデータを反映して出力データ構築
		int iIndex = 0;
		for (Object o : oMergedShotList) {
			// Clones are added rather than the slot objects, and shot numbers are rewritten as
			// 1..n, because stored rows taken from different positions may carry gaps or
			// out-of-order numbers.
			ShotDetail item = ((ShotDetail) o).clone();
			item.setShotNo(++iIndex);
			items.add(item);
		}

	}

	public int getShotDetailCount() {
		return getShotDetailCount(miBookNo, miPlayerIdx, miNine + 1, miHoleIdx);
	}

	/**
	 * Binds the NINE value as given, so the caller must already have added the offset of one.
	 */
	private int getShotDetailCount(int iBookNo, int iPlayerId, int iNine,
			int iHole) {
		detailCountStatement.bindLong(1, iBookNo);
		detailCountStatement.bindLong(2, iPlayerId);
		detailCountStatement.bindLong(3, iNine);
		detailCountStatement.bindLong(4, iHole);
		return (int) detailCountStatement.simpleQueryForLong();
	}
	
	private void insert() {
		for (ShotDetail oShotDetail : items) {
			insertShotDetail(oShotDetail);
		}
	}

	/**
	 * After this call the statements are closed, and set/regist/getShotDetailCount cannot run
	 * again on this object.
	 */
	public void closeStatment(){
		if(statement != null)
			statement.close();
		if(deleteStatment != null)
			deleteStatment.close();
		if(detailCountStatement != null)
			detailCountStatement.close();
	}
	
	/**
	 * Boolean fields are stored as 1 or 0. NINE comes from the item, which already carries the
	 * offset of one.
	 */
	private void insertShotDetail(ShotDetail item) {

		statement.bindLong(1, item.getBookNo());
		statement.bindLong(2, item.getPlayerId());
		statement.bindLong(3, item.getNine());
		statement.bindLong(4, item.getHoleOrder());
		statement.bindLong(5, item.getShotNo());
		statement.bindLong(6, item.getShotClubNo());
		statement.bindLong(7, item.getShotResult());
		statement.bindLong(8, item.getCurve());
		statement.bindLong(9, item.getUpDown());
		statement.bindLong(10, item.getPopUp() ? 1 : 0);
		statement.bindLong(11, item.getHitpointHiRow());
		statement.bindLong(12, item.getHitpointRightLeft());
		statement.bindLong(13, item.getWindFrontBack());
		statement.bindLong(14, item.getWindRightLeft());
		statement.bindLong(15, item.getRough());
		statement.bindLong(16, item.getBunker());
		statement.bindLong(17, item.getDownhill());
		statement.bindLong(18, item.getLeftUp());
		statement.bindLong(19, item.getDivot() ? 1 : 0);
		statement.bindString(20, item.getMemo());

		statement.executeInsert();

	}

	/**
	 * Holds the stored rows of one hole ordered by SHOT_NO, plus the positions of the green-on and
	 * cup-in rows found in them.
	 */
	private class DbShotList {

		/**
		 * List indexes, not shot numbers; -1 means no such row. miOnIndex marks the start of the
		 * trailing run of green and cup-in results, and miCupInIndex marks the last row with
		 * result 4.
		 */
		int miOnIndex = -1;
		int miCupInIndex = -1;

		List<ShotDetail> dbShotList;

		DbShotList(int iBookNo, int iPlayerId, int iNine, int iHole) {
			dbShotList = getShotDetail(iBookNo, iPlayerId, iNine, iHole);
			setOnIndex();
		}

		/**
		 * Looks up the row whose shot number is iShotNo + 1, converting the 0-based slot to a
		 * 1-based shot number. When a green-on row is known, rows at or after it are refused, so
		 * only shots before the green are returned.
		 */
		ShotDetail getShot(int iShotNo) {
			int iIndex = -1;
			for (int i = 0; i < dbShotList.size(); i++) {
				if (iShotNo + 1 == dbShotList.get(i).getShotNo()) {
					iIndex = i;
					break;
				}
			}
			if (iIndex < 0)
				return null;
			if (miOnIndex < 0) {
				return dbShotList.get(iIndex);
			}
			if (iIndex >= miOnIndex)
				return null;
			return dbShotList.get(iIndex);
		}

		ShotDetail getGreenOnShot() {
			if (miOnIndex < 0)
				return null;
			return dbShotList.get(miOnIndex);
		}

		/**
		 * The wanted shot number is the green-on row's shot number plus iPutCount plus 1. For
		 * example, green-on shot 3 with putt 0 gives shot 4. The cup-in row is refused because
		 * getCupInShot supplies it.
		 */
		ShotDetail getPutt(int iPutCount) {
			if (miOnIndex < 0)
				return null;
			int iShotNo = dbShotList.get(miOnIndex).getShotNo() + iPutCount + 1;
			int iIndex = -1;
			for (int i = 0; i < dbShotList.size(); i++) {
				if (iShotNo == dbShotList.get(i).getShotNo()) {
					iIndex = i;
					break;
				}
			}
			if (iIndex < 0)
				return null;
			if (iIndex == miCupInIndex) // 既にカップイン位置に到達している場合は、カップイン行だけ残して残りは捨てる
				return null;
			return dbShotList.get(iIndex);

		}

		/**
		 * Aligns the tails of the two lists. For example, 6 stored rows with cup-in at index 5 are
		 * 1 from the end, and in a 5-slot default list slot 4 is also 1 from the end, so it
		 * returns true.
		 */
		boolean isCupInIndex(NewShotList oNewShotList, int iNewShotIndex) {
			if (dbShotList == null)
				return false;
			if (oNewShotList.newShotList == null)
				return false;

			if (dbShotList.size() - miCupInIndex == oNewShotList.newShotList
					.size()
					- iNewShotIndex)
				return true;
			return false;
		}

		ShotDetail getCupInShot() {
			if (miCupInIndex < 0)
				return null;
			return dbShotList.get(miCupInIndex);
		}

		/**
		 * Scans backwards. Results 3 and 4 move the green-on index earlier, results 5, 8 and 9 are
		 * passed over, and any other result ends the scan by setting i to -1. For example,
		 * [1,3,5,3,4] gives a green-on index of 1.
		 */
		private void setOnIndex() {
			for (int i = dbShotList.size() - 1; i >= 0; i--) {
				if (dbShotList.get(i).getShotResult() == 4) {
					miCupInIndex = i;
					break;
				}
			}
			int iOnIndex = -1;
			for (int i = dbShotList.size() - 1; i >= 0; i--) {
				int iShotResult = dbShotList.get(i).getShotResult();
				switch (iShotResult) {
				case 3:// OnGreenShot
				case 4:// CupInShot:
					iOnIndex = i;
					break;
				case 5:// Penalty One - Stroke
				case 8:// Lost Ball
				case 9:// Safe
					break;
				default:
					i = -1;
					break;
				}
			}
			miOnIndex = iOnIndex;
		}

		/**
		 * The nine is raised by one here so it matches the stored column. The club number is read
		 * from GOLF_GEAR.SEQ_NO through the left join, not from SCORE_DETAIL itself.
		 */
		List<ShotDetail> getShotDetail(int iBookNo, int iPlayerId, int iNine,
				int iHole) {

			List<ShotDetail> items = new ArrayList<ShotDetail>();
			items.clear();

			iNine += 1;

			String sql = "" +
			"SELECT " +
			" B.CLUB_NAME, " +
			" A.SHOT_RESULT, " +
			" A.CURVE, " +
			" A.UP_DOWN, " +
			" A.POP_UP, " +
			" A.HITPOINT_HR, " +
			" A.HITPOINT_RL, " +
			" A.WIND_FB, " +
			" A.WIND_RL, " +
			" A.ROUGH, " +
			" A.BUNKER, " +
			" A.DOWNHILL, " +
			" A.LEFTUP, " +
			" A.DIVOT, " +
			" A.MEMO, " +
			" A.SHOT_NO, " +
			" B.CLUB_TYPE, " +
			" B.SEQ_NO " +
			"FROM " +
			" SCORE_DETAIL A " +
			" LEFT JOIN GOLF_GEAR B ON A.SHOT_CLUB_NO = B.SEQ_NO " +
			"WHERE " +
			" A.BOOK_NO=" + iBookNo + " AND " +
			" A.PLAYER_ID=" + iPlayerId + " AND " +
			" A.NINE=" + iNine + " AND " +
			" A.HOLE_ORDER=" + iHole + " " +
			"ORDER BY A.SHOT_NO ASC";

			Cursor cursor = moDB.rawQuery(sql, null);

			try {
				// An empty list is what marge treats as no stored data for the hole.
				if (cursor.getCount() == 0) {
					return items;
				}
				cursor.moveToFirst();
				do {
					ShotDetail detail = new ShotDetail(moCon);
					detail.setBookNo(iBookNo);
					detail.setPlayerId(iPlayerId);
					detail.setNine(iNine);
					detail.setHoleOrder(iHole);
					detail.setShotClubNo(cursor.getInt(17));
					detail.setShotClubName(cursor.getString(0));
					detail.setShotResult(cursor.getInt(1));
					detail.setCurve(cursor.getInt(2));
					detail.setUpDown(cursor.getInt(3));
					detail.setPopUp(cursor.getInt(4) == 1 ? true : false);
					detail.setHitpointHiRow(cursor.getInt(5));
					detail.setHitpointRightLeft(cursor.getInt(6));
					detail.setWindFrontBack(cursor.getInt(7));
					detail.setWindRightLeft(cursor.getInt(8));
					detail.setRough(cursor.getInt(9));
					detail.setBunker(cursor.getInt(10));
					detail.setDownhill(cursor.getInt(11));
					detail.setLeftUp(cursor.getInt(12));
					detail.setDivot(cursor.getInt(13) == 1 ? true : false);
					detail.setMemo(cursor.getString(14));
					detail.setShotNo(cursor.getInt(15));
					detail.setClubType(cursor.getInt(16));
					detail.setUpdate(false);

					items.add(detail);
					if (cursor.isLast())
						break;

					cursor.moveToNext();
				} while (true);
			} finally {
				cursor.close();
			}
			return items;
		}
	}

	/**
	 * Generates the default shot sequence of a hole from par, score and putt count, with the
	 * green-on position in miOnIndex.
	 */
	private class NewShotList {
		int miOnIndex = -1;
		List<ShotDetail> newShotList;

		NewShotList(int iBookNo, int iPlayerId, int iNine, int iHole,
				int iDefaultPar, int iScore, int iPutt) {
			newShotList = setNewItems(iBookNo, iPlayerId, iNine, iHole,
					iDefaultPar, iScore, iPutt);
		}

		/**
		 * A par of 0 or less becomes 4, and a score of 0 or less becomes par, so the list always
		 * has at least one shot. With a negative iPutMode the putts are estimated: 2 by default
		 * and fewer for low scores, so score 3 on par 4 gives 1 putt and score 1 on par 3 gives 0.
		 * Putts above the score leave zero shots before the green.
		 */
		private List<ShotDetail> setNewItems(int iBookNo, int iPlayerId,
				int iNine, int iHole, int iDefaultPar, int iScore, int iPutMode) {

			List<ShotDetail> oList = new ArrayList<ShotDetail>();

			if (iDefaultPar <= 0)
				iDefaultPar = 4;

			if (iScore <= 0)
				iScore = iDefaultPar;

			int iOnShot;
			int iPutt = 2;

			if (iPutMode < 0) {

				iPutt = 2; // 基本2パット。

				if (iScore == 1) {
					if (iDefaultPar >= 3) { // ホールインワンの場合
						iPutt = 0;
					} else {
						iPutt = 1;
					}
				} else if (iScore == 2) {
					if (iDefaultPar == 3) { // ワンオンした場合
						iPutt = 1;
					} else if (iDefaultPar == 4 || iDefaultPar == 5) {
						iPutt = 0;
					}
				} else if (iScore == 3) {
					if (iDefaultPar == 4) {
						iPutt = 1;
					} else if (iDefaultPar >= 5) {
						iPutt = 0;
					}
				} else if (iScore == 4) {
					if (iDefaultPar == 5) {
						iPutt = 1;
					}
				}

				iOnShot = iScore - iPutt;

			} else {
				iPutt = iPutMode;
				// パット数がスコアを超える場合はパットのみで構成する
				if (iPutt <= iScore)
					iOnShot = iScore - iPutt;
				else
					iOnShot = 0;

			}

			// The 0-based index of the shot that reaches the green; -1 when every shot is a putt.
			miOnIndex = iOnShot - 1; // ホール数とカウント用の違いを吸収

			// ショットカウント追加
			for (int iShotNo = 0; iShotNo < iOnShot + iPutt; iShotNo++) {
				ShotDetail detail = new ShotDetail(moCon);
				detail.setBookNo(iBookNo);
				detail.setPlayerId(iPlayerId);
				detail.setNine(iNine + 1);
				detail.setHoleOrder(iHole);
				detail.setShotNo(iShotNo + 1);
				detail.setUpdate(false);
				oList.add(detail);
			}

			// カップイン
			oList.get(oList.size() - 1).setShotResult(4);

			// The last iPutt rows get the putter and club type 30, the type PutData queries. Putts
			// other than the last, and the shot before them, get result 3. For score 5 with 2
			// putts, shots 3 and 4 get 3 and shot 5 keeps 4.
			if (iPutt > 0) {
				int iPutIndex = oList.size() - 1;
				for (int i = 0; i < iPutt; i++) {
					ShotDetail detail = oList.get(iPutIndex);
					detail.setShotClubNo(putData.miPutterNo);
					detail.setShotClubName(putData.msPutterName);
					detail.setClubType(30);
					if (iPutIndex != oList.size() - 1) {
						detail.setShotResult(3);
					}
					iPutIndex--;
				}
				if (iPutIndex >= 0) {
					ShotDetail detail = oList.get(iPutIndex);
					detail.setShotResult(3);
				}
			}

			return oList;
		}

	}

	/**
	 * Picks the in-use club of type 30 with the lowest SEQ_NO; when none exists, the defaults of 0
	 * and an empty name stay.
	 */
	private class PutData {

		int miPutterNo = 0;
		String msPutterName = "";

		PutData() {
			String sql = "SELECT SEQ_NO, CLUB_NAME FROM GOLF_GEAR WHERE IN_USE=1 AND CLUB_TYPE=30 ORDER BY SEQ_NO";
			Cursor cursor = moDB.rawQuery(sql, null);
			try {

				if (cursor.getCount() == 0)
					return;
				cursor.moveToFirst();

				miPutterNo = cursor.getInt(0);
				msPutterName = cursor.getString(1);
			} finally {
				cursor.close();
			}
		}

	}

}
