/*
 * Maintenance queries on the app database: vacuum, SQLite and schema versions, table names, row
 * counts and file size. The cursor-based methods close their cursor in a finally block. vacuum,
 * getSqliteVersion and getDbVersion return nothing, an empty string or -1 when no database is
 * open.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;

import java.util.ArrayList;

public class GolttonaDB extends GolttonaDBEngin{

  /**
   * データベースを最適化（VACUUM）する
   */
  public void vacuum(){
    if(moDB == null) return;
    moDB.execSQL("vacuum");
  }

  /**
   * SQLiteのバージョンを返す<br>
   * @return バージョン
   */
  public String getSqliteVersion(){
    if(moDB == null) return "";
    String sSql = "SELECT sqlite_version()";
    Cursor oCur = moDB.rawQuery(sSql, null);
    try{
      oCur.moveToFirst();
      return oCur.getString(0);
    }finally{
      oCur.close();
    }
  }

  /**
   * DBのバージョンを返す<br>
   * @return バージョン
   */
  public int getDbVersion(){
    if(moDB == null) return -1;
    // getVersion returns the schema version number that the database stores in its header.
    return moDB.getVersion();
  }

  /**
   * データべースのテーブル名をArrayListで返す<br>
   * @return データベースのテーブル名
   */
  public ArrayList<String> getTableList(){
    ArrayList<String> oList = new ArrayList<String>();
    // Only entries of type table are listed, which leaves out the indexes, views and triggers in
    // sqlite_master, and the names come back sorted.
    String sSql = "SELECT NAME FROM sqlite_master " +
        "WHERE TYPE='table' ORDER BY NAME";
    Cursor oCur = moDB.rawQuery(sSql, null);

    oList.clear();
    try{
      oCur.moveToFirst();
      while(true){
        if(oCur.isAfterLast()) break;
        oList.add(oCur.getString(0));
        oCur.moveToNext();
      }
    }finally{
      oCur.close();
    }
    return oList;
  }

  /**
   * 指定したテーブルの行数を返す<br>
   * @param sTableName テーブル名
   * @return 行数
   */
  public int getTableRowCount(String sTableName){
    // テーブル名は識別子としてクォートする
    String sSql1 = "SELECT COUNT(*) FROM \"" + String.valueOf(sTableName).replace("\"", "\"\"") + "\"";
    // The name is wrapped in double quotes with each embedded quote doubled, which is SQL
    // identifier escaping; for example, a"b becomes "a""b". A null name becomes the text null
    // through String.valueOf.
    Cursor oCur1 = moDB.rawQuery(sSql1, null);
    try{
      oCur1.moveToFirst();
      return oCur1.getInt(0);
    }finally{
      oCur1.close();
    }
  }

  /**
   * データベースのデータ容量を返す<br>
   * @return データベース容量
   */
  public long getDatabaseSize(){
    return getDBFile(moCon).length();
  }
}
