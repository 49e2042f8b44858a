/*
 * Shared base for schema builders. The constructor copies the engine's open handle and Context, so
 * it must be built after OpenDb has set them and used within that open session. It seeds the
 * default GOLF_GEAR rows through one prepared statement. It also offers create methods for the
 * side tables; each drops its table, recreates it, and adds a unique index that fixes one row per
 * key. begin and commit pass through to the engine's transaction.
 */
package com.fenvelor.android.golttona.engin.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenvelor.golttonaF.R;

public abstract class TableBase {

	GolttonaDBEngin mdbEngin = null;
	SQLiteDatabase moDB = null;
	protected Context moCon = null;

	TableBase(GolttonaDBEngin dbEngin) {
		mdbEngin = dbEngin;
		// This is a copy of the reference taken now. A later Close and reopen on the engine
		// replaces the engine's handle but not this one.
		moDB = mdbEngin.moDB;
		moCon = mdbEngin.getContext();		
	}

	public void insertInitGolfGear() {
		//	プリペアード文作成
		String strSql = getGearInsertSql();
		// One compiled statement is reused for every row, and each call rebinds all parameters
		// before inserting. The finally block closes it even if an insert throws.
		SQLiteStatement sta = moDB.compileStatement(strSql);
	
		// Increments once per row. The 28 rows get SEQ_NO 1 through 28, with the putter last.
		int iSeq = 1;
		
		try {
			//	クラブ名登録
			insertGolfGear(sta, moCon.getString(R.string.driver), 10, 
					220, 300, "", iSeq++, 1);
	
			insertGolfGear(sta, moCon.getString(R.string.clib_w3), 10, 
					200, 270, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_w4), 10, 
					180, 250, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_w5), 10, 
					160, 230, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_w6), 10, 
					140, 210, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_w7), 10, 
					120, 190, "", iSeq++, 0);
	
			insertGolfGear(sta, moCon.getString(R.string.clib_u1), 40, 
					220, 270, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_u2), 40, 
					210, 260, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_u3), 40, 
					200, 250, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_u4), 40, 
					190, 240, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_u5), 40, 
					180, 230, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_u6), 40, 
					170, 220, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_u7), 40, 
					160, 210, "", iSeq++, 0);
	
			insertGolfGear(sta, moCon.getString(R.string.clib_i2), 20, 
					180, 230, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_i3), 20, 
					170, 220, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_i4), 20, 
					160, 210, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_i5), 20, 
					150, 200, "", iSeq++, 1);
	
			insertGolfGear(sta, moCon.getString(R.string.clib_i6), 20, 
					140, 190, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_i7), 20, 
					130, 180, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_i8), 20, 
					120, 170, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_i9), 20, 
					110, 160, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_pw), 20, 
					100, 150, "", iSeq++, 1);
	
			insertGolfGear(sta, moCon.getString(R.string.clib_fw), 20, 
					90, 140, "", iSeq++, 0);
			// From here the lower distance bound drops to 10, and the putter's to 0.
			insertGolfGear(sta, moCon.getString(R.string.clib_aw), 20, 
					10, 120, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_sw), 20, 
					10, 100, "", iSeq++, 1);
			insertGolfGear(sta, moCon.getString(R.string.clib_gw), 20, 
					10, 100, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_lw), 20, 
					10, 100, "", iSeq++, 0);
			insertGolfGear(sta, moCon.getString(R.string.clib_putter), 30, 
					0, 30, "", iSeq++, 1);
		} finally {
			sta.close();
		}
	}
	
	/**
	 * Bind indexes follow the column list in getGearInsertSql: 1 name, 2 type, 3 from, 4 to, 5
	 * IN_USE, 6 SEQ_NO, 7 MEMO, 8 LIST_ORDER. iOrder fills both SEQ_NO and LIST_ORDER, so the
	 * starting list order equals the sequence. DELETE_FRAG is not bound and stays NULL.
	 */
	private void insertGolfGear(SQLiteStatement sta, String gearName, int iType, int iFrom, int iTo, String memo,
			int iOrder, int inUse) {
		sta.bindString(1, gearName);
		sta.bindLong(2, iType);
		sta.bindLong(3, iFrom);
		sta.bindLong(4, iTo);
		sta.bindLong(5, inUse);
		sta.bindLong(6, iOrder);
		sta.bindString(7, memo);
		sta.bindLong(8, iOrder);
	
		// A repeated SEQ_NO breaks the unique index IDX_GOLF_GEAR and throws, so seeding needs an
		// empty GOLF_GEAR table.
		sta.executeInsert();
	}
	
	/*
	 *  プロパティテーブル作成
	 */
	void createPropertyTable() {
		// Dropping first makes the method safe to rerun, and dropping the table also drops its
		// index, so the CREATE INDEX below cannot clash. Any existing rows are lost.
		moDB.execSQL("DROP TABLE IF EXISTS USER_PROPERTY");
		StringBuilder strSql = new StringBuilder();
		strSql.append("CREATE TABLE USER_PROPERTY ");
		strSql.append("(  PROPERTY_NAME TEXT(255),  PROPERTY_VALUE TEXT(255) )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		// This unique key is what setPropertyValue relies on for one row per name.
		strSql.append("CREATE UNIQUE INDEX IDX_USER_PROPERTY ON USER_PROPERTY ");
		strSql.append("(  PROPERTY_NAME )");
		moDB.execSQL(strSql.toString());
	}
	
	void createMatchPlayTable() {
		moDB.execSQL("DROP TABLE IF EXISTS MATCH_PLAY");
		StringBuilder strSql = new StringBuilder();
		strSql.append("CREATE TABLE MATCH_PLAY ");
		strSql.append("(  BOOK_NO INTEGER,  PLAYER_ID INTEGER,  PARTNER_ID INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_MATCH_PLAY ON MATCH_PLAY ");
		// One row per player in each book.
		strSql.append("(  BOOK_NO, PLAYER_ID )");
		moDB.execSQL(strSql.toString());
	}
	
	void createDraviLinTables() {
		// Builds three tables, GAME_STYLE_OPTION, OPPONENTS and NASSAU, each dropped and recreated
		// with its own unique index.
		moDB.execSQL("DROP TABLE IF EXISTS GAME_STYLE_OPTION");
		StringBuilder strSql = new StringBuilder();
		strSql.append("CREATE TABLE GAME_STYLE_OPTION ");
		strSql.append("(  BOOK_NO INTEGER,  GAME_STYLE INTEGER,  RATE REAL )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_GAME_STYLE_OPTION ON GAME_STYLE_OPTION ");
		strSql.append("(  BOOK_NO, GAME_STYLE )");
		moDB.execSQL(strSql.toString());
		
		moDB.execSQL("DROP TABLE IF EXISTS OPPONENTS");
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE OPPONENTS ");
		strSql.append("(  BOOK_NO INTEGER,  GAME_STYLE INTEGER,  PLAYER_ID INTEGER,  OPPONENT INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_OPPONENTS ON OPPONENTS ");
		strSql.append("(  BOOK_NO, GAME_STYLE, PLAYER_ID, OPPONENT )");
		moDB.execSQL(strSql.toString());
		
		moDB.execSQL("DROP TABLE IF EXISTS NASSAU");
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE NASSAU ");
		strSql.append("(  BOOK_NO INTEGER,  NINE INTEGER,  GAME_STYLE INTEGER,  POINT INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_NASSAU ON NASSAU ");
		// The key is book and nine only, so each nine holds one NASSAU row whatever its
		// GAME_STYLE.
		strSql.append("(  BOOK_NO, NINE )");
		moDB.execSQL(strSql.toString());
	}
	
	void createStableFordTable() {
		moDB.execSQL("DROP TABLE IF EXISTS STABLEFORD");
		StringBuilder strSql = new StringBuilder();
		strSql.append("CREATE TABLE STABLEFORD ");
		strSql.append("(  BOOK_NO INTEGER,  SCORE INTEGER,  POINT INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_STABLEFORD ON STABLEFORD ");
		strSql.append("(  BOOK_NO, SCORE )");
		moDB.execSQL(strSql.toString());
	}
	
	/*
	 *  ラスベガステーブル作成
	 */
	protected void createLasVegasTable() {
		StringBuilder strSql;
		
		moDB.execSQL("DROP TABLE IF EXISTS LASVEGAS");
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE LASVEGAS ");
		strSql.append("(  BOOK_NO INTEGER,  TEAM_TYPE INTEGER,  FTB INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_LASVEGAS ON LASVEGAS ");
		// LASVEGAS allows a single row per book.
		strSql.append("(  BOOK_NO )");
		moDB.execSQL(strSql.toString());
	}
	
	/*
	 *  オリンピックテーブル作成
	 */
	protected void createOlympicTable() {
		StringBuilder strSql;
		
		moDB.execSQL("DROP TABLE IF EXISTS OLYMPIC");
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE OLYMPIC ");
		strSql.append("(  BOOK_NO INTEGER,  MEDAL INTEGER,  POINT INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_OLYMPIC ON OLYMPIC ");
		// One OLYMPIC row per medal in each book. COMPETITORS below is keyed by book, style and
		// player.
		strSql.append("(  BOOK_NO, MEDAL )");
		moDB.execSQL(strSql.toString());
		
		moDB.execSQL("DROP TABLE IF EXISTS COMPETITORS");
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE COMPETITORS ");
		strSql.append("(  BOOK_NO INTEGER,  GAME_STYLE INTEGER,  PLAYER_ID INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_COMPETITORS ON COMPETITORS ");
		strSql.append("(  BOOK_NO, GAME_STYLE, PLAYER_ID )");
		moDB.execSQL(strSql.toString());
	}
	
	/*
	 *  ハーフデータテーブル作成
	 */
	protected void createHalfTable() {
		StringBuilder strSql;
		
		moDB.execSQL("DROP TABLE IF EXISTS HALF_DATA");
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE HALF_DATA ");
		strSql.append("(  BOOK_NO INTEGER,  NINE INTEGER, ");
		strSql.append(" USE_TEE_NAME TEXT(255),  COURSE_NAME TEXT(255),  START_HOLE_NO INTEGER, ");
		strSql.append(" START_HOUR INTEGER,  START_MINUTE INTEGER )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_HALF_DATA ON HALF_DATA ");
		// One HALF_DATA row per nine in each book.
		strSql.append("(  BOOK_NO, NINE )");
		moDB.execSQL(strSql.toString());
	}
	
	/*
	 *  プレーヤーデータテーブル作成
	 */
	protected void createPlayerTable() {
		StringBuilder strSql;
		
		moDB.execSQL("DROP TABLE IF EXISTS PLAYER_DATA");
		strSql = new StringBuilder();
		strSql.append("CREATE TABLE PLAYER_DATA ");
		strSql.append("(  BOOK_NO INTEGER,  PLAYER_ID INTEGER, ");
		strSql.append(" PLAYER_NAME TEXT(255),  PLAYER_HDCP REAL )");
		moDB.execSQL(strSql.toString());
		
		strSql = new StringBuilder();
		strSql.append("CREATE UNIQUE INDEX IDX_PLAYER_DATA ON PLAYER_DATA ");
		strSql.append("(  BOOK_NO, PLAYER_ID )");
		moDB.execSQL(strSql.toString());
	}
	
	/**
	 * These pass through to the engine, so subclasses share its single transaction.
	 */
	void begin() {
		mdbEngin.begin();
	}
	
	void commit() {
		mdbEngin.commit();
	}
	
	private String getGearInsertSql() {
		StringBuilder strSql = new StringBuilder();
		strSql.append("INSERT INTO GOLF_GEAR");
		// The column order here sets the bind indexes used in insertGolfGear.
		strSql.append("(CLUB_NAME, CLUB_TYPE, DISTANCE_FROM, DISTANCE_TO, IN_USE, SEQ_NO, MEMO, LIST_ORDER) ");
		strSql.append("VALUES ");
		strSql.append("(?, ?, ?, ?, ?, ?, ?, ?)");
		
		return strSql.toString();
	}
	
}
