/*
 * Opens and prepares the app's SQLite database through one shared handle, moDB. The file comes
 * from a path stored in shared preferences, or from the app's default database path. A missing
 * file or a missing SCORE_BOOK table makes TableCreater build the schema. A stored version that
 * differs from DB_VERSION makes TableUpdater migrate it. Each step runs in its own transaction
 * through begin, commit and rollback. Table classes read moDB and the stored Context straight from
 * this object, so OpenDb must succeed before they are built. Close clears the handle so the next
 * OpenDb opens again.
 */
package com.fenvelor.android.golttona.engin.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import com.fenvelor.android.utils.LogUtils;

import java.io.File;
import java.io.IOException;

public abstract class GolttonaDBEngin {

	/**
	 * TableCreater writes this value with setVersion and OpenDb compares the stored version
	 * against it, so raising it runs the upgrade on the next open.
	 */
	static final int DB_VERSION = 112;
	private static final String DB_NAME = "Golttona.db";
	
	protected SQLiteDatabase moDB = null;
	protected Context moCon = null;
	
	public GolttonaDBEngin() {
		moDB = null;
	}
	
	public SQLiteDatabase getDB() {
		return moDB;
	}
	
	public Context getContext() {
		return moCon;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	データーベース読み取り専用オープン
	//**************************************************************************
	protected void OpenDbReadOnly(String fileName) throws Exception {
		// Closing first keeps only one handle. If openDatabase throws, moDB stays null and the
		// exception is passed on after logging.
		if (moDB != null) Close();
		File dbFile = new File(fileName);

		try {
			moDB = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
			LogUtils.Message("DB Open Error!!", e);
			if (moDB != null) Close();
			throw e;
		}
	}
	//**************************************************************************

	///////////////////////////////////////////////////////////////////////////
	//
	//	データーベースオープン
	//**************************************************************************
	public String OpenDb(Context con) {
        // Returns "" on success, or when already open. On failure it returns the exception text
        // and leaves the handle closed instead of throwing.
        String ret = "";
		boolean fRebuild = false;
      
		try {
            ret = "";
			// The context is stored before the already-open check, so table classes built later
			// get the latest one.
			moCon = con;
			if (moDB != null) return ret;
			File dbFile = getDBFile(con);

			// The preference path may point into a directory that does not exist yet, and SQLite
			// cannot create the file without it.
			if (!dbFile.getParentFile().exists()) dbFile.getParentFile().mkdirs();
			// Checked before openOrCreateDatabase, which creates an empty file that would
			// otherwise hide the first-run case.
			fRebuild = (!dbFile.exists());
			moDB = SQLiteDatabase.openOrCreateDatabase(dbFile, null);

			try {
				// An existing file without SCORE_BOOK, such as an empty one, is also rebuilt.
				isExistsTable();
			} catch (Exception e) {
				LogUtils.Message("DB Open Error!!", e);

				fRebuild = true;
			}

			if (fRebuild) {
			    try {
					begin();
					TableCreater creater = new TableCreater(this);
                    creater.createTables();
                    commit();
                } catch (SQLiteException e) {
                    LogUtils.Message("DB Create Error!!", e);
                    rollback();
                    throw e;
                }
            }

            // A fresh build stamps DB_VERSION, so this is skipped right after creation. With
            // stored version 110, upgradeDataBase(110, 112) runs. Because the test is !=, a higher
            // stored version also goes to the updater.
            if (moDB.getVersion() != DB_VERSION) {
                //  テーブル更新
                try {
                    begin();
                    TableUpdater updater = new TableUpdater(this);
                    updater.upgradeDataBase(moDB.getVersion(), DB_VERSION);
                    commit();
                } catch(SQLiteException e) {
                    LogUtils.Message("DB Update Error!!", e);
                    rollback();
                    throw e;
                }
            }

		}
		catch (Exception e) {
			LogUtils.Message("DB Open Error!!", e);
            ret = e.toString() + "\n" + e.getMessage();

			// Leaving moDB null lets the check at the top retry a full open next time.
			if (moDB != null) this.Close();
            LogUtils.Message(ret, e);
        }

		return ret;
	}

	/*
     *  DBの中に目的のテーブルが無い場合、例外が発生し｡
     *  catchに飛ぶのを利用してテーブルを強制作成する
     */
    protected void isExistsTable() {
        Cursor cursor = null;

        try{
        	// WHERE 0=1 returns no rows. The query only has to compile, and it throws
        	// SQLiteException when SCORE_BOOK is absent.
        	cursor = moDB.rawQuery("SELECT * FROM SCORE_BOOK WHERE 0=1 ", null);
			cursor.close();
        }catch (SQLiteException e){
            if (cursor == null) throw e;
            if (cursor.isClosed()) throw e;
            else cursor.close();
        	throw e;
        }
    }
	//**************************************************************************
	///////////////////////////////////////////////////////////////////////////
	//
	//	データーベースクローズ
	//**************************************************************************
	public void Close() {
		// Safe to call repeatedly: an already null handle returns at once.
		if (moDB == null) return;
		
		if (moDB.isOpen()) {
			moDB.close();
		}
		moDB = null;
		// Frees SQLite's cached memory once the connection is gone.
		SQLiteDatabase.releaseMemory();
	}
	
	/**
	 * Returns true when no preference path is stored. Returns false when a canonical path cannot
	 * be resolved.
	 */
	public static boolean isDefaultDBFile(Context con) {
		File preferencesDB = getPreferencesDBFile(con);
		File defaultDB = getDefaultDBFile(con);
		
		if (preferencesDB == null) return true;
		if (defaultDB == null) return true;
		
		try {
			return defaultDB.getCanonicalPath().equals(preferencesDB.getCanonicalPath());
		} catch (IOException e) {
			LogUtils.Message("preferencesDB.getCanonicalPath() : Error\n", e);
			return false;
		}
	}
	
	/**
	 * The preference path is used only if the file exists and is readable. A missing file also
	 * removes the stored key, so later calls go straight to the default path. An unreadable file
	 * falls back without removing the key.
	 */
	public static File getDBFile(Context con) {
		File dbFile = getPreferencesDBFile(con);
		if (dbFile == null) dbFile = getDefaultDBFile(con);
		if (dbFile.exists()) {
			if (!dbFile.canRead()) dbFile = getDefaultDBFile(con);
		} else {
			dbFile = getDefaultDBFile(con);
			SharedPreferences pref = con.getSharedPreferences("Golttona", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = pref.edit();
			edit.remove("DatabaseDir");
			edit.apply();
		}
		
		return dbFile;
	}
	
	private static File getPreferencesDBFile(Context con) {

		SharedPreferences pref = con.getSharedPreferences("Golttona", Context.MODE_PRIVATE);
		// The stored value is used as the database file path itself.
		String strPath = pref.getString("DatabaseDir", "");
		if (strPath.length() == 0) return null;
		return new File(strPath);
	}
	
	private static File getDefaultDBFile(Context con) {
		return con.getDatabasePath(DB_NAME);
	}
	
	public void begin() {
		moDB.beginTransaction();
	}
	
	public void commit() {
		// Marking success before endTransaction is what keeps the changes. rollback ends without
		// marking, so the work is discarded.
		moDB.setTransactionSuccessful();
		moDB.endTransaction();
	}
	
	public void rollback() {
		// Does nothing when no database is open, so error paths may call it after a failed open.
		if (moDB == null) return;
		moDB.endTransaction();
	}

	public static void deleteDataBase(File f) {
		//	API 16以上と以下で処理を変更
        if (Build.VERSION.SDK_INT >= 16) {
            SQLiteDatabase.deleteDatabase(f);
        } else {
            f.delete();
            new File(f.getPath() + "-journal").delete();
            new File(f.getPath() + "-shm").delete();
            new File(f.getPath() + "-wal").delete();
        }

	}

    /**
     * プロパティ値を更新
     * @param name プロパティ名
     * @param value 値
     */
	public void setPropertyValue(String name, String value) {
		String[] args = new String[1];
		args[0] = name;
		// Deleting first lets the insert succeed under the unique index on PROPERTY_NAME, leaving
		// one row per name. The pair is not wrapped in a transaction here.
		moDB.execSQL("DELETE FROM USER_PROPERTY WHERE  PROPERTY_NAME = ?", args);
		
		String[] a2 = new String[2];
		a2[0] = name;
		a2[1] = value;
		moDB.execSQL("INSERT INTO USER_PROPERTY(  PROPERTY_NAME,  PROPERTY_VALUE )VALUES(?, ?)", a2);
	}

	public static String getDBName() {
		return DB_NAME;
	}

}
