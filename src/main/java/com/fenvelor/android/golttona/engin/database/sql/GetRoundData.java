/*
 * Loads one score book from SQLite into a RoundData tree. execute reads the SCORE_BOOK header row
 * for a bound book number and returns null when there is none. Otherwise it calls a fixed sequence
 * of private loaders, each querying one child table (halves, players, holes, scores, game options,
 * opponents, Nassau, Stableford, Las Vegas, Olympic points, competitors) for the same book and
 * writing into the same RoundData. Each loader opens its own cursor and closes it before the next
 * one runs. On an empty result a loader returns early and leaves the RoundData values untouched.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenvelor.android.golttona.engin.round_data.CCData;
import com.fenvelor.android.golttona.engin.round_data.HoleData;
import com.fenvelor.android.golttona.engin.round_data.PlayerData;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.android.golttona.engin.round_data.ScoreData;

/**
 * データベースから読み込んだデータを構造化した状態へ変換する。
 */
public class GetRoundData {

  /**
   * Supplied by the constructor; moCon is passed to every RoundData that execute creates, and moDB
   * runs every query in this class.
   */
  protected SQLiteDatabase moDB = null;
  protected Context moCon = null;
  /**
   * SCORE_BOOKテーブルからデータを取得するSQL
   */
  private String sSql=
      "SELECT " +
      "  PLAY_YEAR, " +
      "  PLAY_MONTH, " +
      "  PLAY_DAY, " +
      "  CLUB_NAME, " +
      "  COMPE_NAME, " +
      "  MEMO, " +
      "  CONDITION_01, " +
      "  CONDITION_02, " +
      "  CONDITION_03, " +
      "  CONDITION_04, " +
      "  CONDITION_05, " +
      "  CONDITION_06, " +
      "  CONDITION_07, " +
      "  CONDITION_08, " +
      "  CONDITION_09, " +
      "  CONDITION_10, " +
      "  HANDYCAP_SYSTEM, " +
      "  MAX_HANDYCAP, " +
      "  HANDYCAP_CUT, " +
      "  NEGATIVE_HANDYCAP " +
      "FROM " +
      "  SCORE_BOOK " +
      "WHERE " +
      "  BOOK_NO = ?";
  /**
   * SCORE_BOOKテーブルカラムインデックス：プレイ年
   */
  private int yearIdx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：プレイ月
   */
  private int monthIdx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：プレイ日
   */
  private int dayIdx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：ゴルフ場名
   */
  private int cluNameIdx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：コンペ名
   */
  private int compeNameIdx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：メモ
   */
  private int memoIdx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件１
   */
  private int condition01Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件２
   */
  private int condition02Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件３
   */
  private int condition03Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件４
   */
  private int condition04Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件５
   */
  private int condition05Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件６
   */
  private int condition06Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件７
   */
  private int condition07Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件８
   */
  private int condition08Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件９
   */
  private int condition09Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：表示条件１０
   */
  private int condition10Idx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：ハンディキャップシステム
   */
  private int handycapSystemIdx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：上限ハンディキャップ
   */
  private int maxHandycapIdx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：ハンディキャップカット
   */
  private int handycapCutIdx = -1;
  /**
   * SCORE_BOOKテーブルカラムインデックス：マイナスハンディキャップカット
   */
  private int negativeHandycapIdx = -1;
  /**
   * インデックス読み込みフラグ
   */
  private boolean indexFlag = false;

  /**
   * コンストラクター<br>
   * @param oCon コンテキスト
   * @param oDB SQLiteDatabaseオブジェクト
   */
  public GetRoundData(Context oCon,SQLiteDatabase oDB){
    moCon=oCon;
    moDB=oDB;
  }

  /**
   * インデックス取得<br>
   * @param oCur Cursor
   */
  private void setIndex(Cursor oCur){
    // The indexes depend only on the fixed SELECT list in sSql, so they are resolved on the first
    // call and reused by later calls on this instance.
    if(indexFlag) return;
    yearIdx = oCur.getColumnIndex("PLAY_YEAR");
    monthIdx = oCur.getColumnIndex("PLAY_MONTH");
    dayIdx = oCur.getColumnIndex("PLAY_DAY");
    cluNameIdx = oCur.getColumnIndex("CLUB_NAME");
    compeNameIdx = oCur.getColumnIndex("COMPE_NAME");
    memoIdx = oCur.getColumnIndex("MEMO");
    condition01Idx = oCur.getColumnIndex("CONDITION_01");
    condition02Idx = oCur.getColumnIndex("CONDITION_02");
    condition03Idx = oCur.getColumnIndex("CONDITION_03");
    condition04Idx = oCur.getColumnIndex("CONDITION_04");
    condition05Idx = oCur.getColumnIndex("CONDITION_05");
    condition06Idx = oCur.getColumnIndex("CONDITION_06");
    condition07Idx = oCur.getColumnIndex("CONDITION_07");
    condition08Idx = oCur.getColumnIndex("CONDITION_08");
    condition09Idx = oCur.getColumnIndex("CONDITION_09");
    condition10Idx = oCur.getColumnIndex("CONDITION_10");
    handycapSystemIdx = oCur.getColumnIndex("HANDYCAP_SYSTEM");
    maxHandycapIdx = oCur.getColumnIndex("MAX_HANDYCAP");
    handycapCutIdx = oCur.getColumnIndex("HANDYCAP_CUT");
    negativeHandycapIdx = oCur.getColumnIndex("NEGATIVE_HANDYCAP");
    indexFlag = true;
  }

  /**
   * スコアブックデータ取得<br>
   * @param iBookNo スコアブック管理番号
   * @return スコアブックデータ（該当データが無い場合はnull）
   */
  public RoundData execute(int iBookNo){
    String[] sArg1 = null;
    Cursor oCursor = null;

    // The RoundData is built before the query so its child objects (CCData, condition array,
    // handicap system) exist to receive values; it is discarded when the book is missing.
    RoundData oData = new RoundData(moCon);

    //データベース検索
    sArg1 = new String[1];
    // The book number is passed as a bound string argument and compared with BOOK_NO in the WHERE
    // clause.
    sArg1[0] = iBookNo + "";
    oCursor = moDB.rawQuery(sSql,sArg1);
    // On an empty result moveToFirst leaves the cursor after the last row, so isAfterLast serves
    // as the empty check, and null tells the caller that no book has that number.
    oCursor.moveToFirst();
    if(oCursor.isAfterLast()){
      oCursor.close();
      return null;
    }
    // The indexes must be resolved before the reads below, which would otherwise use the initial
    // -1.
    setIndex(oCursor);
    oData.setPlayDateYear(oCursor.getInt(yearIdx));
    oData.setPlayDateMonth(oCursor.getInt(monthIdx));
    oData.setPlayDateDay(oCursor.getInt(dayIdx));
    oData.getCCData().setCCName(oCursor.getString(cluNameIdx));
    oData.setCompeNmae(oCursor.getString(compeNameIdx));
    oData.setMemo(oCursor.getString(memoIdx));
    // The ten CONDITION columns fill slots 0 to 9 of the array returned by getCondition, written
    // in place.
    oData.getCondition()[0] = oCursor.getInt(condition01Idx);
    oData.getCondition()[1] = oCursor.getInt(condition02Idx);
    oData.getCondition()[2] = oCursor.getInt(condition03Idx);
    oData.getCondition()[3] = oCursor.getInt(condition04Idx);
    oData.getCondition()[4] = oCursor.getInt(condition05Idx);
    oData.getCondition()[5] = oCursor.getInt(condition06Idx);
    oData.getCondition()[6] = oCursor.getInt(condition07Idx);
    oData.getCondition()[7] = oCursor.getInt(condition08Idx);
    oData.getCondition()[8] = oCursor.getInt(condition09Idx);
    oData.getCondition()[9] = oCursor.getInt(condition10Idx);
    oData.getHandycapSystem().setHandycapSystem(oCursor.getInt(handycapSystemIdx));
    oData.getHandycapSystem().setMaxHandycap(oCursor.getInt(maxHandycapIdx));
    oData.getHandycapSystem().setHandycapCut(oCursor.getInt(handycapCutIdx));
    oData.getHandycapSystem().setNegativeHdcp(oCursor.getInt(negativeHandycapIdx));

    // Only the first header row is read, and its cursor is closed before the child loaders open
    // theirs.
    oCursor.close();

    // Each loader below fills the same oData: halves and players first, then the hole layout into
    // its CCData, then scores and the per-game settings.
    getHalfData(iBookNo,oData);
    getPlayerData(iBookNo,oData);
    this.getHoleData(oData.getCCData(), iBookNo);
    this.getScoreData(oData, iBookNo);
    this.getMatchPlayData(iBookNo, oData);
    this.getDraviLinOption(iBookNo, oData);
    this.getOpponents(iBookNo, oData);
    this.getNassau(iBookNo,oData);
    this.getStableford(iBookNo, oData);
    this.getLasVegas(iBookNo, oData);
    this.getOlympicPoint(iBookNo, oData);
    this.getCompetitors(iBookNo, oData);

    //Finish!!
    return oData;
  }

  /**
   * Reads HALF_DATA rows sorted by NINE and stores each one by its position in the result, so the
   * first row goes to slot 0 and the second to slot 1. The slot is the row position, not the NINE
   * value.
   */
  private void getHalfData(int iBookNo,RoundData orMilaTia){
    String sSql =
        "SELECT " +
        "  USE_TEE_NAME, " +
        "  COURSE_NAME, " +
        "  START_HOLE_NO, " +
        "  START_HOUR, " +
        "  START_MINUTE " +
        "FROM " +
        "  HALF_DATA " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo + " " +
        "ORDER BY " +
        "  BOOK_NO, " +
        "  NINE";

    Cursor oCur = moDB.rawQuery(sSql, null);
    oCur.moveToFirst();
    if(oCur.isAfterLast()){
      oCur.close();
      return;
    }

    // The current row is read and isLast is checked before advancing, which acts as a do-while
    // over a result already known to be non-empty; most loaders below use this same pattern.
    for(int iCnt=0;;iCnt++){
      orMilaTia.getCCData().setUseTeeName(iCnt,oCur.getString(0));
      orMilaTia.getCCData().setCourseName(iCnt,oCur.getString(1));
      orMilaTia.getCCData().setStartHole(iCnt, oCur.getInt(2));
      orMilaTia.getCCData().setStarTimeHour(iCnt, oCur.getInt(3));
      orMilaTia.getCCData().setStarTimeMinute(iCnt, oCur.getInt(4));

      //最後の行まで読み込んだか
      if(oCur.isLast()){
        break;
      }
      oCur.moveToNext();
    }
    oCur.close();
  }

  /**
   * Each PLAYER_DATA row's PLAYER_ID selects the PlayerData returned by RoundData.getPlayerData,
   * which then receives the name and the handicap (read as a double). The query has no ORDER BY,
   * so players are matched by ID, not by row order.
   */
  private void getPlayerData(int iBookNo,RoundData orMilaTia){
    String sSql =
        "SELECT " +
        "  PLAYER_ID, " +
        "  PLAYER_NAME, " +
        "  PLAYER_HDCP " +
        "FROM " +
        "  PLAYER_DATA " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo + " ";
    Cursor oCur = moDB.rawQuery(sSql, null);
    oCur.moveToFirst();
    if(oCur.isAfterLast()){
      oCur.close();
      return;
    }

    for(;;){
      PlayerData oPData = orMilaTia.getPlayerData(oCur.getInt(0));

      oPData.setName(oCur.getString(1));
      oPData.setHdcp(oCur.getDouble(2));

      //最後の行まで読み込んだか
      if(oCur.isLast()){
        break;
      }
      oCur.moveToNext();
    }
    oCur.close();//Finish!!
  }

  private void getDraviLinOption(int iBookNo,RoundData orBook){
    String sSql =
        "SELECT " +
        "  GAME_STYLE, " +
        "  RATE " +
        "FROM " +
        "  GAME_STYLE_OPTION " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo;

    // Each GAME_STYLE_OPTION row sets the rate for its game style, with RATE read as a float.
    Cursor oCur = moDB.rawQuery(sSql, null);
    oCur.moveToFirst();
    if(oCur.isAfterLast()){
      oCur.close();
      return;
    }

    while(true){
      orBook.setGameRate(oCur.getInt(0), oCur.getFloat(1));
      if(oCur.isLast()){
        break;
      }
      oCur.moveToNext();
    }
    oCur.close();//Finish!!
  }

  private void getOpponents(int iBookNo,RoundData orBook){
    // Opponent sets for player IDs 0 to 3 are reset before the query, so they end up cleared even
    // when OPPONENTS has no rows for this book and the method returns early.
    for(int iCnt=0; iCnt<4; iCnt++){
      orBook.getPlayerData(iCnt).initOpponents();
    }

    String sSql =
        "SELECT   " +
        "  GAME_STYLE,   " +
        "  PLAYER_ID,   " +
        "  OPPONENT " +
        "FROM   " +
        "  OPPONENTS " +
        "WHERE   " +
        "  BOOK_NO = " + iBookNo;
    Cursor oCur = moDB.rawQuery(sSql, null);
    oCur.moveToFirst();
    if(oCur.isAfterLast()){
      oCur.close();
      return;
    }

    while(true){
      // Each row marks one opponent for one player in one game style; for example, the row (style
      // 2, player 0, opponent 3) sets opponent 3 to true in player 0's style-2 set.
      int iDraviLin = oCur.getInt(0);
      int iPlayerID = oCur.getInt(1);
      int iOpponentID = oCur.getInt(2);

      // 自分は自分の対戦相手には成れないので
      if(iOpponentID != iPlayerID){
        orBook.getPlayerData(iPlayerID)
        .getOpponents(iDraviLin)
        .setOpponent(iOpponentID, true);
      }

      if(oCur.isLast()){
        break;
      }
      oCur.moveToNext();
    }
    oCur.close();//Finish!!
  }

  private void getNassau(int iBookNo,RoundData orBook){
    String sSql =
        "SELECT " +
        "  NINE, " +
        "  GAME_STYLE, " +
        "  POINT " +
        "FROM " +
        "  NASSAU " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo;
    Cursor oCur = moDB.rawQuery(sSql, null);
    oCur.moveToFirst();
    if(oCur.isAfterLast()){
      oCur.close();
      return;
    }

    for(;;){
      // NINE keys both the style and the point, so one row per nine configures both values for
      // that nine.
      orBook.setNassauStyle(oCur.getInt(0), oCur.getInt(1));
      orBook.setNassauPoint(oCur.getInt(0), oCur.getInt(2));
      if(oCur.isLast()){
        break;
      }
      oCur.moveToNext();
    }
    oCur.close();//Finish!!
  }

  private void getStableford(int iBookNo,RoundData orBook){
    String sSql =
        "SELECT " +
        "  SCORE, " +
        "  POINT " +
        "FROM " +
        "  STABLEFORD " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo;
    Cursor oCur = moDB.rawQuery(sSql, null);
    oCur.moveToFirst();
    if(oCur.isAfterLast()){
      oCur.close();
      return;
    }

    for(;;){
      // Each STABLEFORD row maps a score value to the points it earns.
      orBook.setStablefordPoint(oCur.getInt(0),oCur.getInt(1));
      if(oCur.isLast()){
        break;
      }
      oCur.moveToNext();
    }
    oCur.close();//Finish!!
  }

  private void getLasVegas(int iBookNo,RoundData orBook){
    String sSql =
        "SELECT " +
        "  TEAM_TYPE, " +
        "  FTB " +
        "FROM " +
        "  LASVEGAS " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo;
    Cursor oCur = moDB.rawQuery(sSql, null);
    oCur.moveToFirst();
    if(oCur.isAfterLast()){
      oCur.close();
      return;
    }

    // Only the first LASVEGAS row is read, and any further rows for the book are ignored.
    int iTemaType = oCur.getInt(0);
    int iFTB = oCur.getInt(1);
    orBook.setLasVegasTeamType(iTemaType);
    // FTB is stored as an integer, and only the value 1 becomes true.
    orBook.setFtB((iFTB == 1));
    oCur.close();
  }

  private void getOlympicPoint(int iBookNo,RoundData orBook){
    String sSql =
        "SELECT " +
        "  MEDAL, " +
        "  POINT " +
        "FROM " +
        "  OLYMPIC " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo;
    Cursor oCur = moDB.rawQuery(sSql, null);

    // The cursor is closed in a finally block, so the early return on an empty result still
    // releases it.
    try{
      oCur.moveToFirst();
      if(oCur.isAfterLast()){
        return;
      }

      for(;;){
        orBook.setOlympicMedalPoint(oCur.getInt(0),oCur.getInt(1));
        if(oCur.isLast()){
          break;
        }
        oCur.moveToNext();
      }
    }finally{
      oCur.close();//Finish!!
    }
  }

  private void getCompetitors(int iBookNo,RoundData orBook){
    String sSql =
        "SELECT " +
        "  PLAYER_ID " +
        "FROM " +
        "  COMPETITORS " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo + " AND " +
        "  GAME_STYLE = 5"; // 5 means Olympic!

    Cursor oCur = moDB.rawQuery(sSql, null);
    try{
      oCur.moveToFirst();
      if(oCur.isAfterLast()){
        return;
      }

      for(;;){
        // Only players listed for game style 5 are flagged; the flag is only ever set to true, so
        // it is never cleared here.
        orBook.getPlayerData(oCur.getInt(0)).setOlympicCompetitiors(true);
        if(oCur.isLast()){
          break;
        }
        oCur.moveToNext();
      }
    }finally{
      oCur.close();//Finish!!
    }
  }

  private void getMatchPlayData(int iBookNo,RoundData orBook){
    String sSql =
        "SELECT " +
        "  PLAYER_ID, " +
        "  PARTNER_ID " +
        "FROM " +
        "  MATCH_PLAY " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo;
    Cursor oCur = moDB.rawQuery(sSql, null);
    oCur.moveToFirst();
    if(oCur.isAfterLast()){
      oCur.close();
      return;
    }

    for(;;){
      // Each MATCH_PLAY row records PARTNER_ID as the partner of the player in PLAYER_ID.
      orBook.getPlayerData(oCur.getInt(0)).setMatchPlayPartner(
        oCur.getInt(1)
      );

      if(oCur.isLast()){
        break;
      }
      oCur.moveToNext();
    }
    oCur.close();//Finish!!
  }

  private void getScoreData(RoundData orMilaTia,int iBookNo){
    String sSql =
        "SELECT " +
        "  PLAYER_ID, " +
        "  NINE, " +
        "  HOLE_ORDER, " +
        "  SCORE, " +
        "  PUT, " +
        "  SHOT_ORDER, " +
        "  MEDAL, " +
        "  ADDITIONAL_POINT " +
        "FROM " +
        "  SCORE_DATA " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo;
    Cursor oCur = moDB.rawQuery(sSql,null);
    oCur.moveToFirst();
    // Unlike the loaders above, this loop tests isAfterLast at the top, so an empty result skips
    // the loop without an early return.
    for(;;){
      if(oCur.isAfterLast()){
        break;
      }

      // NINE and HOLE_ORDER are stored 1-based and converted to 0-based indexes; for example, NINE
      // 2 and HOLE_ORDER 3 address getScoreData(1, 2).
      int iNine = oCur.getInt(1) - 1;
      int iNo = oCur.getInt(2) - 1;
      // A HOLE_ORDER of 0 or less gives a negative index, so the row is skipped. The cursor must
      // still advance before continue, or the loop would read the same row forever.
      if(iNo<0){
        oCur.moveToNext();
        continue;
      }
      ScoreData oData = orMilaTia.getPlayerData(oCur.getInt(0)).getScoreData(iNine,iNo);

      oData.setScore(oCur.getInt(3));
      oData.setPut(oCur.getInt(4));
      oData.setShotOrder(oCur.getInt(5));

      // メダルが未設定(NULL)の場合は-1とする
      int iMedal;
      if(oCur.isNull(6)){
        iMedal = -1;
      }else{
        iMedal = oCur.getInt(6);
      }
      oData.setMedal(iMedal);
      oData.setOtherPointValue(oCur.getInt(7));

      oCur.moveToNext();
    }
    oCur.close();
  }


  /**
   * データベースよりCCDataにホールデータを書き込む<br>
   *
   * @param orData CCData
   * @param iBookNo スコアブック管理番号
   */
  private void getHoleData(CCData orData,int iBookNo){
    String sSql =
        "SELECT " +
        "  NINE, " +
        "  HOLE_ORDER, " +
        "  HDCP, " +
        "  YRD, " +
        "  PAR, " +
        "  BLIND_HOLE " +
        "FROM " +
        "  HOLE_DATA " +
        "WHERE " +
        "  BOOK_NO = " + iBookNo + " ";
    Cursor oCur = moDB.rawQuery(sSql,null);
    oCur.moveToFirst();
    for(;;){
      if(oCur.isAfterLast()){
        break;
      }

      // This uses the same 1-based to 0-based conversion as the score loader but has no negative
      // check, so every HOLE_DATA row must carry a NINE and HOLE_ORDER of 1 or more.
      int iNine = oCur.getInt(0) - 1;
      int iNo = oCur.getInt(1) - 1;

      HoleData orHData = orData.getHoleData(iNine,iNo);

      // The stored order is turned back into the 1-based table value; for example, HOLE_ORDER 3 is
      // kept as 3 while the hole sits at index 2.
      orHData.setOrder(iNo + 1);
      orHData.setHDCP(oCur.getInt(2));
      orHData.setYrd(oCur.getInt(3));
      orHData.setPar(oCur.getInt(4));
      orHData.setBlindHole(oCur.getInt(5));

      oCur.moveToNext();
    }
    oCur.close();//Finish!!
  }
}
