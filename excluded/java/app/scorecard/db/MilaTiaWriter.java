/*
 * Writes a Scorecard2 into the score-book tables and later refreshes derived rows for a stored
 * book. saveMilaTia inserts the header into SCORE_BOOK and then fills each child table in a fixed
 * order. For each table it compiles one statement on the SQLiteDatabase held in a, binds and
 * executes it per row, and closes it in a finally block so an insert that throws still releases
 * the statement. rebuildRoundSummary replaces only the SUMMARY_ID 5 and 6 rows of one book.
 * updateShotClubNo resolves shot club numbers in SQL and then passes every score cell through a
 * ScoreDetailDao.
 */
package app.scorecard.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.fragment.app.g_2;

import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.w3_2;

import golf.score.HalfData;
import golf.score.HoleFlags;
import golf.score.HoleScore;
import golf.score.MilaTia;
import golf.score.ScoreCell;
import golf.score.Scorecard2;

import java.util.ArrayList;

public final class MilaTiaWriter extends g_2 {

    public MilaTiaWriter(SQLiteDatabase database) {
        super(database);
    }

    public void saveMilaTia(Scorecard2 player) {
        float[] draviLinOptions;
        int i;
        a6_2 event;
        ArrayList players;
        SQLiteStatement statement = ((SQLiteDatabase)this.a)
                .compileStatement("INSERT INTO SCORE_BOOK(  BOOK_NO,  PLAY_YEAR,  PLAY_MONTH,  PLAY_DAY,  CLUB_NAME,  ADDRESS,  ZIP_CODE,  PHONE_NO,  CAPTION,  COMPE_NAME,  MEMO,  CONDITION_01,  CONDITION_02,  CONDITION_03,  CONDITION_04,  CONDITION_05,  CONDITION_06,  CONDITION_07,  CONDITION_08,  CONDITION_09,  CONDITION_10,  HANDYCAP_SYSTEM,  MAX_HANDYCAP,  HANDYCAP_CUT,  NEGATIVE_HANDYCAP )VALUES( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )");
        // number is never reassigned, so every BOOK_NO bound in this method is 0, the same value
        // as the literal bound for PLAYER_DATA.
        long number = 0;
        try {
            statement.bindLong(1, number);
            statement.bindLong(2, (long)player.year);
            statement.bindLong(3, (long)player.month);
            statement.bindLong(4, (long)player.day);
            // CLUB_NAME, ADDRESS, ZIP_CODE and PHONE_NO take the event's v, w, x and y fields in
            // that order; the same v value is bound again as CLUB_NAME in SEARCH_KEY.
            statement.bindString(5, (String) player.event.v);
            statement.bindString(6, (String) player.event.w);
            statement.bindString(7, (String) player.event.x);
            statement.bindString(8, (String) player.event.y);
            statement.bindString(9, player.getPlayerSummary());
            statement.bindString(10, player.comment);
            statement.bindString(11, player.summary);
            draviLinOptions = player.styleFactors;
            players = player.players;
            w3_2 registry = player.handicapSettings;
            int[] stablefordPoints = player.stablefordPoints;
            event = player.event;
            // CONDITION_01 to CONDITION_10 take stablefordPoints[0] to [9], so the array needs at
            // least ten entries or a bind throws ArrayIndexOutOfBoundsException before the insert
            // runs.
            statement.bindLong(12, (long)stablefordPoints[0]);
            statement.bindLong(13, (long)stablefordPoints[1]);
            statement.bindLong(14, (long)stablefordPoints[2]);
            statement.bindLong(15, (long)stablefordPoints[3]);
            statement.bindLong(16, (long)stablefordPoints[4]);
            statement.bindLong(17, (long)stablefordPoints[5]);
            statement.bindLong(18, (long)stablefordPoints[6]);
            statement.bindLong(19, (long)stablefordPoints[7]);
            statement.bindLong(20, (long)stablefordPoints[8]);
            statement.bindLong(21, (long)stablefordPoints[9]);
            // The last four SCORE_BOOK columns take the handicap settings' u, v, w and x in that
            // order.
            int value = registry.u;
            statement.bindLong(22, (long)value);
            value = registry.v;
            statement.bindLong(23, (long)value);
            value = registry.w;
            statement.bindLong(24, (long)value);
            value = registry.x;
            statement.bindLong(25, (long)value);
            // SCORE_BOOK is written first, and every child row below carries the same BOOK_NO.
            statement.executeInsert();
        }
        finally {
            statement.close();
        }
        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO HALF_DATA(  BOOK_NO,  NINE,  USE_TEE_NAME,  COURSE_NAME,  START_HOLE_NO,  START_HOUR,  START_MINUTE )VALUES(?, ?, ?, ?, ?, ?, ?)");
        try {
            // One HALF_DATA row is written per entry of event.z, and NINE is the 0-based loop
            // index.
            i = ((ArrayList)event.z).size();
            int i2 = 0;
            while (i2 < i) {
                statement.bindLong(1, number);
                statement.bindLong(2, (long)i2);
                statement.bindString(3, ((HalfData) ((ArrayList)event.z).get(i2)).teeName);
                statement.bindString(4, event.c(i2));
                statement.bindLong(5, (long)event.h(i2));
                statement.bindLong(6, (long)((HalfData) ((ArrayList)event.z).get(i2)).startHour);
                statement.bindLong(7, (long)((HalfData) ((ArrayList)event.z).get(i2)).startMinute);
                statement.executeInsert();
                i2 += 1;
            }
        }
        finally {
            statement.close();
        }
        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO PLAYER_DATA(  BOOK_NO,  PLAYER_ID,  PLAYER_NAME,  PLAYER_HDCP )VALUES(?, ?, ?, ?)");
        try {
            // PLAYER_ID is the list position, so ids run from 0 to size - 1 and match the ids that
            // SEARCH_KEY and SCORE_DATA use.
            i = players.size();
            int k;
            for (k = 0; k < i; ++k) {
                MilaTia milaTia = player.getPlayer(k);
                statement.bindLong(1, 0);
                statement.bindLong(2, (long)k);
                statement.bindString(3, milaTia.name);
                // The handicap index is widened from float to double for PLAYER_HDCP.
                statement.bindDouble(4, (double)milaTia.handicapIndex);
                statement.executeInsert();
            }

        }
        finally {
            statement.close();
        }
        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO MATCH_PLAY(  BOOK_NO,  PLAYER_ID,  PARTNER_ID )VALUES(?, ?, ?)");
        try {
            // This loop walks fixed ids 0 to 3 rather than players.size(). A player whose
            // holeCount is negative gets no row; otherwise holeCount is stored as PARTNER_ID.
            for (int player2 = 0; player2 < 4; player2 = player2 + 1) {
                int keyHoleCount = player.getPlayer(player2).holeCount;

                if (keyHoleCount >= 0) {
                    statement.bindLong(1, (long)number);
                    statement.bindLong(2, (long)player2);
                    statement.bindLong(3, (long)keyHoleCount);
                    statement.executeInsert();
                }
            }

        }
        finally {
            statement.close();
        }

        // styleFactors.length bounds this loop and the per-player style loop of OPPONENTS, while
        // each rate is read through getStyleFactor.
        int length = draviLinOptions.length;
        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO GAME_STYLE_OPTION(  BOOK_NO,  GAME_STYLE,  RATE )VALUES(?, ?, ?)");
        try {
            for (int n = 0; n < length; ++n) {
                float rate = player.getStyleFactor(n);
                // only rates other than 1.0 are stored
                if (rate != 1.0F) {
                    statement.bindLong(1, number);
                    statement.bindLong(2, (long)n);
                    statement.bindDouble(3, (double)rate);
                    statement.executeInsert();
                }
            }
        }
        finally {
            statement.close();
        }


        int style_count = draviLinOptions.length;
        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO OPPONENTS(  BOOK_NO,  GAME_STYLE,  PLAYER_ID,  OPPONENT )VALUES(?, ?, ?, ?)");
        try {
            // For each player 0 to 3 and each style, one row is written per other player whose
            // selected flag is set; n != i2 drops the player's own flag. Example: player 1 in
            // style 2 with selected {true, true, false, true} writes opponents 0 and 3.
            for (int n = 0; n < 4; ++n) {
                MilaTia milaTia = player.getPlayer(n);
                for (int s = 0; s < style_count; ++s) {
                    HoleFlags flags = milaTia.getHoleFlags(s);
                    for (int i2 = 0; i2 < 4; ++i2) {
                        if (flags.selected[i2] && n != i2) {
                            statement.bindLong(1, number);
                            statement.bindLong(2, (long)s);
                            statement.bindLong(3, (long)n);
                            statement.bindLong(4, (long)i2);
                            statement.executeInsert();
                        }
                    }
                }
            }
        }
        finally {
            statement.close();
        }

        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO NASSAU(  BOOK_NO,  NINE,  GAME_STYLE,  POINT )VALUES(?, ?, ?, ?)");
        try {
            // With mode 0, nine 0 is stored only if its point is not 10, and nines 1 and 2 only if
            // it is not 5; any non-zero mode stores the row whatever the point. Example: nine 1,
            // mode 0, point 7 is stored.
            for (int nine = 0; nine < 3; nine = nine + 1) {
                int point = player.pointWeights[nine];
                int game_style = player.pointModes[nine];
                // rows holding the default points (10 for the whole round, 5 per half) are skipped
                if (game_style != 0 || (nine == 0 ? point != 10 : (nine != 1 && nine != 2 ? false : point != 5))) {
                    statement.bindLong(1, (long)number);
                    statement.bindLong(2, (long)nine);
                    statement.bindLong(3, (long)game_style);
                    statement.bindLong(4, (long)point);
                    statement.executeInsert();
                }
            }
        }
        finally {
            statement.close();
        }

        // offset is read once from strokeOffset, so strokes - strokeOffset equals score and
        // enabled is indexed 0 to len - 1, which means it needs at least strokeTable.length
        // entries. Example: offset -2 and len 6 give SCORE values -2 to 3, checked against
        // enabled[0] to enabled[5].
        int len = player.strokeTable.length;
        int offset = player.strokeOffset;
        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO STABLEFORD(  BOOK_NO,  SCORE,  POINT )VALUES(?, ?, ?)");
        try {
            for (int score = 0; score < len; score = score + 1) {
                int strokes = score + offset;
                if (player.enabled[strokes - player.strokeOffset]) {
                    int point = player.lookupStrokes(strokes);
                    statement.bindLong(1, (long)number);
                    statement.bindLong(2, (long)strokes);
                    statement.bindLong(3, (long)point);
                    statement.executeInsert();
                }
            }
        }
        finally {
            statement.close();
        }

        // A LASVEGAS row exists only for a non-zero selectedStyle, with FTB 1 when adjustedScoring
        // is set and 0 otherwise.
        if (player.selectedStyle != 0) {
            int adjusted = player.adjustedScoring ? 1 : 0;
            statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO LASVEGAS(  BOOK_NO,  TEAM_TYPE,  FTB )VALUES(?, ?, ?)");
            try {
                statement.bindLong(1, number);
                statement.bindLong(2, (long)player.selectedStyle);
                statement.bindLong(3, (long)adjusted);
                statement.executeInsert();
            }
            finally {
                statement.close();
            }
        }

        // Finished players are counted across the whole list. OLYMPIC and COMPETITORS are written
        // only when at least one player is finished, and finished is then reused as the medal
        // counter.
        int finished = 0;
        int count = players.size();

        for(i=0; i < count; ++i) {
            MilaTia milaTia = (MilaTia)players.get(i);
            if (milaTia.finished) {
                finished += 1;
            }
        }

        if (finished != 0) {
            statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO OLYMPIC(  BOOK_NO,  MEDAL,  POINT )VALUES(?, ?, ?)");
            try {
                // This always writes five rows, medals 0 to 4, so placePoints needs five entries;
                // clearBindings before each row drops the previous row's values.
                for (finished = 0; finished < 5; finished = finished + 1) {
                    statement.clearBindings();
                    statement.bindLong(1, (long)number);
                    statement.bindLong(2, (long)finished);
                    statement.bindLong(3, (long)player.placePoints[finished]);
                    statement.executeInsert();
                }
            }
            finally {
                statement.close();
            }

            statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO COMPETITORS(  BOOK_NO,  GAME_STYLE,  PLAYER_ID )VALUES(?, ?, ?)");
            try {
                // Only ids 0 to 3 are checked here, and each finished player is recorded under
                // GAME_STYLE 5. count is reused as the loop index after the finished tally.
                for (count = 0; count < 4; count = count + 1) {
                    MilaTia player2 = player.getPlayer(count);

                    if (player2.finished) {
                        statement.clearBindings();
                        statement.bindLong(1, (long)number);
                        statement.bindLong(2, (long)5);
                        statement.bindLong(3, (long)count);
                        statement.executeInsert();
                    }
                }
            }
            finally {
                statement.close();
            }
        }

        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO SEARCH_KEY(  BOOK_NO,  PLAYER_ID,  PLAYER_NAME,  PLAY_DATE,  CLUB_NAME,  COMPE_NAME,  MEMO )VALUES(?, ?, ?, ?, ?, ?, ?)");
        try {
            for (int playerId = 0; playerId < player.players.size(); playerId = playerId + 1) {
                // Players for whom isCleared() returns true get no SEARCH_KEY row.
                if (!player.getPlayer(playerId).isCleared()) {
                    statement.bindLong(1, number);
                    statement.bindLong(2, (long)playerId);
                    statement.bindString(3, player.getPlayer(playerId).name);
                    // PLAY_DATE packs the date into one number, year*10000 + month*100 + day;
                    // month 4 and day 9 add 409 to year*10000, so numeric order follows date order
                    // while month and day stay below 100.
                    statement.bindLong(4, player.year * 10000L + player.month * 100L + player.day);
                    statement.bindString(5, (String) event.v);
                    // COMPE_NAME and MEMO take the same comment and summary values that SCORE_BOOK
                    // received.
                    statement.bindString(6, player.comment);
                    statement.bindString(7, player.summary);

                    statement.executeInsert();
                }
            }
        }
        finally {
            statement.close();
        }

        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO HOLE_DATA(  BOOK_NO,  NINE,  HOLE_ORDER,  HDCP,  YRD,  PAR,  BLIND_HOLE )VALUES(?, ?, ?, ?, ?, ?, ?)");

        try {
            // The group count comes from event.z, the list HALF_DATA walks, so there is one set of
            // hole rows per half row.
            int count2 = ((ArrayList)player.getEvent().z).size();

            for (int nine = 0; nine < count2; nine = nine + 1) {
                int groupSize = player.getEvent().f(nine);

                for (int order = 0; order < groupSize; order = order + 1) {
                    HoleScore holeScore = player.getEvent().g(nine, order);

                    statement.bindLong(1, number);
                    // NINE is nine + 1 here, so the first group is stored as 1.
                    statement.bindLong(2, (long)(nine + 1));
                    statement.bindLong(3, (long)holeScore.number);
                    // HDCP, YRD, PAR and BLIND_HOLE take the HoleScore's strokes, putts, par and
                    // penalty fields in that order.
                    statement.bindLong(4, (long)holeScore.strokes);
                    statement.bindLong(5, (long)holeScore.putts);
                    statement.bindLong(6, (long)holeScore.par);
                    statement.bindLong(7, (long)holeScore.penalty);
                    statement.executeInsert();
                }
            }
        }
        finally {
            statement.close();
        }

        statement = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO SCORE_DATA(  BOOK_NO,  PLAYER_ID,  NINE,  HOLE_ORDER,  SCORE,  PUT,  SHOT_ORDER,  MEDAL,  ADDITIONAL_POINT )VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");

        try {
            // Each player's groups and cells are walked and empty cells produce no row. NINE and
            // HOLE_ORDER are stored 1-based, so the third cell of the first group becomes NINE 1,
            // HOLE_ORDER 3.
            for (int playerId = 0; playerId < player.players.size(); playerId = playerId + 1) {
                MilaTia player6 = player.getPlayer(playerId);
                int count3 = player6.groups.size();

                for (int nine = 0; nine < count3; nine = nine + 1) {
                    int size4 = player6.getGroupSize(nine);

                    for (int order = 0; order < size4; order = order + 1) {
                        ScoreCell cell = player6.getCell(nine, order);

                        if (!cell.isEmpty()) {
                            statement.bindLong(1, number);
                            statement.bindLong(2, (long)playerId);
                            statement.bindLong(3, (long)(nine + 1));
                            statement.bindLong(4, (long)(order + 1));
                            // SCORE, PUT, SHOT_ORDER, MEDAL and ADDITIONAL_POINT take strokes,
                            // relative, bonus, marker and extra in that order.
                            statement.bindLong(5, (long)cell.strokes);
                            statement.bindLong(6, (long)cell.relative);
                            statement.bindLong(7, (long)cell.bonus);
                            statement.bindLong(8, (long)cell.marker);
                            statement.bindLong(9, (long)cell.extra);
                            statement.executeInsert();
                        }
                    }
                }
            }
        }
        finally {
            statement.close();
        }

        // The compiled ROUND_SUMMARY insert is kept in b while the o calls below run; the finally
        // block closes it and sets b back to null.
        this.b = ((SQLiteDatabase)this.a).compileStatement("INSERT INTO ROUND_SUMMARY(  BOOK_NO,  PLAYER_ID,  SUMMARY_ID,  NINE,  PAR,  HOLE_CNT,  TOTAL_PAR,  DATA_VALUE )VALUES(?, ?, ?, ?, ?, ?, ?, ?)");
        try {
            // The calls follow a fixed grid: book 0, a third argument from 0 to 6, a fourth from 0
            // to 2, and a fifth of 0, 3, 4 or 5. The flag is true only for third argument 0, 2 or
            // 4. The value 4 appears only as (0, 0), and 6 never pairs with 3.
            this.o(player, 0, 0, 0, 0, true);
            this.o(player, 0, 0, 0, 3, true);
            this.o(player, 0, 0, 0, 4, true);
            this.o(player, 0, 0, 0, 5, true);
            this.o(player, 0, 0, 1, 0, true);
            this.o(player, 0, 0, 1, 3, true);
            this.o(player, 0, 0, 1, 4, true);
            this.o(player, 0, 0, 1, 5, true);
            this.o(player, 0, 0, 2, 0, true);
            this.o(player, 0, 0, 2, 3, true);
            this.o(player, 0, 0, 2, 4, true);
            this.o(player, 0, 0, 2, 5, true);
            this.o(player, 0, 1, 0, 0, false);
            this.o(player, 0, 1, 0, 3, false);
            this.o(player, 0, 1, 0, 4, false);
            this.o(player, 0, 1, 0, 5, false);
            this.o(player, 0, 1, 1, 0, false);
            this.o(player, 0, 1, 1, 3, false);
            this.o(player, 0, 1, 1, 4, false);
            this.o(player, 0, 1, 1, 5, false);
            this.o(player, 0, 1, 2, 0, false);
            this.o(player, 0, 1, 2, 3, false);
            this.o(player, 0, 1, 2, 4, false);
            this.o(player, 0, 1, 2, 5, false);
            this.o(player, 0, 2, 0, 0, true);
            this.o(player, 0, 2, 0, 3, true);
            this.o(player, 0, 2, 0, 4, true);
            this.o(player, 0, 2, 0, 5, true);
            this.o(player, 0, 2, 1, 0, true);
            this.o(player, 0, 2, 1, 3, true);
            this.o(player, 0, 2, 1, 4, true);
            this.o(player, 0, 2, 1, 5, true);
            this.o(player, 0, 2, 2, 0, true);
            this.o(player, 0, 2, 2, 3, true);
            this.o(player, 0, 2, 2, 4, true);
            this.o(player, 0, 2, 2, 5, true);
            this.o(player, 0, 3, 0, 0, false);
            this.o(player, 0, 3, 0, 3, false);
            this.o(player, 0, 3, 0, 4, false);
            this.o(player, 0, 3, 0, 5, false);
            this.o(player, 0, 3, 1, 0, false);
            this.o(player, 0, 3, 1, 3, false);
            this.o(player, 0, 3, 1, 4, false);
            this.o(player, 0, 3, 1, 5, false);
            this.o(player, 0, 3, 2, 0, false);
            this.o(player, 0, 3, 2, 3, false);
            this.o(player, 0, 3, 2, 4, false);
            this.o(player, 0, 3, 2, 5, false);
            this.o(player, 0, 4, 0, 0, true);
            // The calls for 5 and 6 match those in rebuildRoundSummary, except that the book
            // passed here is 0.
            this.o(player, 0, 5, 0, 0, false);
            this.o(player, 0, 5, 0, 3, false);
            this.o(player, 0, 5, 0, 4, false);
            this.o(player, 0, 5, 0, 5, false);
            this.o(player, 0, 5, 1, 0, false);
            this.o(player, 0, 5, 1, 3, false);
            this.o(player, 0, 5, 1, 4, false);
            this.o(player, 0, 5, 1, 5, false);
            this.o(player, 0, 5, 2, 0, false);
            this.o(player, 0, 5, 2, 3, false);
            this.o(player, 0, 5, 2, 4, false);
            this.o(player, 0, 5, 2, 5, false);
            this.o(player, 0, 6, 0, 0, false);
            this.o(player, 0, 6, 0, 4, false);
            this.o(player, 0, 6, 0, 5, false);
            this.o(player, 0, 6, 1, 0, false);
            this.o(player, 0, 6, 1, 4, false);
            this.o(player, 0, 6, 1, 5, false);
            this.o(player, 0, 6, 2, 0, false);
            this.o(player, 0, 6, 2, 4, false);
            this.o(player, 0, 6, 2, 5, false);
        }
        finally {
            ((SQLiteStatement) this.b).close();
            this.b = null;
        }

    }

    /**
     * First deletes this book's SUMMARY_ID 5 and 6 rows, then makes the same calls saveMilaTia
     * makes for those ids. bookNo is an int, so concatenating it into the SQL yields only digits.
     */
    public void rebuildRoundSummary(Scorecard2 scorecard, int bookNo) {
        String sql = "DELETE FROM ROUND_SUMMARY WHERE BOOK_NO = " + bookNo + " AND SUMMARY_ID IN(5,6)";
        ((SQLiteDatabase) this.a).execSQL(sql);
        // Unlike saveMilaTia, these calls pass bookNo instead of 0.
        this.o(scorecard, bookNo, 5, 0, 0, false);
        this.o(scorecard, bookNo, 5, 0, 3, false);
        this.o(scorecard, bookNo, 5, 0, 4, false);
        this.o(scorecard, bookNo, 5, 0, 5, false);
        this.o(scorecard, bookNo, 5, 1, 0, false);
        this.o(scorecard, bookNo, 5, 1, 3, false);
        this.o(scorecard, bookNo, 5, 1, 4, false);
        this.o(scorecard, bookNo, 5, 1, 5, false);
        this.o(scorecard, bookNo, 5, 2, 0, false);
        this.o(scorecard, bookNo, 5, 2, 3, false);
        this.o(scorecard, bookNo, 5, 2, 4, false);
        this.o(scorecard, bookNo, 5, 2, 5, false);
        this.o(scorecard, bookNo, 6, 0, 0, false);
        this.o(scorecard, bookNo, 6, 0, 4, false);
        this.o(scorecard, bookNo, 6, 0, 5, false);
        this.o(scorecard, bookNo, 6, 1, 0, false);
        this.o(scorecard, bookNo, 6, 1, 4, false);
        this.o(scorecard, bookNo, 6, 1, 5, false);
        this.o(scorecard, bookNo, 6, 2, 0, false);
        this.o(scorecard, bookNo, 6, 2, 4, false);
        this.o(scorecard, bookNo, 6, 2, 5, false);
    }

    /**
     * Resolves club numbers for book n with two UPDATEs, then reloads the shot details of every
     * score cell of the scorecard and saves or deletes them.
     */
    public void updateShotClubNo(Scorecard2 scoredata, int n, ScoreDetailDao detailDao) {
        String clubNoSql = "UPDATE SCORE_DETAIL SET SHOT_CLUB_NO = (SELECT SEQ_NO FROM GOLF_GEAR WHERE CLUB_NAME = SCORE_DETAIL.SHOT_CLUB_NAME) WHERE BOOK_NO = ";
        StringBuilder nullClubSql = new StringBuilder();
        nullClubSql.append("UPDATE SCORE_DETAIL SET SHOT_CLUB_NO = 0 WHERE BOOK_NO = ");
        nullClubSql.append(n);
        nullClubSql.append(" AND ");
        nullClubSql.append(" SHOT_CLUB_NO IS NULL");
        SQLiteDatabase db = (SQLiteDatabase)this.a;
        // The scalar subquery yields NULL for a club name with no GOLF_GEAR match, so the second
        // UPDATE must run after this one to turn those NULLs into 0.
        db.execSQL(clubNoSql + n);
        db.execSQL(nullClubSql.toString());
        int playerCount = scoredata.players.size();

        for(int playerId = 0; playerId < playerCount; ++playerId) {
            MilaTia milaTia = scoredata.getPlayer(playerId);
            int nineCount = milaTia.groups.size();

            for(int nine = 0; nine < nineCount; ++nine) {
                int holeCount = scoredata.getPlayer(playerId).getGroupSize(nine);

                for(int order = 0; order < holeCount; ++order) {
                    // detailDao.shots is replaced with an empty list for each cell before
                    // loadShots, so nothing left in that field by the previous cell remains.
                    detailDao.shots = new ArrayList<>();
                    ScoreCell cell = scoredata.getPlayer(playerId).getCell(nine, order);
                    detailDao.loadShots(n, playerId, nine, order, scoredata.event.g(nine, order).par, cell.strokes, cell.relative);
                    // A cell with strokes of 0 or below and a negative relative value leads to
                    // deleteHoleScores; otherwise saveShots runs only when countHoleScores is
                    // non-zero. Example: strokes 0 with relative -1 deletes, while strokes 4 with
                    // relative 2 saves if any scores are counted.
                    if (cell.strokes <= 0 && cell.relative < 0) {
                        detailDao.deleteHoleScores();
                    } else if (detailDao.countHoleScores() != 0) {
                        detailDao.saveShots();
                    }
                }
            }
        }

    }
}
