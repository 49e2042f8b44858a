/*
 * Returns the shot details for one player on one hole. execute first fetches par, score and putts
 * for that hole, then gives an empty list to a ShotList as its items and fills it through set.
 * When the ShotList then reports no shot details, regist is called. The list handed to the
 * ShotList is the one returned to the caller.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.android.golttona.engin.round_data.ShotDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 1ホールのプレイヤー1人に就いてその時のスコアやパットインホールを取得する
 */
public class GetScoreDetail extends GolttonaDBEngin{

  /**
   *
   * @param iPlayerID プレイヤーID
   * @param iNine ナイン（First9の場合は0、Back9の場合は1）
   * @param iHoleOrder ホールオーダー（ナインでのホールオーダーになります）
   * @return スコア詳細
   */
  public List<ShotDetail> execute(int iPlayerID,int iNine,int iHoleOrder){
    ArrayList<ShotDetail> oList = new ArrayList<ShotDetail>();

    // Index 0 holds the par, 1 the score and 2 the putts, in the order getScore builds them.
    int[] iScoreData = getScore(iPlayerID,iNine,iHoleOrder);

    ShotList oSL = new ShotList(moCon,moDB);
    oSL.items = oList;
    oSL.set(0,iPlayerID,iNine,iHoleOrder,iScoreData[0],iScoreData[1],iScoreData[2]);
    // ショット詳細がまだ無い場合は登録する
    if(oSL.getShotDetailCount() == 0){
      oSL.regist();
    }

    return oList;
  }

  /**
   * スコアテーブルからスコアとパットを取得します<br>
   *
   * @param iPlayerID プレイヤーID
   * @param iNine ナイン（First9の場合は0、Back9の場合は1）
   * @param iHoleOrder ホールオーダー（9ホール毎のホールオーダー）
   * @return パー、スコア、パットの配列
   */
  private int[] getScore(int iPlayerID,int iNine,int iHoleOrder){

    // Callers pass a 0-based nine and hole order; 1 is added to each to match the 1-based NINE and
    // HOLE_ORDER columns, and only book number 0 is read.
    String sSql =
        "SELECT " +
        " A.PAR, " +
        " B.SCORE, " +
        " B.PUT " +
        "FROM " +
        " HOLE_DATA A, " +
        " SCORE_DATA B " +
        "WHERE " +
        " A.BOOK_NO = 0 AND " +
        " A.BOOK_NO = B.BOOK_NO AND " +
        " A.NINE=" + (iNine + 1) + " AND " +
        " A.NINE=B.NINE AND " +
        " A.HOLE_ORDER=" + (iHoleOrder + 1) + " AND " +
        " A.HOLE_ORDER=B.HOLE_ORDER AND " +
        " B.PLAYER_ID=" + iPlayerID;

    Cursor oCursor = moDB.rawQuery(sSql,null);
    try{
      // When no joined row exists, a freshly built RoundData supplies its initial par, score and
      // putts for the same hole and player instead.
      if(oCursor.getCount() == 0){
        oCursor.close();
        RoundData oData = new RoundData(moCon);
        return new int[]{
          oData.getCCData().getHoleData(iNine,iHoleOrder).getPar(),
          oData.getPlayerData(iPlayerID).getScoreData(iNine, iHoleOrder).getScore(),
          oData.getPlayerData(iPlayerID).getScoreData(iNine, iHoleOrder).getPut()
        };
      }

      oCursor.moveToFirst();
      return new int[]{
          oCursor.getInt(0),
          oCursor.getInt(1),
          oCursor.getInt(2)
      };
    }finally{
      if(oCursor != null){
        oCursor.close();
      }
    }
  }
}
