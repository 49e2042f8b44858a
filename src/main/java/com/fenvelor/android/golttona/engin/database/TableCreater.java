/*
 * Builds the full schema in a new database. It first creates the core tables, each with a unique
 * index, then seeds GOLF_GEAR, then calls the inherited create methods for the remaining tables,
 * and finally stamps the schema version. OpenDb calls it between begin and commit, so any SQL
 * failure rolls back the whole build. Unlike the inherited methods, the core tables are created
 * without a prior DROP, so they must not already exist.
 */
package com.fenvelor.android.golttona.engin.database;

public class TableCreater extends TableBase {

	public TableCreater(GolttonaDBEngin dbEngin) {
		super(dbEngin);		
	}

	/**
	 * テーブル作成
	 */
	void createTables() {
		StringBuilder strSql;
		
		//	スコアブック	{BOOK_NO}
		strSql = new StringBuilder();
		// SCORE_BOOK is also the table OpenDb probes to decide whether to rebuild.
		strSql.append("CREATE TABLE SCORE_BOOK ");
		strSql.append("(  BOOK_NO INTEGER,  PLAY_YEAR INTEGER,  PLAY_MONTH INTEGER,  PLAY_DAY INTEGER,  CLUB_NAME TEXT(255), ");
		strSql.append(" ADDRESS TEXT(255),  ZIP_CODE TEXT(255),  PHONE_NO TEXT(255),  CAPTION TEXT(255), ");
		strSql.append(" COMPE_NAME TEXT(255),  MEMO TEXT(255),  CONDITION_01 INTEGER,  CONDITION_02 INTEGER, ");
		strSql.append(" CONDITION_03 INTEGER,  CONDITION_04 INTEGER,  CONDITION_05 INTEGER, ");
		strSql.append(" CONDITION_06 INTEGER,  CONDITION_07 INTEGER,  CONDITION_08 INTEGER, ");
		strSql.append(" CONDITION_09 INTEGER,  CONDITION_10 INTEGER, ");
		strSql.append(" HANDYCAP_SYSTEM INTEGER,  MAX_HANDYCAP INTEGER,  HANDYCAP_CUT INTEGER, ");
		strSql.append(" NEGATIVE_HANDYCAP INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		// Each unique index here enforces the key in the comment above its table, so a duplicate
		// insert throws.
		strSql.append("CREATE UNIQUE INDEX IDX_SCORE_BOOK ON SCORE_BOOK ");
		strSql.append("(  BOOK_NO )");
		moDB.execSQL(strSql.toString());
		
		//	ホールデータ	{BOOK_NO,NINE,HOLE_ORDER}
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE HOLE_DATA ");
		strSql.append("(  BOOK_NO INTEGER,  NINE INTEGER,  HOLE_ORDER INTEGER,  HDCP INTEGER, ");
		strSql.append(" YRD INTEGER,  PAR INTEGER,  BLIND_HOLE INTEGER )");
		moDB.execSQL(strSql.toString());

		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_HOLE_DATA ON HOLE_DATA ");
		strSql.append("(  BOOK_NO,NINE,HOLE_ORDER )");
		moDB.execSQL(strSql.toString());
		
		//	スコアデータ	{BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER}
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE SCORE_DATA ");
		strSql.append("(  BOOK_NO INTEGER,  PLAYER_ID INTEGER,  NINE INTEGER,  HOLE_ORDER INTEGER, ");
		strSql.append(" SCORE INTEGER,  PUT INTEGER,  SHOT_ORDER INTEGER,  MEDAL INTEGER,  ADDITIONAL_POINT INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_SCORE_DATA ON SCORE_DATA ");
		strSql.append("(  BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER )");
		moDB.execSQL(strSql.toString());
				
		//	サーチキー	{BOOK_NO,PLAYER_ID}
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE SEARCH_KEY ");
		strSql.append("(  BOOK_NO INTEGER,  PLAYER_ID INTEGER,  PLAYER_NAME TEXT(255), ");
		strSql.append(" PLAY_DATE INTEGER,  CLUB_NAME TEXT(255),  COMPE_NAME TEXT(255),  MEMO TEXT(255) )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_SEARCH_KEY ON SEARCH_KEY ");
		strSql.append("(  BOOK_NO,PLAYER_ID )");
		moDB.execSQL(strSql.toString());
		
		//	サマリーデータ	{BOOK_NO,PLAYER_ID,SUMMARY_ID,NINE,PAR}
		strSql = new StringBuilder();
		// SUMMARY_ID and PAR are part of the key, so a player can hold several summary rows per
		// nine.
		strSql.append("CREATE TABLE ROUND_SUMMARY ");
		strSql.append("(  BOOK_NO INTEGER,  PLAYER_ID INTEGER,  SUMMARY_ID INTEGER, ");
		strSql.append(" NINE INTEGER,  PAR INTEGER,  HOLE_CNT INTEGER,  TOTAL_PAR INTEGER,  DATA_VALUE REAL )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_ROUND_SUMMARY ON ROUND_SUMMARY ");
		strSql.append("(  BOOK_NO,PLAYER_ID,SUMMARY_ID,NINE,PAR )");
		moDB.execSQL(strSql.toString());
		
		//	スコア詳細データ	{BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER,SHOT_NO}
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE SCORE_DETAIL ");
		strSql.append("(  BOOK_NO INTEGER,  PLAYER_ID INTEGER,  NINE INTEGER,  HOLE_ORDER INTEGER, ");
		strSql.append(" SHOT_NO INTEGER,  SHOT_CLUB_NO INTEGER,  SHOT_CLUB_NAME TEXT(255),  SHOT_RESULT INTEGER, ");
		strSql.append(" CURVE INTEGER,  UP_DOWN INTEGER,  POP_UP INTEGER,  HITPOINT_HR INTEGER, ");
		strSql.append(" HITPOINT_RL INTEGER,  WIND_FB INTEGER,  WIND_RL INTEGER,  ROUGH INTEGER, ");
		strSql.append(" BUNKER INTEGER,  DOWNHILL INTEGER,  LEFTUP INTEGER,  DIVOT INTEGER, ");
		strSql.append(" MEMO TEXT(255) )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_SCORE_DETAIL ON SCORE_DETAIL ");
		strSql.append("(  BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER,SHOT_NO )");
		moDB.execSQL(strSql.toString());
		
		//	ゴルフギアテーブル	{SEQ_NO}
		strSql = new StringBuilder();
		// DELETE_FRAG is left NULL by the seed rows.
		strSql.append("CREATE TABLE GOLF_GEAR ");
		strSql.append("(  SEQ_NO INTEGER,  CLUB_TYPE INTEGER,  CLUB_NAME TEXT(255),  DISTANCE_FROM INTEGER, ");
		strSql.append(" DISTANCE_TO INTEGER,  IN_USE INTEGER,  MEMO TEXT(255),  LIST_ORDER INTEGER, ");
		strSql.append(" DELETE_FRAG INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_GOLF_GEAR ON GOLF_GEAR ");
		strSql.append("(  SEQ_NO )");
		moDB.execSQL(strSql.toString());
		
	    // Seeding must follow the GOLF_GEAR creation above and uses the same handle and
	    // transaction.
	    insertInitGolfGear();
	    createPropertyTable();
	    createMatchPlayTable();
	    createDraviLinTables();
	    createStableFordTable();
	    createLasVegasTable();
	    createOlympicTable();
	    createHalfTable();
	    createPlayerTable();
	    
	    // Stamped last. OpenDb's version check then sees DB_VERSION and skips the upgrade for a
	    // freshly built file.
	    moDB.setVersion(GolttonaDBEngin.DB_VERSION);
	}
}
