/*
 * Rewrites stored rounds in place with sample data. It clears every competition name and memo, and
 * renames each distinct player to a name from a string-array resource chosen by position. On the
 * EN path it also renames each distinct club in the same way. Finally it reloads every round
 * through GetRoundData and writes its caption back to SCORE_BOOK. execute picks the path from the
 * language code, and any other code does nothing.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.golttonaF.R;

import java.util.ArrayList;

public class MakeTestData extends GolttonaDBEngin {

	public static final String JA = "JA";
	/**
	 * The EN constant holds the string "NE", so callers must pass the constant itself rather than
	 * a literal "EN".
	 */
	public static final String EN = "NE";
	
	private String language = JA;

	public MakeTestData( String language ) {
		this.language = language;
	}

	public void execute() {
		// A null language makes this equals call throw a NullPointerException.
		if( language.equals( JA ) ) {
			makeTestDataJa();
		}
		else if( language.equals( EN ) ) {
			makeTestDataUs();
		}
	}
	
	/**
	 * The JA path does not update club names, unlike makeTestDataUs.
	 */
	private void makeTestDataJa() {
		final ArrayList<String> players = new ArrayList<String>();
		getPlayers( players );
		if( players.size() == 0 ) return;
		final String nameJa[] = moCon.getResources().getStringArray( R.array.namesJa );
		updateCompeAndMemo();
		for( int index = 0; index < players.size(); ++index ) {
			// Names are assigned cyclically. For example, with five players and three names, index
			// 3 gets nameJa[0], the same name as index 0.
			updatePlayerName( players.get( index ) , nameJa[ index % nameJa.length ] );
		}
		updateTitle();
	}
	
	private void makeTestDataUs() {
		updateCompeAndMemo();
		updatePlayerName();
		updateClubName();
		updateTitle();
	}
	
	/**
	 * player_NameのTestデータを作成します。
	 */
	private void updatePlayerName() {
		final ArrayList<String> players = new ArrayList<String>();
		getPlayers( players );
		if( players.size() == 0 ) return;
		final String nameUs[] = moCon.getResources().getStringArray( R.array.namesUs );
		for( int index = 0; index < players.size(); ++index ) {
			updatePlayerName( players.get( index ) , nameUs[ index % nameUs.length ] );
		}
	}
	
	/**
	 * 指定したプレイヤー名を変更します。
	 * 
	 * @param oldPlayerName - 変更前のプレイヤー名
	 * @param newPlayerName - 変更後のプレイヤー名
	 */
	private void updatePlayerName( String oldPlayerName , String newPlayerName ) {
		// The parameter order (new name, then old name) matches the SET placeholder followed by
		// the WHERE placeholder, and both UPDATE statements below use it.
		String[] params = new String [] { newPlayerName , oldPlayerName };
		String sql =
			"UPDATE SEARCH_KEY SET " +
			"  PLAYER_NAME = ?" +
			" WHERE" +
			"  PLAYER_NAME = ?";
		// The old name is the stored value from getPlayers, so it matches this WHERE as stored.
		moDB.execSQL( sql , params );
		sql =
			"UPDATE PLAYER_DATA SET " + 
			"  PLAYER_NAME = ?" +
			" WHERE" +
			"  PLAYER_NAME = ?";
		moDB.execSQL( sql , params );
	}
	
	/**
	 * 全てのTITLEを再設定します。
	 */
	private void updateTitle() {
		// If the query fails, the method returns without changing any caption.
		Cursor cur;
		String sql = "SELECT BOOK_NO FROM SCORE_BOOK ORDER BY BOOK_NO";
		try {
			cur = moDB.rawQuery( sql , null );
		}
		catch( Exception e ) {
			return;
		}
		if( cur.getCount() == 0 ) { cur.close(); return ; }
		
		cur.moveToFirst();
		final GetRoundData getRoundData = new GetRoundData( moCon , moDB );
		final SQLiteStatement updateSQL =
			moDB.compileStatement("UPDATE SCORE_BOOK SET"
				+ " CAPTION=?"
				+ " WHERE"
				+ " BOOK_NO = ?"
			);
		while( true ) {
			final int bookNo = cur.getInt( 0 );
			// The caption built by GetRoundData for the round, after the name and club updates, is
			// written back to the same book.
			final RoundData roundData = getRoundData.execute( bookNo );
			updateSQL.bindString( 1 , roundData.getCaption() );
			updateSQL.bindLong( 2 , bookNo );
			updateSQL.executeUpdateDelete();
			// The count check above guarantees a first row, and the loop ends after handling the
			// row where isLast is true.
			if( cur.isLast() ) break;
			cur.moveToNext();
		}	
		updateSQL.close();
		cur.close();
	}

	private void updateCompeAndMemo() {
		// There is no WHERE clause, so every SCORE_BOOK row loses its competition name and memo.
		String sql =
			"UPDATE SCORE_BOOK SET " + 
			"  COMPE_NAME = ''" +
			",  MEMO = ''";
		moDB.execSQL( sql );
	}
	
	/**
	 * Club_Nameのテストデータを作成します。
	 */
	private void updateClubName() {
		final ArrayList<String> clubs = new ArrayList<String>();
		getClubs( clubs );
		if( clubs.size() == 0 ) return;
		final String clubsUs[] = moCon.getResources().getStringArray( R.array.clubsUs );
		for( int index = 0; index < clubs.size(); ++index ) {
			updateClubName( clubs.get( index ) , clubsUs[ index % clubsUs.length ]  );
		}
	}	

	/**
	 * 指定したClub名を変更します。
	 * 
	 * @param oldClubName - 変更前のクラブ名
	 * @param newClubName - 変更後のクラブ名
	 */
	private void updateClubName( String oldClubName , String newClubName ) {
		final String sql =
			"UPDATE SCORE_BOOK SET " + 
			"  CLUB_NAME = ?" +
			" WHERE" +
			"  CLUB_NAME = ?";
		final String[] params = new String [] { newClubName , oldClubName };
		moDB.execSQL( sql , params );
		// The same old and new club names are also applied to SEARCH_KEY, so its club column
		// follows the change made in SCORE_BOOK.
		moDB.execSQL( "UPDATE SEARCH_KEY SET" +
				"   CLUB_NAME = ?" +
				" WHERE" +
				"  CLUB_NAME = ?"
				, params );
	}
	
	/**
	 * PLAYER_NAMEのユニークリストを取得します。
	 */
	private void getPlayers( ArrayList<String> orgPlayers ) {
		// A null list is ignored. Otherwise the list is cleared, so it holds only the names
		// returned by this query.
		if( orgPlayers == null ) return;
		orgPlayers.clear();
		
		final String sql = "SELECT DISTINCT PLAYER_NAME FROM PLAYER_DATA";
		final Cursor cur = moDB.rawQuery( sql , null );
		if( cur.getCount() == 0 ) { cur.close(); return; }
		cur.moveToFirst();
		while( true ) {
			// Null names and names that are blank after trimming are skipped. Kept names are added
			// untrimmed, so they still equal the stored value used in the UPDATE WHERE clause.
			if( ! cur.isNull( 0 ) ) {
				final String player = cur.getString( 0 );
				if( player.trim().length() != 0 ) {
					orgPlayers.add( player );
				}
			}
			if( cur.isLast() ) break;
			cur.moveToNext();
		}	
		cur.close();
	}
	
	/**
	 * コースのユニークリストを取得します。
	 * @param orgCourse - コースネームを追加するArrayList
	 */
	private void getClubs( ArrayList<String> orgCourse ) {
		if( orgCourse == null ) return;
		orgCourse.clear();
		
		final String sql = "SELECT DISTINCT CLUB_NAME FROM SCORE_BOOK";
		final Cursor cur = moDB.rawQuery( sql , null );
		if( cur.getCount() == 0 ) { cur.close(); return; }
		cur.moveToFirst();
		while( true ) {
			if( ! cur.isNull( 0 ) ) {
				final String course = cur.getString( 0 );
				course.trim();
				// As with players, blank club names are skipped and kept names are added exactly
				// as stored.
				if( course.trim().length() != 0 ) {
					orgCourse.add( course );
				}
			}
			if( cur.isLast() ) break;
			cur.moveToNext();
		}	
		cur.close();
	}
}
