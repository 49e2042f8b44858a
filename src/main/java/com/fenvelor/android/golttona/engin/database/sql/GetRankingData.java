/*
 * Builds ranked lists of rounds from the SEARCH_KEY and ROUND_SUMMARY tables. The constructor
 * fixes a kind from 0 to 4, and executeOld picks the matching builder. Each builder runs one SQL
 * join that is narrowed by SUMMARY_ID, NINE and PAR plus the caller's SimCondition clause and
 * sorted by ascending DATA_VALUE. It then turns each row into a RankingListItem that gets a
 * tie-aware rank, and appends the item to the caller's list. The Cursor-returning variants build
 * the same queries but hand back the unread cursor.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.ranking.RankingListItem;
import com.fenvelor.android.golttona.engin.round_data.SimCondition;
import com.fenvelor.android.utils.LogUtils;

import java.util.List;

public class GetRankingData extends GolttonaDBEngin {
	
	/**
	 * Selects the builder that executeOld runs: 0 gross, 1 net, 2 half, 3 put, 4 put half. It is
	 * set only in the constructor.
	 */
	private int miKind;

	
	public GetRankingData(int kind){
		miKind = kind;
	}

	/**
	 * Fills list with the ranking for miKind and logs how long that took. Items are appended to
	 * whatever list already holds.
	 */
	public void executeOld(SimCondition cond, List<RankingListItem> list){
		
		long now = System.currentTimeMillis();
		
		// A kind outside 0..4 matches no case, so list is left as it was and only the timing is
		// logged.
		switch(miKind){
		case 0:
			getGrossRankingData(cond, list);
			break;
		case 1:
			getNetRankingData(cond, list);
			break;
		case 2:
			getHalfRankingData(cond, list);
			break;
		case 3:
			getPutRankingData(cond, list);
			break;
		case 4:
			getPutHalfRankingData(cond, list);
			break;
		}
		
		// The elapsed time is in milliseconds, measured from the start of this method to the end
		// of the chosen builder.
		LogUtils.Message("Time : " + (System.currentTimeMillis() - now));
		
	}
		
	/**
	 * Runs the full-round query into list, then passes once more over the leading run of items
	 * that share the first item's rank.
	 */
	private void getGrossRankingData(SimCondition cond, List<RankingListItem> list) {
		
		getGrossRankingDataMain(cond, list);
		
		// Stops here because list.get(0) below would throw on an empty list.
		if(list.isEmpty())
			return;
		
		int sameScoreCnt = 0;
		
		// The loop walks from index 0 and stops at the first item whose rank differs from the
		// first item's rank. Only that leading group of tied items is touched.
		int rank = list.get(0).getRank();
		for(int j=0; j<list.size(); j++){
			if(rank != list.get(j).getRank())
				break;
			else{
				list.get(j).setRank(rank + sameScoreCnt);
			}
		}
		
	}
	
	/**
	 * Same flow as the gross wrapper, but the list is filled from the SUMMARY_ID=4 query.
	 */
	private void getNetRankingData(SimCondition cond, List<RankingListItem> list) {
		
		getNetRankingDataMain(cond, list);
		
		if(list.isEmpty())
			return;
		
		int sameScoreCnt = 0;
		int rank = list.get(0).getRank();
		for(int j=0; j<list.size(); j++){
			if(rank != list.get(j).getRank())
				break;
			else{
				list.get(j).setRank(rank + sameScoreCnt);
			}
		}
		
	}
	
	/**
	 * Same flow as the gross wrapper, over the per-nine rows (NINE<>0) of SUMMARY_ID=0.
	 */
	private void getHalfRankingData(SimCondition cond, List<RankingListItem> list) {
		
		getHalfRankingDataMain(cond, list);
		
		if(list.isEmpty())
			return;
		
		int sameScoreCnt = 0;
		int rank = list.get(0).getRank();
		for(int j=0; j<list.size(); j++){
			if(rank != list.get(j).getRank())
				break;
			else{
				list.get(j).setRank(rank + sameScoreCnt);
			}
		}
		
	}
	
	/**
	 * Same flow as the gross wrapper, over the SUMMARY_ID=3 rows that have NINE=0.
	 */
	private void getPutRankingData(SimCondition cond, List<RankingListItem> list){
		
		getPutRankingDataMain(cond, list);
		
		if(list.isEmpty())
			return;
		
		int sameScoreCnt = 0;
		int rank = list.get(0).getRank();
		for(int j=0; j<list.size(); j++){
			if(rank != list.get(j).getRank())
				break;
			else{
				list.get(j).setRank(rank + sameScoreCnt);
			}
		}
		
	}
	
	/**
	 * Same flow as the gross wrapper, over the SUMMARY_ID=3 rows that have NINE<>0.
	 */
	private void getPutHalfRankingData(SimCondition cond, List<RankingListItem> list){
		
		getPutHalfRankingDataMain(cond, list);
		
		if(list.isEmpty())
			return;
		
		int sameScoreCnt = 0;
		int rank = list.get(0).getRank();
		for(int j=0; j<list.size(); j++){
			if(rank != list.get(j).getRank())
				break;
			else{
				list.get(j).setRank(rank + sameScoreCnt);
			}
		}		
		
	}
	
	/**
	 * Runs the SUMMARY_ID=0, NINE=0, PAR=0 query and appends one ranked item per row, in ascending
	 * DATA_VALUE order.
	 */
	private void getGrossRankingDataMain(SimCondition cond, List<RankingListItem> list){
		
		// The caller's clause is read first. The assignment below uses it on its right side before
		// testSql is overwritten with the full statement.
		String testSql = cond.getWhereStatment();
		// An empty clause adds nothing. A non-empty one is joined with AND, so it must be a bare
		// condition without its own WHERE. Order among equal DATA_VALUE rows is not fixed by the
		// query.
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=0 AND B.NINE=0 AND B.PAR=0 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		// These values bind, in order, to the ? placeholders inside the caller's clause, so their
		// count must match.
		String[] param = cond.getParam();
		
		Cursor c = moDB.rawQuery(testSql, param);
		
		// With no rows the cursor is closed and list is left unchanged.
		if(c.getCount() == 0){
			// This is no data
			c.close();
			return;
		}
		
		c.moveToFirst();
		
		// The value -1 only primes the tie check. If the first row's value were -1 it would still
		// get rank 1, because sameScoreCnt starts at 0.
		double lastValue = -1;
		int sameScoreCnt = 0;
		int i = 0;
		
		while(true){
			RankingListItem item = new RankingListItem(moCon);
			
			// tied values share the rank of the first entry of the tie
			if(lastValue == c.getDouble(4))
				item.setRank(sameScoreCnt + 1);
			else{
				// The rank is the 1-based row position, and sameScoreCnt records the index where
				// the current run of equal values began. For values 70, 72, 72, 75 this gives
				// ranks 1, 2, 2, 4, because the third row reuses index 1 plus one and the fourth
				// row takes its own position.
				item.setRank(i + 1);
				sameScoreCnt = i;
			}
			lastValue = c.getDouble(4);
			item.setBookNo(c.getLong(0));
			
			// PLAY_DATE is read as an integer of the form year*10000 + month*100 + day. The
			// arithmetic splits 12345678 into 1234, 56 and 78.
			int ymd = c.getInt(1);
			int year = ymd / 10000;
			int month = (ymd - (10000 * year)) / 100;
			int day = ymd - ((10000 * year) + 100 * month);
			item.setYear(year);
			item.setMonth(month);
			item.setDay(day);
			
			item.setClubName(c.getString(2));
			item.setPlayer(c.getString(3));
			
			// lastValue already holds this row's DATA_VALUE, so the item stores the same number
			// that the next row is compared against.
			item.setValue(lastValue);
			
			int holes = c.getInt(5);
			item.setHoles(holes);

			list.add(item);
			// The loop ends after the last row has been added. i keeps the zero-based row index
			// that the rank calculation uses.
			if(c.isLast()){
				break;
			}
			c.moveToNext();
			i++;
		}
		
		// The cursor is closed only on this normal path. An exception thrown inside the loop would
		// leave it open.
		c.close();
		
	}
	
	/**
	 * Builds the same gross query as getGrossRankingDataMain but returns the cursor positioned
	 * before its first row. Whoever receives it must close it.
	 */
	private Cursor getGrossRankingCoursor(SimCondition cond){
		
		String testSql = cond.getWhereStatment();
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=0 AND B.NINE=0 AND B.PAR=0 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		String[] param = cond.getParam();
		
		return moDB.rawQuery(testSql, param);
		
	}
	
	/**
	 * Differs from the gross query only in its filter: SUMMARY_ID=4 with no NINE or PAR condition,
	 * so rows with any NINE or PAR value are included.
	 */
	private void getNetRankingDataMain(SimCondition cond, List<RankingListItem> list){
		
		String testSql = cond.getWhereStatment();
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=4 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		String[] param = cond.getParam();
		
		Cursor c = moDB.rawQuery(testSql, param);
		
		if(c.getCount() == 0){
			// This is no data
			c.close();
			return;
		}
		
		c.moveToFirst();
		
		double lastValue = -1;
		int sameScoreCnt = 0;
		int i = 0;
		
		while(true){
			RankingListItem item = new RankingListItem(moCon);
			
			// Ties are exact double equality of DATA_VALUE, the same rule the gross builder uses.
			if(lastValue == c.getDouble(4))
				item.setRank(sameScoreCnt + 1);
			else{
				item.setRank(i + 1);
				sameScoreCnt = i;
			}
			lastValue = c.getDouble(4);
			item.setBookNo(c.getLong(0));
			
			int ymd = c.getInt(1);
			int year = ymd / 10000;
			int month = (ymd - (10000 * year)) / 100;
			int day = ymd - ((10000 * year) + 100 * month);
			item.setYear(year);
			item.setMonth(month);
			item.setDay(day);
			
			item.setClubName(c.getString(2));
			item.setPlayer(c.getString(3));
			
			item.setValue(lastValue);
			
			int holes = c.getInt(5);
			item.setHoles(holes);

			list.add(item);
			if(c.isLast()){
				break;
			}
			c.moveToNext();
			i++;
		}
		
		c.close();
		
	}
	
	/**
	 * Returns the unread cursor of the SUMMARY_ID=4 query. Whoever receives it must close it.
	 */
	private Cursor getNetRankingCursor(SimCondition cond){
		
		String testSql = cond.getWhereStatment();
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=4 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		String[] param = cond.getParam();
		
		return moDB.rawQuery(testSql, param);
		
	}
	
	/**
	 * Selects NINE as a seventh column and keeps only rows with NINE<>0, so one round can appear
	 * once for each nonzero NINE row it has.
	 */
	private void getHalfRankingDataMain(SimCondition cond, List<RankingListItem> list){
		String testSql = cond.getWhereStatment();
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT, "
			+ "	B.NINE "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=0 AND B.NINE<>0 AND B.PAR=0 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		String[] param = cond.getParam();
		
		Cursor c = moDB.rawQuery(testSql, param);
		
		if(c.getCount() == 0){
			// This is no data
			c.close();
			return;
		}
		
		c.moveToFirst();
		
		double lastValue = -1;
		int sameScoreCnt = 0;
		int i = 0;
		
		while(true){
			RankingListItem item = new RankingListItem(moCon);
			
			if(lastValue == c.getDouble(4))
				item.setRank(sameScoreCnt + 1);
			else{
				item.setRank(i + 1);
				sameScoreCnt = i;
			}
			lastValue = c.getDouble(4);
			item.setBookNo(c.getLong(0));
			
			int ymd = c.getInt(1);
			int year = ymd / 10000;
			int month = (ymd - (10000 * year)) / 100;
			int day = ymd - ((10000 * year) + 100 * month);
			item.setYear(year);
			item.setMonth(month);
			item.setDay(day);
			
			item.setClubName(c.getString(2));
			item.setPlayer(c.getString(3));
			
			item.setValue(lastValue);
			
			int holes = c.getInt(5);
			item.setHoles(holes);
			
			// Column 6 exists only in this query and the two put queries, which is why the gross
			// and net builders never call setNine.
			int nine = c.getInt(6);
			item.setNine(nine);

			list.add(item);
			if(c.isLast()){
				break;
			}
			c.moveToNext();
			i++;
		}
		
		c.close();
		
	}
	
	/**
	 * Returns the unread cursor of the half query, seven columns including NINE. Whoever receives
	 * it must close it.
	 */
	private Cursor getHalfRankingCursor(SimCondition cond){
		String testSql = cond.getWhereStatment();
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT, "
			+ "	B.NINE "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=0 AND B.NINE<>0 AND B.PAR=0 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		String[] param = cond.getParam();
		
		return moDB.rawQuery(testSql, param);
		
	}

	/**
	 * Ranks the SUMMARY_ID=3, NINE=0, PAR=0 rows. It also reads NINE, which this filter holds at 0
	 * for every row.
	 */
	private void getPutRankingDataMain(SimCondition cond, List<RankingListItem> list){
		String testSql = cond.getWhereStatment();
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT, "
			+ "	B.NINE "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=3 AND B.NINE=0 AND B.PAR=0 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		String[] param = cond.getParam();
		
		Cursor c = moDB.rawQuery(testSql, param);
		
		if(c.getCount() == 0){
			// This is no data
			c.close();
			return;
		}
		
		c.moveToFirst();
		
		double lastValue = -1;
		int sameScoreCnt = 0;
		int i = 0;
		
		while(true){
			RankingListItem item = new RankingListItem(moCon);
			
			if(lastValue == c.getDouble(4))
				item.setRank(sameScoreCnt + 1);
			else{
				item.setRank(i + 1);
				sameScoreCnt = i;
			}
			lastValue = c.getDouble(4);
			item.setBookNo(c.getLong(0));
			
			int ymd = c.getInt(1);
			int year = ymd / 10000;
			int month = (ymd - (10000 * year)) / 100;
			int day = ymd - ((10000 * year) + 100 * month);
			item.setYear(year);
			item.setMonth(month);
			item.setDay(day);
			
			item.setClubName(c.getString(2));
			item.setPlayer(c.getString(3));
			
			item.setValue(lastValue);
			
			int holes = c.getInt(5);
			item.setHoles(holes);
			
			int nine = c.getInt(6);
			item.setNine(nine);

			list.add(item);
			if(c.isLast()){
				break;
			}
			c.moveToNext();
			i++;
		}
		
		c.close();
		
	}
	
	/**
	 * Returns the unread cursor of the SUMMARY_ID=3, NINE=0 query. Whoever receives it must close
	 * it.
	 */
	private Cursor getPutRankingCursor(SimCondition cond){
		String testSql = cond.getWhereStatment();
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT, "
			+ "	B.NINE "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=3 AND B.NINE=0 AND B.PAR=0 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		String[] param = cond.getParam();
		
		return moDB.rawQuery(testSql, param);
		
	}
	
	/**
	 * Ranks the SUMMARY_ID=3 rows with NINE<>0, using the same tie and date handling as the other
	 * builders.
	 */
	private void getPutHalfRankingDataMain(SimCondition cond, List<RankingListItem> list){
		String testSql = cond.getWhereStatment();
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT, "
			+ "	B.NINE "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=3 AND B.NINE<>0 AND B.PAR=0 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		String[] param = cond.getParam();
		
		Cursor c = moDB.rawQuery(testSql, param);
		
		if(c.getCount() == 0){
			// This is no data
			c.close();
			return;
		}
		
		c.moveToFirst();
		
		double lastValue = -1;
		int sameScoreCnt = 0;
		int i = 0;
		
		while(true){
			RankingListItem item = new RankingListItem(moCon);
			
			if(lastValue == c.getDouble(4))
				item.setRank(sameScoreCnt + 1);
			else{
				item.setRank(i + 1);
				sameScoreCnt = i;
			}
			lastValue = c.getDouble(4);
			item.setBookNo(c.getLong(0));
			
			int ymd = c.getInt(1);
			int year = ymd / 10000;
			int month = (ymd - (10000 * year)) / 100;
			int day = ymd - ((10000 * year) + 100 * month);
			item.setYear(year);
			item.setMonth(month);
			item.setDay(day);
			
			item.setClubName(c.getString(2));
			item.setPlayer(c.getString(3));
			
			item.setValue(lastValue);
			
			int holes = c.getInt(5);
			item.setHoles(holes);
			
			int nine = c.getInt(6);
			item.setNine(nine);

			list.add(item);
			if(c.isLast()){
				break;
			}
			c.moveToNext();
			i++;
		}
		
		c.close();
		
	}
	
	/**
	 * Returns the unread cursor of the SUMMARY_ID=3, NINE<>0 query. Whoever receives it must close
	 * it.
	 */
	private Cursor getPutHalfRankingCursor(SimCondition cond){
		String testSql = cond.getWhereStatment();
		testSql = "SELECT 	A.BOOK_NO, "
			+ "	A.PLAY_DATE, "
			+ "	A.CLUB_NAME, "
			+ "	A.PLAYER_NAME, "
			+ "	B.DATA_VALUE, "
			+ "	B.HOLE_CNT, "
			+ "	B.NINE "
			+ "FROM SEARCH_KEY AS A, ROUND_SUMMARY AS B "
			+ "WHERE "
			+ "	A.BOOK_NO=B.BOOK_NO AND "
			+ "	A.PLAYER_ID=B.PLAYER_ID AND "
			+ "	B.SUMMARY_ID=3 AND B.NINE<>0 AND B.PAR=0 "
			+ ((testSql.length() != 0) ? "AND " + testSql : testSql) + " "
			+ "ORDER BY DATA_VALUE ";
		
		String[] param = cond.getParam();
		
		return moDB.rawQuery(testSql, param);
		
	}


}
