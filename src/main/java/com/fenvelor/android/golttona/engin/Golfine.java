/*
 * Wraps the app's SQLite access behind one object that keeps the working scorecard, book number 0,
 * in memory as a RoundData and mirrors edits to it in the database. Most methods create a fresh
 * helper from the database.sql package, open it with the stored Context, wrap writes in begin and
 * commit, and close it before returning. Score and putt setters change the in-memory ScoreData
 * first and then write that one hole back, while loadToScorecard and clearScorecard replace the
 * in-memory RoundData wholesale. Shot details for one hole are cached separately and reloaded when
 * the requested player, course or hole changes.
 */
package com.fenvelor.android.golttona.engin;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.fenvelor.android.golttona.CopulaSync;
import com.fenvelor.android.golttona.engin.database.sql.AddGolfGear;
import com.fenvelor.android.golttona.engin.database.sql.CleanupGearData;
import com.fenvelor.android.golttona.engin.database.sql.DeleteGolfGear;
import com.fenvelor.android.golttona.engin.database.sql.DeleteScoreDetail;
import com.fenvelor.android.golttona.engin.database.sql.EditRoundData;
import com.fenvelor.android.golttona.engin.database.sql.GetBookDataCount;
import com.fenvelor.android.golttona.engin.database.sql.GetBookYearList;
import com.fenvelor.android.golttona.engin.database.sql.GetCCList;
import com.fenvelor.android.golttona.engin.database.sql.GetClubData;
import com.fenvelor.android.golttona.engin.database.sql.GetInuseClubData;
import com.fenvelor.android.golttona.engin.database.sql.GetMinOpenBookNo;
import com.fenvelor.android.golttona.engin.database.sql.GetPlayerList;
import com.fenvelor.android.golttona.engin.database.sql.GetRadarChartData;
import com.fenvelor.android.golttona.engin.database.sql.GetRankingData;
import com.fenvelor.android.golttona.engin.database.sql.GetScoreDetail;
import com.fenvelor.android.golttona.engin.database.sql.GetScoreGraphData;
import com.fenvelor.android.golttona.engin.database.sql.GolttonaDB;
import com.fenvelor.android.golttona.engin.database.sql.MakeTestData;
import com.fenvelor.android.golttona.engin.database.sql.RecreateGolfGear;
import com.fenvelor.android.golttona.engin.database.sql.SaveTestData;
import com.fenvelor.android.golttona.engin.database.sql.SwapClubSeq;
import com.fenvelor.android.golttona.engin.database.sql.UpdateGolfGear;
import com.fenvelor.android.golttona.engin.database.sql.UpdateScore;
import com.fenvelor.android.golttona.engin.database.sql.UpdateShotDetail;
import com.fenvelor.android.golttona.engin.database.sql.UpdateUserInfromation;
import com.fenvelor.android.golttona.engin.ranking.RankingListItem;
import com.fenvelor.android.golttona.engin.round_data.GearListItem;
import com.fenvelor.android.golttona.engin.round_data.PlayerData;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.android.golttona.engin.round_data.ScoreData;
import com.fenvelor.android.golttona.engin.round_data.ShotDetail;
import com.fenvelor.android.golttona.engin.round_data.SimCondition;
import com.fenvelor.android.graph.line.LineGraph;
import com.fenvelor.android.graph.radar.RadarChart;
import com.fenvelor.android.utils.LogUtils;
import com.fenvelor.golttonaF.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Golfine {
	/**
	 * Context passed to each helper's OpenDb; getCourseName also uses it to resolve string
	 * resources.
	 */
	private Context moCon = null;
	/**
	 * In-memory copy of book 0; replaced by reloadScorecard, loadToScorecard and clearScorecard,
	 * and read directly by the getters below.
	 */
	private RoundData moRoundData = null;
	/**
	 * Shot details of the hole named by the three index fields below; null means nothing is
	 * cached.
	 */
	private List<ShotDetail> moShotDetailList = null;
	/**
	 * These three fields are the cache key for moShotDetailList.
	 * clearShotDetailList forces a reload.
	 */
	private int miPlayerIdx = 0;
	private int miCourseIdx = 0;
	private int miHoleIdx = 0;
	
	/**
	 * Loads book 0 right away, so getRoundData and the getters have data once construction ends;
	 * the load time in milliseconds is logged.
	 */
	public Golfine(Context context) {
		moCon = context;
		long startTime = System.currentTimeMillis();
		reloadScorecard();
		long endTime = System.currentTimeMillis();
		LogUtils.Message("time : " + (endTime - startTime));
	}

	public RoundData getRoundData() {
		return moRoundData;
	}
	
	/**
	 * Closes the helper in finally, so it is released even if the version query throws.
	 */
	public String getSqliteVersion() {
		GolttonaDB db = new GolttonaDB();
		db.OpenDb(moCon);
		try {
			return db.getSqliteVersion();
		} finally {
			db.Close();
		}
	}
	
	public int getDbVersion() {
		GolttonaDB db = new GolttonaDB();
		db.OpenDb(moCon);
		int version = db.getDbVersion();
		db.Close();
		return version;
	}
	
	public void vacuum() {
		GolttonaDB db = new GolttonaDB();
		db.OpenDb(moCon);
		db.vacuum();
		db.Close();
	}
	
	/**
	 * Writes the whole in-memory RoundData back as book 0 via saveRoundData; setScore and setPutt
	 * already persist their own hole without it.
	 */
	public void commit() {
		saveRoundData(moRoundData);
	}
	
	/**
	 * Reads book 0 afresh, dropping in-memory changes not yet written; if the database fails to
	 * open, the new RoundData carries the error text.
	 */
	public void reloadScorecard() {
		moRoundData = getRoundData(0);
	}
	
	public String getCCName() {
		return moRoundData.getCCData().getCCName();
	}
	
	public String getCompeName() {
		return moRoundData.getCompeName();
	}
	
	public String getMemo() {
		return moRoundData.getMemo();
	}
	
	public Calendar getPlayDateCalendar() {
		return moRoundData.getPlayDateCalendar();
	}
	
	public long getPlayDateInMillis() {
		return getPlayDateCalendar().getTimeInMillis();
	}
	
	public boolean isMatchPlayHandycapHole(int courseIdx, int holeIdx, int handycap) {
		return moRoundData.isHandycap(courseIdx, holeIdx, handycap);
	}
	
	public double getRoundAnalysis(int kind, int playerIdx, int courseIdx, int holeCount) {
		return moRoundData.getAnalysisValue(kind, playerIdx, courseIdx, holeCount);
	}
	
	/**
	 * Only the in-memory date changes; nothing reaches the database until commit.
	 */
	public void saveTitleInformation(Calendar playDate) {
		int year = playDate.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so a March date yields 2 and is stored as 3.
		int month = playDate.get(Calendar.MONTH) + 1;
		int day = playDate.get(Calendar.DAY_OF_MONTH);
		moRoundData.setPlayDateYear(year);
		moRoundData.setPlayDateMonth(month);
		moRoundData.setPlayDateDay(day);
	}
	
	/**
	 * Takes the month as 1 to 12 directly, matching what the Calendar overload stores.
	 */
	public void saveTitleInformation(int year, int month, int day) {
		moRoundData.setPlayDateYear(year);
		moRoundData.setPlayDateMonth(month);
		moRoundData.setPlayDateDay(day);
	}
	
	/**
	 * Falls back to a resource string when the stored course name is blank after trimming: indexes
	 * 0 and 1 use the two fixed names in courseNameId, later ones a formatted name numbered from
	 * 1.
	 */
	public String getCourseName(int courseIdx) {
		int[] courseNameId = {R.string.f9, R.string.b9};
		
		String result = moRoundData.getCCData().getCourseName(courseIdx).trim();
		if (result.length() == 0) {
			if (courseIdx < 2)
				result = moCon.getString(courseNameId[courseIdx]);
			else {
				// Extra halves start at index 2, so index 2 becomes number 1 and index 3 becomes
				// number 2.
				int extraNo = courseIdx - 2 + 1;
				result = String.format(moCon.getString(R.string.extra_half), extraNo);
			}
		}
		
		return result;
	}
	
	public int getPar(int courseIdx, int holeIdx) {
		return moRoundData.getCCData().getHoleData(courseIdx, holeIdx).getPar();
	}
	
	public String getPlayerName(int playerIdx) {
		return moRoundData.getPlayerData(playerIdx).getName();
	}
	
	public int getMatchPlayPartnerIdx(int playerIdx) {
		return moRoundData.getPlayerData(playerIdx).getMatchPlayPartner();
	}
	
	public double getPlayerHdcp(int playerIdx) {
		return moRoundData.getPlayerData(playerIdx).getHdcp();
	}
	
	/**
	 * Reads the book count before changing anything; with no books stored the whole RoundData is
	 * committed, otherwise only this player's fields are written for book 0.
	 */
	public void setPlayerInformation(int playerIdx, String name, double handy, int matchPupple) {
		int bookDataCount = getBookDataCount();
		moRoundData.getPlayerData(playerIdx).setName(name);
		moRoundData.getPlayerData(playerIdx).setHdcp(handy);
		moRoundData.getPlayerData(playerIdx).setMatchPlayPartner(matchPupple);
		if (bookDataCount == 0)
			commit();
		else {
			UpdateUserInfromation db = new UpdateUserInfromation();
			try {
				db.OpenDb(moCon);
				db.begin();
				db.execute(0, playerIdx, name, handy, matchPupple);
				db.commit();
			} catch (SQLiteException e) {
				db.rollback();
			} finally {
				db.Close();
			}
		}
	}
	
	public boolean getOlympicCompetitiors(int playerIdx) {
		return moRoundData.getPlayerData(playerIdx).getOlympicCompetitiors();
	}
	
	public int getScore(int playerIdx, int courseIdx, int holeIdx) {
		return moRoundData.getPlayerData(playerIdx).getScoreData(courseIdx, holeIdx).getScore();
	}
	
	public int getPutt(int playerIdx, int courseIdx, int holeIdx) {
		return moRoundData.getPlayerData(playerIdx).getScoreData(courseIdx, holeIdx).getPut();
	}
	
	public int getMedal(int playerIdx, int courseIdx, int holeIdx) {
		return moRoundData.getPlayerData(playerIdx).getScoreData(courseIdx, holeIdx).getMedal();
	}
	
	public int getOtherPointValue(int playerIdx, int courseIdx, int holeIdx) {
		return moRoundData.getPlayerData(playerIdx).getScoreData(courseIdx, holeIdx).getOtherPointValue();
	}
	
	/**
	 * Clamps the new putt count to -1 through 99 before setPutt; for example 98 plus 3 becomes 99
	 * and 0 minus 2 becomes -1.
	 */
	public void addPutt(int playerIdx, int courseIdx, int holeIdx, int add) {
		int putt = moRoundData.getPlayerData(playerIdx).getScoreData(courseIdx, holeIdx).getPut() + add;
		
		if (putt > 99)
			putt = 99;
		if (putt < -1)
			putt = -1;
		
		setPutt(playerIdx, courseIdx, holeIdx, putt);
	}
	
	/**
	 * Negative scores are stored as 0. A nonzero score lowers a recorded putt count that exceeds
	 * it, so score 2 with 3 putts leaves 2 putts; a putt value of -1 is left alone.
	 */
	public void setScore(int playerIdx, int courseIdx, int holeIdx, int score) {
		if (score < 0)
			score = 0;
		ScoreData sd = moRoundData.getPlayerData(playerIdx).getScoreData(courseIdx, holeIdx);
		sd.setScore(score);
		if (score != 0) {
			int put = sd.getPut();
			if (put >= 0
					&& put > score)
				sd.setPut(score);
		}
		// Persists this hole before the shot order is rebuilt, so the stored row holds the
		// adjusted score and putt.
		updateScore(playerIdx, courseIdx, holeIdx);
		
		// For Las Vegas team types 1, 2 and 3 the shot order is cleared and then set again after
		// each change.
		int lasVegasTeamType = moRoundData.getLasVegasTeamType();
		if (lasVegasTeamType == 1 || lasVegasTeamType == 2 || lasVegasTeamType == 3) {
			moRoundData.clearShotOrder();
			moRoundData.setShotOrder();
		}
	}
	
	/**
	 * Values below -1 become -1. Any other putt count larger than a positive score raises the
	 * score to match, so 4 putts on a score of 3 sets the score to 4; a score of 0 is left alone.
	 */
	public void setPutt(int playerIdx, int courseIdx, int holeIdx, int putt) {
		if (putt < -1)
			putt = -1;
		PlayerData pd = moRoundData.getPlayerData(playerIdx);
		pd.getScoreData(courseIdx, holeIdx).setPut(putt);
		if (putt != -1) {
			int score = pd.getScoreData(courseIdx, holeIdx).getScore();
			if (score > 0 && putt > score)
				pd.getScoreData(courseIdx, holeIdx).setScore(putt);
		}
		updateScore(playerIdx, courseIdx, holeIdx);
		
		int lasVegasTeamType = moRoundData.getLasVegasTeamType();
		if (lasVegasTeamType == 1 || lasVegasTeamType == 2 || lasVegasTeamType == 3) {
			moRoundData.clearShotOrder();
			moRoundData.setShotOrder();
		}
	}
	
	/**
	 * Writes the current in-memory ScoreData of one hole for book 0, passing that hole's par to
	 * the helper.
	 */
	private void updateScore(int playerIdx, int courseIdx, int holeIdx) {
		UpdateScore db = new UpdateScore(0, playerIdx, courseIdx, holeIdx, moRoundData.getCCData().getHoleData(courseIdx, holeIdx).getPar());
		db.OpenDb(moCon);
		db.begin();
		db.execute(moRoundData.getPlayerData(playerIdx).getScoreData(courseIdx, holeIdx));
		db.commit();
		db.Close();
	}

	
	/**
	 * Deletes every listed book in one transaction; each long is narrowed to int before the call.
	 */
	public void deleteRoundData(long[] bookNos) {
		EditRoundData db = new EditRoundData();
		db.OpenDb(moCon);
		db.begin();
		for (long bookNo : bookNos)
			db.deleteBook((int)bookNo, true);
		db.commit();
		db.Close();
	}
	
	public String[] getBookYearList() {
		GetBookYearList db = new GetBookYearList();
		db.OpenDb(moCon);
		String[] yearList = db.execute();
		db.Close();
		return yearList;
	}
	
	/**
	 * The finally block closes the helper even when the count query throws.
	 */
	public int getBookDataCount() {
		GetBookDataCount db = new GetBookDataCount();
		try {
			db.OpenDb(moCon);
			return db.execute();
		} finally {
			db.Close();
		}
	}
	
	/**
	 * Ignores book numbers of 0 or below, since book 0 is the scorecard itself; otherwise copies
	 * the book over book 0 and reloads it into memory.
	 */
	public void loadToScorecard(int bookNo) {
		if (bookNo <= 0)
			return;
		
		copyBook(bookNo, 0);
		moRoundData = getRoundData(0);
	}
	
	/**
	 * Saves the scorecard into the book number from getMinOpenBookNo and returns that number; if
	 * it is 0 or below, updateMilatia writes nothing but the number is still returned.
	 */
	public int saveToMilatia() {
		int newbookNo = getMinOpenBookNo();
		updateMilatia(newbookNo);
		return newbookNo;
	}
	
	/**
	 * Writes the in-memory RoundData to the given book in one transaction; numbers of 0 or below
	 * are ignored, so book 0 is not written this way.
	 */
	public void updateMilatia(int bookNo) {
		if (bookNo <= 0)
			return;
		EditRoundData db = new EditRoundData();
		db.OpenDb(moCon);
		db.begin();
		db.saveToMilatia(moRoundData, bookNo);
		db.commit();
		db.Close();
	}
	
	public void recreateGolfGear() {
		RecreateGolfGear db = new RecreateGolfGear();
		db.OpenDb(moCon);
		db.begin();
		db.execute();
		db.commit();
		db.Close();
	}
	
	public void addGolfGear(int gearKind, String name, int loft, int length, String memo, boolean isInuse) {
		AddGolfGear db = new AddGolfGear();
		db.OpenDb(moCon);
		db.begin();
		db.execute(gearKind, name, loft, length, memo, isInuse);
		db.commit();
		db.Close();
	}
	
	public void updateGolfGear(int seq, String name, int loft, int length, String memo, int swingWeight, boolean isInuse) {
		UpdateGolfGear db = new UpdateGolfGear();
		db.OpenDb(moCon);
		db.begin();
		db.execute(seq, name, loft, length, memo, swingWeight, isInuse);
		db.commit();
		db.Close();
	}
	
	public void deleteGolfGear(int seq) {
		DeleteGolfGear db = new DeleteGolfGear();
		db.OpenDb(moCon);
		db.begin();
		db.execute(seq);
		db.commit();
		db.Close();
	}
	
	public void swapClubSeq(int seq1, int seq2) {
		SwapClubSeq db = new SwapClubSeq();
		db.OpenDb(moCon);
		db.begin();
		db.execute(seq1, seq2);
		db.commit();
		db.Close();
	}
	
	/**
	 * Fills a new list through the helper and returns it; the list is empty if the helper adds
	 * nothing.
	 */
	public List<GearListItem> getGolfGearList() {
		List<GearListItem> result = new ArrayList<GearListItem>();
		
		GetClubData db = new GetClubData();
		db.OpenDb(moCon);
		db.execute(result);
		db.Close();
		return result;
	}
	
	public ArrayList<GearListItem> getInuseGolfGearList() {
		ArrayList<GearListItem> result = new ArrayList<GearListItem>();
		
		GetInuseClubData db = new GetInuseClubData();
		db.OpenDb(moCon);
		db.execute(result);
		db.Close();
		return result;
	}
	
	/**
	 * Logs how long the cleanup took in milliseconds.
	 */
	public void cleanupGearData() {
		long startTime = System.currentTimeMillis();
		CleanupGearData db = new CleanupGearData();
		db.OpenDb(moCon);
		db.begin();
		db.execute();
		db.commit();
		db.Close();
		long endTime = System.currentTimeMillis();
		LogUtils.Message("time : " + (endTime - startTime));
	}
	
	/**
	 * shotCount is 1-based, so shot 1 is element 0; a null list or a count past its end throws.
	 */
	public ShotDetail getShotDetail(int playerIdx, int courseIdx, int holeIdx, int shotCount) {
		loadScoreDetail(playerIdx, courseIdx, holeIdx);
		return moShotDetailList.get(shotCount - 1);
	}
	
	/**
	 * Drops the cache so the next getShotDetail or getScoreDetail rereads from the database even
	 * for the same hole.
	 */
	public void clearShotDetailList() {
		if (moShotDetailList != null) {
			moShotDetailList.clear();
			moShotDetailList = null;
		}
	}
	
	/**
	 * Returns the cached list itself, the same object getShotDetail reads from; it is null if
	 * loading failed.
	 */
	public List<ShotDetail> getScoreDetail(int playerIdx, int courseIdx, int holeIdx) {
		loadScoreDetail(playerIdx, courseIdx, holeIdx);
		return moShotDetailList;
	}
	
	/**
	 * Any exception is logged and turned into null, and the helper is closed either way.
	 */
	private List<ShotDetail> getScoreDetailList(int playerIdx, int courseIdx, int holeIdx) {
		GetScoreDetail db = new GetScoreDetail();
		try {
			db.OpenDb(moCon);
			return db.execute(playerIdx, courseIdx, holeIdx);
		} catch (Exception e){
			LogUtils.Message(e.getMessage(), e);
			return null;
		} finally {
			db.Close();
		}
	}
	
	/**
	 * Reloads when nothing is cached or any of the three indexes differs from the last load. A
	 * failed load stores null, so the next call with the same indexes tries again.
	 */
	private void loadScoreDetail(int playerIdx, int courseIdx, int holeIdx) {
		if (moShotDetailList == null
				|| playerIdx != miPlayerIdx || courseIdx != miCourseIdx || holeIdx != miHoleIdx) {
			moShotDetailList = getScoreDetailList(playerIdx, courseIdx, holeIdx);
			miPlayerIdx = playerIdx;
			miCourseIdx = courseIdx;
			miHoleIdx = holeIdx;
		}
	}
	
	/**
	 * The int and boolean overloads convert to the text the String overload writes: ints as
	 * decimal text, booleans as 1 or 0.
	 */
	public void updateScoreDetail(ShotDetail sd, String colName, int value) {
		updateScoreDetail(sd, colName, "" + value);
	}
	
	public void updateScoreDetail(ShotDetail sd, String colName, boolean value) {
		updateScoreDetail(sd, colName, value ? "1" : "0");
	}

	/**
	 * Each call opens its own transaction, so several column edits on one shot are committed
	 * separately.
	 */
	public void updateScoreDetail(ShotDetail sd, String colName, String value) {
		UpdateShotDetail db = new UpdateShotDetail();
		db.OpenDb(moCon);
		db.begin();
		db.execute(sd, colName, value);
		db.commit();
		db.Close();
	}
	
	/**
	 * Writes SHOT_RESULT for all given shots in one transaction rather than one per shot.
	 */
	public void updateShotResult(List<ShotDetail> sds) {
		UpdateShotDetail db = new UpdateShotDetail();
		db.OpenDb(moCon);
		db.begin();
		for(int i = 0; i < sds.size(); i++) {
			db.execute(sds.get(i), "SHOT_RESULT", "" + sds.get(i).getShotResult());
		}
		db.commit();
		db.Close();
	}
	
	public void clearScoreDetail() {
		DeleteScoreDetail db = new DeleteScoreDetail();
		db.OpenDb(moCon);
		db.begin();
		db.execute();
		db.commit();
		db.Close();
	}

	public String[] getCCList(int ccKind) {
		GetCCList db = new GetCCList();
		db.OpenDb(moCon);
		String[] names = db.execute(ccKind);
		db.Close();
		return names;
	}
	
	public String[] getPlayerList(SimCondition condition) {
		GetPlayerList db = new GetPlayerList();
		db.OpenDb(moCon);
		String[] names = db.execute(condition);
		db.Close();
		return names;
	}
	
	/**
	 * Exceptions from opening or querying are caught and ignored; the helper is closed either way.
	 */
	public void getScoreGraphData(SimCondition condition, LineGraph scoreGraph, CopulaSync sync) {
		GetScoreGraphData db = new GetScoreGraphData();
		try {
			db.OpenDb(moCon);
			db.execute(condition, scoreGraph, sync);
		} catch (Exception e) {
		} finally {
			db.Close();
		}
	}
	
	/**
	 * OpenDb sits outside the try here, so an exception from opening reaches the caller, while
	 * query exceptions are caught and ignored.
	 */
	public void getRadarChartData(SimCondition condition, int gameType, RadarChart radarChart, CopulaSync sync) {
		GetRadarChartData db = new GetRadarChartData();
		db.OpenDb(moCon);
		try {
			db.execute(condition, gameType, radarChart, sync);
		} catch (Exception e) {
		} finally {
			db.Close();
		}
	}
	
	/**
	 * Empties the caller's list first, so it holds only the rows this query adds.
	 */
	public void getRankingData(SimCondition condition, List<RankingListItem> rankItems, int gameType)  {
		rankItems.clear();
		GetRankingData db = new GetRankingData(gameType);
		db.OpenDb(moCon);
		db.executeOld(condition, rankItems);
		db.Close();
	}
	
	/**
	 * Replaces the in-memory RoundData with the object the helper returns after clearing book 0.
	 */
	public void clearScorecard() {
		EditRoundData db = new EditRoundData();			
		db.OpenDb(moCon);
		db.begin();
		moRoundData = db.clearScorecard(0);
		db.commit();
		db.Close();
	}
	
	/**
	 * Clears scores for book 0 with the in-memory RoundData passed in; that object is kept rather
	 * than replaced.
	 */
	public void clearScore() {
		EditRoundData db = new EditRoundData();			
		db.OpenDb(moCon);
		db.begin();
		db.clearScore(moRoundData, 0);
		db.commit();
		db.Close();
	}
	
	/**
	 * Swaps course data in memory first, then rewrites the whole RoundData as book 0.
	 */
	public void turnoverCCData(int moinCourseIdx, int subCourseIdx) {
		moRoundData.turnoverCCData(moinCourseIdx, subCourseIdx);
		EditRoundData db = new EditRoundData();			
		db.OpenDb(moCon);
		db.begin();
		db.insertRoundData(moRoundData, 0);
		db.commit();
		db.Close();
	}
	
	/**
	 * Swaps each player's scores between the two courses in memory, then in one transaction swaps
	 * stored shot details and rewrites book 0. On an SQLite error it rolls back and rethrows, but
	 * the in-memory swap stays.
	 */
	public void turnoverScoreData(int moinCourseIdx, int subCourseIdx) {
		int playerCount = moRoundData.getPlayerDataCount();
		EditRoundData db = new EditRoundData();			
		for (int playerIdx = 0; playerIdx < playerCount; playerIdx++) {
			moRoundData.replaceScoreData(playerIdx, moinCourseIdx, subCourseIdx);
		}
		db.OpenDb(moCon);
		db.begin();
		try {
			// replaceScoreDetail takes 1-based course numbers, so indexes 0 and 1 are passed as 1
			// and 2.
			db.replaceScoreDetail(0, moinCourseIdx + 1, subCourseIdx + 1);
			db.insertRoundData(moRoundData, 0);
			db.commit();
		} catch (SQLiteException e) {
			db.rollback();
			throw e;
		} finally {
			db.Close();
		}
	}
	
	public void makeTestDataJa() {
		MakeTestData db = new MakeTestData("JA");
		db.OpenDb(moCon);
		db.begin();
		db.execute();
		db.commit();
		db.Close();
	}
	
	public void makeTestDataUs() {
		MakeTestData db = new MakeTestData("NE");
		db.OpenDb(moCon);
		db.begin();
		db.execute();
		db.commit();
		db.Close();
	}
	
	public void saveTestData(int datacount, int holeCount, CopulaSync sync) {
		SaveTestData db = new SaveTestData();
		db.OpenDb(moCon);
		db.execute(datacount, holeCount, sync);
		db.Close();
	}
	
	private int getMinOpenBookNo() {
		GetMinOpenBookNo db = new GetMinOpenBookNo();
		db.OpenDb(moCon);
		int bookNo = db.execute();
		db.Close();
		return bookNo;
	}
	
	/**
	 * A nonempty OpenDb error returns a new RoundData carrying that error; an
	 * IndexOutOfBoundsException or a null result gives a new RoundData(moCon); otherwise the
	 * loaded one is returned, so a returned value is never null.
	 */
	private RoundData getRoundData(int bookNo) {
		EditRoundData db = new EditRoundData();			
		String error = db.OpenDb(moCon);
		// An empty error string means the open succeeded.
		if (error.length() != 0) {
			db.Close();
			RoundData rd = new RoundData(moCon);
			rd.setError(error);
			return rd;
		}
		
		RoundData rd = null;
		try {
			rd = db.getRoundData(bookNo);
		} catch (IndexOutOfBoundsException ibe) {
			rd = null;
		}
		
		db.Close();
		if (rd == null)
			rd = new RoundData(moCon);
		return rd;
	}
	
	/**
	 * Rewrites the given RoundData as book 0 in one transaction.
	 */
	private void saveRoundData(RoundData roundData) {
		EditRoundData db = new EditRoundData();
		db.OpenDb(moCon);
		db.begin();
		db.insertRoundData(roundData, 0);
		db.commit();
		db.Close();
	}
	
	/**
	 * Copies one stored book over another in a single transaction; loadToScorecard calls it with
	 * destination 0.
	 */
	private void copyBook(int sourceBookNo, int distBookNo) {
		EditRoundData db = new EditRoundData();
		db.OpenDb(moCon);
		db.begin();
		db.copyRoundData(sourceBookNo, distBookNo);
		db.commit();
		db.Close();
	}
}
