package com.fenvelor.android.golttona.engin.database.sql;

import android.content.Intent;

import com.fenvelor.android.golttona.CopulaSync;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.RoundData;

/**
 * 標準クラス RoundDataエディット
 * <p>
 *
 */
public class EditRoundData extends GolttonaDBEngin {

    /*
     * コンストラクタ
     *
     */
    public EditRoundData() {
        super();
    }

    /*
     * スコアブックを開きます
     *
     * @param pintBookNo (I) ブックナンバー
     * @return RoundData ラウンドデータ
     */
    public RoundData getRoundData(int pintBookNo) {
        GetRoundData lobjGetRoundData;

        lobjGetRoundData = new GetRoundData(moCon, moDB);
        return(lobjGetRoundData.execute(pintBookNo));
    }

    /*
     * スコアブックを削除します
     *
     * @param pintBookNo (I) ブックナンバー
     * @param pblnDeleteFrag (I) 削除フラグ
     * @return なし
     */
    public void deleteBook(int pintBookNo, boolean pblnDeleteFrag) {
        DeleteBook lobjDeleteBook;

        lobjDeleteBook = new DeleteBook(moDB);
        lobjDeleteBook.execute(pintBookNo, pblnDeleteFrag);
        return;
    }

    /*
     * スコアブックに保存します
     *
     * @param objRoundData (I) Roundインスタンス
     * @param intBookNo (I) BookNo
     * @return なし
     */
    public void saveToMilatia(RoundData objRoundData, int intBookNo) {
        // Book 0 is a staging slot. The round is written to book 0 first and then copied to
        // intBookNo, so whatever book 0 held before is replaced.
        insertRoundData(objRoundData, 0);
        copyRoundData(0, intBookNo);
        return;
    }

    /*
     * ラウンドデータを保存します(未保存の登録も含む)
     *
     * @param pobjRoundData (I) ラウンドデータ
     * @param pintBookNo (I) ブックナンバー
     * @return なし
     */
    public void insertRoundData(RoundData pobjRoundData, int pintBookNo) {
        InsertRoundData lobjInsertRoundData;

        // Existing rows for this book are removed first, with the delete flag false, so the book
        // holds only the round inserted next.
        deleteBook(pintBookNo, false);
        lobjInsertRoundData = new InsertRoundData(moDB);
        lobjInsertRoundData.execute(pobjRoundData, pintBookNo);
        return;
    }

    /*
     * 新しいラウンドデータを保存します
     *
     * @param intBookNo (I) BookNo
     * @return RoundData インスタンス
     */
    public RoundData clearScorecard(int intBookNo) {
        InsertRoundData lobjInsertRoundData;
        RoundData objRoundData;

        // The book is emptied with the delete flag true, then filled with a new RoundData. That
        // same new instance is returned to the caller.
        deleteBook(intBookNo, true);

        // 新しいRoundData
        lobjInsertRoundData = new InsertRoundData(moDB);
        objRoundData = new RoundData(moCon);
        lobjInsertRoundData.execute(objRoundData, intBookNo);

        return(objRoundData);
    }

    /*
     * スコアをクリアして保存します。<br>
     *
     * @param objRoundData (I) RoundDataインスタンス
     * @param intBookNo (I) BookNo
     * @return なし
     */
    public void clearScore(RoundData objRoundData, int intBookNo) {
        // Scores are reset on the caller's own RoundData object before it is stored, so the caller
        // sees the cleared scores too.
        int i;

        // スコアの初期化
        for (i = 0; i < objRoundData.getPlayerDataCount(); i++)
            objRoundData.getPlayerData(i).initScore();

        deleteBook(intBookNo, true);
        new InsertRoundData(moDB).execute(objRoundData, intBookNo);

        return;
    }

    /*
     * スコアを置換します
     *
     * @param intBookNo (I) BookNo
     * @param intPlayerNo (I) PlayerNo
     * @param intScoreID (I) Score ID
     * @return なし
     */
    public void replaceScoreDetail(int intBookNo, int intPlayerNo, int intScoreID) {
        new ReplaceScoreDetail(moDB).execute(intBookNo, intPlayerNo, intScoreID);
        return;
    }

    /*
     * InsertAddRate104 を実行します
     *
     * @param intent (IO) アクティビティからのデータ
     * @param objCopulaSync (I) 同期オブジェクト
     * @return なし
     */
    public void insertAddRate104(Intent intent, CopulaSync objCopulaSync) {
        System.currentTimeMillis();
        InsertAddRate104 lobjInsertAddRate104;

        // This call receives the engine itself rather than moDB.
        lobjInsertAddRate104 = new InsertAddRate104(this);
        lobjInsertAddRate104.execute(intent, objCopulaSync);

        return;
    }

    /*
     * コピー
     *
     */
    public void copyRoundData(int pintSrcBookNo, int pintDstBookNo) {
        // The destination is cleared first so copied rows do not mix with old ones. When source
        // and destination are equal, the source rows are deleted before the copy runs.
        deleteBook(pintDstBookNo, true);
        new CopyRoundData(moDB).execute(pintSrcBookNo, pintDstBookNo);
        return;
    }
}
