/*
 * Reads and writes the per-shot rows of SCORE_DETAIL for one hole, keyed by book number, player
 * id, nine and hole order. The constructor compiles the insert, delete and count statements and
 * looks up a default club from GOLF_GEAR. loadShots stores the hole key in the public fields, then
 * merges the saved rows with a generated default sequence into the caller-supplied shots list.
 * saveShots later replaces the hole's rows with that list, so loadShots (or direct assignment of
 * the key fields and shots) must come first. The NINE column always holds the nine field plus one.
 */
package app.scorecard.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import webview.loader.ResultHolder;
import golf.score.Settings2;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScoreDetailDao {
    public final Context context;
    public final SQLiteDatabase database;
    public final SQLiteStatement insertStatement;
    public final SQLiteStatement deleteStatement;
    public final SQLiteStatement countStatement;
    /**
     * Club used for generated shots: SEQ_NO in code and CLUB_NAME in text, or code 0 and empty
     * text when no in-use gear row has CLUB_TYPE 30.
     */
    public final ResultHolder defaultClub;
    /**
     * The hole key used by delete, count and save; loadShots overwrites these four fields.
     */
    public int bookNo;
    public int playerId;
    public int nine;
    public int holeOrder;
    /**
     * Filled by loadShots only when already non-null, and read by saveShots, which needs it
     * non-null; the list is never created here.
     */
    public ArrayList shots;

    public ScoreDetailDao(Context context, SQLiteDatabase database) {
        this.context = context;
        this.database = database;
        this.insertStatement = database.compileStatement(
                "INSERT INTO SCORE_DETAIL (  BOOK_NO,  PLAYER_ID,  NINE,  HOLE_ORDER,  SHOT_NO,  SHOT_CLUB_NO,  SHOT_RESULT,  CURVE,  UP_DOWN,  POP_UP,  HITPOINT_HR,  HITPOINT_RL,  "
                        + "WIND_FB,  WIND_RL,  ROUGH,  BUNKER,  DOWNHILL,  LEFTUP,  DIVOT,  MEMO ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        this.deleteStatement = database.compileStatement(
                "DELETE FROM SCORE_DETAIL WHERE    BOOK_NO = ? AND    PLAYER_ID = ? AND    NINE = ? AND    HOLE_ORDER = ? ");
        this.countStatement = database.compileStatement(
                "SELECT COUNT(*) FROM SCORE_DETAIL WHERE    BOOK_NO = ? AND    PLAYER_ID = ? AND    NINE = ? AND    HOLE_ORDER = ? ");
        ResultHolder club = new ResultHolder();
        club.code = 0;
        club.text = "";
        // Only the first row by SEQ_NO is kept, so the lowest-numbered in-use club of type 30
        // becomes the default.
        Cursor cursor = database.rawQuery(
                "SELECT SEQ_NO, CLUB_NAME FROM GOLF_GEAR WHERE IN_USE=1 AND CLUB_TYPE=30 ORDER BY SEQ_NO", null);
        try {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                club.code = cursor.getInt(0);
                club.text = cursor.getString(1);
            }
        } finally {
            cursor.close();
        }
        this.defaultClub = club;
    }

    /**
     * Removes every saved shot for the current key fields.
     */
    public final void deleteHoleScores() {
        if (database == null) {
            return;
        }
        this.deleteHoleKeyStatement(deleteStatement);
        deleteStatement.executeUpdateDelete();
    }

    /**
     * Returns how many shot rows exist for the current key.
     */
    public final int countHoleScores() {
        // NINE は保存時と同じく +1 した値で検索する
        countStatement.bindLong(1, (long) bookNo);
        countStatement.bindLong(2, (long) playerId);
        countStatement.bindLong(3, (long) (nine + 1));
        countStatement.bindLong(4, (long) holeOrder);
        return (int) countStatement.simpleQueryForLong();
    }

    /**
     * Deletes the hole's rows and then reinserts the list, so rows stored earlier but missing from
     * shots are dropped.
     */
    public final void saveShots() {
        this.deleteHoleScores();
        Iterator iterator = this.shots.iterator();

        while (iterator.hasNext()) {
            Settings2 point = (Settings2) iterator.next();
            // Each shot carries its own key values (pageIndex to filterMode), which loadShots set
            // to match the current key, so the inserts land under the key just deleted.
            this.bindSettingParam(insertStatement, point);
            insertStatement.executeInsert();
        }
    }

    /**
     * ホールの保存済みショットを読み込み、打数に合わせた一覧を shots に組み立てる。
     */
    public final void loadShots(int bookNo, int playerId, int nine, int holeOrder, int par,
                                int desiredShots, int optAttr) {
        // Stored first so that a later saveShots or countHoleScores targets the same hole.
        this.bookNo = bookNo;
        this.playerId = playerId;
        this.nine = nine;
        this.holeOrder = holeOrder;

        ArrayList baseList = new ArrayList();
        baseList.clear();

        String sql = "SELECT  B.CLUB_NAME,  A.SHOT_RESULT,  A.CURVE,  A.UP_DOWN,  A.POP_UP,  A.HITPOINT_HR,  A.HITPOINT_RL,  "
                + "A.WIND_FB,  A.WIND_RL,  A.ROUGH,  A.BUNKER,  A.DOWNHILL,  A.LEFTUP,  A.DIVOT,  "
                + "A.MEMO,  A.SHOT_NO,  B.CLUB_TYPE,  B.SEQ_NO "
                + "FROM  SCORE_DETAIL A  LEFT JOIN GOLF_GEAR B ON A.SHOT_CLUB_NO = B.SEQ_NO "
                + "WHERE  A.BOOK_NO=" + bookNo
                + " AND  A.PLAYER_ID=" + playerId
                + " AND  A.NINE=" + (nine + 1)
                + " AND  A.HOLE_ORDER=" + holeOrder
                + " ORDER BY A.SHOT_NO ASC";

        // Column indexes below follow the SELECT order: 15 is SHOT_NO, 16 CLUB_TYPE and 17 SEQ_NO,
        // and rows come back in shot order.
        Cursor cursor = database.rawQuery(sql, null);
        try {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();

                do {
                    Settings2 point = new Settings2(this.context);
                    point.pageIndex = bookNo;
                    point.pageSize = playerId;
                    point.sortOrder = nine + 1;
                    point.filterMode = holeOrder;
                    point.scoreFormat = cursor.getInt(17);

                    String clubName = cursor.getString(0);
                    // The LEFT JOIN yields a null club name when SHOT_CLUB_NO matches no gear row,
                    // so it is replaced with an empty string.
                    point.title = clubName != null ? clubName : "";

                    point.itemCount = cursor.getInt(1);
                    point.maxItems = cursor.getInt(2);
                    point.limit = cursor.getInt(3);
                    point.enabled = cursor.getInt(4) == 1;
                    point.minScore = cursor.getInt(5);
                    point.maxScore = cursor.getInt(6);
                    point.columns = cursor.getInt(7);
                    point.rows = cursor.getInt(8);
                    point.offsetX = cursor.getInt(9);
                    point.offsetY = cursor.getInt(10);
                    point.padding = cursor.getInt(11);
                    point.margin = cursor.getInt(12);

                    // Column 13 is DIVOT, mapped to showHints as a 1/0 flag.
                    boolean penalty = cursor.getInt(13) == 1;
                    if (point.showHints != penalty) {
                        point.showHints = penalty;
                    }

                    String memo = cursor.getString(14);
                    if (!point.label.equals(memo)) {
                        point.label = memo;
                    }

                    point.displayMode = cursor.getInt(15);
                    point.setGameType(cursor.getInt(16));
                    baseList.add(point);
                } while (!cursor.isLast() && cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

        // Index of the last stored shot whose SHOT_RESULT (itemCount) is 4, or -1 if there is
        // none.
        int baboIndex = -1;
        for (int i = baseList.size() - 1; i >= 0; --i) {
            if (((Settings2) baseList.get(i)).itemCount == 4) {
                baboIndex = i;
                break;
            }
        }

        // Scans from the end, skipping results 5, 8 and 9 and stopping at any other result besides
        // 3 or 4; it keeps the lowest index with 3 or 4 in that trailing run. For results
        // [1,2,3,5,4] this gives 2; it stays -1 if the last non-skipped result is neither 3 nor 4.
        int baboEndIndex = -1;
        for (int i = baseList.size() - 1; i >= 0; --i) {
            int itemType = ((Settings2) baseList.get(i)).itemCount;
            if (itemType == 3 || itemType == 4) {
                baboEndIndex = i;
            } else if (itemType != 5 && itemType != 8 && itemType != 9) {
                break;
            }
        }

        ArrayList defaultList = new ArrayList();
        // Non-positive par falls back to 4, and a non-positive desired count falls back to par, so
        // defaultList is never empty.
        if (par <= 0) {
            par = 4;
        }
        if (desiredShots <= 0) {
            desiredShots = par;
        }

        // parseCount is the number of trailing default shots that get the default club. A
        // non-negative optAttr sets it directly and raises desiredShots to at least that many.
        // Otherwise the table applies: for par 4 and 3 shots it is 1, for par 4 and 2 shots it is
        // 0, and any case not listed keeps 2.
        int parseCount = 2;
        if (optAttr >= 0) {
            parseCount = optAttr;
            if (optAttr > desiredShots) {
                desiredShots = optAttr;
            }
        } else {
            switch (desiredShots) {
                case 1:
                    parseCount = par >= 3 ? 0 : 1;
                    break;
                case 2:
                    if (par == 3) {
                        parseCount = 1;
                    } else if (par == 4 || par == 5) {
                        parseCount = 0;
                    }
                    break;
                case 3:
                    if (par == 4) {
                        parseCount = 1;
                    } else if (par >= 5) {
                        parseCount = 0;
                    }
                    break;
                case 4:
                    if (par == 5) {
                        parseCount = 1;
                    }
            }
        }

        // Slot where the first 3-or-4 shot of the trailing run goes. With 5 shots and parseCount 2
        // this is slot 2.
        int baboFillTail = desiredShots - parseCount - 1;
        int i = 0;
        // Builds one default shot per slot, numbered 1 to desiredShots.
        while (i < desiredShots) {
            Settings2 p = new Settings2(this.context);
            p.pageIndex = bookNo;
            p.pageSize = playerId;
            p.sortOrder = nine + 1;
            p.filterMode = holeOrder;
            p.displayMode = ++i;
            defaultList.add(p);
        }

        // The final default shot always gets result 4.
        Settings2 lastPoint = (Settings2) defaultList.get(defaultList.size() - 1);
        lastPoint.itemCount = 4;

        // Walks back from the end over parseCount slots. Each gets the default club and game type
        // 30, and every one but the last gets result 3. The slot just before them also gets 3 when
        // it exists. With 4 shots and parseCount 2, slots 1 and 2 end up as 3 and slot 3 stays 4.
        i = defaultList.size() - 1;
        if (parseCount > 0) {
            int j;
            for (j = 0; j < parseCount; ++j) {
                Settings2 p = (Settings2) defaultList.get(i);
                p.scoreFormat = this.defaultClub.code;

                String title = this.defaultClub.text;
                p.title = title != null ? title : "";
                p.setGameType(30);
                if (i != defaultList.size() - 1) {
                    p.itemCount = 3;
                }
                --i;
            }

            if (i >= 0) {
                ((Settings2) defaultList.get(i)).itemCount = 3;
            }
        }

        if (this.shots != null) {
            int fillTailForResult;
            // When the counts match, the stored shots are used as they are, keeping their stored
            // numbering.
            if (defaultList.size() == baseList.size()) {
                this.shots.clear();

                for (int k = 0; k < baseList.size(); ++k) {
                    Settings2 p = (Settings2) baseList.get(k);
                    this.shots.add(p.clone());
                }
            } else {
                Object[] arr = defaultList.toArray();
                this.shots.clear();
                // With nothing stored, the defaults are used unchanged.
                if (baseList.size() == 0) {
                    for (Object o : arr) {
                        this.shots.add(((Settings2) o).clone());
                    }
                } else {
                    int j;
                    // Each slot either keeps its default or takes a stored shot. Slots before
                    // baboFillTail take the stored shot with the same number, if it lies before
                    // the trailing run. Slot baboFillTail takes the run's first shot. A slot with
                    // as many slots left as there are stored shots from baboIndex onward takes the
                    // last 4-result shot. Any other slot takes the stored shot numbered one step
                    // further past the run start.
                    for (fillTailForResult = 0; fillTailForResult < arr.length; ++fillTailForResult) {
                        Settings2 p;
                        if (fillTailForResult < baboFillTail) {
                            for (j = 0; j < baseList.size(); ++j) {
                                p = (Settings2) baseList.get(j);
                                if (fillTailForResult + 1 == p.displayMode) {
                                    break;
                                }
                            }

                            p = j < baseList.size() ? (baboEndIndex < 0
                                    ? (Settings2) baseList.get(j)
                                    : (j < baboEndIndex
                                    ? (Settings2) baseList.get(j)
                                    : null)) : null;
                        } else if (fillTailForResult == baboFillTail) {
                            p = baboEndIndex >= 0 ? (Settings2) baseList.get(baboEndIndex) : null;
                        } else if (baseList.size() - baboIndex == arr.length - fillTailForResult) {
                            // Example: 3 stored shots with results [1,3,4] and 5 slots
                            // (baboFillTail 2). Slot 0 gets stored shot 1, slot 2 gets stored shot
                            // 2, and slot 4 gets stored shot 3. Slots 1 and 3 keep their defaults,
                            // because stored shot 3 is baboIndex and is skipped at slot 3.
                            p = baboIndex >= 0 ? (Settings2) baseList.get(baboIndex) : null;
                        } else {
                            j = fillTailForResult - baboFillTail - 1;
                            p = null;
                            if (baboEndIndex >= 0) {
                                int targetRank = ((Settings2) baseList.get(baboEndIndex)).displayMode + j + 1;
                                int searchIndex = -1;

                                for (int m = 0; m < baseList.size(); ++m) {
                                    if (targetRank == ((Settings2) baseList.get(m)).displayMode) {
                                        searchIndex = m;
                                        break;
                                    }
                                }

                                if (searchIndex >= 0 && searchIndex != baboIndex) {
                                    p = (Settings2) baseList.get(searchIndex);
                                }
                            }
                        }

                        // A slot with no match keeps its default shot.
                        if (p != null) {
                            arr[fillTailForResult] = p;
                        }
                    }

                    // Copies are renumbered 1..n, so merged shots get consecutive SHOT_NO values
                    // on the next save.
                    for (fillTailForResult = 0; fillTailForResult < arr.length; ++fillTailForResult) {
                        j = fillTailForResult + 1;
                        Settings2 pp = ((Settings2) arr[fillTailForResult]).clone();
                        pp.displayMode = j;
                        this.shots.add(pp);
                    }
                }
            }
        }
    }

    /**
     * Binds the four key parameters shared by the delete and count statements, using nine + 1 as
     * the stored NINE value.
     */
    private void deleteHoleKeyStatement(SQLiteStatement st) {
        st.bindLong(1, (long) bookNo);
        st.bindLong(2, (long) playerId);
        st.bindLong(3, (long) (nine + 1));
        st.bindLong(4, (long) holeOrder);
    }

    /**
     * Parameter order must match the column list of the INSERT compiled in the constructor. The
     * booleans are stored as 1 or 0.
     */
    private void bindSettingParam(SQLiteStatement st, Settings2 point) {
        st.bindLong(1, point.pageIndex);
        st.bindLong(2, point.pageSize);
        st.bindLong(3, point.sortOrder);
        st.bindLong(4, point.filterMode);
        st.bindLong(5, point.displayMode);
        st.bindLong(6, point.scoreFormat);
        st.bindLong(7, point.itemCount);
        st.bindLong(8, point.maxItems);
        st.bindLong(9, point.limit);
        st.bindLong(10, point.enabled ? 1L : 0L);
        st.bindLong(11, point.minScore);
        st.bindLong(12, point.maxScore);
        st.bindLong(13, point.columns);
        st.bindLong(14, point.rows);
        st.bindLong(15, point.offsetX);
        st.bindLong(16, point.offsetY);
        st.bindLong(17, point.padding);
        st.bindLong(18, point.margin);
        st.bindLong(19, point.showHints ? 1L : 0L);
        st.bindString(20, point.label);
    }
}
