/*
 * Fills a LineGraph with one line per player, chosen by a search condition. The query joins
 * SEARCH_KEY rows to their ROUND_SUMMARY values, orders players by their SEARCH_KEY row count
 * (most first) and then each player's rounds by date. The rows are walked once: a new series index
 * starts whenever the player name changes, and each row adds its date as X and its scaled value as
 * Y. The caller's task is checked on every row, so a cancel stops the fill part way through.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.CopulaSync;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.SimCondition;
import com.fenvelor.android.graph.line.LineGraph;
import com.fenvelor.android.utils.LogUtils;

import java.util.Calendar;

public class GetScoreGraphData extends GolttonaDBEngin {

  /**
   * スコア表示などの基データを取得する。
   * @param orSC 検索条件
   * @param orGraph LineGraphオブジェクト
   * @param orAsyncTask キャンセル確認用オブジェクト
   */
  public void execute(
      SimCondition orSC,
      LineGraph orGraph,
      CopulaSync orAsyncTask){
    if(orSC == null) return;
    if(orGraph == null) return;

    orGraph.free();

    // Read Parameters
    String sWhere = orSC.getWhereStatment();
    // The AND joiner is added only when the condition produces a WHERE fragment, so an empty
    // condition leaves just the fixed join terms.
    String sAndDelimiter = (sWhere.length() == 0) ? "" : " AND";

    // VALUE divides the summary value by the round's total par and multiplies by 72, putting
    // rounds with different total pars on a common 72-par scale. Only summary rows with
    // SUMMARY_ID, NINE and PAR all 0 are joined.
    String sSql = "SELECT " +
        " A.PLAYER_NAME AS PLAYER_NAME, " +
        " A.PLAY_DATE AS PLAY_DATE, " +
        " B.DATA_VALUE / B.TOTAL_PAR * 72.0 AS VALUE " +
        "FROM "+
        " SEARCH_KEY AS A, " +
        " ROUND_SUMMARY AS B, " +
        " (SELECT COUNT(*) AS CNT, PLAYER_NAME FROM SEARCH_KEY " +
        "  GROUP BY PLAYER_NAME) AS C " +
        "WHERE " + sWhere + sAndDelimiter + " " +
        "    A.BOOK_NO=B.BOOK_NO AND " +
        "    A.PLAYER_ID=B.PLAYER_ID AND " +
        "    B.SUMMARY_ID=0 AND B.NINE=0 AND B.PAR=0 AND " +
        "    A.PLAYER_NAME=C.PLAYER_NAME " +
        "GROUP BY C.CNT, A.PLAYER_NAME, A.PLAY_DATE  " +
        "ORDER BY C.CNT DESC, A.PLAYER_NAME, A.PLAY_DATE ASC ";
    String[] arg = orSC.getParam();
    Cursor oCursor = null;
    try{
      // If the query fails, for instance on a bad fragment from the condition, the graph stays
      // emptied by free and nothing is added.
      oCursor = moDB.rawQuery(sSql,arg);
    }catch(Exception e){
      return;
    }

    if(oCursor.isAfterLast()){
      oCursor.close();
      return;
    }

    oCursor.moveToFirst();
    int iNameColNo = oCursor.getColumnIndex("PLAYER_NAME");
    int iDateColNo = oCursor.getColumnIndex("PLAY_DATE");
    int iValueColNo = oCursor.getColumnIndex("VALUE");

    String sPreName = null;
    String sCurName = null;
    int iCurDate = 0;
    int iGreenLine = 0; //グラフの系列番号（プレイヤー毎）
    double dCurrent = 0.0;
    sPreName = oCursor.getString(iNameColNo);
    orGraph.setTitleY(iGreenLine, sPreName);
    Calendar oDate = Calendar.getInstance();
    for(;;){
      if(orAsyncTask.isCancelled()){
        break;
      }
      sCurName = oCursor.getString(iNameColNo);
      // Rows are ordered by count and then by name, so all rows of one player arrive together and
      // a name change always starts a new series.
      if(!sPreName.equals(sCurName)){
        iGreenLine++;
        orGraph.setTitleY(iGreenLine, sCurName);
        sPreName = sCurName;
      }

      //取得値のセット
      iCurDate = oCursor.getInt(iDateColNo);
      dCurrent = oCursor.getDouble(iValueColNo);

      //YYYYMMDD形式の日付を年・月・日に分解
      int iCalYearValue = (int)(iCurDate/10000);
      int iCalMonthValue = (int)((iCurDate - iCalYearValue * 10000) / 100);
      int iCalDateValue = iCurDate - (iCalYearValue * 10000 + iCalMonthValue * 100);
      // The Calendar keeps the time of day from when getInstance was called, so every X value
      // carries that same time.
      oDate.set(iCalYearValue, iCalMonthValue - 1, iCalDateValue);

      //データをチャートインスタンスへ追加！
      orGraph.addX(iGreenLine, oDate.getTimeInMillis());
      orGraph.addY(iGreenLine,dCurrent);

      // A normal run closes the cursor and returns here; the close and the log below run only
      // after a cancel breaks the loop.
      if(oCursor.isLast()){
        oCursor.close();
        return;
      }else{
        oCursor.moveToNext();
      }
    }/*for(;;)*/

    oCursor.close();

    LogUtils.Message("Cancel!!!");
  }
}
