/*
 * Holds string constants naming places in the app where ads appear, one per screen or action; the
 * class is abstract and has no other members, so it serves only as a holder for these values.
 */
package com.fenvelor.android.golttona;

/**
 * AdMobBase.java
 *
 * AdMobの表示場所文字列を定義
 *
 */
public abstract class AdMobBase {
    /**
     * The value differs from the constant's name, as with SCORE_BOOK_ADD and SCORE_BOOK_DEL;
     * anything matching on the string must use the value shown here.
     */
    public static final String SCORE_BOOK = "MilaTia";
    public static final String TURN_OVER_SCORE = "TurnOverScore";
    public static final String PRIVACY_POLICY = "PrivacyPolicy";
    public static final String DB_BACKUP = "DatabaseBackup";
    public static final String DB_EXPORT = "DatabaseExport";
    public static final String DB_IMPORT = "DatabaseImport";
    public static final String DB_MOVE = "DatabaseMove";
    public static final String DB_RESTORE = "DatabaseRestore";
    public static final String DB_PATH_CHANGE = "DatabasePathChange";
    public static final String DB_PATH_RESET = "DatabasePathReset";
    public static final String CLEAR_SCORECARD = "ClearScoreCard";
    public static final String SCORE_BOOK_ADD = "MilaTiaAdd";
    public static final String SCORE_BOOK_DEL = "MilaTiaDel";
    public static final String CLEAR_SCORE = "ClearScore";
    public static final String CARD_COUNT = "CardCount";
    public static final String REVIEW = "Review";
    public static final String SHARE = "Share";
    public static final String SPEACH = "Speach";
    public static final String COMMON = "Common";
    public static final String TURN_OVER_CC = "TurnOverCC";
}
