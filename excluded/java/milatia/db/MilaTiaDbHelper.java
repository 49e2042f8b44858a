/*
 * Builds and migrates the SQLite schema for a golf score-keeping store. createTables lays down
 * each table, its unique index and the default GOLF_GEAR rows for a new database, then stamps it
 * version 112. upgradeDatabase moves an older database forward one version step at a time to the
 * same version 112 layout. Both methods work on the database and context fields inherited from
 * MilaTiaDatabase. Both call createNassauTables and createOlympicTables, so those tables come out
 * the same on either path. upgradeDatabase returns an Intent for ServiceGolttona that flags the
 * steps needing follow-up work, or null when none of those steps ran.
 */
package milatia.db;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.SparseArray;

import com.fenvelor.android.golttona.engin.servce.ServiceGolttona;
import com.fenvelor.golttonaF.R;

public final class MilaTiaDbHelper extends MilaTiaDatabase {

	/**
	 * Expects a database without these tables. Only the later tables are preceded by DROP TABLE IF
	 * EXISTS. If SCORE_BOOK, HOLE_DATA, SCORE_DATA, SEARCH_KEY, ROUND_SUMMARY, SCORE_DETAIL or
	 * GOLF_GEAR already exists, its CREATE TABLE throws, and nothing after it runs, including the
	 * version stamp.
	 */
	public void createTables() {
		final SQLiteDatabase db	= database;

		// スコアブックテーブル作成
		db.execSQL(
		"CREATE TABLE SCORE_BOOK ( "						+
		" BOOK_NO INTEGER, "								+
		" PLAY_YEAR INTEGER, "							+
		" PLAY_MONTH INTEGER, "							+
		" PLAY_DAY INTEGER, "								+
		" CLUB_NAME TEXT(255), "							+
		" ADDRESS TEXT(255), "							+
		" ZIP_CODE TEXT(255), "							+
		" PHONE_NO TEXT(255), "							+
		" CAPTION TEXT(255), "							+
		" COMPE_NAME TEXT(255), "						+
		" MEMO TEXT(255), "								+
		" CONDITION_01 INTEGER, "							+
		" CONDITION_02 INTEGER, "							+
		" CONDITION_03 INTEGER, "							+
		" CONDITION_04 INTEGER, "							+
		" CONDITION_05 INTEGER, "							+
		" CONDITION_06 INTEGER, "							+
		" CONDITION_07 INTEGER, "							+
		" CONDITION_08 INTEGER, "							+
		" CONDITION_09 INTEGER, "							+
		" CONDITION_10 INTEGER, "							+
		" HANDYCAP_SYSTEM INTEGER, "						+
		" MAX_HANDYCAP INTEGER, " 						+
		" HANDYCAP_CUT INTEGER, "   						+
		" NEGATIVE_HANDYCAP INTEGER "						+
		")"
		);

		// The unique index allows one SCORE_BOOK row per BOOK_NO, so inserting a second row with
		// the same number fails.
		db.execSQL(
		"CREATE UNIQUE INDEX IDX_SCORE_BOOK ON SCORE_BOOK ( "	+
		" BOOK_NO "											+
		")"
		);

		// スコア情報（ホール単位）
		db.execSQL(
		"CREATE TABLE HOLE_DATA ( "			+
		" BOOK_NO INTEGER, "				+
		" NINE INTEGER, "					+
		" HOLE_ORDER INTEGER, "			+
		" HDCP INTEGER, "					+
		" YRD INTEGER, "					+
		" PAR INTEGER, "					+
		" BLIND_HOLE INTEGER "			+
		")"
		);

		// Holes are keyed by book, nine and position within that nine, so HOLE_ORDER restarts in
		// each nine. Upgrade step 111 converts older data into this form.
		db.execSQL(
		"CREATE UNIQUE INDEX IDX_HOLE_DATA ON HOLE_DATA ( "		+
		" BOOK_NO,NINE,HOLE_ORDER "							+
		")"
		);

		// スコア情報（プレーごと）
		db.execSQL(
		"CREATE TABLE SCORE_DATA ( "			+
		" BOOK_NO INTEGER, "					+
		" PLAYER_ID INTEGER, "				+
		" NINE INTEGER, "						+
		" HOLE_ORDER INTEGER, "				+
		" SCORE INTEGER, "					+
		" PUT INTEGER, "						+
		" SHOT_ORDER INTEGER, "				+	// version 107 カラム追加
		" MEDAL INTEGER, "					+	// version 107 カラム追加
		" ADDITIONAL_POINT INTEGER "			+	// version 111 カラム追加
		")"
		);

		// Allows one score per player per hole of a nine in a book. The columns marked as added in
		// 107 and 111 are present from the start here, so a new database never runs those ALTER
		// steps.
		db.execSQL(
		"CREATE UNIQUE INDEX IDX_SCORE_DATA ON SCORE_DATA ( "	+
		" BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER "				+
		")"
		);

		// 検索キー
		db.execSQL(
		"CREATE TABLE SEARCH_KEY ( "												+
		" BOOK_NO INTEGER, "														+
		" PLAYER_ID INTEGER, "													+
		" PLAYER_NAME TEXT(255), "												+
		" PLAY_DATE INTEGER, "													+
		" CLUB_NAME TEXT(255), "													+
		" COMPE_NAME TEXT(255), "												+
		" MEMO TEXT(255) "														+
		")"
		);

		// Allows one search row per player per book.
		db.execSQL(
		"CREATE UNIQUE INDEX IDX_SEARCH_KEY ON SEARCH_KEY ( "	+
		" BOOK_NO,PLAYER_ID "								+
		")"
		);

		// ハーフ/ラウンド詳細情報
		db.execSQL(
		"CREATE TABLE ROUND_SUMMARY ( "							+
		" BOOK_NO INTEGER, "									+
		" PLAYER_ID INTEGER, "								+
		" SUMMARY_ID INTEGER, "								+
		" NINE INTEGER, "									+
		" PAR INTEGER, "										+
		" HOLE_CNT INTEGER, "									+
		" TOTAL_PAR INTEGER, "								+
		" DATA_VALUE REAL "									+
		")"
		);

		// PAR is part of the key, so a player can have one DATA_VALUE for each summary id, nine
		// and par value in a book.
		db.execSQL(
		"CREATE UNIQUE INDEX IDX_ROUND_SUMMARY ON ROUND_SUMMARY ( " +
		" BOOK_NO,PLAYER_ID,SUMMARY_ID,NINE,PAR "			+
		")"
		);

		// スコア詳細情報（ショットごと）
		db.execSQL(
		"CREATE TABLE SCORE_DETAIL ( " 				+
		" BOOK_NO INTEGER, "						+
		" PLAYER_ID INTEGER, "					+
		" NINE INTEGER, "							+
		" HOLE_ORDER INTEGER, "					+
		" SHOT_NO INTEGER, "						+
		" SHOT_CLUB_NO INTEGER, "					+
		" SHOT_CLUB_NAME TEXT(255), "				+
		" SHOT_RESULT INTEGER, "					+
		" CURVE INTEGER, "						+
		" UP_DOWN INTEGER, "						+
		" POP_UP INTEGER, "						+
		" HITPOINT_HR INTEGER, "					+
		" HITPOINT_RL INTEGER, "					+
		" WIND_FB INTEGER, "						+
		" WIND_RL INTEGER, "						+
		" ROUGH INTEGER, "						+
		" BUNKER INTEGER, "						+
		" DOWNHILL INTEGER, "						+
		" LEFTUP INTEGER, "						+
		" DIVOT INTEGER, "						+
		" MEMO TEXT(255) "						+
		")"
		);

		// Allows one detail row per shot number on a given hole, player and book.
		db.execSQL(
		"CREATE UNIQUE INDEX IDX_SCORE_DETAIL ON SCORE_DETAIL ( " +
		" BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER,SHOT_NO "	+
		")"
		);

		// ゴルフギア情報
		db.execSQL(
		"CREATE TABLE GOLF_GEAR ( "	+
		" SEQ_NO INTEGER, "		+
		" CLUB_TYPE INTEGER, "	+
		" CLUB_NAME TEXT(255), "	+
		" DISTANCE_FROM INTEGER, "+
		" DISTANCE_TO INTEGER, "	+
		" IN_USE INTEGER, "		+
		" MEMO TEXT(255), "		+
		" LIST_ORDER INTEGER, " 	+
		" DELETE_FRAG INTEGER " 	+
		")"
		);

		// SEQ_NO must be unique across GOLF_GEAR, so the default rows below must not repeat it.
		db.execSQL(
		"CREATE UNIQUE INDEX IDX_GOLF_GEAR ON GOLF_GEAR ( "	+
		" SEQ_NO "										+
		")"
		);

			// ゴルフギアマスタ作成
			final SQLiteStatement insertStmt = db.compileStatement(
				"INSERT INTO GOLF_GEAR("	+
				"CLUB_NAME, CLUB_TYPE, DISTANCE_FROM, DISTANCE_TO, IN_USE, SEQ_NO, MEMO, LIST_ORDER" +
				") VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

			// Each call passes a localized club name from string resources, then five numbers. The
			// fifth number counts 1 to 28 in call order. The last number is 0 or 1 from row to
			// row. Upgrade step 101 applies the same CLUB_TYPE codes to older rows by matching
			// these same localized names.
			try {
				insertRow(insertStmt, context.getString(R.string.driver),		10, 220, 300, 1, 1);	// ドライバー
				insertRow(insertStmt, context.getString(R.string.clib_w3),		10, 200, 270, 2, 1);	// ３番ウッド
				insertRow(insertStmt, context.getString(R.string.clib_w4),		10, 180, 250, 3, 0);	// ４番ウッド
				insertRow(insertStmt, context.getString(R.string.clib_w5),		10, 160, 230, 4, 1);	// ５番ウッド
				insertRow(insertStmt, context.getString(R.string.clib_w6),		10, 140, 210, 5, 0);	// ６番ウッド
				insertRow(insertStmt, context.getString(R.string.clib_w7),		10, 120, 190, 6, 0);	// ７番ウッド
				insertRow(insertStmt, context.getString(R.string.clib_u1),		40, 220, 270, 7, 0);	// １番ユーティリティ
				insertRow(insertStmt, context.getString(R.string.clib_u2),		40, 210, 260, 8, 0);	// ２番ユーティリティ
				insertRow(insertStmt, context.getString(R.string.clib_u3),		40, 200, 250, 9, 1);	// ３番ユーティリティ
				insertRow(insertStmt, context.getString(R.string.clib_u4),		40, 190, 240, 10, 0);	// ４番ユーティリティ
				insertRow(insertStmt, context.getString(R.string.clib_u5),		40, 180, 230, 11, 1);	// ５番ユーティリティ
				insertRow(insertStmt, context.getString(R.string.clib_u6),		40, 170, 220, 12, 0);	// ６番ユーティリティ
				insertRow(insertStmt, context.getString(R.string.clib_u7),		40, 160, 210, 13, 0);	// ７番ユーティリティ
				insertRow(insertStmt, context.getString(R.string.clib_i2),		20, 180, 230, 14, 0);	// ２番アイアン
				insertRow(insertStmt, context.getString(R.string.clib_i3),		20, 170, 220, 15, 0);	// ３番アイアン
				insertRow(insertStmt, context.getString(R.string.clib_i4),		20, 160, 210, 16, 0);	// ４番アイアン
				insertRow(insertStmt, context.getString(R.string.clib_i5),		20, 150, 200, 17, 1);	// ５番アイアン
				insertRow(insertStmt, context.getString(R.string.clib_i6),		20, 140, 190, 18, 1);	// ６番アイアン
				insertRow(insertStmt, context.getString(R.string.clib_i7),		20, 130, 180, 19, 1);	// ７番アイアン
				insertRow(insertStmt, context.getString(R.string.clib_i8),		20, 120, 170, 20, 1);	// ８番アイアン
				insertRow(insertStmt, context.getString(R.string.clib_i9),		20, 110, 160, 21, 1);	// ９番アイアン
				insertRow(insertStmt, context.getString(R.string.clib_pw),		20, 100, 150, 22, 1);	// ＰＷ
				insertRow(insertStmt, context.getString(R.string.clib_fw),		20, 90,  140, 23, 0);	// ＦＷ
				insertRow(insertStmt, context.getString(R.string.clib_aw),		20, 10,  120, 24, 1);	// ＡＷ
				insertRow(insertStmt, context.getString(R.string.clib_sw),		20, 10,  100, 25, 1);	// ＳＷ
				insertRow(insertStmt, context.getString(R.string.clib_gw),		20, 10,  100, 26, 0);	// ＧＷ
				insertRow(insertStmt, context.getString(R.string.clib_lw),		20, 10,  100, 27, 0);	// ＬＷ
				insertRow(insertStmt, context.getString(R.string.clib_putter),	30, 0,   30,  28, 1);	// パター
			} finally {
				// Closing in finally releases the compiled statement even when an insert throws
				// partway through the list.
				insertStmt.close();
			}

		// ユーザプロパティ
		db.execSQL("DROP TABLE IF EXISTS USER_PROPERTY");
			// A unique PROPERTY_NAME means each property is a single row. Upgrade step 104 writes
			// one by deleting any existing row and then inserting.
			db.execSQL(
			"CREATE TABLE USER_PROPERTY ( "	+
			" PROPERTY_NAME TEXT(255), "	+
			" PROPERTY_VALUE TEXT(255) "	+
			")"
			);

			db.execSQL(
			"CREATE UNIQUE INDEX IDX_USER_PROPERTY ON USER_PROPERTY ( " +
			" PROPERTY_NAME "			+
			")"
			);

		// マッチプレーテーブル作成
		db.execSQL("DROP TABLE IF EXISTS MATCH_PLAY");
			// Allows at most one PARTNER_ID per player per book.
			db.execSQL(
			"CREATE TABLE MATCH_PLAY ( "		+
			" BOOK_NO INTEGER, "				+
			" PLAYER_ID INTEGER, "			+
			" PARTNER_ID INTEGER "			+
			")"
			);

			db.execSQL(
			"CREATE UNIQUE INDEX IDX_MATCH_PLAY ON MATCH_PLAY ( " +
			" BOOK_NO, PLAYER_ID "			+
			")"
			);

		// ナッソーテーブル作成
		createNassauTables();

		// ステーブルフォードテーブル作成
		db.execSQL("DROP TABLE IF EXISTS STABLEFORD");
			// Allows one POINT value per SCORE per book.
			db.execSQL(
			"CREATE TABLE STABLEFORD ( "		+
			" BOOK_NO INTEGER, "				+
			" SCORE INTEGER, "				+
			" POINT INTEGER "					+
			")"
			);

			db.execSQL(
			"CREATE UNIQUE INDEX IDX_STABLEFORD ON STABLEFORD ( " +
			" BOOK_NO, SCORE "				+
			")"
			);

		// ラスベガステーブル作成
		db.execSQL("DROP TABLE IF EXISTS LASVEGAS");
			// Allows one LASVEGAS row per book.
			db.execSQL(
			"CREATE TABLE LASVEGAS ( "		+
			" BOOK_NO INTEGER, "			+
			" TEAM_TYPE INTEGER, "		+
			" FTB INTEGER "				+
			")"
			);

			db.execSQL(
			"CREATE UNIQUE INDEX IDX_LASVEGAS ON LASVEGAS ( " +
			" BOOK_NO "					+
			")"
			);

		// オリンピック方式用テーブル作成
		createOlympicTables();

		// ハーフ情報・プレイヤー情報テーブル作成
			db.execSQL("DROP TABLE IF EXISTS HALF_DATA");
			// Holds one row per nine of a book, replacing the per-nine columns that step 111
			// copies out of SCORE_BOOK.
			db.execSQL(
			"CREATE TABLE HALF_DATA ( "			+
			" BOOK_NO INTEGER, "					+
			" NINE INTEGER, "						+
			" USE_TEE_NAME TEXT(255), "			+
			" COURSE_NAME TEXT(255), "			+
			" START_HOLE_NO INTEGER, "			+
			" START_HOUR INTEGER, "				+
			" START_MINUTE INTEGER "				+
			")"
			);

			db.execSQL(
			"CREATE UNIQUE INDEX IDX_HALF_DATA ON HALF_DATA ( " +
			" BOOK_NO, NINE "						+
			")"
			);

			db.execSQL("DROP TABLE IF EXISTS PLAYER_DATA");
			// Holds one row per player per book, replacing the numbered name and handicap columns
			// that step 111 copies out of SCORE_BOOK.
			db.execSQL(
			"CREATE TABLE PLAYER_DATA ( "			+
			" BOOK_NO INTEGER, "					+
			" PLAYER_ID INTEGER, "				+
			" PLAYER_NAME TEXT(255), "			+
			" PLAYER_HDCP REAL "					+
			")"
			);

			db.execSQL(
			"CREATE UNIQUE INDEX IDX_PLAYER_DATA ON PLAYER_DATA ( " +
			" BOOK_NO, PLAYER_ID "		+
			")"
			);

		// Must match the target of upgradeDatabase. If a new database were stamped lower, it would
		// later run upgrade steps against tables that already have those columns.
		database.setVersion(112);
	}

	/**
	 * Each block runs only when newVersion equals its starting version, and it sets newVersion to
	 * the next one. The blocks therefore cascade: a database at 108 runs steps 108, 109, 110 and
	 * 111 in order. A version outside 100 to 111 runs no step at all. The Intent is created at the
	 * first step that needs it and then reused, so one Intent carries every flag. Starting from
	 * 108, for example, it returns with Update110 and Update112 set.
	 */
	public Intent upgradeDatabase(int oldVersion) {
		int newVersion = oldVersion;

		Context context			= this.context;
		SQLiteDatabase db		= database;

		//----------------------------
		// バージョンが古い場合アップグレード
		//----------------------------

		// 旧種別カラム追加
		if (newVersion == 100) {
			// Exceptions are swallowed, so if the column already exists the step still moves on to
			// 101.
			try {
				db.execSQL("ALTER TABLE GOLF_GEAR ADD COLUMN CLUB_TYPE INTEGER");
			} catch(Exception e) {
				// ignore
			}

			newVersion = 101;
		}

		// 旧種別の移行
		if (newVersion == 101) {
			// Each UPDATE matches rows by the club name in the current locale. Rows stored under a
			// name in another language keep a null CLUB_TYPE. Any failure skips the remaining
			// updates but still advances to 102.
			try {
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"10", context.getString(R.string.driver)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"10", context.getString(R.string.clib_w3)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"10", context.getString(R.string.clib_w4)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"10", context.getString(R.string.clib_w5)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"10", context.getString(R.string.clib_w6)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"10", context.getString(R.string.clib_w7)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"40", context.getString(R.string.clib_u1)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"40", context.getString(R.string.clib_u2)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"40", context.getString(R.string.clib_u3)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"40", context.getString(R.string.clib_u4)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"40", context.getString(R.string.clib_u5)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"40", context.getString(R.string.clib_u6)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"40", context.getString(R.string.clib_u7)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"40", context.getString(R.string.clib_u7)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_i2)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_i3)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_i4)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_i5)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_i6)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_i7)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_i8)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_i9)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_pw)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_fw)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_aw)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_sw)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_gw)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"20", context.getString(R.string.clib_lw)});
				db.execSQL("UPDATE GOLF_GEAR SET  CLUB_TYPE = ? WHERE  CLUB_NAME = ?", new String[] {"30", context.getString(R.string.clib_putter)});
			} catch(Exception e) {
				// ignore
			}

			newVersion = 102;
		}

		// 機能なし
		if (newVersion == 102) {
			// Version 102 needs no schema change; this step only moves the counter on.
			newVersion = 103;
		}

		// ROUND_SUMMARY の SUMMARY_ID 5,6 を削除
		Intent intent = null;
		if (newVersion == 103) {

			// Rows with SUMMARY_ID 5 or 6 are removed for every book and player. The Update104
			// flag on the returned Intent tells ServiceGolttona this step ran.
			db.execSQL("DELETE FROM ROUND_SUMMARY WHERE SUMMARY_ID IN(5,6)");

			intent = new Intent(context, ServiceGolttona.class);
			intent.putExtra("Update104", true);

			newVersion = 104;
		}

		// ユーザプロパティテーブル追加
		if (newVersion == 104) {

				// Dropping first makes the CREATE succeed even if the table exists, but any
				// properties already stored there are lost.
				db.execSQL("DROP TABLE IF EXISTS USER_PROPERTY");
				db.execSQL(
				"CREATE TABLE USER_PROPERTY ( "	+
				" PROPERTY_NAME TEXT(255), "	+
				" PROPERTY_VALUE TEXT(255) "	+
				")"
				);

				db.execSQL(
				"CREATE UNIQUE INDEX IDX_USER_PROPERTY ON USER_PROPERTY ( " +
				" PROPERTY_NAME "				+
				")"
				);


			// SharedPreferenceにあるPhoneIdを読み込んでマージする
			final SparseArray<String> props = new SparseArray<String>();
			// Copies the PhoneId value from SharedPreferences into USER_PROPERTY. An empty string,
			// which is also the default when the key is missing, leaves the new table empty.
			final SharedPreferences prefs = context.getSharedPreferences("com.fenvelor.android.golttona.engin.download_data.CTrn",
					Context.MODE_PRIVATE);
			final String phone_id = prefs.getString("PhoneId", "");

			if (phone_id.length() != 0) {
				// The write goes through the owner's database handle rather than db, so it lands
				// wherever that handle points.
				final MilaTiaDatabase ownerDb = (MilaTiaDatabase) owner;
				String property_name = "PhoneId";
				{
					// The delete before the insert keeps the unique index on PROPERTY_NAME from
					// rejecting a second PhoneId row.
					ownerDb.database.execSQL(
							"DELETE FROM USER_PROPERTY WHERE " +
									" PROPERTY_NAME = ?", new String [] {property_name});
					ownerDb.database.execSQL(
							"INSERT INTO USER_PROPERTY(" +
									"  PROPERTY_NAME," +
									"  PROPERTY_VALUE " +
									")" +
									"VALUES(?, ?)",
							new String[] {property_name, phone_id});
				}
			}

			newVersion = 105;
		}

		// マッチプレーテーブル作成
		if (newVersion == 105) {

			// As with USER_PROPERTY, any existing MATCH_PLAY rows are dropped along with the
			// table.
			db.execSQL("DROP TABLE IF EXISTS MATCH_PLAY");
				db.execSQL(
				"CREATE TABLE MATCH_PLAY ( "	+
				" BOOK_NO INTEGER, "			+
				" PLAYER_ID INTEGER, "		+
				" PARTNER_ID INTEGER "		+
				")"
				);

				db.execSQL(
				"CREATE UNIQUE INDEX IDX_MATCH_PLAY ON MATCH_PLAY ( " +
				" BOOK_NO, PLAYER_ID "		+
				")"
				);

			newVersion = 106;
		}

		// ナッソーテーブル作成、スコアデータにスコア順、メダル項目追加
		if (newVersion == 106) {
			createNassauTables();

			// These ALTERs are not wrapped in try, so if a column already exists the exception
			// leaves upgradeDatabase and no later step runs.
			db.execSQL("ALTER TABLE SCORE_DATA ADD COLUMN SHOT_ORDER INTEGER");
			db.execSQL("ALTER TABLE SCORE_DATA ADD COLUMN MEDAL INTEGER");


			newVersion = 107;
		}

		// Stableford用テーブル追加
		if (newVersion == 107) {

			// Recreates STABLEFORD with the same definition createTables uses; any existing rows
			// are discarded.
			db.execSQL("DROP TABLE IF EXISTS STABLEFORD");
				db.execSQL(
				"CREATE TABLE STABLEFORD ( "	+
				" BOOK_NO INTEGER, "			+
				" SCORE INTEGER, "			+
				" POINT INTEGER "				+
				")"
				);

				db.execSQL(
				"CREATE UNIQUE INDEX IDX_STABLEFORD ON STABLEFORD ( " +
				" BOOK_NO, SCORE "			+
				")"
				);

			newVersion = 108;
		}

		// Las Vegas用テーブル追加
		if (newVersion == 108) {

			// Recreates LASVEGAS with the same definition createTables uses; any existing rows are
			// discarded.
			db.execSQL("DROP TABLE IF EXISTS LASVEGAS");
			db.execSQL(
				"CREATE TABLE LASVEGAS ( "	+
				" BOOK_NO INTEGER, "		+
				" TEAM_TYPE INTEGER, "	+
				" FTB INTEGER "			+
				")"
			);

			db.execSQL(
				"CREATE UNIQUE INDEX IDX_LASVEGAS ON LASVEGAS ( " +
				" BOOK_NO "				+
				")"
			);

			newVersion = 109;
		}

		// ゴルフギアに並び順・削除フラグ、スコア詳細にクラブ番号を追加
		if (newVersion == 109) {
			// Any exception here is ignored. Because the statements run in order, a failure on one
			// skips the ones after it, yet the version still reaches 110.
			try {
				db.execSQL("ALTER TABLE GOLF_GEAR ADD COLUMN LIST_ORDER INTEGER");
				db.execSQL("ALTER TABLE GOLF_GEAR ADD COLUMN DELETE_FRAG INTEGER");
				// Existing gear takes its display order from its sequence number, so SEQ_NO 5 gets
				// LIST_ORDER 5.
				db.execSQL("UPDATE GOLF_GEAR SET LIST_ORDER = SEQ_NO");
				db.execSQL("ALTER TABLE SCORE_DETAIL ADD COLUMN SHOT_CLUB_NO INTEGER");
			} catch(Exception e) {
				// ignore
			}
			// The Intent is created here only if step 103 did not already create it.
			if (intent == null) intent = new Intent(context, ServiceGolttona.class);
			intent.putExtra("Update110", true);
			newVersion = 110;
		}

		// オリンピック方式用テーブル作成、追加ポイント項目追加
		if (newVersion == 110) {

			createOlympicTables();

			db.execSQL("ALTER TABLE SCORE_DATA ADD COLUMN ADDITIONAL_POINT INTEGER");
			// Every existing score row gets MEDAL = -1, overwriting whatever value was there.
			db.execSQL("UPDATE SCORE_DATA SET MEDAL = -1");

			newVersion = 111;
		}
		// ハーフ情報・プレイヤー情報を別テーブルへ移行
		if (newVersion == 111) {

			// Step 111 moves per-nine data into HALF_DATA and per-player data into PLAYER_DATA. It
			// then splits 18-hole numbering into nine plus hole. This block does not set
			// newVersion; the stamp after the chain covers it.
			db.execSQL("DROP TABLE IF EXISTS HALF_DATA");
				db.execSQL(
				"CREATE TABLE HALF_DATA ( "			+
				" BOOK_NO INTEGER, "				+
				" NINE INTEGER, "					+
				" USE_TEE_NAME TEXT(255), "		+
				" COURSE_NAME TEXT(255), "		+
				" START_HOLE_NO INTEGER, "		+
				" START_HOUR INTEGER, "			+
				" START_MINUTE INTEGER "			+
				")"
				);

				db.execSQL(
				"CREATE UNIQUE INDEX IDX_HALF_DATA ON HALF_DATA ( " +
				" BOOK_NO, NINE "					+
				")"
				);

			db.execSQL("DROP TABLE IF EXISTS PLAYER_DATA");
				db.execSQL(
				"CREATE TABLE PLAYER_DATA ( "		+
				" BOOK_NO INTEGER, "				+
				" PLAYER_ID INTEGER, "			+
				" PLAYER_NAME TEXT(255), "		+
				" PLAYER_HDCP REAL "				+
				")"
				);

				db.execSQL(
				"CREATE UNIQUE INDEX IDX_PLAYER_DATA ON PLAYER_DATA ( " +
				" BOOK_NO, PLAYER_ID "			+
				")"
				);

				// Each score book yields two HALF_DATA rows: NINE 1 from the _F9 columns and NINE
				// 2 from the _B9 columns.
				db.execSQL(
						"INSERT INTO HALF_DATA(BOOK_NO, NINE, USE_TEE_NAME, COURSE_NAME, START_HOLE_NO, START_HOUR, START_MINUTE) " +
								"SELECT BOOK_NO, 1, USE_TEE_NAME_F9, COURSE_NAME_F9, START_HOLE_NO_F9, START_HOUR_F9, START_MINUTE_F9 " +
								"FROM SCORE_BOOK"
				);
				db.execSQL(
						"INSERT INTO HALF_DATA(BOOK_NO, NINE, USE_TEE_NAME, COURSE_NAME, START_HOLE_NO, START_HOUR, START_MINUTE) " +
								"SELECT BOOK_NO, 2, USE_TEE_NAME_B9, COURSE_NAME_B9, START_HOLE_NO_B9, START_HOUR_B9, START_MINUTE_B9 " +
								"FROM SCORE_BOOK"
				);

				// The indexes are dropped before renumbering. Mapping back-nine holes onto 1 to 9
				// repeats HOLE_ORDER values within a book, and the rebuilt indexes can only
				// include NINE once the ALTERs below have created it.
				db.execSQL("DROP INDEX IF EXISTS IDX_HOLE_DATA");
				db.execSQL("DROP INDEX IF EXISTS IDX_SCORE_DATA");
				db.execSQL("DROP INDEX IF EXISTS IDX_SCORE_DETAIL");

				db.execSQL("ALTER TABLE HOLE_DATA ADD COLUMN NINE INTEGER");
				db.execSQL("ALTER TABLE SCORE_DATA ADD COLUMN NINE INTEGER");
				db.execSQL("ALTER TABLE SCORE_DETAIL ADD COLUMN NINE INTEGER");
				db.execSQL("ALTER TABLE SCORE_BOOK ADD COLUMN CAPTION TEXT(255)");

				// This update must run before the next one. Otherwise rows already shifted from
				// 10..18 down to 1..9 would satisfy HOLE_ORDER <= 9 and be set to NINE 1.
				db.execSQL("UPDATE HOLE_DATA SET NINE = 1 WHERE HOLE_ORDER <= 9");
				// Example: HOLE_ORDER 12 becomes NINE 2 with HOLE_ORDER 3, and HOLE_ORDER 9 stays
				// at NINE 1 with HOLE_ORDER 9.
				db.execSQL("UPDATE HOLE_DATA SET NINE = 2, HOLE_ORDER = HOLE_ORDER - 9 WHERE HOLE_ORDER > 9");

				db.execSQL("UPDATE SCORE_DATA SET NINE = 1 WHERE HOLE_ORDER <= 9");
				db.execSQL("UPDATE SCORE_DATA SET NINE = 2, HOLE_ORDER = HOLE_ORDER - 9 WHERE HOLE_ORDER > 9");

				// SCORE_DETAIL uses different bounds, < 9 and >= 9. HOLE_ORDER 8 stays at NINE 1,
				// HOLE_ORDER 9 becomes NINE 2 with HOLE_ORDER 0, and 17 becomes NINE 2 with 8. The
				// same before-and-after ordering rule applies to these two updates.
				db.execSQL("UPDATE SCORE_DETAIL SET NINE = 1 WHERE HOLE_ORDER < 9");
				db.execSQL("UPDATE SCORE_DETAIL SET NINE = 2, HOLE_ORDER = HOLE_ORDER - 9 WHERE HOLE_ORDER >= 9");

				// The unique indexes are rebuilt only after renumbering, so creating them fails if
				// any two rows now share the same key columns.
				db.execSQL(
					"CREATE UNIQUE INDEX IDX_HOLE_DATA ON HOLE_DATA ( " +
					" BOOK_NO,NINE,HOLE_ORDER " +
					")"
					);

				db.execSQL(
					"CREATE UNIQUE INDEX IDX_SCORE_DATA ON SCORE_DATA ( " +
					" BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER " +
						")"
					);

				db.execSQL(
					"CREATE UNIQUE INDEX IDX_SCORE_DETAIL ON SCORE_DETAIL ( " +
					" BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER,SHOT_NO " +
					")"
					);

				// Player slots 1 to 4 on SCORE_BOOK become PLAYER_ID 0 to 3. Each book gets four
				// PLAYER_DATA rows whether or not a slot holds a name.
				db.execSQL(
						"INSERT INTO PLAYER_DATA(BOOK_NO, PLAYER_ID, PLAYER_NAME, PLAYER_HDCP) " +
								"SELECT BOOK_NO, 0, PLAYER_NAME_1, PLAYER_HDCP_1 " +
								"FROM SCORE_BOOK"
				);
				db.execSQL(
						"INSERT INTO PLAYER_DATA(BOOK_NO, PLAYER_ID, PLAYER_NAME, PLAYER_HDCP) " +
								"SELECT BOOK_NO, 1, PLAYER_NAME_2, PLAYER_HDCP_2 " +
								"FROM SCORE_BOOK"
				);
				db.execSQL(
						"INSERT INTO PLAYER_DATA(BOOK_NO, PLAYER_ID, PLAYER_NAME, PLAYER_HDCP) " +
								"SELECT BOOK_NO, 2, PLAYER_NAME_3, PLAYER_HDCP_3 " +
								"FROM SCORE_BOOK"
				);
				db.execSQL(
						"INSERT INTO PLAYER_DATA(BOOK_NO, PLAYER_ID, PLAYER_NAME, PLAYER_HDCP) " +
								"SELECT BOOK_NO, 3, PLAYER_NAME_4, PLAYER_HDCP_4 " +
								"FROM SCORE_BOOK"
				);

			// Reuses the Intent from step 103 or 109 if one exists, so all of the flags reach
			// ServiceGolttona together.
			if (intent == null) intent = new Intent(context, ServiceGolttona.class);
			intent.putExtra("Update112", true);
		}

		// Any database that started below 112 is stamped 112 here, including one that started
		// below 100 and ran no step.
		if (oldVersion < 112) {
			db.setVersion(112);
		}

		// Null unless step 103, 109 or 111 ran.
		return intent;
	}

	/**
	 * Passes the given MilaTiaDatabase to the superclass constructor, which supplies the database,
	 * context and owner used by both methods.
	 */
	public MilaTiaDbHelper(MilaTiaDatabase database) {
		super(database);
	}
}
