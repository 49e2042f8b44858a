/*
 * Upgrades the app's SQLite data from an older stored version to 112, one step at a time.
 * upgradeDataBase keeps a local version counter and runs a chain of if blocks. Each block makes
 * one step's table and data changes through the inherited moDB handle, then sets the counter to
 * the value the next block checks, so an upgrade from 100 runs every step in order. Some steps set
 * an "Update" flag on one shared Intent for ServiceGolttona, which is started once at the end only
 * if such a step ran.
 */
package com.fenvelor.android.golttona.engin.database;

import android.content.Intent;

import com.fenvelor.android.golttona.ServiceGolttona;
import com.fenvelor.android.golttona.engin.download_data.CTrn;
import com.fenvelor.android.utils.LogUtils;
import com.fenvelor.golttonaF.R;

/**
 * Holds the upgrade path only; the engine passed in goes to TableBase, and moDB, moCon and
 * mdbEngin are inherited members.
 */
class TableUpdater extends TableBase
{
	TableUpdater(GolttonaDBEngin p_dbEngin)
	{
		super(p_dbEngin);
	}
	
	/**
	 * The blocks are plain ifs, not else-ifs, so they run as a chain from the first one that
	 * matches. For example, an old version of 108 runs the 108, 109, 110 and 111 blocks. A start
	 * value outside 100–111 matches no block. p_newVersion is used only in the log and in the
	 * version check near the end.
	 */
	void upgradeDataBase(
		int p_oldVersion,
		int p_newVersion
	)
	{
		LogUtils.Message("GolttonaDB.UpgradeDataBase(oldVersion:" + p_oldVersion + ", newVersion:" + p_newVersion + ")");
		int		wkVersion;
		// Stays null unless some step asks for a service run; the first such step creates it and
		// later steps add their flags to the same Intent, so the service gets one start carrying
		// every flag.
		Intent	wkIntent = null;
		wkVersion = p_oldVersion;
		if(wkVersion == 100)
		{
            // A failed ALTER, such as one on a column that already exists, is logged and ignored
            // so the upgrade still moves on to 101.
            try
            {
                // CLUB_TYPE フィールドを追加
                moDB.execSQL("ALTER TABLE GOLF_GEAR ADD COLUMN CLUB_TYPE INTEGER");
            }
            catch(Exception Ex)
            {
            	LogUtils.Message("ERROR", Ex);
            }
            // CLUB_TYPEを入れる
            wkVersion = 101;
		}
		if(wkVersion == 101)
		{
			// Reused by every UPDATE below: args[0] is the type code and args[1] is a club name
			// from string resources. Woods get 10, utilities 40, irons and wedges 20, and the
			// putter 30.
			String[] args = new String[2];
			// One try covers all the updates, so if one fails the rest are skipped, yet wkVersion
			// still becomes 102.
			try
			{
				// ウッド
				args[0] = "10";
				// Matching uses the string for the device's current locale, so GOLF_GEAR rows
				// whose names don't equal these strings get no CLUB_TYPE.
				args[1] = moCon.getString(R.string.driver);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "10";
				args[1] = moCon.getString(R.string.clib_w3);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "10";
				args[1] = moCon.getString(R.string.clib_w4);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "10";
				args[1] = moCon.getString(R.string.clib_w5);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "10";
				args[1] = moCon.getString(R.string.clib_w6);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "10";
				args[1] = moCon.getString(R.string.clib_w7);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				// ユーティリティ
				args[0] = "40";
				args[1] = moCon.getString(R.string.clib_u1);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "40";
				args[1] = moCon.getString(R.string.clib_u2);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "40";
				args[1] = moCon.getString(R.string.clib_u3);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "40";
				args[1] = moCon.getString(R.string.clib_u4);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "40";
				args[1] = moCon.getString(R.string.clib_u5);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "40";
				args[1] = moCon.getString(R.string.clib_u6);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "40";
				args[1] = moCon.getString(R.string.clib_u7);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "40";
				args[1] = moCon.getString(R.string.clib_u7);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				// Iron
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_i2);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_i3);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_i4);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_i5);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_i6);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				            		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_i7);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_i8);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_i9);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				// Wedge
				args[0] = "20";
				// Wedges use the same code, 20, as irons.
				args[1] = moCon.getString(R.string.clib_pw);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_fw);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_aw);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_sw);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_gw);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				args[0] = "20";
				args[1] = moCon.getString(R.string.clib_lw);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				             		" CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
				// パター
				args[0] = "30";
				args[1] = moCon.getString(R.string.clib_putter);
				moDB.execSQL("UPDATE GOLF_GEAR SET " +
				                    " CLUB_TYPE = ? " +
				             "WHERE " +
				                    " CLUB_NAME = ?"
				             ,args);
		    }
            catch(Exception Ex)
            {
            	LogUtils.Message("ERROR", Ex);
            }
            wkVersion = 102;
		}
		// Makes no changes; it only moves the chain from 102 to 103.
		if(wkVersion == 102)
		{
			wkVersion = 103;
		}
		if(wkVersion == 103)
		{
			// Delete Dummy Data
			deleteData104();
            // Intent を渡すのみ
            wkIntent = new Intent(moCon, ServiceGolttona.class);
            // The extra key becomes "Update104".
            wkIntent.putExtra("Update" + 104, true);
            wkVersion = 104;
		}
		if(wkVersion == 104)
		{
			// Property Table Create
			createPropertyTable();
			// PhoneIdの取得
			String wkPhoneId = new CTrn(moCon).getPhoneId();
			// The PhoneId property is set only for a non-empty id; an empty one leaves it unset.
			if(wkPhoneId.length() != 0)
			{
				mdbEngin.setPropertyValue("PhoneId", wkPhoneId);
			}
			wkVersion = 105;
		}
		if(wkVersion == 105)
		{
			createMatchPlayTable();
			wkVersion = 106;
		}
		if(wkVersion == 106)
		{
			createDraviLinTables();
			// These ALTERs are outside any try, so a failure here leaves upgradeDataBase, which
			// then skips the version write and the service start.
			moDB.execSQL("ALTER TABLE SCORE_DATA ADD COLUMN SHOT_ORDER INTEGER");
			moDB.execSQL("ALTER TABLE SCORE_DATA ADD COLUMN MEDAL INTEGER");
			wkVersion = 107;
		}
		if(wkVersion == 107)
		{
			createStableFordTable();
			wkVersion = 108;
		}
		if(wkVersion == 108)
		{
			createLasVegasTable();
			wkVersion = 109;
		}
		if(wkVersion == 109)
		{
			try
			{
				// LIST_ORDER フィールドを追加
				moDB.execSQL("ALTER TABLE GOLF_GEAR ADD COLUMN LIST_ORDER INTEGER");
				// All four statements share one try, so a failure in an earlier one skips the
				// later ones.
				moDB.execSQL("ALTER TABLE GOLF_GEAR ADD COLUMN DELETE_FRAG INTEGER");
	            // Copies SEQ_NO so existing gear keeps its current list order.
	            moDB.execSQL("UPDATE GOLF_GEAR SET LIST_ORDER = SEQ_NO");
	            moDB.execSQL("ALTER TABLE SCORE_DETAIL ADD COLUMN SHOT_CLUB_NO INTEGER");
			}
            catch(Exception Ex)
            {
            	LogUtils.Message("ERROR", Ex);
            }
            // Reuses the Intent from the 103 step if that step ran, so both flags go out in one
            // start.
            if(wkIntent == null)
            	wkIntent = new Intent(moCon, ServiceGolttona.class);
            wkIntent.putExtra("Update" + 110, true);
            wkVersion = 110;
		}
		if(wkVersion == 110)
		{
			createOlympicTable();
			moDB.execSQL("ALTER TABLE SCORE_DATA ADD COLUMN ADDITIONAL_POINT INTEGER");
			// Sets MEDAL to -1 on every existing SCORE_DATA row.
			moDB.execSQL("UPDATE SCORE_DATA SET MEDAL = -1");
			wkVersion = 111;
		}
		if(wkVersion == 111)
		{
			createHalfTable();
			createPlayerTable();
			// ﾊｰﾌﾃﾞｰﾀ
			moDB.execSQL("INSERT INTO HALF_DATA(BOOK_NO, NINE, USE_TEE_NAME, COURSE_NAME, START_HOLE_NO, START_HOUR, START_MINUTE) SELECT BOOK_NO, 1, USE_TEE_NAME_F9, COURSE_NAME_F9, START_HOLE_NO_F9, START_HOUR_F9, START_MINUTE_F9 FROM SCORE_BOOK");
			moDB.execSQL("INSERT INTO HALF_DATA(BOOK_NO, NINE, USE_TEE_NAME, COURSE_NAME, START_HOLE_NO, START_HOUR, START_MINUTE) SELECT BOOK_NO, 2, USE_TEE_NAME_B9, COURSE_NAME_B9, START_HOLE_NO_B9, START_HOUR_B9, START_MINUTE_B9 FROM SCORE_BOOK");
			// The old indexes are dropped before HOLE_ORDER is renumbered. They are rebuilt
			// further down with NINE in the key, because after renumbering the same HOLE_ORDER
			// appears in both nines.
			moDB.execSQL("DROP INDEX IF EXISTS IDX_HOLE_DATA");
			moDB.execSQL("DROP INDEX IF EXISTS IDX_SCORE_DATA");
			moDB.execSQL("DROP INDEX IF EXISTS IDX_SCORE_DETAIL");
			moDB.execSQL("ALTER TABLE HOLE_DATA ADD COLUMN NINE INTEGER");
			moDB.execSQL("ALTER TABLE SCORE_DATA ADD COLUMN NINE INTEGER");
			moDB.execSQL("ALTER TABLE SCORE_DETAIL ADD COLUMN NINE INTEGER");
            moDB.execSQL("ALTER TABLE SCORE_BOOK ADD COLUMN CAPTION TEXT(255)");
			// Order matters: NINE = 1 is set first. Had the minus-9 update run first, its rows
			// (for example hole 12 becoming 3) would then match HOLE_ORDER <= 9 and be marked NINE
			// 1 by mistake. Here hole 12 ends as NINE 2, HOLE_ORDER 3.
			moDB.execSQL("UPDATE HOLE_DATA SET NINE = 1 WHERE HOLE_ORDER <= 9");
			moDB.execSQL("UPDATE HOLE_DATA SET NINE = 2, HOLE_ORDER = HOLE_ORDER - 9 WHERE HOLE_ORDER > 9");
			moDB.execSQL("UPDATE SCORE_DATA SET NINE = 1 WHERE HOLE_ORDER <= 9");
			moDB.execSQL("UPDATE SCORE_DATA SET NINE = 2, HOLE_ORDER = HOLE_ORDER - 9 WHERE HOLE_ORDER > 9");
			moDB.execSQL("UPDATE SCORE_DETAIL SET NINE = 1 WHERE HOLE_ORDER < 9");
			moDB.execSQL("UPDATE SCORE_DETAIL SET NINE = 2, HOLE_ORDER = HOLE_ORDER - 9 WHERE HOLE_ORDER >= 9");
			// Unique indexes; duplicate key rows left by the renumbering would make the CREATE
			// fail and end the upgrade here.
			moDB.execSQL("CREATE UNIQUE INDEX IDX_HOLE_DATA ON HOLE_DATA (  BOOK_NO,NINE,HOLE_ORDER )");
			moDB.execSQL("CREATE UNIQUE INDEX IDX_SCORE_DATA ON SCORE_DATA (  BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER )");
			moDB.execSQL("CREATE UNIQUE INDEX IDX_SCORE_DETAIL ON SCORE_DETAIL (  BOOK_NO,PLAYER_ID,NINE,HOLE_ORDER,SHOT_NO )");
			// ﾌﾟﾚｰﾔｰﾃﾞｰﾀ
			moDB.execSQL("INSERT INTO PLAYER_DATA(BOOK_NO, PLAYER_ID, PLAYER_NAME, PLAYER_HDCP) SELECT BOOK_NO, 0, PLAYER_NAME_1, PLAYER_HDCP_1 FROM SCORE_BOOK");
			moDB.execSQL("INSERT INTO PLAYER_DATA(BOOK_NO, PLAYER_ID, PLAYER_NAME, PLAYER_HDCP) SELECT BOOK_NO, 1, PLAYER_NAME_2, PLAYER_HDCP_2 FROM SCORE_BOOK");
			moDB.execSQL("INSERT INTO PLAYER_DATA(BOOK_NO, PLAYER_ID, PLAYER_NAME, PLAYER_HDCP) SELECT BOOK_NO, 2, PLAYER_NAME_3, PLAYER_HDCP_3 FROM SCORE_BOOK");
			moDB.execSQL("INSERT INTO PLAYER_DATA(BOOK_NO, PLAYER_ID, PLAYER_NAME, PLAYER_HDCP) SELECT BOOK_NO, 3, PLAYER_NAME_4, PLAYER_HDCP_4 FROM SCORE_BOOK");
            if(wkIntent == null)
            	wkIntent = new Intent(moCon, ServiceGolttona.class);
            // The last step, so wkVersion is not moved on.
            wkIntent.putExtra("Update" + 112, true);
		}
		
		// Set Version
		if(p_oldVersion < p_newVersion)
			moDB.setVersion(112);
		// Start Service
		if(wkIntent != null)
		{
	        // Action 999 is added only here, right before the single startService call.
	        wkIntent.putExtra("Action", 999);
	        moCon.startService(wkIntent);
		}
	}
	/**
	 * Removes the ROUND_SUMMARY rows with SUMMARY_ID 5 and 6; called only from the 103 step.
	 */
	private void deleteData104()
	{
		// Dummy Data Delete
		moDB.execSQL("DELETE FROM ROUND_SUMMARY WHERE SUMMARY_ID IN(5,6)");
	}
}
