package com.fenvelor.android.golttona.engin.database.sql;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvelor.android.golttona.CopulaSync;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.ProgressValues;
import com.fenvelor.android.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * データベースファイルのバックアップ・リストアを行うクラス
 * The backup location is kept in the "Golttona" preferences as "BackupDir" and "BackupFile".
 */
public class DBFileManager extends GolttonaDBEngin {

	private static final String BACKUP_FILE = "Golttona_backup.db";

	/**
	 * Never empty: defaults to the app's external files dir, or its internal files dir when no
	 * external storage is mounted.
	 */
	public static String getBackupDir(Context con) {
		File dir = con.getExternalFilesDir(null);
		if (dir == null) dir = con.getFilesDir();
		return getPreferences(con).getString("BackupDir", dir.getPath());
	}

	public static void setBackupDir(Context con, String dir) {
		getPreferences(con).edit().putString("BackupDir", dir).apply();
	}

	public static String getBackupFile(Context con) {
		return getPreferences(con).getString("BackupFile", BACKUP_FILE);
	}

	public static void setBackupFile(Context con, String file) {
		getPreferences(con).edit().putString("BackupFile", file).apply();
	}

	public static String getBackupFilePath(Context con) {
		return new File(getBackupDir(con), getBackupFile(con)).getPath();
	}

	public static String getDBName() {
		return GolttonaDBEngin.getDBName();
	}

	private static SharedPreferences getPreferences(Context con) {
		return con.getSharedPreferences("Golttona", Context.MODE_PRIVATE);
	}

	/**
	 * 使用中のデータベースを dir/file へコピーします。
	 * Requires OpenDb; the handle is closed first so the file on disk holds every committed change.
	 */
	public void backupDB(String dir, String file, CopulaSync task) throws Exception {
		File dbFile = getDBFile(moCon);
		Close();
		File toDir = new File(dir);
		if (!toDir.exists() && !toDir.mkdirs()) {
			throw new Exception("Cannot create directory : " + dir);
		}
		if (!copyDB(dbFile.getPath(), new File(toDir, file).getPath(), task)) {
			throw new Exception("Backup cancelled");
		}
	}

	/**
	 * from を to へ上書きコピーします。
	 * The target and its journal files are removed first. A cancelled copy deletes the partial
	 * target and returns false; I/O errors are thrown.
	 */
	public boolean copyDB(String from, String to, CopulaSync task) throws Exception {
		File fromFile = new File(from);
		File toFile = new File(to);
		deleteDataBase(toFile);

		ProgressValues values = new ProgressValues();
		values.max = (int) (fromFile.length() / 1024) + 1;
		byte[] buff = new byte[64 * 1024];
		long lCopied = 0;
		boolean fCancelled = false;
		try (InputStream in = new FileInputStream(fromFile); OutputStream out = new FileOutputStream(toFile)) {
			int iLen;
			while ((iLen = in.read(buff)) > 0) {
				if (task.isCancelled()) {
					fCancelled = true;
					break;
				}
				out.write(buff, 0, iLen);
				lCopied += iLen;
				values.value = (int) (lCopied / 1024);
				task.publishProgress(values);
			}
		}
		if (fCancelled) {
			LogUtils.Message("copyDB cancelled : " + to);
			toFile.delete();
		}
		return !fCancelled;
	}

	/**
	 * SCORE_BOOK テーブルを持つ SQLite ファイルなら true
	 */
	public boolean isGolttonaDB(String path) {
		try {
			OpenDbReadOnly(path);
			isExistsTable();
			return true;
		} catch (Exception e) {
			LogUtils.Message("isGolttonaDB : " + path, e);
			return false;
		} finally {
			Close();
		}
	}
}
