/*
 * Holds one golf round's settings and its four players, and turns their hole-by-hole scores into
 * statistics and betting results. The constructor creates the players, course data, handicap
 * system, today's date and the default Stableford table. The scoring methods read the per-game
 * settings stored in fields: rates, Nassau styles and points, Stableford points, Las Vegas pairing
 * type, FTB flag and Olympic medal points. getGameScore routes a game id to the stroke (Tate),
 * match (Yoko), Nassau, Stableford, Las Vegas or Olympic calculator, and each calculator walks
 * halves and holes through PlayerData and CCData. Helpers return ERROR when data is missing, and
 * callers either skip it or count it as zero before the game rate is applied.
 */
package com.fenvelor.android.golttona.engin.round_data;

import android.content.Context;
import android.text.format.DateUtils;

import com.fenvelor.golttonaF.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Mutable round state shared by all the calculators. Each PlayerData is built with a reference to
 * this instance and with the number of game rates.
 */
public class RoundData {

    /**
     * Game kinds accepted by isEnableGame(DraviLin,int) and walked by getDraviLinNames. The
     * declaration order here does not follow the numeric game ids used by mfRate and getGameScore.
     */
    public enum DraviLin{
        Olympic, LasVegas, Stroke, Match, StableFord, Nassau
    }
    /**
     * Sentinel for missing or unusable data. Some callers test it with ==, others with <=, so any
     * value at or below it counts as an error in those places.
     */
    public static int ERROR      =-9999;// スコアエラー
    /**
     * Only getCondition and setCondition read or write this array, and both hand the array object
     * over as a whole.
     */
    private int[] miCondition    ={  5,  0,  0,  0,  5,  5,  0,  0,  0,  0};
    private String   msError  = "";                         // エラーメッセージ
    /**
     * Multipliers indexed by the game id used in getGameScore (0 stroke through 5 Olympic). The
     * array length also fixes the game count passed to each PlayerData and looped over by
     * getNetScoreString.
     */
    private float[]  mfRate         ={1,1,1,1,1,1};         // 0:ｽﾄﾛｰｸ 1:ﾏｯﾁ 2:ﾅｯｿｰ 3:ｽﾃｰﾌﾞﾙﾌｫｰﾄﾞ 4:ﾗｽﾍﾞｶﾞｽ 5:ｵﾘﾝﾋﾟｯｸ
    /**
     * The index is the iKey passed to getNassauValue and to PlayerData.getTotalScore; the value
     * picks stroke play (0) or match play (1) for that bet.
     */
    private int[]  miNassauStyle    ={0,0,0};               // 0:ｽﾄﾛｰｸﾌﾟﾚｰ;1:ﾏｯﾁﾌﾟﾚｰ [0]:18ホール [1]:フロントナイン [2]:バックナイン
    /**
     * Amount won or lost on each Nassau bet. Only the sign of the comparison matters, so with
     * these defaults one opponent is worth between -20 and +20.
     */
    private int[]  miNassauPoint    ={10,5,5};              // 0:18ホール 1:フロントナイン 2:バックナイン
    /**
     * Entry k applies to a score of (miMinStablefordScore + k) relative to par. With the minimum
     * of -3 this gives: -3→8, -2→5, -1→2, 0→0, +1→-1, +2→-3, +3→-3. The table is kept unchanged so
     * edited values can be compared against it.
     */
    private int[]  miInitStablefordPoint = { 8, 5, 2, 0,-1,-3,-3}; // 初期値 パーとの打数差に対する得点 最小打数から、得点が決められている
    /**
     * One flag per table entry. A flag is true while the current point differs from the initial
     * one.
     */
    private boolean[] mbStablefordFlag;                     // StablefordPointをカスタマイズしたか否か で、表示形を変えます
    private int    miMinStablefordScore;                    // StablefordPointの配列の先頭のスコアを指定します。
    /**
     * Working copy that setStablefordPoint edits. Scores beyond either end are clamped to the
     * first or last entry by getStablefordPoint.
     */
    private int[]  miStablefordPoint;                       // StablefordPoint の処理用、iMinStablefordScore~iMinStablefordScore+iStablefordPoint.length内であれば、この値を参照します

    /**
     * Read by the switch in getLasVegasValue(int,int,int). While the value is 0, the Las Vegas
     * game is treated as off for every player.
     */
    private int    miLasVegasTeamType = 0;                  // =0:未定,1~3:球順でペアを決める,4~6:固定ペア
    private boolean mbFtB = false;                          // FTBを採用するか否か
    /**
     * Indexed by the medal value stored in each ScoreData and summed by getOlympicPoint.
     */
    private int[]  miOlympicPoint   ={ 5, 4, 3, 2, 1};      // オリンピックのメダルポイント
    private CCData moCCData; // ゴルフ場データ
    private Context moCon;
    private String   msCompeName;               // コンペの名前
    private int      miPlayDateYear;
    private int      miPlayDateMonth;
    private int      miPlayDateDay;

    private ArrayList<PlayerData> moPlayer;          // プレイヤー数の情報を持ってます
    private HandycapSystem        moHandycapSystem;  // ハンディキャップシステム
    private String                msMemo;            // メモ

    /**
     * The context must be stored before the player names and the handicap system are built,
     * because both use it. Exactly four players are always created, and the Las Vegas and Olympic
     * code indexes players 0 to 3 directly.
     */
    public RoundData(Context oCon) {
        moCon = oCon;
        Calendar oCal = Calendar.getInstance();

        moCCData = new CCData(oCon);

        miPlayDateYear  = oCal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to store months as 1 to 12. Every place
        // that builds a Calendar subtracts it again.
        miPlayDateMonth = oCal.get(Calendar.MONTH)+1;
        miPlayDateDay   = oCal.get(Calendar.DAY_OF_MONTH);

        // Creates the working Stableford arrays. Without this call, getStablefordPoint and
        // setStablefordPoint would read null arrays.
        initStableford();

        moPlayer = new ArrayList<PlayerData>();
        for(int i=0;i<4;i++){
            moPlayer.add(new PlayerData(this,mfRate.length));
        }
        moPlayer.get(0).setName(moCon.getString(R.string.init_Player_name_1));
        moPlayer.get(1).setName(moCon.getString(R.string.init_Player_name_2));
        moPlayer.get(2).setName(moCon.getString(R.string.init_Player_name_3));
        moPlayer.get(3).setName(moCon.getString(R.string.init_Player_name_4));

        msCompeName      = "";
        msMemo           = "";
        moHandycapSystem = new HandycapSystem(moCon);
    }

    /**
     * ゲームの種類を返します
     * @return ゲームの種類を返します
     */
    public int getRateCount(){
        // The number of games equals the number of rate slots, which is six.
        return mfRate.length;
    }
    /**
     * ゲームの比率を返します
     * @param iGame ゲームidを指定します
     * @return
     */
    public float getGameRate(int iGame){
        try{
            // An out-of-range or negative game id falls back to rate 1, so the score is left
            // unscaled instead of throwing.
            return mfRate[iGame];
        }catch (IndexOutOfBoundsException e){
            return 1;
        }
    }
    /**
     * ゲームの比率をセットします
     * @param iGame ゲームidを指定します
     * @param fRate レートを指定します
     */
    public void setGameRate(int iGame,float fRate){
        try{
            // Out-of-range ids are silently ignored, so the rates stay as they were.
            mfRate[iGame] = fRate;
        }catch (IndexOutOfBoundsException e){

        }
    }
    /**
     * ナッソー戦のプレイ形態を返します
     * @param iNassau Nassau戦のidを指定します ;0:18ホール / 1:フロントナイン / 2:バックナイン
     * @return  ナッソー戦のプレイ形態を返します
     */
    public int getNassauStyle(int iNassau){
        // iNassau must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
        return miNassauStyle[iNassau];
    }
    /**
     * ナッソー戦のプレイ形態をセットします
     * @param iNassau        ナッソー戦のidを指定します ;0:18ホール/1:フロントナイン / 2:バックナイン
     * @param iNassauStyle   ナッソー戦のプレイid ;0:ｽﾄﾛｰｸﾌﾟﾚｰ,1:ﾏｯﾁﾌﾟﾚｰ
     */
    public void setNassauStyle(int iNassau,int iNassauStyle){
        miNassauStyle[iNassau] = iNassauStyle;
    }

    /**
     * ナッソー戦のポイントを返します
     * @param iNassau ナッソー戦のidを指定します ;0:18ホール/1:フロントナイン / 2:バックナイン
     */
    public int getNassauPoint(int iNassau){
        return miNassauPoint[iNassau];
    }
    /**
     * ナッソー戦のポイントをセットします
     * @param iNassau      ナッソー戦のidを指定します ;0:18ホール/1:フロントナイン / 2:バックナイン
     * @param iNassauPoint ナッソー戦のポイントを指定します
     */
    public void setNassauPoint(int iNassau,int iNassauPoint){
        miNassauPoint[iNassau] = iNassauPoint;
    }

    /**
     * スタブルフォードの設定を初期値に戻します
     */
    public void initStableford(){
        // Entry 0 of the table stands for three strokes under par.
        miMinStablefordScore = -3;
        // Cloned so that edits never reach the defaults, which setStablefordPoint and
        // getInitStablefordPoint still compare against.
        miStablefordPoint    = miInitStablefordPoint.clone();    // 初期値をセットする
        mbStablefordFlag     = new boolean[miInitStablefordPoint.length];
        Arrays.fill(mbStablefordFlag,false);
    }
    /**
     * スタブルフォードの設定値を変更します
     * @param iScore 得点の影響を与えるスコアを指定します
     * @param iPoint 与える得点を指定します
     */
    public void setStablefordPoint(int iScore,int iPoint){
        // The table index is the score relative to par minus the minimum. For example, iScore -1
        // gives index 2. iScore must stay inside the table range. Returning early on an unchanged
        // value also leaves the flag untouched.
        if(miStablefordPoint[iScore - miMinStablefordScore] == iPoint)return;

        miStablefordPoint[iScore - miMinStablefordScore] = iPoint;
        // The flag is recomputed from the defaults, so setting a point back to its initial value
        // clears the flag again.
        mbStablefordFlag[iScore - miMinStablefordScore] = miInitStablefordPoint[iScore - miMinStablefordScore] != miStablefordPoint[iScore - miMinStablefordScore];
    }
    /**
     * スタブルフォードポイントの変更 有無を返します
     * @param iScore スコアを指定します
     * @return 変更 有無
     */
    public boolean isUpdateStablefordPoint(int iScore){
        // Uses the same index as setStablefordPoint but without clamping, so iScore must lie
        // inside the table range.
        return mbStablefordFlag[iScore - miMinStablefordScore];
    }
    /**
     * 初期値のスタブルフォードポイントを返します
     * @param iScore スコアを指定します
     * @return スコア'iScore'に対するスタブルフォードポイントを返します
     */
    public int getInitStablefordPoint(int iScore){
        // Scores below the table take the first entry. For example, -5 gives index -2, which takes
        // the entry for -3.
        if(iScore - miMinStablefordScore < 0)return miInitStablefordPoint[0];

        try{
            return miInitStablefordPoint[iScore - miMinStablefordScore];
        }catch(IndexOutOfBoundsException e){
            // Scores past the end take the last entry. For example, +5 gives index 8, which is out
            // of bounds, so the entry for +3 is used.
            return miInitStablefordPoint[miInitStablefordPoint.length - 1];
        }
    }
    /**
     * スコアが属するスタブルフォードポイントを返します
     * @param iScore  スコアを指定します
     * @return スコア'iScore'に対するスタブルフォードポイントを返します
     */
    public int getStablefordPoint(int iScore){
        // Clamps exactly like getInitStablefordPoint but reads the editable table.
        // getStablefordValue relies on this, so any over-par or under-par score gets a point
        // value.
        if(iScore - miMinStablefordScore < 0)return miStablefordPoint[0];

        try{
            return miStablefordPoint[iScore - miMinStablefordScore];
        }catch(IndexOutOfBoundsException e){
            return miStablefordPoint[miStablefordPoint.length - 1];
        }
    }
    /**
     * スタブルフォードポイントの表示数を返します
     */
    public int getCountStablefordPoint(){
        return miStablefordPoint.length;
    }
    /**
     * スタブルフォードポイントの最小打数を返します
     * @return スタブルフォードポイントの最小打数を返します
     */
    public int getMinStablefordScore(){
        return miMinStablefordScore;
    }
    /**
     * ラスベガスの方式を返します
     * @return
     */
    public int getLasVegasTeamType(){
        return miLasVegasTeamType;
    }
    /**
     * ラスベガスの方式をセットします
     * @param iType ラスベガスの方式を指定します。 0:未定;1~3:球順でペアを決める; 4~6:固定ペア
     */
    public void setLasVegasTeamType(int iType){
        miLasVegasTeamType = iType;
    }

    /**
     * オリンピックメダルの設定値を返します
     * @param i メダル１タイプを指定します
     */
    public int getOlympicMedalPoint(int i){
        return miOlympicPoint[i];
    }
    /**
     * オリンピックメダルの設定値を変更します
     * @param i メダルタイプを指定します
     * @param point メダルポイント値
     */
    public void setOlympicMedalPoint(int i,int point){
        miOlympicPoint[i] = point;
    }

    /**
     * オリンピックポイントのプレイヤーをカウントさせます
     * @return
     */
    public int getOlympicCompetitiorsCount(){
        // Counts players flagged as Olympic competitors. getOlympicValue uses this count to weigh
        // each player's own points against the other three.
        int iCount=0;
        for(PlayerData o : moPlayer){
            if(o.getOlympicCompetitiors())iCount++;
        }
        return iCount;
    }


    /**
     * FTBをやるか否か
     * @return FTBか否か
     */
    public boolean getFtB(){
        return mbFtB;
    }

    /**
     * FTBをやるか否かを設定します
     * @param bValue FTBか否かを設定します
     */
    public void setFtB(boolean bValue){
        mbFtB = bValue;
    }

    /**
     * getCCData
     * @return CCData
     */
    public CCData getCCData() {
        return moCCData;
    }
    /**
     * setCCData
     * @param oCCData CCData
     */
    public void setCCData(CCData oCCData) {
        moCCData = oCCData;
    }

    /**
     * プレイ日づのカレンダーを返します
     * @return プレイ日づのカレンダーを返します
     */
    public Calendar getPlayDateCalendar() {
        // Starts from the current instant, so the time-of-day fields keep their current values and
        // only year, month and day are replaced.
        Calendar oCal = Calendar.getInstance();
        oCal.set(Calendar.YEAR         ,getPlayDateYear());
        oCal.set(Calendar.MONTH        ,getPlayDateMonth()-1);
        oCal.set(Calendar.DAY_OF_MONTH ,getPlayDateDay());

        return oCal;
    }
    /**
     * プレイ日づをlong型で返します
     * @return プレイ日づをlong型で返します
     */
    public long getPlayDateLong() {
        // Packs the date as Y*10000 + M*100 + D, so month 3 and day 9 add 309. Because month and
        // day each fit in two digits, the numbers sort in date order.
        return (long)getPlayDateYear() * 10000L + (long)getPlayDateMonth() * 100L + (long)getPlayDateDay();
    }
    /**
     * プレイ日づの年を返します
     * @return プレイ日づの年を返します
     */
    public int getPlayDateYear(){
        return miPlayDateYear;
    }
    /**
     * プレイ日づの年をセットします
     * @param iValue プレイ日づの年をセットします
     */
    public void setPlayDateYear(int iValue){
        // Values below 1 are ignored, and the previous year stays.
        if(iValue < 1)return;

        miPlayDateYear = iValue;
    }
    /**
     * プレイ日づの月を返します
     * @return プレイ日づの月を返します
     */
    public int getPlayDateMonth(){
        return miPlayDateMonth;
    }
    /**
     * プレイ日づの月をセットします
     * @param iValue プレイ日づの月をセットします
     */
    public void setPlayDateMonth(int iValue){
        // Only months 1 to 12 are accepted; anything else leaves the stored month unchanged.
        if(iValue < 1)return;
        if(iValue > 12)return;

        miPlayDateMonth = iValue;
    }
    /**
     * プレイ日づの日を返します
     * @return プレイ日づの日を返します
     */
    public int getPlayDateDay(){
        return miPlayDateDay;
    }
    /**
     * キャプションを作成して、返します
     * @return キャプションを作成して、返します
     */
    public String getCaption(){
        // Joins the players whose names are not empty, each followed by getTotalScore(0) in
        // parentheses and separated by ", ". For example: "A(90), B(95)". Full-width spaces in a
        // name become ASCII spaces, and players with empty names are skipped entirely.
        StringBuilder o = new StringBuilder();
        for(int iCount=0,iMax=getPlayerDataCount();iCount<iMax;iCount++ ){
            PlayerData oPlayer = getPlayerData(iCount);
            String sPlayer = oPlayer.getName().replace("　"," ");
            if(sPlayer.length()!=0){
                sPlayer += "("+oPlayer.getTotalScore(0)+")";
            }
            if(sPlayer.length()!=0){
                if(o.length()!=0){
                    o.append(", ");
                }
                o.append(sPlayer);
            }
        }
        return o.toString();
    }
    /**
     * プレイ日づの日をセットします
     * @param iValue プレイ日づの日をセットします
     */
    public void setPlayDateDay(int iValue){
        // The check covers 1 to 31 only and not the length of the month. Calendar is lenient by
        // default, so an impossible day such as 31 in month 2 rolls over into the next month when
        // a Calendar is built.
        if(iValue < 1)return;
        if(iValue > 31)return;

        miPlayDateDay = iValue;
    }
    /**
     * getPlayerData
     * @return PlayerData
     */
    public PlayerData getPlayerData(int iMenber) {
        // The index must be 0 to size-1; otherwise ArrayList.get throws IndexOutOfBoundsException.
        return moPlayer.get(iMenber);
    }
    /**
     * getPlayerCount
     * @return PlayerCount
     */
    public int getPlayerDataCount(){
        return moPlayer.size();
    }
    /**
     * getCondition
     */
    public int[] getCondition() {
        // Returns the field itself, so any changes the caller makes to the array are seen by this
        // object.
        return miCondition;
    }
    /**
     * setCondition
     * @param iValue
     */
    public void setCondition(int[] iValue) {
        miCondition = iValue;
    }
    /**
     * getCompeName
     * @return String
     */
    public String getCompeName() {
        return msCompeName;
    }
    /**
     * setCompeNmae
     * @param sName コンペの名前をセットします
     */
    public void setCompeNmae(String sName) {
        // The name is stored trimmed. Note the spelling of the method name when calling it.
        msCompeName = sName.trim();
    }
    /**
     * メモを返します
     */
    public String getMemo() {
        return msMemo;
    }
    /**
     * メモをセットします
     * @param sValue  メモをセットします
     */
    public void setMemo(String sValue) {
        msMemo = sValue.trim();
    }
    /**
     * getHandycapSystem を返します
     * @return HandycapSystem
     */
    public HandycapSystem getHandycapSystem(){
        return moHandycapSystem;
    }
    /**
     * setHandycapSystem
     * @param o
     */
    public void setHandycapSystem(HandycapSystem o){
        moHandycapSystem = o;
    }
    /**
     * getErr
     * @return エラーメッセージを返します
     */
    public String getError(){
        return msError;
    }
    /**
     * setErr
     * @param sError エラーメッセージをセットします
     */
    public void setError(String sError){
        msError = sError;
    }
    /**
     * HDCPが付くか否か
     * @param iPlayer プレイヤーidを指定します
     * @param iHalf ハーフid
     * @param iHole ホールidを指定します
     * @return true=HDCP有り false=HDCP無し
     */
    public boolean isHandycap(int iPlayer,int iHalf,int iHole){
        // Uses the player's stored match-play partner as the opponent. getMatchValue calls the
        // private overload instead, with an explicit opponent.
        return isHandycap(iPlayer,moPlayer.get(iPlayer).getMatchPlayPartner(),iHalf,iHole);
    }
    /**
     * HDCPが付くか否か
     * @param iPlayer プレイヤーidを指定します
     * @param iOpponent プレイヤーidを指定します
     * @param iHalf ハーフid
     * @param iHole ホールidを指定します
     * @return
     */
    private boolean isHandycap(int iPlayer,int iOpponent,int iHalf,int iHole){
        // A negative opponent id means there is no match-play opponent, so no stroke is given.
        if(iOpponent < 0)return false; // マッチプレーの対戦相手が居ない

        // A hole with a rank of 0 or below gets no stroke, whatever the handicap gap is.
        int iHDCP = moCCData.getHoleData(iHalf, iHole).getHDCP(); // ホールに設定されているハンディキャップ値
        if(iHDCP <= 0)return false;
        // Only the player with the higher handicap can receive a stroke. If the gap is zero or
        // negative, this returns false.
        double dHDCP = moPlayer.get(iPlayer).getHdcp() - moPlayer.get(iOpponent).getHdcp();
        if(dHDCP <= 0)return false;

        // A stroke is given when the hole rank is at most the handicap gap. For example, with a
        // gap of 5.5, rank 5 gets a stroke and rank 6 does not.
        return iHDCP > dHDCP ? false : true;
    }

    /**
     * マッチプレイの総合値を返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @return
     */
    public int getMatchTotalValue(int iPlayer,int iHalf){
        PlayerData oPlayerData = moPlayer.get(iPlayer);
        // A half argument of 0 walks every half. A value k walks halves 0 to k-1, so the running
        // match status always starts from the first hole, but only half k-1 is added to the
        // result.
        int iMathedBreak = iHalf== 0 ? oPlayerData.getHalfDataCount() : iHalf;
        int iOpponent          = oPlayerData.getMatchPlayPartner();   // 対戦相手id
        int iScoreDataCount    = oPlayerData.getScoreDataCount();     // スコア登録済み数
        int iTotal             = 0;
        int iMathedHoleCount   = 0;   // マッチの勝ち越し数
        int iValue;
        int iHoleCount         = 0;   // ホール数

        // Holes whose result is ERROR are skipped. Decided holes move the running lead,
        // iMathedHoleCount, up or down by one.
        for(int iHalfCount=0;iHalfCount < iMathedBreak;iHalfCount++){
            int iMathedScoreCount = oPlayerData.getScoreDataCount(iHalfCount);
            for(int iScoreCount=0;iScoreCount < iMathedScoreCount;iScoreCount++){
                iValue = getMatchValue(iPlayer,iOpponent,iHalfCount,iScoreCount); // マッチ状況チェック。 -9999:データ無し -1:負け　0:引き分け　1:勝ち
                if(iValue >= -1){
                    int iHoleIndex = iScoreCount + iHoleCount;
                    // 勝負が決まった後のホールは数えない
                    if((iMathedHoleCount < 0 ? iHoleIndex - iMathedHoleCount : iHoleIndex + iMathedHoleCount) <= iScoreDataCount){
                        iMathedHoleCount += iValue;
                        if(iHalf== 0 || iHalf- 1 == iHalfCount)iTotal += iValue;
                    }else{
                        break;
                    }
                }
            }
            iHoleCount += iMathedScoreCount;
        }

        return iTotal;
    }

    /**
     * マッチプレイのアンダーライン を表示するか否かを返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iHole         ホールを指定します
     */
    public int getVisibleMatchplayUnderLine(int iPlayer,int iHalf,int iHole){
        // Always uses the whole-round total, whatever iHalf says, and returns -1, 0 or 1 rather
        // than a boolean.
        int iMatchedTotal = getMatchTotalValue(iPlayer,0); // マッチプレーの総合値

        if(iMatchedTotal == 0)return 0; // 引き分け
        // Counts the holes before the deciding stretch. For example, an 18-hole course with a
        // total of +3 gives 15, so round-wide hole indexes 15 to 17 return 1.
        int iLeftHole     = getCCData().getHoleCount() - (iMatchedTotal < 0 ? iMatchedTotal * -1 : iMatchedTotal);
        if(getHoleIndex(iHalf,iHole) < iLeftHole)return 0; // 勝負がまだついていない
        return iMatchedTotal > 0 ? 1 : -1; // 1 勝ち, -1 負け
    }

    /**
     * マッチプレイの勝負が決まったか否かを返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iHole         ホールを指定します
     * @return true=勝負決着 false:まだ
     */
    public boolean isMatchOver(int iPlayer,int iHalf,int iHole){
        int iMatchedTotal = getMatchTotalValue(iPlayer,0); // マッチプレーの総合値
        // A total of 0 counts as positive here, so the check below fires once the running sum goes
        // above 0.
        int iMatchedSign  = iMatchedTotal < 0 ? -1 : 1;    // マッチプレーの総合値符号

        PlayerData oPlayerData = moPlayer.get(iPlayer);
        int iOpponent = oPlayerData.getMatchPlayPartner();   // 対戦相手
        if(iOpponent < 0){
            return true; // 対戦相手が存在しない
        }

        int iSumPointCurrent = 0;	// 現在の得点
        int iValue = 0;
        int iMathedBreak;

        // iHalf is used here as a zero-based half index. Earlier halves are replayed in full, and
        // the last half is replayed up to and including iHole.
        for(int iHalfCount=0; iHalfCount<=iHalf ; iHalfCount++){
            if(iHalfCount < iHalf){
                iMathedBreak = oPlayerData.getScoreDataCount(iHalfCount);
            }else{
                iMathedBreak = iHole+1;
            }
            for(int iHoleCount=0;iHoleCount<iMathedBreak;iHoleCount++){
                iValue = getMatchValue(iPlayer,iOpponent,iHalfCount,iHoleCount); // マッチ状況チェック。 -9999:データ無し -1:負け　0:引き分け　1:勝ち
                if(iValue >= -1){
                    iSumPointCurrent += iValue;
                    // Returns true as soon as the running sum, taken in the direction of the final
                    // total, goes past that total. For example, a final total of +2 triggers once
                    // the running sum reaches +3.
                    if(iSumPointCurrent*iMatchedSign > iMatchedTotal*iMatchedSign)return true;
                }
            }
        }
        return false;
    }

    /**
     * マッチプレイのホール位置を返します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iHole         ホールを指定します
     */
    private int getHoleIndex(int iHalf,int iHole){
        // Turns a (half, hole) pair into a round-wide index by adding the hole counts of the
        // earlier halves. For example, half 1, hole 2 after a 9-hole half gives 11.
        int iMatchedCount = iHole;
        for(int iCount = 0; iCount < iHalf; iCount++){
            iMatchedCount += getCCData().getHoleCount(iCount);
        }
        return iMatchedCount;
    }

    /**
     * リカバリー率のホール数を返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iPar          ホールパーを指定します（0を指定すると、パーに関係なくカウントします）
     * @return [0]=パーオンしなかったホール数 :[1]=そのホールのパーの合計
     */
    public long[] getRecoveryRateHoleCount(int iPlayer,int iHalf,int iPar){
        // Like every statistic below, iHalf <= 0 adds up all halves and iHalf k uses only half
        // k-1. The same array collects counts from each half.
        long[] o = {0,0};
        if(iHalf <= 0){
            for(int iCount =0,iMax=moPlayer.get(iPlayer).getHalfDataCount();iCount<iMax;iCount++){
                getRecoveryRateHoleCountSub(o,iPlayer,iCount,iPar);
            }
        }else{
            getRecoveryRateHoleCountSub(o,iPlayer,iHalf-1,iPar);
        }
        return o;
    }
    private void getRecoveryRateHoleCountSub(long[] o,int iPlayer,int iHalf,int iPar){
        ScoreData oScoreData;
        int iPar0;
        int iScore;
        int iPut;

        for(int iCount =0,iMax=moPlayer.get(iPlayer).getScoreDataCount(iHalf);iCount<iMax;iCount++){
            iPar0 = moCCData.getHoleData(iHalf,iCount).getPar();
            // An iPar of 0 keeps every hole; otherwise only holes with that par are counted.
            if(iPar != 0 && iPar0 != iPar)continue;

            oScoreData = moPlayer.get(iPlayer).getScoreData(iHalf,iCount);
            iScore = oScoreData.getScore();
            // Holes with no score or with no putts entered (a negative value) are left out of the
            // count.
            if(iScore == 0)continue;
            iPut = oScoreData.getPut();
            if(iPut < 0)continue;

            // Counts holes where the green was not reached in regulation: strokes before putting
            // exceed par minus 2. For example, par 4, score 5 and 2 putts gives 3 > 2, so the hole
            // counts.
            if(iScore - iPut > iPar0 - 2){
                o[0]++;
                o[1]+=iPar0;
            }
        }
    }
    /**
     * スコアのホール数を返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iPar          ホールパーを指定します（0を指定すると、パーに関係なくカウントします）
     * @return [0]=スコアのあるホール数 :[1]=そのホールのパーの合計
     */
    public long[] getScoreHoleCount(int iPlayer,int iHalf,int iPar){
        long[] o = {0,0};
        if(iHalf <= 0){
            for(int iCount =0,iMax=moPlayer.get(iPlayer).getHalfDataCount();iCount<iMax;iCount++){
                getScoreHoleCountSub(o,iPlayer,iCount,iPar);
            }
        }else{
            getScoreHoleCountSub(o,iPlayer,iHalf-1,iPar);
        }
        return o;
    }
    private void getScoreHoleCountSub(long[] o,int iPlayer,int iHalf,int iPar){
        HoleData oHoleData;

        for(int iCount =0,iMax=moPlayer.get(iPlayer).getScoreDataCount(iHalf);iCount<iMax;iCount++){
            oHoleData = moCCData.getHoleData(iHalf,iCount);
            if(iPar != 0 && oHoleData.getPar() != iPar)continue;

            // Any score other than 0 counts as entered.
            if(moPlayer.get(iPlayer).getScoreData(iHalf,iCount).getScore() != 0){
                o[0]++;
                o[1]+=oHoleData.getPar();
            }
        }
    }
    /**
     * パッティングのホール数を返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iPar          ホールパーを指定します（0を指定すると、パーに関係なくカウントします）
     * @return [0]=パット数のあるホール数 :[1]=そのホールのパーの合計
     */
    public long[] getPutHoleCount(int iPlayer,int iHalf,int iPar){
        long[] o = {0,0};
        if(iHalf <= 0){
            for(int iCount =0,iMax=moPlayer.get(iPlayer).getHalfDataCount();iCount<iMax;iCount++){
                getPutHoleCountSub(o,iPlayer,iCount,iPar);
            }
        }else{
            getPutHoleCountSub(o,iPlayer,iHalf-1,iPar);
        }
        return o;
    }
    private void getPutHoleCountSub(long[] o,int iPlayer,int iHalf,int iPar){
        HoleData oHoleData;

        for(int iCount =0,iMax=moPlayer.get(iPlayer).getScoreDataCount(iHalf);iCount<iMax;iCount++){
            oHoleData = moCCData.getHoleData(iHalf,iCount);
            if(iPar != 0 && oHoleData.getPar() != iPar)continue;

            // Zero putts count as entered; only negative values mean the putts are missing.
            if(moPlayer.get(iPlayer).getScoreData(iHalf,iCount).getPut() >= 0){
                o[0]++;
                o[1]+=oHoleData.getPar();
            }
        }
    }
    /**
     * 項目の値を返します
     * @param iPlayer       プレイヤーを指定します
     * @param iItem         項目idを指定します 0=スコア 1=パーオン数 2=パーセーブ数 3=パット数 4=ネットスコア 5=リカバリー数
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iPar          ホールパーを指定します（0を指定すると、パーに関係なくカウントします）
     * @return              項目の値を返します
     */
    public double getAnalysisValue(int iPlayer,int iItem,int iHalf,int iPar){
        // Item 4 ignores iHalf and iPar because it uses the whole-round net score. Unknown item
        // ids return 0.
        switch(iItem){
        case 0:return getStrokeValue(iPlayer, iHalf, iPar);         // スコア
        case 1:return getParOnRateValue(iPlayer,iHalf,iPar);        // パーオン数
        case 2:return getParSaveRateValue(iPlayer, iHalf, iPar);    // パーセーブ数
        case 3:return getParPutAveValue(iPlayer, iHalf, iPar);      // パット数
        case 4:return getStrokeNetScore(iPlayer);                   // ネットスコア
        case 5:return getRecoveryRateValue(iPlayer,iHalf,iPar);     // リカバリー数
        }
        return 0;
    }
    /**
     * スコアを返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iPar          ホールパーを指定します（0を指定すると、パーに関係なくカウントします）
     * @return スコアの合計を返します
     */
    public long getStrokeValue(int iPlayer,int iHalf,int iPar){
        long o = 0;
        if(iHalf <= 0){
            for(int iCount =0,iMax=moPlayer.get(iPlayer).getHalfDataCount();iCount<iMax;iCount++){
                o+=getStrokeValueSub(iPlayer,iCount,iPar);
            }
        }else{
            o+=getStrokeValueSub(iPlayer,iHalf-1,iPar);
        }
        return o;
    }
    private long getStrokeValueSub(int iPlayer,int iHalf,int iPar){
        long o = 0;
        for(int iCount=0,iMathedCount=moPlayer.get(iPlayer).getScoreDataCount(iHalf);iCount < iMathedCount;iCount++){
            if(iPar != 0){
                if(moCCData.getHoleData(iHalf,iCount).getPar() != iPar)continue;
            }
            int iValue = moPlayer.get(iPlayer).getScoreData(iHalf,iCount).getScore();
            // Only positive scores are added, so unplayed holes add nothing.
            if(iValue > 0)o+=iValue;
        }
        return o;
    }
    /**
     * パーオン数を返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iPar          ホールパーを指定します（0を指定すると、パーに関係なくカウントします）
     * @return パーオンしたホール数を返します
     */
    public long getParOnRateValue(int iPlayer,int iHalf,int iPar){
        long o = 0;
        if(iHalf <= 0){
            for(int iCount =0,iMax=moPlayer.get(iPlayer).getHalfDataCount();iCount<iMax;iCount++){
                o+=getParOnRateValueSub(iPlayer,iCount,iPar);
            }
        }else{
            o+=getParOnRateValueSub(iPlayer,iHalf-1,iPar);
        }
        return o;
    }
    private long getParOnRateValueSub(int iPlayer,int iHalf,int iPar){
        long o = 0;
        for(int iCount=0,iMathedCount=moPlayer.get(iPlayer).getScoreDataCount(iHalf);iCount < iMathedCount;iCount++){
            int iPar0 = moCCData.getHoleData(iHalf,iCount).getPar();
            if(iPar != 0 && iPar0 != iPar)continue;

            ScoreData oScoreData = moPlayer.get(iPlayer).getScoreData(iHalf,iCount);
            if(oScoreData.getScore() == 0)continue;
            if(oScoreData.getPut() < 0)continue;
            // Green in regulation. For example, par 4, score 4 and 2 putts gives 2 <= 2, so the
            // hole counts. Holes without a score or without putts are skipped above.
            if(oScoreData.getScore() - oScoreData.getPut() <= iPar0 - 2)o++;
        }
        return o;
    }
    /**
     * パーセーブ数を返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iPar          ホールパーを指定します（0を指定すると、パーに関係なくカウントします）
     * @return パー以内で上がったホール数を返します
     */
    public long getParSaveRateValue(int iPlayer,int iHalf,int iPar){
        long o = 0;
        if(iHalf <= 0){
            for(int iCount =0,iMax=moPlayer.get(iPlayer).getHalfDataCount();iCount<iMax;iCount++){
                o+=getParSaveRateValueSub(iPlayer,iCount,iPar);
            }
        }else{
            o+=getParSaveRateValueSub(iPlayer,iHalf-1,iPar);
        }
        return o;
    }
    private long getParSaveRateValueSub(int iPlayer,int iHalf,int iPar){
        long o = 0;
        for(int iCount=0,iMathedCount=moPlayer.get(iPlayer).getScoreDataCount(iHalf);iCount < iMathedCount;iCount++){
            int iPar0 = moCCData.getHoleData(iHalf,iCount).getPar();
            if(iPar != 0 && iPar0 != iPar)continue;

            int iScore = moPlayer.get(iPlayer).getScoreData(iHalf,iCount).getScore();
            // Counts holes finished at or under par, and only holes that have a score.
            if(iScore > 0 && iScore <= iPar0)o++;
        }
        return o;
    }
    /**
     * リカバリー数を返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iPar          ホールパーを指定します（0を指定すると、パーに関係なくカウントします）
     * @return パーオンせずにパー以内で上がったホール数を返します
     */
    public long getRecoveryRateValue(int iPlayer,int iHalf,int iPar){
        long o = 0;
        if(iHalf <= 0){
            for(int iCount =0,iMax=moPlayer.get(iPlayer).getHalfDataCount();iCount<iMax;iCount++){
                o+=getRecoveryRateValueSub(iPlayer,iCount,iPar);
            }
        }else{
            o+=getRecoveryRateValueSub(iPlayer,iHalf-1,iPar);
        }
        return o;
    }
    private long getRecoveryRateValueSub(int iPlayer,int iHalf,int iPar){
        long o = 0;
        ScoreData oScoreData;
        int iPar0;

        for(int iCount =0,iMax=moPlayer.get(iPlayer).getScoreDataCount(iHalf);iCount<iMax;iCount++){
            iPar0 = moCCData.getHoleData(iHalf,iCount).getPar();
            oScoreData = moPlayer.get(iPlayer).getScoreData(iHalf,iCount);
            int iScore = oScoreData.getScore(); // 叩いた数
            int iPut   = oScoreData.getPut();   // パッティングの数
            // The par filter runs after the score data has been read, but its result is the same
            // as filtering first.
            if(iPar != 0 && iPar0 != iPar)continue;
            if(iScore == 0)continue;
            if(iScore > iPar0)continue;
            // Only holes with 0 or 1 putt qualify, so par 4, score 4 with 2 putts is excluded
            // here.
            if(iPut < 0 || iPut > 1)continue;
            // The green was missed in regulation and the hole was still finished at or under par.
            // For example, par 4, score 4 and 1 putt gives 3 > 2, so the hole counts.
            if(iScore - iPut > iPar0 - 2)o ++;
        }
        return o;
    }
    /**
     * パット数を返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iHalf         ハーフidを指定します（0:18ホール 1:フロント9 2:バック9）
     * @param iPar          ホールパーを指定します（0を指定すると、パーに関係なくカウントします）
     * @return パット数の合計を返します
     */
    public long getParPutAveValue(int iPlayer,int iHalf,int iPar){
        long o = 0;
        if(iHalf <= 0){
            for(int iCount =0,iMax=moPlayer.get(iPlayer).getHalfDataCount();iCount<iMax;iCount++){
                o+=getParPutAveValueSub(iPlayer,iCount,iPar);
            }
        }else{
            o+=getParPutAveValueSub(iPlayer,iHalf-1,iPar);
        }
        return o;
    }
    private long getParPutAveValueSub(int iPlayer,int iHalf,int iPar){
        long o = 0;
        for(int iCount=0,iMathedCount=moPlayer.get(iPlayer).getScoreDataCount(iHalf);iCount < iMathedCount;iCount++){
            if(iPar != 0){
                if(moCCData.getHoleData(iHalf,iCount).getPar() != iPar)continue;
            }
            int iValue = moPlayer.get(iPlayer).getScoreData(iHalf,iCount).getPut();
            // Despite the name, this returns the sum of positive putt counts, not an average.
            // Callers divide it by getPutHoleCount themselves.
            if(iValue > 0)o+=iValue;
        }
        return o;
    }
    /**
     * 曜日付きのプレイ日づを返します
     * @return 曜日付きのプレイ日づを返します
     */
    public String getPlayDateStringWithWeekday() {
        // Formats midnight of the play date in the default time zone, with weekday, date and year.
        return DateUtils.formatDateTime(moCon,getTimeInMillis(0,0),DateUtils.FORMAT_SHOW_WEEKDAY|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_YEAR);
    }
    /**
     * プレイ日づを返します
     * @return プレイ日づを返します
     */
    public String getPlayDateString() {
        // The pattern comes from the date_format string resource and is applied with the default
        // locale.
        String sVormat = moCon.getString(R.string.date_format);
        SimpleDateFormat oSimpleDateFormat = new SimpleDateFormat(sVormat, Locale.getDefault());
        return oSimpleDateFormat.format(new Date(getTimeInMillis(0,0))); // long型の日時から
    }
    /**
     * スタート時間を返します
     * @param iUnKnown スタート時間のidを指定します
     * @return スタート時間を返します
     */
    public String getStartTimeString(int iUnKnown) {
        int iHour   = getCCData().getStarTimeHour(iUnKnown);
        int iMinute = getCCData().getStarTimeMinute(iUnKnown);
        // A start time of 00:00 is treated as not set and gives an empty string, so a midnight
        // start cannot be shown.
        if(iHour == 0 && iMinute == 0){
            return "";
        }else{
            return  DateUtils.formatDateTime(moCon,getTimeInMillis(iHour,iMinute),DateUtils.FORMAT_SHOW_TIME);
        }
    }
    /**
     * 時刻をミリ秒に変換します
     * @param iHour 時を指定します
     * @param iMinute 分を指定します
     */
    private long getTimeInMillis(int iHour,int iMinute) {
        // Only the date, hour and minute are set; seconds and milliseconds keep the values from
        // the moment of the call.
        Calendar oCal = Calendar.getInstance();
        oCal.set(Calendar.YEAR ,miPlayDateYear);
        oCal.set(Calendar.MONTH,miPlayDateMonth-1);
        oCal.set(Calendar.DAY_OF_MONTH,miPlayDateDay);
        oCal.set(Calendar.HOUR_OF_DAY,iHour);
        oCal.set(Calendar.MINUTE,iMinute);
        return oCal.getTimeInMillis();
    }
    /**
     * ハンディキャップを返します
     * @param iPlayer       プレイヤーidを指定します
     * @return ハンディキャップを返します
     */
    private double getHandycap(int iPlayer){
        // An empty player gets handicap 0 without asking CalcHdcp, although the CalcHdcp object is
        // still created first.
        CalcHdcp oCalcHdcp = new CalcHdcp(this);
        if(moPlayer.get(iPlayer).isEmpty())return 0;

        double d = oCalcHdcp.getHdcp(iPlayer);
        return d;
    }
    /**
     * ハンディキャップを文字づらで返します
     * @param iPlayer       プレイヤーidを指定します
     * @return ハンディキャップを文字づらで返します
     */
    public String getHandycapString(int iPlayer){
        return getHandycapString(iPlayer,"-");
    }
    /**
     * ハンディキャップを文字づらで返します
     * @param iPlayer       プレイヤーidを指定します
     * @param sEmpty 　     ハンディが無いときの文字を設定します
     * @return ハンディキャップを文字づらで返します
     */
    public String getHandycapString(int iPlayer,String sEmpty){
        // Handicap system 0 and a player with no scores both show the placeholder instead of a
        // number.
        if(moHandycapSystem.getHandycapSystem() == 0)return sEmpty;
        if(moPlayer.get(iPlayer).isEmptyScore())return sEmpty;

        return getDblValue2(getHandycap(iPlayer));
    }
    /**
     * 数値を文字づらで返します（小数点以下３桁）
     * @param dValue 数値を指定します
     * @return  数値を文字づらで返します
     */
    private String getDblValue(double dValue){
        // Uses grouping separators and three decimals in the default locale. For example, 1234.5
        // becomes "1,234.500" where commas are used for grouping.
        return String.format(Locale.getDefault(),"%,.03f",dValue);
    }
    /**
     * 数値を文字づらで返します（小数点以下２桁）
     * @param dValue 数値を指定します
     * @return  数値を文字づらで返します
     */
    private String getDblValue2(double dValue){
        return String.format(Locale.getDefault(),"%,.02f",dValue);
    }
    /**
     * 数値を文字づらで返します（小数点無し）
     * @param dValue 数値を指定します
     * @return  数値を文字づらで返します
     */
    private String getIntValue(double dValue){
        // The cast truncates toward zero before formatting, so -2.7 is shown as "-2".
        return String.format(Locale.getDefault(),"%,d",(int)dValue);
    }
    /**
     * ゲームの進行のプレイヤーか否かを返します
     * @param iPlayer       プレイヤーidを指定します
     * @return              true=ゲームの進行のプレイヤー false=進行でない
     */
    public boolean isEnableGame(int iPlayer){
        // Any non-zero Las Vegas type counts every player as in a game. After that, Olympic
        // competitors count, and otherwise PlayerData decides.
        if(getLasVegasTeamType() != 0)return true;
        if(moPlayer.get(iPlayer).getOlympicCompetitiors())return true;
        return moPlayer.get(iPlayer).isEnableGame();
    }
    /**
     * ゲームの進行のプレイヤーか否かを返します
     * @param iStyle ゲームid
     * @param iPlayer プレイヤーid
     * @return  指定のゲームの進行のプレイヤーか否か:true ゲーム進行
     */
    public boolean isEnableGame(DraviLin iStyle,int iPlayer){
        // Stroke, Match, Nassau and StableFord map to PlayerData game indexes 0 to 3, the same ids
        // getGameScore uses. Las Vegas is a round-wide setting, not a per-player one.
        switch(iStyle){
        case Olympic:return moPlayer.get(iPlayer).getOlympicCompetitiors();
        case LasVegas:return getLasVegasTeamType() == 0 ? false : true;
        case Stroke:return moPlayer.get(iPlayer).isEnableGame(0);
        case Match:return moPlayer.get(iPlayer).isEnableGame(1);
        case Nassau:return moPlayer.get(iPlayer).isEnableGame(2);
        case StableFord:return moPlayer.get(iPlayer).isEnableGame(3);
        }

        return false;
    }
    /**
     * プレイヤーが参加している全てのゲームの名前を取得します
     * @param iPlayer プレイヤーidを指定します
     * @return ゲームの名前を取得します
     */
    public String getDraviLinNames(int iPlayer){
        // Appends names in a fixed order: Olympic, Las Vegas, Stroke, Match, Stableford, Nassau.
        // They are separated by the delimiter resource, and the result is empty when the player is
        // in no game.
        StringBuilder o = new StringBuilder();
        String s = moCon.getString(R.string.delimitter_dot);

        if(isEnableGame(DraviLin.Olympic,iPlayer)){
            if(o.length() != 0)o.append(s);
            o.append(moCon.getString(R.string.olympic));
        }
        if(isEnableGame(DraviLin.LasVegas,iPlayer)){
            if(o.length() != 0)o.append(s);
            o.append(moCon.getString(R.string.action_game_style_las_vegas));
        }

        if(isEnableGame(DraviLin.Stroke,iPlayer)){
            if(o.length() != 0)o.append(s);
            o.append(moCon.getString(R.string.action_game_style_stroke));
        }
        if(isEnableGame(DraviLin.Match,iPlayer)){
            if(o.length() != 0)o.append(s);
            o.append(moCon.getString(R.string.action_game_style_match));
        }
        if(isEnableGame(DraviLin.StableFord,iPlayer)){
            if(o.length() != 0)o.append(s);
            o.append(moCon.getString(R.string.action_game_style_stableford));
        }
        if(isEnableGame(DraviLin.Nassau,iPlayer)){
            if(o.length() != 0)o.append(s);
            o.append(moCon.getString(R.string.action_game_style_nassau));
        }

        return o.toString();
    }
    /**
     * スコアを文字づらで返します
     * @param iPlayer       プレイヤーidを指定します
     * @return              スコアを文字づらで返します
     */
    public String getNetScoreString(int iPlayer){
        // Players with no scores show nothing. Players in no game show their net stroke score with
        // three decimals instead of a winnings total.
        if(moPlayer.get(iPlayer).isEmptyScore())return "";
        if(!isEnableGame(iPlayer))return getDblValue(getStrokeNetScore(iPlayer));

        double d=0;
        // Adds all six games after rates are applied. For example, +2.0 from one game and -0.5
        // from another shows "+1.500".
        for(int iCount=0,iMax=mfRate.length;iCount<iMax;iCount++){
            d+=getGameScore(iCount,iPlayer);
        }

        if(d > 0){
            return "+" + getDblValue(d);
        }else{
            return getDblValue(d);
        }
    }
    /**
     * 各種ゲームでの獲得金額を文字づらで返します
     * @param iGame         ゲームidを指定します
     * @param iPlayer       プレイヤーidを指定します
     * @return              スコアを文字づらで返します
     */
    public String getNetScoreString(int iGame,int iPlayer){

        double d=getGameScore(iGame,iPlayer);

        // Zero is shown without a sign; only positive amounts get "+".
        if(d <= 0){
            return getDblValue(d);
        }else{
            return "+" + getDblValue(d);
        }
    }
    /**
     * マッチプレイでの獲得金額を文字づらで返します
     * @param iGame         ゲームidを指定します
     * @param iPlayer       プレイヤーidを指定します
     * @param iOpponent     対戦相手のid
     * @return              対戦方法が無いときは、""を返します
     */
    public String getNetScoreString(int iGame,int iPlayer,int iOpponent){
        double d=getGameScore(iGame,iPlayer,iOpponent);
        // An opponent who is not registered or has no result gives ERROR from getGameScore, and
        // that is shown as an empty string.
        if(d <= ERROR)return "";

        if(d <= 0){
            return getDblValue(d);
        }else{
            return "+" + getDblValue(d);
        }
    }
    /**
     * 各種ゲームでの獲得金額を返します
     * @param iGame         ゲームidを指定します
     * @param iPlayer       プレイヤーidを指定します
     * @return              スコアを文字づらで返します
     */
    public double getGameScore(int iGame,int iPlayer){
        if(moPlayer.get(iPlayer).isEmptyScore())return 0;

        double d = 0;

        switch(iGame){
        case 0:d = getTateValue(iPlayer);break; // ストローク
        case 1:d = getYokoValue(iPlayer);break; // マッチ
        case 2:d = getNassauValue(iPlayer);break; // ナッソー戦
        case 3:d = getStablefordValue(iPlayer);break; // ステーブルフォード
        case 4:d = getLasVegasValue(iPlayer);break; // ラスベガス戦
        case 5:d = getOlympicValue(iPlayer);break; // オリンピック戦
        // Unknown game ids return 0 without applying a rate.
        default:return 0;
        }

        // Only an exact ERROR is turned into 0. The Las Vegas sum can come back as ERROR this way,
        // and Olympic returns ERROR for non-competitors.
        if(d == ERROR)d = 0;
        // The raw game result is scaled by the game's rate. For example, a Nassau result of 10
        // with rate 0.5 gives 5.0.
        return d * getGameRate(iGame);
    }
    /**
     * マッチプレイでの獲得金額を返します
     * @param iGame         ゲームidを指定します
     * @param iPlayer       プレイヤーidを指定します
     * @param iOpponent     対戦相手のプレイヤーid
     * @return              対戦相手が無いか、スコアが無いときは、0を返します
     */
    public double getGameScore(int iGame,int iPlayer,int iOpponent){
        if(moPlayer.get(iPlayer).isEmptyScore())return 0;

        // The opponent must be registered for this game in the player's opponent list; otherwise
        // the result is 0.
        if(!moPlayer.get(iPlayer).getOpponents(iGame).isOpponent(iOpponent))return 0;

        double d = 0;

        switch(iGame){
        case 0:d = getTateValue(iPlayer,iOpponent);break; // ストローク
        case 1:d = getYokoValue(iPlayer,iOpponent);break; // マッチ
        case 2:d = getNassauValue(iPlayer,iOpponent);break; // ナッソー戦
        case 3:d = getStablefordValue(iPlayer,iOpponent);break; // ステーブルフォード
        // Las Vegas and Olympic (ids 4 and 5) have no per-opponent value and give 0.
        default:return 0;
        }

        // ERROR is returned unscaled so that getNetScoreString can recognise it and show an empty
        // string.
        if(d <= ERROR)return ERROR;
        return d * getGameRate(iGame);
    }
    /**
     * ネットスコアを返します
     * @param iPlayer       プレイヤーidを指定します
     * @return              ネットスコアを返します
     */
    private double getStrokeNetScore(int iPlayer){
        // Total strokes minus the computed handicap minus the handicap stored on the player, never
        // below 0. For example, 95 - 12.4 - 2 = 80.6.
        double dValue = moPlayer.get(iPlayer).getTotalStroke() - getHandycap(iPlayer) - (double)moPlayer.get(iPlayer).getHdcp();
        return dValue < 0 ? 0 : dValue;
    }
    /**
     * ストロークの獲得値を返します
     * @param iPlayer       プレイヤーidを指定します
     * @return              ストロークの獲得値を返します
     */
    public double getTateValue(int iPlayer){

        double dGetValue = getStrokeNetScore(iPlayer);
        double dValue;
        double dSum = 0;

        // Adds opponent net minus own net for each registered stroke opponent, so a lower own net
        // is a gain. For example, own 80 against 82 and 78 gives 2 - 2 = 0.
        for(int i=0;i<moPlayer.size();i++){
            if(i == iPlayer)continue; // 同じプレイヤなら処理しない
            if(!moPlayer.get(iPlayer).getOpponents(0).isOpponent(i))continue; // 対戦相手として登録されているかチェック

            dValue = (double)getStrokeNetScore(i);
            dSum = dSum + (dValue - dGetValue); // 相手とのネットスコア差
        }
        return dSum;
    }

    /**
     * 各種ゲームでの獲得金額を返します
     * @param iPlayer       プレイヤーidを指定します
     * @param iOpponent     対戦相手のプレイヤーid
     * @return              スコアを文字づらで返します
     */
    public double getTateValue(int iPlayer,int iOpponent){
        // Does not check registration; getGameScore checks it before calling this overload.
        double dGetValue = getStrokeNetScore(iPlayer);
        double dValue =(double)getStrokeNetScore(iOpponent);
        return dValue - dGetValue; // 相手とのネットスコア差
    }

    /**
     * 各種ゲームでの獲得金額を返します
     * @param iPlayer       プレイヤーidを指定します
     * @return              スコアを文字づらで返します
     */
    public double getYokoValue(int iPlayer){
        double dSum = 0;
        double d;

        // Unregistered opponents give ERROR and are skipped, so only registered match opponents
        // are summed.
        for(int i=0;i<moPlayer.size();i++){
            if(i == iPlayer)continue; // 同じプレイヤなら処理しない
            d = getYokoValue(iPlayer,i);
            if(d <= ERROR)continue;
            dSum = dSum + d;
        }
        return dSum;
    }

    /**
     * Sums +1, 0 or -1 for every hole where both players have a score, against the given opponent
     * rather than the stored partner. Unlike getMatchTotalValue, it does not stop once the match
     * is decided. Returns ERROR if the opponent is not registered for game 1.
     */
    public double getYokoValue(int iPlayer,int iOpponent){

        if(!moPlayer.get(iPlayer).getOpponents(1).isOpponent(iOpponent))return ERROR;

        int iHalfCount       = moPlayer.get(iPlayer).getHalfDataCount();
        int iHoleCount;
        int iMathedValue;

        int iSum=0;
        for(int i=0;i<iHalfCount;i++){
            iHoleCount = moPlayer.get(iPlayer).getScoreDataCount(i);

            for(int j=0;j<iHoleCount;j++){
                iMathedValue = getMatchValue(iPlayer,iOpponent,i,j);
                if(iMathedValue <= ERROR)continue;
                iSum+=iMathedValue;
            }
        }
        return iSum;
    }

    public double getNassauValue(int iPlayer){
        double dSum = 0;
        double dValue;

        // Every id is tried, including the player's own. Ids that are not registered for Nassau
        // give ERROR and are skipped.
        for(int i=0,iCount=moPlayer.size();i<iCount;i++){
            dValue = getNassauValue(iPlayer,i);
            if(dValue <= ERROR)continue;
            dSum = dSum + dValue;
        }
        return dSum;
    }

    /**
     * Adds the three bets in turn: whole round (key 0), front (key 1) and back (key 2). Missing
     * scores on either side make the whole pairing ERROR.
     */
    public double getNassauValue(int iPlayer,int iOpponent){

        if(!moPlayer.get(iPlayer).getOpponents(2).isOpponent(iOpponent))return ERROR;
        if(moPlayer.get(iPlayer).isEmptyScore())return ERROR;
        if(moPlayer.get(iOpponent).isEmptyScore())return ERROR;

        double dSum = 0;

        for(int i=0;i<3;i++){
            dSum+=getNassauValue(iPlayer,iOpponent,i);
        }
        return dSum;
    }

    private double getNassauValue(int iPlayer,int iOpponent,int iKey){
        int iNassauStyle  = getNassauStyle(iKey);  // ﾌﾟﾚｰゲーム　0:ｽﾄﾛｰｸﾌﾟﾚｰ;1:ﾏｯﾁﾌﾟﾚｰ
        int iNassauValue  = getNassauPoint(iKey);

        if(iNassauStyle == 0){ // ストロークプレー
            // Stroke style: a lower own total for this key wins the full point and a higher one
            // loses it. A tie gives 0.
            int iScorePointValue = moPlayer.get(iOpponent).getTotalScore(iKey) - moPlayer.get(iPlayer).getTotalScore(iKey);
            if(iScorePointValue == 0){
                return 0;
            }else if(iScorePointValue >= 0){
                return iNassauValue;
            }else{
                return -iNassauValue;
            }
        }else{ // マッチプレー
            int iTotalHalf     = moPlayer.get(iOpponent).getHalfDataCount(); // ハーフ数
            int iTotal         = 0;
            int iBreak;
            int iHalfCount;

            // Match style: key 0 covers every half and key k covers only half k-1. For example,
            // key 2 walks half 1 only.
            if(iKey == 0){
                iBreak = iTotalHalf;
                iHalfCount = 0;
            }else{
                iBreak = iKey;
                iHalfCount = iKey - 1;
            }

            for(int i=iHalfCount; i < iBreak;i++){
                iTotal += getNassauValueSub(iPlayer,iOpponent,i);
            }
            // Only the sign of the hole balance matters, so being 3 up or 1 up both win the full
            // Nassau point.
            if(iTotal == 0){
                return 0;
            }else if(iTotal >= 0){
                return iNassauValue;
            }else{
                return -iNassauValue;
            }
        }
    }

    private int getNassauValueSub(int iPlayer,int iOpponent,int iKey){
        // The hole count is taken from the opponent's score data for this half.
        int iOpponentHoleDataCount = moPlayer.get(iOpponent).getScoreDataCount(iKey);
        int iValue;
        int iSum = 0;

        for(int j=0;j<iOpponentHoleDataCount;j++){
            iValue = getMatchValue(iPlayer,iOpponent,iKey,j); // -9999:データ無し -1:負け　0:引き分け　1:勝ち
            if(iValue == ERROR)continue;

            iSum += iValue;
        }

        return iSum;
    }

    public int getMatchValue(int iPlayer,int iOpponent,int iHalfKey,int iHoleKey){
        // Returns +1, 0 or -1 from the player's point of view, or ERROR when there is no opponent
        // or either score is missing.
        if(iOpponent < 0)return ERROR;

        int iScore = moPlayer.get(iPlayer).getScoreData(iHalfKey,iHoleKey).getScore();

        if(iScore <= 0)return ERROR; // スコアが無い
        int iOpponentScore = moPlayer.get(iOpponent).getScoreData(iHalfKey,iHoleKey).getScore();

        if(iOpponentScore <= 0)return ERROR; // スコアが無い

        // Each side loses one stroke on holes where isHandycap gives it one. Because isHandycap
        // needs a positive gap, at most one side is adjusted. For example, a 5 with a stroke
        // becomes 4 and halves against a 4.
        if(isHandycap(iPlayer,iOpponent,iHalfKey,iHoleKey))iScore--;
        if(isHandycap(iOpponent,iPlayer,iHalfKey,iHoleKey))iOpponentScore--;

        if(iScore == iOpponentScore){
            return 0;// 引き分け
        }else if(iScore < iOpponentScore){
            return 1;// 勝ち
        }else{
            return -1;// 負け
        }
    }

    public void setShotOrder(){
        // Fills in shot order for round-wide holes 1 onward, each from the hole before it. It
        // stops at the first hole that cannot be computed, so later holes keep their old order.
        int iHoleCount = moCCData.getHoleCount();

        for(int i=1;i<iHoleCount;i++){
            if(!setShotOrder(i))return;
        }
    }
    public void clearShotOrder(){
        int iHoleCount = moCCData.getHoleCount();
        ScoreData oScoreData;
        // Starts at round-wide hole 1, so the first hole's orders, which seed setShotOrder, are
        // kept.
        for(int i=1;i<iHoleCount;i++){
            for(int j=0;j<moPlayer.size();j++){
                oScoreData = getScoreData(j,i);
                if(oScoreData == null)continue;
                oScoreData.setShotOrder(0);
            }
        }
    }
    private boolean setShotOrder(int iHoleIndex){

        for(int i=0;i<moPlayer.size();i++){
            // Every player must already have a shot order on half 0, hole 0. Without that seed, no
            // hole is ordered.
            if(moPlayer.get(i).getScoreData(0,0).getShotOrder() == 0)return false;
        }
        int iSize = moPlayer.size();
        int[] iOrder = new int[iSize];

        for(int i=0;i<iSize;i++){
            ScoreData oScoreData = getScoreData(i,iHoleIndex-1);
            if(oScoreData == null)continue;
            // The key is previous score * 10 + previous order, so a lower score goes first and
            // ties are broken by the earlier order, assuming orders stay below 10. A missing score
            // leaves the key at 0.
            iOrder[i] = oScoreData.getScore() <= 0 ? 0 : oScoreData.getScore() * 10 + oScoreData.getShotOrder();
        }
        for(int i=0;i<iSize;i++){
            // Any player without a previous score or score data stops the ordering for this hole
            // and for every hole after it.
            if(iOrder[i] == 0)return false;
        }

        for(int i=0;i<iSize;i++){
            // The new order is 1 plus the number of players with a smaller key. For example, keys
            // 41, 52, 43 and 64 give orders 1, 3, 2 and 4. Equal keys share the same order.
            int iShotOrder = 1;
            for(int j=0;j<iSize;j++){
                if(i == j)continue;
                if(iOrder[i] > iOrder[j])iShotOrder++;
            }
            ScoreData  oScoreData = getScoreData(i,iHoleIndex);
            if(oScoreData == null)continue;
            oScoreData.setShotOrder(iShotOrder);
        }

        return true;
    }
    /**
     * Turns a round-wide hole index into a (half, hole) pair by subtracting each half's count. For
     * example, index 10 with 9-hole halves is half 1, hole 1. Indexes past the end give null.
     */
    private ScoreData getScoreData(int iPlayer,int iHoleIndex){

        int iHalfCount = moPlayer.get(iPlayer).getHalfDataCount();
        int iScoreDataCount;

        for(int i=0;i<iHalfCount;i++){
            iScoreDataCount = moPlayer.get(iPlayer).getScoreDataCount(i);

            if(iHoleIndex < iScoreDataCount){
                return moPlayer.get(iPlayer).getScoreData(i,iHoleIndex);
            }
            iHoleIndex -= iScoreDataCount;
        }
        return null;
    }

    private int getOlympicValue(int iPlayer){
        if(iPlayer < 0)return ERROR;
        // Only players 0 to 3 are scored, and non-competitors give ERROR.
        if(iPlayer > 3)return ERROR;
        if(!moPlayer.get(iPlayer).getOlympicCompetitiors())return ERROR;

        int iLength = 4;
        int[] iPoint = new int[iLength];

        // Non-competitors get 0 points from getOlympicPoint, so they add nothing to the other
        // players' total.
        iPoint[0] = getOlympicPoint(0);
        iPoint[1] = getOlympicPoint(1);
        iPoint[2] = getOlympicPoint(2);
        iPoint[3] = getOlympicPoint(3);

        int iOther = 0;
        for(int i=0;i<iLength;i++){
            if(i == iPlayer)continue;
            iOther = iOther + iPoint[i];
        }

        // 自分のポイント×(参加人数-1)から他のプレイヤーのポイントを引きます
        return iPoint[iPlayer] * (getOlympicCompetitiorsCount()-1) - iOther;
    }

    private int getOlympicPoint(int iPlayer){
        if(!moPlayer.get(iPlayer).getOlympicCompetitiors())return 0;

        int iHalfCount = moPlayer.get(iPlayer).getHalfDataCount();
        int iScoreDataCount;
        int iPoint = 0;
        ScoreData oScoreData;
        int iValue;

        for(int i=0;i<iHalfCount;i++){
            iScoreDataCount = moPlayer.get(iPlayer).getScoreDataCount(i);

            for(int j=0;j<iScoreDataCount;j++){
                oScoreData = moPlayer.get(iPlayer).getScoreData(i,j);
                iValue = oScoreData.getMedal();
                // A negative medal value means no medal. Other point values are added on every
                // hole, whether or not a medal was won.
                if(iValue >= 0){
                    iPoint += getOlympicMedalPoint(iValue);
                }

                iPoint += oScoreData.getOtherPointValue();
            }
        }

        return iPoint;
    }

    private int getLasVegasValue(int iPlayer){
        // Type 0 turns the game off, and players outside 0 to 3 are rejected.
        if(getLasVegasTeamType() == 0)return ERROR;
        if(iPlayer < 0)return ERROR;
        if(iPlayer > 3)return ERROR;

        int iHalfCount = moPlayer.get(iPlayer).getHalfDataCount();
        int iScoreDataCount;
        int iPoint = 0;
        int iValue;

        for(int i=0;i<iHalfCount;i++){
            iScoreDataCount = moPlayer.get(iPlayer).getScoreDataCount(i);

            for(int j=0;j<iScoreDataCount;j++){
                iValue = getLasVegasValue(iPlayer,i,j);
                // Stops at the first hole without a result and returns the sum so far, so holes
                // after the first incomplete one are never counted.
                if(iValue == ERROR)return iPoint;
                iPoint += iValue;
            }
        }

        return iPoint;
    }

    private int getLasVegasValue(int iPlayer,int iHalf,int iHall){

        int[] iOther;
        // Types 4 to 6 are fixed pairs: positions 0 and 1 form one team and positions 2 and 3 the
        // other. That gives {0,1} vs {2,3}, {0,2} vs {1,3} and {0,3} vs {1,2}. Types 1 to 3 use
        // the array to map each shot-order rank to a team slot.
        switch(getLasVegasTeamType()){
        case 1:
            iOther = new int[]{0,2,3,1};
            break;
        case 2:
            iOther = new int[]{0,2,1,3};
            break;
        case 3:
            iOther = new int[]{0,1,2,3};
            break;
        case 4:
            iOther = new int[]{0,1,2,3};
            return getLasVegasPoint(iPlayer,iHalf,iHall,iOther);
        case 5:
            iOther = new int[]{0,2,1,3};
            return getLasVegasPoint(iPlayer,iHalf,iHall,iOther);
        case 6:
            iOther = new int[]{0,3,1,2};
            return getLasVegasPoint(iPlayer,iHalf,iHall,iOther);

        default:
            return 0;
        }

        for(int i=0;i<moPlayer.size();i++){
            // Rank-based pairing needs a shot order on this hole for every player; otherwise the
            // hole gives ERROR.
            if(moPlayer.get(i).getScoreData(iHalf,iHall).getShotOrder() <= 0)return ERROR; // 球順をセットする必要がある
        }

        int[] iShotOrder = new int[4];
        iShotOrder[0] = moPlayer.get(0).getScoreData(iHalf,iHall).getShotOrder();
        iShotOrder[1] = moPlayer.get(1).getScoreData(iHalf,iHall).getShotOrder();
        iShotOrder[2] = moPlayer.get(2).getScoreData(iHalf,iHall).getShotOrder();
        iShotOrder[3] = moPlayer.get(3).getScoreData(iHalf,iHall).getShotOrder();

        int[] iOrder = new int[4];

        for(int i=0;i<4;i++){
            // Player i with rank r goes into slot iOther[r-1]. Type 1 pairs the 1st and 4th
            // against the 2nd and 3rd, type 2 pairs the 1st and 3rd against the 2nd and 4th, and
            // type 3 pairs the 1st and 2nd against the 3rd and 4th. The four orders are assumed to
            // be distinct values from 1 to 4.
            iOrder[iOther[iShotOrder[i]-1]] = i;
        }

        return getLasVegasPoint(iPlayer,iHalf,iHall,iOrder);
    }

    private int getLasVegasPoint(int iPlayer,int iHalf,int iHall,int[] iOrder){
        int[] iScore = new int[4];

        iScore[0] = moPlayer.get(0).getScoreData(iHalf,iHall).getScore();
        iScore[1] = moPlayer.get(1).getScoreData(iHalf,iHall).getScore();
        iScore[2] = moPlayer.get(2).getScoreData(iHalf,iHall).getScore();
        iScore[3] = moPlayer.get(3).getScoreData(iHalf,iHall).getScore();

        int iCount = 4;

        for(int i=0;i<iCount;i++){
            // Any missing score makes the hole ERROR. Scores above 9 are capped so that each one
            // stays a single digit in the two-digit team number.
            if(iScore[i] <= 0)return ERROR;
            if(iScore[i] > 9)iScore[i] = 9;
        }

        int iAB = 0;
        int iCD = 2;

        int  imax = getCCData().getHoleData(iHalf,iHall).getPar();
        int  iResultAB = 0;
        int  iResultCD = 0;

        boolean bFlagAB = false;
        boolean bFlagCD = false;
        if(getFtB()){
            if(imax > 0){
                // パーより良いスコアのプレイヤーがいるチームを調べます（両チームにいるときは無効）
                if(iScore[iOrder[0]] - imax < 0 || iScore[iOrder[1]] - imax < 0)bFlagAB = true;
                if(iScore[iOrder[2]] - imax < 0 || iScore[iOrder[3]] - imax < 0)bFlagCD = true;

                if(bFlagAB && bFlagCD){
                    bFlagAB = false;
                    bFlagCD = false;
                }
            }
        }
        // True when the player is in the second team (slots 2 and 3). This decides which side of
        // the difference the player gets.
        boolean bMain = iPlayer == iOrder[2] || iPlayer == iOrder[3];
        // 相手チームがパーより良いときは、大きい数字を十の位にします
        if(iScore[iOrder[0]] > iScore[iOrder[1]]){
            if(bFlagCD){
                iResultAB = iScore[iOrder[iAB]] * 10 + iScore[iOrder[iAB+1]];
            }else{
                iResultAB = iScore[iOrder[iAB+1]] * 10 + iScore[iOrder[iAB]];
            }
        }else{
            if(bFlagCD){
                iResultAB = iScore[iOrder[iAB+1]] * 10 + iScore[iOrder[iAB]];
            }else{
                iResultAB = iScore[iOrder[iAB]] * 10 + iScore[iOrder[iAB+1]];
            }
        }
        if(iScore[iOrder[2]] > iScore[iOrder[3]]){
            if(bFlagAB){
                iResultCD = iScore[iOrder[iCD]] * 10 + iScore[iOrder[iCD+1]];
            }else{
                iResultCD = iScore[iOrder[iCD+1]] * 10 + iScore[iOrder[iCD]];
            }
        }else{
            if(bFlagAB){
                iResultCD = iScore[iOrder[iCD+1]] * 10 + iScore[iOrder[iCD]];
            }else{
                iResultCD = iScore[iOrder[iCD]] * 10 + iScore[iOrder[iCD+1]];
            }
        }

        // Lower team numbers are better. For example, 45 against 44 gives the second team +1 and
        // the first team -1.
        if(bMain){
            return iResultAB - iResultCD;
        }else{
            return iResultCD - iResultAB;
        }
    }
    private int getStablefordValue(int iPlayer){
        int iSum = 0;

        // Opponents that are not registered for game 3 give ERROR and are skipped. Every id is
        // tried, including the player's own.
        for(int i=0;i<moPlayer.size();i++){
            int iMathedValue = getStablefordValue(iPlayer,i);
            if(iMathedValue == ERROR)continue;
            iSum+=iMathedValue;
        }
        return iSum;
    }
    private int getStablefordValue(int iPlayer,int iOpponent){
        PlayerData oPlayerData;
        try{
            oPlayerData = moPlayer.get(iPlayer);
        }catch(IndexOutOfBoundsException e){
            return ERROR;
        }
        // The opponent must be registered for Stableford (game 3) in this player's list.
        if(!oPlayerData.getOpponents(3).isOpponent(iOpponent))return ERROR;

        int iHalfCount = oPlayerData.getHalfDataCount();
        int iHoleCount;
        int iMathedValue;

        int iSum=0;
        for(int i=0;i<iHalfCount;i++){
            iHoleCount = oPlayerData.getScoreDataCount(i);

            for(int j=0;j<iHoleCount;j++){
                // Holes without a par or without scores from both players give ERROR and are left
                // out of the sum.
                iMathedValue = getStablefordValue(iPlayer,iOpponent,i,j);
                if(iMathedValue == ERROR)continue;
                iSum+=iMathedValue;
            }
        }
        return iSum;
    }

    private int getStablefordValue(int iPlayer,int iOpponent,int iHalfIndex,int iHoleIndex){
        PlayerData oPlayerData;
        PlayerData oOpponentData;
        try{
            oPlayerData = moPlayer.get(iPlayer);
            oOpponentData = moPlayer.get(iOpponent);
        }catch(IndexOutOfBoundsException e){
            return ERROR;
        }
        int iPar = moCCData.getHoleData(iHalfIndex,iHoleIndex).getPar();
        if(iPar <= 0)return ERROR;
        int iScore = oPlayerData.getScoreData(iHalfIndex,iHoleIndex).getScore();
        if(iScore <= 0)return ERROR;
        // Both scores become strokes relative to par before they are looked up in the clamped
        // point table.
        iScore=iScore - iPar;

        int iOpponentScore = oOpponentData.getScoreData(iHalfIndex,iHoleIndex).getScore();
        if(iOpponentScore <= 0)return ERROR;
        iOpponentScore=iOpponentScore - iPar;

        // For example, on par 4 a 3 (-1, worth 2 points) against a 5 (+1, worth -1 point) gives +3
        // with the default table.
        return getStablefordPoint(iScore) - getStablefordPoint(iOpponentScore);
    }

    /**
     * スコアを入れ替えます
     * @param iPlayer プレイヤーを指定します
     * @param iOld  入れ替え元のハーフを指定します
     * @param iNew  入れ替え先のハーフを指定します
     */
    public void replaceScoreData(int iPlayer,int iOld, int iNew){
        PlayerData oPlayerData = moPlayer.get(iPlayer);
        // A player for whom isEmpty() is true is left unchanged.
        if(oPlayerData.isEmpty())return;

        int iCurrent = oPlayerData.getScoreDataCount(iOld);
        int iReverse = oPlayerData.getScoreDataCount(iNew);

        // The loop runs to the larger of the two hole counts, so both halves must supply ScoreData
        // at every index up to that count.
        iCurrent     = Math.max(iCurrent, iReverse);

        ScoreData oScoreCurrent;
        ScoreData oScoreReverse;
        int       iScore,iPut,iMadal,iOtherPoint;

        for(int i=0;i<iCurrent;i++){
            // Swaps score, putts, medal and other points between the two halves, hole by hole.
            // Shot order stays with its half.
            oScoreCurrent = oPlayerData.getScoreData(iOld,i);
            oScoreReverse = oPlayerData.getScoreData(iNew,i);

            iScore      = oScoreCurrent.getScore();
            iPut        = oScoreCurrent.getPut();
            iMadal      = oScoreCurrent.getMedal();
            iOtherPoint = oScoreCurrent.getOtherPointValue();

            oScoreCurrent.setScore(oScoreReverse.getScore());
            oScoreCurrent.setPut(oScoreReverse.getPut());
            oScoreCurrent.setMedal(oScoreReverse.getMedal());
            oScoreCurrent.setOtherPointValue(oScoreReverse.getOtherPointValue());

            oScoreReverse.setScore(iScore);
            oScoreReverse.setPut(iPut);
            oScoreReverse.setMedal(iMadal);
            oScoreReverse.setOtherPointValue(iOtherPoint);
        }
    }
    /**
     * コースデータを入れ替えます
     * @param iCurrent コースを指定します
     * @param iReverse コースを指定します
     */
    public void turnoverCCData(int iCurrent, int iReverse){
        // コース名の入れ替え
        String sCurrent = this.moCCData.getCourseName(iCurrent);
        // Course names and start holes are swapped first. After that, yardage, par and hole
        // handicap are swapped hole by hole; the hole counts of the two courses are not swapped.
        this.moCCData.setCourseName(iCurrent,this.moCCData.getCourseName(iReverse));
        this.moCCData.setCourseName(iReverse,sCurrent);

        // スタートホールの入れ替え
        int iValue = this.moCCData.getStartHole(iCurrent);
        this.moCCData.setStartHole(iCurrent,this.moCCData.getStartHole(iReverse));
        this.moCCData.setStartHole(iReverse,iValue);

        // Covers the longer of the two courses, so getHoleData must return an entry for every
        // index below that count on both courses.
        int iMax = Math.max(this.moCCData.getHoleCount(iCurrent), this.moCCData.getHoleCount(iReverse));

        HoleData oHoleDataCurrent;
        HoleData oHoleDataReverse;
        int      iYrd,iPar,iHDCP;

        for(int i=0;i<iMax;i++){
            oHoleDataCurrent = this.moCCData.getHoleData(iCurrent,i);
            oHoleDataReverse = this.moCCData.getHoleData(iReverse,i);

            iYrd = oHoleDataCurrent.getYrd();
            iPar = oHoleDataCurrent.getPar();
            iHDCP= oHoleDataCurrent.getHDCP();

            oHoleDataCurrent.setYrd(oHoleDataReverse.getYrd());
            oHoleDataCurrent.setPar(oHoleDataReverse.getPar());
            oHoleDataCurrent.setHDCP(oHoleDataReverse.getHDCP());

            oHoleDataReverse.setYrd(iYrd);
            oHoleDataReverse.setPar(iPar);
            oHoleDataReverse.setHDCP(iHDCP);
        }
    }

}
