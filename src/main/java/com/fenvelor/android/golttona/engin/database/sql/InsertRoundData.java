/*
 * Saves one round into the score-book tables, with the caller-supplied book number written into
 * every row. execute follows one pattern per table: it compiles a SQLiteStatement, binds the
 * values, inserts, and closes the statement in a finally block, so the statement is released even
 * when a getter or insert throws. Tables are filled in a fixed order: book header, halves,
 * players, match-play pairs, game-style rates, opponents, Nassau, Stableford, Las Vegas, Olympic,
 * search keys, holes and scores, then summary rows through the statement inherited from
 * InsertRound. Several tables receive rows only for values that differ from a default. No
 * transaction is opened here.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenvelor.android.golttona.engin.round_data.HoleData;
import com.fenvelor.android.golttona.engin.round_data.Opponents;
import com.fenvelor.android.golttona.engin.round_data.PlayerData;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.android.golttona.engin.round_data.ScoreData;

/**
 * Holds no state of its own; it uses the database handle moDB and the summary-statement helpers
 * inherited from InsertRound.
 */
public class InsertRoundData extends InsertRound {

	public InsertRoundData( SQLiteDatabase db ) {
		super( db );
	}
	
	/**
	 * Every row starts with bookNo, so that number groups all rows of one round across the tables.
	 * Nothing here checks whether that number is already stored.
	 */
	public void execute( RoundData roundData , int bookNo )
	{
		// スコアーブック追加
		final SQLiteStatement milaTiaSQL =
			moDB.compileStatement( "INSERT INTO SCORE_BOOK( "
				+ " BOOK_NO, "
				+ " PLAY_YEAR, "
				+ " PLAY_MONTH, "
				+ " PLAY_DAY, "
				+ " CLUB_NAME, "
				+ " ADDRESS, "
				+ " ZIP_CODE, "
				+ " PHONE_NO, "
				+ " CAPTION, "
				+ " COMPE_NAME, "
				+ " MEMO, "
				+ " CONDITION_01, "
				+ " CONDITION_02, "
				+ " CONDITION_03, "
				+ " CONDITION_04, "
				+ " CONDITION_05, "
				+ " CONDITION_06, "
				+ " CONDITION_07, "
				+ " CONDITION_08, "
				+ " CONDITION_09, "
				+ " CONDITION_10, "
				+ " HANDYCAP_SYSTEM, "
				+ " MAX_HANDYCAP, "
				+ " HANDYCAP_CUT, "
				+ " NEGATIVE_HANDYCAP "
				+ ")VALUES( "
				+ "?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, ?, ?, "
				+ "? )"
			);
		// The statement has 25 placeholders, written as three groups of eight plus one. The bind
		// indexes 1 to 25 must follow the column list in the same order.
		try {
			milaTiaSQL.bindLong( 1 , bookNo );
			milaTiaSQL.bindLong( 2 , roundData.getPlayDateYear() );
			milaTiaSQL.bindLong( 3 , roundData.getPlayDateMonth() );
			milaTiaSQL.bindLong( 4 , roundData.getPlayDateDay() );
			milaTiaSQL.bindString( 5 , roundData.getCCData().getCCName() );
			milaTiaSQL.bindString( 6 , roundData.getCCData().getAddress() );
			milaTiaSQL.bindString( 7 , roundData.getCCData().getZipCode() );
			milaTiaSQL.bindString( 8 , roundData.getCCData().getPhoneNo() );
			milaTiaSQL.bindString( 9 , roundData.getCaption() );
			milaTiaSQL.bindString( 10 , roundData.getCompeName() );
			milaTiaSQL.bindString( 11 , roundData.getMemo() );
			// Conditions are read at indexes 0 to 9, so getCondition() must return at least ten
			// elements. Otherwise the index exception is raised before executeInsert, and the
			// finally block still closes the statement.
			milaTiaSQL.bindLong( 12, roundData.getCondition()[ 0 ] );
			milaTiaSQL.bindLong( 13, roundData.getCondition()[ 1 ] );
			milaTiaSQL.bindLong( 14, roundData.getCondition()[ 2 ] );
			milaTiaSQL.bindLong( 15, roundData.getCondition()[ 3 ] );
			milaTiaSQL.bindLong( 16, roundData.getCondition()[ 4 ] );
			milaTiaSQL.bindLong( 17, roundData.getCondition()[ 5 ] );
			milaTiaSQL.bindLong( 18, roundData.getCondition()[ 6 ] );
			milaTiaSQL.bindLong( 19, roundData.getCondition()[ 7 ] );
			milaTiaSQL.bindLong( 20, roundData.getCondition()[ 8 ] );
			milaTiaSQL.bindLong( 21, roundData.getCondition()[ 9 ] );
			milaTiaSQL.bindLong( 22, roundData.getHandycapSystem().getHandycapSystem() );
			milaTiaSQL.bindLong( 23, roundData.getHandycapSystem().getMaxHandycap() );
			milaTiaSQL.bindLong( 24, roundData.getHandycapSystem().getHandycapCut() );
			milaTiaSQL.bindLong( 25, roundData.getHandycapSystem().getNegativeHdcp() );
			milaTiaSQL.executeInsert();
		}
		finally {
			// Closing in finally keeps the compiled statement from staying open after a failed
			// bind or insert.
			milaTiaSQL.close();
		}
		
		// ハーフ選択
		final SQLiteStatement halfDataSQL =
			moDB.compileStatement( "INSERT INTO HALF_DATA( "
				+ " BOOK_NO, "
				+ " NINE, "
				+ " USE_TEE_NAME, "
				+ " COURSE_NAME, "
				+ " START_HOLE_NO, "
				+ " START_HOUR, "
				+ " START_MINUTE "
				+ ")VALUES("
				+ "?, ?, ?, ?, ?, ?, ?"
				+ ")"
			);
		try {
			// NINE is written 0-based here (halfIndex), while HOLE_DATA and SCORE_DATA below write
			// nineIndex + 1.
			final int halfCount = roundData.getCCData().getHalfCount();
			for( int halfIndex = 0; halfIndex < halfCount; ++halfIndex ) {
				// The statement is reused for each half, and all seven values are rebound on every
				// pass, so no value carries over from the previous half.
				halfDataSQL.bindLong( 1 , bookNo );
				halfDataSQL.bindLong( 2 , halfIndex );
				halfDataSQL.bindString( 3 , roundData.getCCData().getUseTeeName( halfIndex ) );
				halfDataSQL.bindString( 4 , roundData.getCCData().getCourseName( halfIndex ) );
				halfDataSQL.bindLong( 5 , roundData.getCCData().getStartHole( halfIndex ) );
				halfDataSQL.bindLong( 6 , roundData.getCCData().getStarTimeHour( halfIndex ) );
				halfDataSQL.bindLong( 7 , roundData.getCCData().getStarTimeMinute( halfIndex ) );
				halfDataSQL.executeInsert();
			}
		}
		finally {
			halfDataSQL.close();
		}
		
		// プレーヤー情報追加
		final SQLiteStatement playerDataSQL =
			moDB.compileStatement( "INSERT INTO PLAYER_DATA( "
				+ " BOOK_NO, "
				+ " PLAYER_ID, "
				+ " PLAYER_NAME, "
				+ " PLAYER_HDCP "
				+ ")VALUES(?, ?, ?, ?)"
			);
		try {
			final int playerDataCount = roundData.getPlayerDataCount();
			for( int playerIndex = 0; playerIndex < playerDataCount; ++playerIndex ) {
				final PlayerData  playerData = roundData.getPlayerData( playerIndex );
				playerDataSQL.bindLong( 1 , bookNo );
				// PLAYER_ID is the player's position in roundData, and the same index identifies
				// the player in every later table.
				playerDataSQL.bindLong( 2 , playerIndex );
				playerDataSQL.bindString( 3 , playerData.getName() );
				playerDataSQL.bindDouble( 4 , playerData.getHdcp() );
				playerDataSQL.executeInsert();
			}
		}
		finally {
			playerDataSQL.close();
		}

		//マッチプレー
		SQLiteStatement matchPlaySQL =
			moDB.compileStatement( "INSERT INTO MATCH_PLAY( "
				+ " BOOK_NO, "
				+ " PLAYER_ID, "
				+ " PARTNER_ID "
				+ ")VALUES(?, ?, ?)"
			);
		try {
			// The loop runs over a fixed four players, not getPlayerDataCount, so getPlayerData
			// must return an object for indexes 0 to 3.
			for( int playerIndex = 0; playerIndex < 4; ++playerIndex ) {
				final int matchPlayPartner = roundData.getPlayerData( playerIndex ).getMatchPlayPartner();
				// A negative partner means none, and only pairs that are set get a row. For
				// example, player 0 paired with 2 and player 2 paired with 0 gives two rows.
				if( matchPlayPartner >= 0 ) {
					matchPlaySQL.bindLong( 1 , bookNo );
					matchPlaySQL.bindLong( 2 , playerIndex );
					matchPlaySQL.bindLong( 3 , matchPlayPartner );
					matchPlaySQL.executeInsert();
				}
			}
		}
		finally {
			matchPlaySQL.close();
		}
		
		//ゲームスタイル・オプション
		final int rateCount = roundData.getRateCount();
		SQLiteStatement draviLinRateSQL =
			moDB.compileStatement( "INSERT INTO GAME_STYLE_OPTION( "
				+ " BOOK_NO, "
				+ " GAME_STYLE, "
				+ " RATE "
				+ ")VALUES(?, ?, ?)"
			);
		try {
			for( int rateIndex = 0; rateIndex < rateCount; ++rateIndex ) {
				final float rate = roundData.getGameRate( rateIndex );
				// A style whose rate is exactly 1.0f gets no row, so only rates that differ from
				// 1.0 are stored, keyed by the style index.
				if( rate != 1.0f ) {
					draviLinRateSQL.bindLong( 1 , bookNo );
					draviLinRateSQL.bindLong( 2 , rateIndex );
					draviLinRateSQL.bindDouble( 3 , rate );
					draviLinRateSQL.executeInsert();
				}
			} 
		}
		finally {
			draviLinRateSQL.close();
		}
		
		//対戦表
		final int opponentsCount = roundData.getRateCount();
		SQLiteStatement opponentsSQL =
			moDB.compileStatement( "INSERT INTO OPPONENTS( "
				+ " BOOK_NO, "
				+ " GAME_STYLE, "
				+ " PLAYER_ID, "
				+ " OPPONENT "
				+ ")VALUES(?, ?, ?, ?)"
			);
		try {
			for( int playerIndex = 0; playerIndex < 4; ++playerIndex ) {
				final PlayerData  playerData = roundData.getPlayerData( playerIndex );
				for( int styleIndex = 0; styleIndex < opponentsCount; ++styleIndex ) {
					final Opponents opponents = playerData.getOpponents( styleIndex );
					for( int opponentIndex = 0; opponentIndex < 4; ++opponentIndex ) {
						// Self-pairings are dropped. For example, if player 1 is marked against
						// players 0, 1 and 3, only the rows (1,0) and (1,3) are written.
						if( opponents.isOpponent( opponentIndex ) && playerIndex != opponentIndex ) {
							opponentsSQL.bindLong( 1 , bookNo );
							opponentsSQL.bindLong( 2 , styleIndex );
							opponentsSQL.bindLong( 3 , playerIndex );
							opponentsSQL.bindLong( 4 , opponentIndex );
							opponentsSQL.executeInsert();
						}
					}
				}
			}
		}
		finally {
			opponentsSQL.close();
		}

		//ナッソーポイント
		SQLiteStatement nassauSQL =
			moDB.compileStatement( "INSERT INTO NASSAU( "
				+ " BOOK_NO, "
				+ " NINE, "
				+ " GAME_STYLE, "
				+ " POINT "
				+ ")VALUES(?, ?, ?, ?)"
			);
		try {
			for( int nineIndex = 0; nineIndex < 3; ++nineIndex ) {
				final int point = roundData.getNassauPoint( nineIndex );
				final int style = roundData.getNassauStyle( nineIndex );
				// A row is stored only when the style is nonzero or the point differs from 10 on
				// index 0 or from 5 on indexes 1 and 2. For example, index 1 with style 0 and
				// point 5 gets no row, while point 7 does.
				if( style != 0 || 
					( nineIndex == 0 && point != 10 ) ||
					( ( nineIndex == 1 || nineIndex == 2 ) && point != 5 ) )
				{
				nassauSQL.bindLong( 1 , bookNo );
				nassauSQL.bindLong( 2 , nineIndex );
				nassauSQL.bindLong( 3 , style );
				nassauSQL.bindLong( 4 , point );
				nassauSQL.executeInsert();
				}
			}
		}
		finally {
			nassauSQL.close();
		}	
		
		//ステーブルフォードポイント
		final int countPoint = roundData.getCountStablefordPoint();
		final int minScore = roundData.getMinStablefordScore();
		SQLiteStatement stablefordSQL =
			moDB.compileStatement( "INSERT INTO STABLEFORD( "
				+ " BOOK_NO, "
				+ " SCORE, "
				+ " POINT "
				+ ")VALUES(?, ?, ?)"
			);
		try {
			for( int pointIndex = 0; pointIndex < countPoint; ++pointIndex ) {
				final int score = pointIndex + minScore;
				// Only scores that isUpdateStablefordPoint flags get a row, with the score value
				// itself as the key rather than pointIndex.
				if( roundData.isUpdateStablefordPoint( score ) ) {
					final int point = roundData.getStablefordPoint( score );
					stablefordSQL.bindLong( 1 , bookNo );
					stablefordSQL.bindLong( 2 , score );
					stablefordSQL.bindLong( 3 , point );
					stablefordSQL.executeInsert();
				}
			}
		}
		finally {
			stablefordSQL.close();
		}		

		//LasVegs
		if( roundData.getLasVegasTeamType() != 0 ) {
			final int teamType = roundData.getLasVegasTeamType();
			final int needFTB = roundData.getFtB() ? 1 : 0;
			SQLiteStatement lasVegasSQL =
				moDB.compileStatement( "INSERT INTO LASVEGAS( "
					+ " BOOK_NO, "
					+ " TEAM_TYPE, "
					+ " FTB "
					+ ")VALUES(?, ?, ?)"
				);
			try {
				lasVegasSQL.bindLong( 1 , bookNo );
				lasVegasSQL.bindLong( 2 , teamType );
				lasVegasSQL.bindLong( 3 , needFTB );
				lasVegasSQL.executeInsert();
			}
			finally {
				lasVegasSQL.close();
			}
		}		
		
		//オリンピック競技
		if( roundData.getOlympicCompetitiorsCount() != 0 ) {
			SQLiteStatement olympicSQL =
				moDB.compileStatement( "INSERT INTO OLYMPIC( "
					+ " BOOK_NO, "
					+ " MEDAL, "
					+ " POINT "
					+ ")VALUES(?, ?, ?)"
				);
			try {
				for( int medal = 0; medal < 5; ++medal ) {
					// The bindings are cleared and then all three values are rebound before each
					// medal insert.
					olympicSQL.clearBindings();
					olympicSQL.bindLong( 1 , bookNo );
					olympicSQL.bindLong( 2 , medal );
					olympicSQL.bindLong( 3 , roundData.getOlympicMedalPoint( medal ) );
					olympicSQL.executeInsert();
				}
			}
			finally {
				olympicSQL.close();
			}
			
			// The variable is reused for the COMPETITORS statement once the medal statement has
			// been closed in the finally block above.
			olympicSQL =
				moDB.compileStatement( "INSERT INTO COMPETITORS( "
					+ " BOOK_NO, "
					+ " GAME_STYLE, "
					+ " PLAYER_ID "
					+ ")VALUES(?, ?, ?)"
				);
			try {
				for( int player = 0; player < 4; ++player ) {
					if( roundData.getPlayerData( player ).getOlympicCompetitiors() ) {
						olympicSQL.clearBindings();
						olympicSQL.bindLong( 1 , bookNo );
						// Every competitor row gets GAME_STYLE 5, and only players whose
						// getOlympicCompetitiors is true get a row.
						olympicSQL.bindLong( 2 , 5L );
						olympicSQL.bindLong( 3 , player );
						olympicSQL.executeInsert();
					}
				}
			}
			finally {
				olympicSQL.close();
			}
		}		
		
		// One search row is written per player with a score. PLAY_DATE is the single long value
		// from getPlayDateLong, whereas SCORE_BOOK stores the year, month and day in separate
		// columns.
		final SQLiteStatement searchKeySQL =
			moDB.compileStatement( "INSERT INTO SEARCH_KEY( "
				+ " BOOK_NO, "
				+ " PLAYER_ID, "
				+ " PLAYER_NAME, "
				+ " PLAY_DATE, "
				+ " CLUB_NAME, "
				+ " COMPE_NAME, "
				+ " MEMO "
				+ ")VALUES(?, ?, ?, ?, ?, ?, ?)"
			);
		try {	
			for( int playerIndex = 0; playerIndex < roundData.getPlayerDataCount(); ++playerIndex ) {
				// Players whose score is empty get no search row, so they are not found by this
				// table.
				if( roundData.getPlayerData( playerIndex ).isEmptyScore() ) continue;
				searchKeySQL.bindLong( 1 , bookNo );
				searchKeySQL.bindLong( 2 , playerIndex );
				searchKeySQL.bindString( 3 , roundData.getPlayerData( playerIndex ).getName() );
				searchKeySQL.bindLong( 4 , roundData.getPlayDateLong() );
				searchKeySQL.bindString( 5 , roundData.getCCData().getCCName() );
				searchKeySQL.bindString( 6 , roundData.getCompeName() );
				searchKeySQL.bindString( 7 , roundData.getMemo() );
				searchKeySQL.executeInsert();
			}
		}
		finally {
			searchKeySQL.close();
		}
		
		// Hole rows come from the course data for each half, not from the players.
		final SQLiteStatement holeDataSQL =
			moDB.compileStatement( "INSERT INTO HOLE_DATA( "
				+ " BOOK_NO, "
				+ " NINE, "
				+ " HOLE_ORDER, "
				+ " HDCP, "
				+ " YRD, "
				+ " PAR, "
				+ " BLIND_HOLE "
				+ ")VALUES(?, ?, ?, ?, ?, ?, ?)"
			);
		try {
			final int halfCount = roundData.getCCData().getHalfCount();
			for( int nineIndex = 0; nineIndex < halfCount; ++nineIndex ) {
				final int holeCount = roundData.getCCData().getHoleCount( nineIndex );
				for( int orderIndex = 0; orderIndex < holeCount; ++orderIndex ) {
					final HoleData holeData = roundData.getCCData().getHoleData( nineIndex , orderIndex );
					holeDataSQL.bindLong( 1 , bookNo );
					holeDataSQL.bindLong( 2 , nineIndex + 1 /* 1origin */ );
					// HOLE_ORDER here comes from holeData.getOrder(), not from the loop index as
					// it does in SCORE_DATA.
					holeDataSQL.bindLong( 3 , holeData.getOrder() );
					holeDataSQL.bindLong( 4 , holeData.getHDCP() );
					holeDataSQL.bindLong( 5 , holeData.getYrd() );
					holeDataSQL.bindLong( 6 , holeData.getPar() );
					holeDataSQL.bindLong( 7 , holeData.getBlindHole() );
					holeDataSQL.executeInsert();
				}
			}
		}
		finally {
			holeDataSQL.close();
		}

		// Score rows are written per player, half and hole. The half and hole counts come from
		// each PlayerData, not from the course data.
		final SQLiteStatement scoreDataSQL =
			moDB.compileStatement( "INSERT INTO SCORE_DATA( "
				+ " BOOK_NO, "
				+ " PLAYER_ID, "
				+ " NINE, "
				+ " HOLE_ORDER, "
				+ " SCORE, "
				+ " PUT, "
				+ " SHOT_ORDER, "
				+ " MEDAL, "
				+ " ADDITIONAL_POINT "
				+ ")VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)"
			);
		try {
			final int playerCount = roundData.getPlayerDataCount();
			for( int playerIndex = 0; playerIndex < playerCount; ++playerIndex ) {
				final PlayerData playerData = roundData.getPlayerData( playerIndex );
				final int halfCount = playerData.getHalfDataCount();
				for( int nineIndex = 0; nineIndex < halfCount; ++nineIndex ) {
					final int holeCount = playerData.getScoreDataCount( nineIndex );
					for( int orderIndex = 0; orderIndex < holeCount; ++orderIndex ) {
						final ScoreData scoreData = playerData.getScoreData( nineIndex , orderIndex );
						// Scores that are still initial are skipped, so a hole that was never
						// entered leaves no SCORE_DATA row.
						if( scoreData.isInitialData() ) continue;
						scoreDataSQL.bindLong( 1 , bookNo );
						scoreDataSQL.bindLong( 2 , playerIndex );
						scoreDataSQL.bindLong( 3 , nineIndex + 1 /* 1origin */ );
						// HOLE_ORDER here is the 1-based loop position, while HOLE_DATA stores
						// getOrder().
						scoreDataSQL.bindLong( 4 , orderIndex + 1 /* 1origin */ );
						scoreDataSQL.bindLong( 5 , scoreData.getScore() );
						scoreDataSQL.bindLong( 6 , scoreData.getPut() );
						scoreDataSQL.bindLong( 7 , scoreData.getShotOrder() );
						scoreDataSQL.bindLong( 8 , scoreData.getMedal() );
						scoreDataSQL.bindLong( 9 , scoreData.getOtherPointValue() );
						scoreDataSQL.executeInsert();
					}
				}
			}
		}
		finally {
			scoreDataSQL.close();
		}
		
		// The shared summary statement must be opened before any insertRoundSummary call, and the
		// finally block below closes it even if one of those calls fails.
		openInsertRoundSummaryStatement();
		try {
			// Seventy calls follow. The first argument runs 0 to 6, the second 0 to 2, the third
			// is one of 0, 3, 4 or 5, and the boolean is true only when the first argument is 0, 2
			// or 4.
			insertRoundSummary( roundData , bookNo , 0 , 0 , 0 , true );
			insertRoundSummary( roundData , bookNo , 0 , 0 , 3 , true );
			insertRoundSummary( roundData , bookNo , 0 , 0 , 4 , true );
			insertRoundSummary( roundData , bookNo , 0 , 0 , 5 , true );
			
			insertRoundSummary( roundData , bookNo , 0 , 1 , 0 , true );
			insertRoundSummary( roundData , bookNo , 0 , 1 , 3 , true );
			insertRoundSummary( roundData , bookNo , 0 , 1 , 4 , true );
			insertRoundSummary( roundData , bookNo , 0 , 1 , 5 , true );
			
			insertRoundSummary( roundData , bookNo , 0 , 2 , 0 , true );
			insertRoundSummary( roundData , bookNo , 0 , 2 , 3 , true );
			insertRoundSummary( roundData , bookNo , 0 , 2 , 4 , true );
			insertRoundSummary( roundData , bookNo , 0 , 2 , 5 , true );
			
			
			// This group and the others with first argument 1, 3, 5 or 6 pass false as the last
			// argument.
			insertRoundSummary( roundData , bookNo , 1 , 0 , 0 , false );
			insertRoundSummary( roundData , bookNo , 1 , 0 , 3 , false );
			insertRoundSummary( roundData , bookNo , 1 , 0 , 4 , false );
			insertRoundSummary( roundData , bookNo , 1 , 0 , 5 , false );
			
			insertRoundSummary( roundData , bookNo , 1 , 1 , 0 , false );
			insertRoundSummary( roundData , bookNo , 1 , 1 , 3 , false );
			insertRoundSummary( roundData , bookNo , 1 , 1 , 4 , false );
			insertRoundSummary( roundData , bookNo , 1 , 1 , 5 , false );
			
			insertRoundSummary( roundData , bookNo , 1 , 2 , 0 , false );
			insertRoundSummary( roundData , bookNo , 1 , 2 , 3 , false );
			insertRoundSummary( roundData , bookNo , 1 , 2 , 4 , false );
			insertRoundSummary( roundData , bookNo , 1 , 2 , 5 , false );
			
			
			insertRoundSummary( roundData , bookNo , 2 , 0 , 0 , true );
			insertRoundSummary( roundData , bookNo , 2 , 0 , 3 , true );
			insertRoundSummary( roundData , bookNo , 2 , 0 , 4 , true );
			insertRoundSummary( roundData , bookNo , 2 , 0 , 5 , true );
			
			insertRoundSummary( roundData , bookNo , 2 , 1 , 0 , true );
			insertRoundSummary( roundData , bookNo , 2 , 1 , 3 , true );
			insertRoundSummary( roundData , bookNo , 2 , 1 , 4 , true );
			insertRoundSummary( roundData , bookNo , 2 , 1 , 5 , true );
			
			insertRoundSummary( roundData , bookNo , 2 , 2 , 0 , true );
			insertRoundSummary( roundData , bookNo , 2 , 2 , 3 , true );
			insertRoundSummary( roundData , bookNo , 2 , 2 , 4 , true );
			insertRoundSummary( roundData , bookNo , 2 , 2 , 5 , true );
			
			
			insertRoundSummary( roundData , bookNo , 3 , 0 , 0 , false );
			insertRoundSummary( roundData , bookNo , 3 , 0 , 3 , false );
			insertRoundSummary( roundData , bookNo , 3 , 0 , 4 , false );
			insertRoundSummary( roundData , bookNo , 3 , 0 , 5 , false );
			
			insertRoundSummary( roundData , bookNo , 3 , 1 , 0 , false );
			insertRoundSummary( roundData , bookNo , 3 , 1 , 3 , false );
			insertRoundSummary( roundData , bookNo , 3 , 1 , 4 , false );
			insertRoundSummary( roundData , bookNo , 3 , 1 , 5 , false );
			
			insertRoundSummary( roundData , bookNo , 3 , 2 , 0 , false );
			insertRoundSummary( roundData , bookNo , 3 , 2 , 3 , false );
			insertRoundSummary( roundData , bookNo , 3 , 2 , 4 , false );
			insertRoundSummary( roundData , bookNo , 3 , 2 , 5 , false );
			
			
			// First argument 4 is summarised with only the single combination 0, 0.
			insertRoundSummary( roundData , bookNo , 4 , 0 , 0 , true );
			
			
			insertRoundSummary( roundData , bookNo , 5 , 0 , 0 , false );
			insertRoundSummary( roundData , bookNo , 5 , 0 , 3 , false );
			insertRoundSummary( roundData , bookNo , 5 , 0 , 4 , false );
			insertRoundSummary( roundData , bookNo , 5 , 0 , 5 , false );
			
			insertRoundSummary( roundData , bookNo , 5 , 1 , 0 , false );
			insertRoundSummary( roundData , bookNo , 5 , 1 , 3 , false );
			insertRoundSummary( roundData , bookNo , 5 , 1 , 4 , false );
			insertRoundSummary( roundData , bookNo , 5 , 1 , 5 , false );
			
			insertRoundSummary( roundData , bookNo , 5 , 2 , 0 , false );
			insertRoundSummary( roundData , bookNo , 5 , 2 , 3 , false );
			insertRoundSummary( roundData , bookNo , 5 , 2 , 4 , false );
			insertRoundSummary( roundData , bookNo , 5 , 2 , 5 , false );
			
			
			// First argument 6 uses third values 0, 4 and 5 only, giving nine calls instead of
			// twelve.
			insertRoundSummary( roundData , bookNo , 6 , 0 , 0 , false );
			insertRoundSummary( roundData , bookNo , 6 , 0 , 4 , false );
			insertRoundSummary( roundData , bookNo , 6 , 0 , 5 , false );
			
			insertRoundSummary( roundData , bookNo , 6 , 1 , 0 , false );
			insertRoundSummary( roundData , bookNo , 6 , 1 , 4 , false );
			insertRoundSummary( roundData , bookNo , 6 , 1 , 5 , false );
			
			insertRoundSummary( roundData , bookNo , 6 , 2 , 0 , false );
			insertRoundSummary( roundData , bookNo , 6 , 2 , 4 , false );
			insertRoundSummary( roundData , bookNo , 6 , 2 , 5 , false );
		}
		finally {
			// Closing here releases the statement opened by openInsertRoundSummaryStatement,
			// whether or not every summary insert succeeded.
			closeInsertRoundSummaryStatement(); 
		}
	}
}
