/*
 * Runs one of two jobs for a fragment, chosen by the constructor used. One job builds a score
 * ranking from the SEARCH_KEY and ROUND_SUMMARY tables for AnalysisRankingFragment; the other runs
 * a club search through SpeechInputTag for SearchCcFragment. The overrides s, n and r each branch
 * on part and pass data along through the untyped fields ret and ret2. s shows the wait view and
 * creates what n needs: an empty ranking list in ret, or a SpeechInputTag in ret2. So s has to run
 * before n. n fills ret from the database or the search, and r reads ret to refill the fragment's
 * RecyclerView, hide the wait view and clear the fragment's reference to the loader.
 */
package analysis.ui

import android.database.Cursor
import android.view.View
import androidx.fragment.app.g_2
import androidx.recyclerview.widget.RecyclerView
import app.appset.SpeechInputTag
import app.search.CcAdapter
import app.search.SearchCcFragment
import app.text.KanaConverter
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import golf.score.SearchQuery
import java.util.Locale
import java.util.regex.Pattern
import ranking.RankingRecord
import result.SearchResult
import milatia.db.MilaTiaDatabase

/**
 * The two part values select which branch of every override runs; each constructor sets exactly
 * one of them.
 */
private const val PART_RANKING = 0
@Suppress("UNCHECKED_CAST")

private const val PART_CLUB_SEARCH = 1
/**
 * Covers the class, which casts ret from Any to ArrayList<RankingRecord> in n and r without a type
 * check.
 */
@Suppress("UNCHECKED_CAST")

class ScoreLoader : g_2 {
    /**
     * Builds a ranking loader. ret stays null here until s creates the list that n fills.
     */
    constructor( fragment: AnalysisRankingFragment) : super(8) {
        this.part = PART_RANKING
        this.fragment = fragment
    }
    /**
     * Builds a club search loader. ret starts as an empty SearchResult, so the cast at the end of
     * n and the one in r still succeed when searchType matches none of n's branches.
     */
    constructor( fragment: SearchCcFragment) : super(8) {
        this.part = PART_CLUB_SEARCH
        this.fragment = fragment
        this.ret = SearchResult()
    }



    /**
     * Holds the job's result. For the ranking part it is an ArrayList<RankingRecord>, created in
     * s, filled in n and read in r. For the club search part it is a SearchResult, set in the
     * constructor, replaced in n and installed on the fragment in r.
     */
    var ret: Any? = null
    /**
     * Holds the job's input helper: a SearchQuery built at the start of n for the ranking part, or
     * a SpeechInputTag created in s for the club search part. It is null until one of those runs.
     */
    var ret2: Any? = null
    /**
     * Fixed by the constructor and never changed; it also decides which type fragment is cast to
     * in every branch.
     */
    val part: Int
    /**
     * Typed as Any so one field serves both fragment kinds. Each branch casts it to the type its
     * constructor took, so part and fragment must stay paired or the casts throw
     * ClassCastException.
     */
    val fragment: Any
    /**
     * For the ranking part this drops the fragment's rankingLoader reference, as r also does; the
     * club search part does nothing here.
     */
    override fun f() {
        when (part) {
            PART_RANKING -> {

                ((fragment as AnalysisRankingFragment)
                    .rankingLoader = null)
            }
            PART_CLUB_SEARCH -> {
            }
        }

    }

    /**
     * Casts ret2 to SearchQuery, so it may only be called after n has assigned a SearchQuery in
     * the ranking branch. Before that ret2 is null and the cast throws; for the club search part
     * ret2 holds a SpeechInputTag and the cast throws ClassCastException.
     */
    fun getCondition(): SearchQuery {
        return ret2 as SearchQuery
    }

    /**
     * 非同期で実行する検索処理
     */
    override fun n() {
        when (part) {
            PART_RANKING -> {
                val fragment = fragment as AnalysisRankingFragment
                val application = fragment.requireActivity().application
                        as ApplicationGolfine
                // A new SearchQuery is built on every run, so conditions from an earlier run never
                // carry over. It is reset only when the fragment's book number is zero or more,
                // and the book number is copied in either way.
                ret2 = SearchQuery(fragment.context)
                if (fragment.bookNo >= 0) {
                    getCondition().reset()
                }
                getCondition().bookNo = fragment.bookNo
                val playerList = fragment.playerList
                // A null player list keeps the query's default player names. A non-null list, even
                // an empty one, first blanks the names and then adds each player in list order.
                if (playerList != null) {
                    getCondition().playerNames = ""
                    for (player in playerList) {
                        getCondition().addPlayerName(player)
                    }
                }
                val dataManager = application.dataManager()

                val query = getCondition()
                // This is the list s created; n fills it in place, so r sees the same object.
                val rankingList = (ret) as ArrayList<RankingRecord>


                val paramRankingDataKind = fragment.dataKind

                // Cleared so the list holds only this run's rows. If dataKind matches none of the
                // cases below, no query runs and the list stays empty, so r shows an empty
                // ranking.
                rankingList.clear()

                // Opened with the application context and closed once, at the end of this branch,
                // after whichever query ran.
                val milaTia = MilaTiaDatabase()
                milaTia.open(dataManager.context as ApplicationGolfine, null)

                val startTime = System.currentTimeMillis()
                // prevValue, prevRank and i carry the tie handling across rows. i is the
                // zero-based row index and prevRank is the index of the first row in the current
                // run of equal values. The starting -1.0 gives the first row rank 1 whether or not
                // it matches, since prevRank + 1 and i + 1 are both 1 there.
                var prevValue = -1.0
                var prevRank = 0
                val whereClause: String
                val query2: String
                var cursorObj: Cursor
                var i = 0
                var record: RankingRecord
                // Every dataKind runs the same join and differs only in the ROUND_SUMMARY filter.
                // Kind 0 takes SUMMARY_ID 0 with NINE 0; 1 takes SUMMARY_ID 4 with no NINE or PAR
                // test; 2 takes SUMMARY_ID 0 with NINE not 0; 3 takes SUMMARY_ID 3 with NINE 0; 4
                // takes SUMMARY_ID 3 with NINE not 0. All kinds except 1 also require PAR 0, and
                // kinds 2 to 4 also select NINE.
                when (paramRankingDataKind) {
                    0 -> {
                        whereClause = query.buildWhereClause()
                        // Rows are sorted ascending by DATA_VALUE, so the smallest value gets rank
                        // 1. The query's where clause is joined with AND only when it is not
                        // empty, and getAllNames supplies the selection arguments for rawQuery.
                        query2 = ("SELECT"
                                + "     A.BOOK_NO,"
                                + "     A.PLAY_DATE,"
                                + "     A.CLUB_NAME,"
                                + "     A.PLAYER_NAME,"
                                + "     B.DATA_VALUE,"
                                + "     B.HOLE_CNT"
                                + " FROM"
                                + " SEARCH_KEY AS A,"
                                + " ROUND_SUMMARY AS B"
                                + " WHERE"
                                + "     A.BOOK_NO=B.BOOK_NO AND"
                                + "     A.PLAYER_ID=B.PLAYER_ID AND"
                                + "     B.SUMMARY_ID=0 AND"
                                + " B.NINE=0 AND"
                                + " B.PAR=0"
                                + " "
                                + (if (whereClause.isNotEmpty()) {
                            "AND $whereClause"
                        } else {
                            whereClause
                        }) + " ORDER BY DATA_VALUE "
                                )
                        cursorObj = milaTia.database.rawQuery(query2, query.getAllNames())

                        // An empty result closes the cursor at once and adds nothing. Otherwise
                        // the loop below closes it after reading the last row.
                        if (cursorObj.count == 0) {
                            cursorObj.close()
                        } else {
                            cursorObj.moveToFirst()
                            do {
                                record = RankingRecord(
                                    milaTia.context
                                )
                                // Competition ranking with an exact double comparison. A row equal
                                // to the previous one gets prevRank + 1, the rank of the first row
                                // in the tie, while a new value gets its own position. For values
                                // 70, 72, 72, 75 the loop sets ranks 1, 2, 2, 4, with prevRank
                                // moving to 0, then 1, and staying 1 through the tie.
                                if (prevValue
                                    == cursorObj.getDouble(4)
                                ) {
                                    record.rank = prevRank + 1
                                } else {
                                    record.rank = i + 1
                                    prevRank = i
                                }
                                prevValue = cursorObj.getDouble(4)
                                cursorObj.getLong(0)
                                // PLAY_DATE is read as an eight-digit number of the form YYYYMMDD.
                                // The year is the value divided by 10000, the month is the
                                // remainder divided by 100, and the day is the last two digits.
                                // For 12345678 the parts come out as 1234, 56 and 78.
                                val date = (cursorObj.getInt(1)
                                )
                                val year =
                                    date / 10000
                                val month =
                                    (date - year * 10000) / 100
                                val day = date - (year * 10000 + month * 100)
                                record.year = year
                                record.month = month
                                record.day = day
                                record.club = cursorObj.getString(2)
                                record.player = cursorObj.getString(3)
                                // prevValue was just set to this row's DATA_VALUE, so this stores
                                // the row's own value.
                                record.value = prevValue
                                record.holeCount = cursorObj.getInt(5)
                                rankingList.add(record)
                                // The loop ends only here, after the last row is read, and this is
                                // also where the cursor is closed on a non-empty result.
                                if (cursorObj.isLast) {
                                    cursorObj.close()
                                    break
                                }
                                cursorObj.moveToNext()
                                ++i
                            } while (true)
                        }
                        // topRank is 0 for an empty list, so the loop below runs zero times.
                        // Otherwise it walks the leading rows that share the first row's rank.
                        val topRank = rankingList.firstOrNull()?.rank ?: 0
                        var k = 0
                        while (k < rankingList.size && topRank == rankingList[k].rank) {
                            rankingList[k].rank = topRank
                            k++
                        }
                    }
                    // Unlike the other kinds, no NINE or PAR condition applies. The text ends with
                    // a space after the SUMMARY_ID test, so the optional AND clause still joins
                    // correctly.
                    1 -> {
                        whereClause = query.buildWhereClause()
                        query2 = ("SELECT"
                                + "     A.BOOK_NO,"
                                + "     A.PLAY_DATE,"
                                + "     A.CLUB_NAME,"
                                + "     A.PLAYER_NAME,"
                                + "     B.DATA_VALUE,"
                                + "     B.HOLE_CNT"
                                + " FROM"
                                + " SEARCH_KEY AS A,"
                                + " ROUND_SUMMARY AS B"
                                + " WHERE"
                                + "     A.BOOK_NO=B.BOOK_NO AND"
                                + "     A.PLAYER_ID=B.PLAYER_ID AND"
                                + "     B.SUMMARY_ID=4 "
                                + (if (whereClause.isNotEmpty()) {
                            "AND $whereClause"
                        } else {
                            whereClause
                        }) + " ORDER BY DATA_VALUE "
                                )

                        // Same selection arguments as kind 0; only the summary filter above
                        // differs.
                        cursorObj = milaTia.database.rawQuery(query2, query.getAllNames())
                        if (cursorObj.count == 0) {
                            cursorObj.close()
                        } else {
                            cursorObj.moveToFirst()
                            do {
                                record = RankingRecord(
                                    milaTia.context
                                )
                                // Same tie rule as kind 0: an equal value reuses the rank of the
                                // first row in the run.
                                if (prevValue
                                    == cursorObj.getDouble(
                                        4
                                    )
                                ) {
                                    record.rank = prevRank + 1
                                } else {
                                    record.rank = i + 1
                                    prevRank = i
                                }
                                prevValue = cursorObj.getDouble(4)
                                cursorObj.getLong(0)
                                val date = (cursorObj.getInt(1)
                                )
                                val year =
                                    date / 10000
                                val month =
                                    (date - year * 10000) / 100
                                val day = date - (year * 10000 + month * 100)
                                record.year = year
                                record.month = month
                                record.day = day
                                record.club = cursorObj.getString(2)
                                record.player = cursorObj.getString(3)
                                record.value = prevValue
                                record.holeCount = cursorObj.getInt(5)
                                rankingList.add(record)
                                if (cursorObj.isLast) {
                                    cursorObj.close()
                                    break
                                }
                                cursorObj.moveToNext()
                                ++i
                            } while (true)
                        }
                        // Same guard as kind 0: with no rows topRank is 0 and the loop does not
                        // run.
                        val topRank = rankingList.firstOrNull()?.rank ?: 0
                        var k = 0
                        while (k < rankingList.size && topRank == rankingList[k].rank) {
                            rankingList[k].rank = topRank
                            k++
                        }
                    }

                    // Rows with NINE other than 0. The extra NINE column at index 6 is copied into
                    // record.nine below.
                    2 -> {
                        whereClause = query.buildWhereClause()
                        query2 = ("SELECT"
                                + "     A.BOOK_NO,"
                                + "     A.PLAY_DATE,"
                                + "     A.CLUB_NAME,"
                                + "     A.PLAYER_NAME,"
                                + "     B.DATA_VALUE,"
                                + "     B.HOLE_CNT,"
                                + "     B.NINE"
                                + " FROM"
                                + " SEARCH_KEY AS A,"
                                + " ROUND_SUMMARY AS B"
                                + " WHERE"
                                + "     A.BOOK_NO=B.BOOK_NO AND"
                                + "     A.PLAYER_ID=B.PLAYER_ID AND"
                                + "     B.SUMMARY_ID=0 AND B.NINE<>0 AND"
                                + " B.PAR=0"
                                + " "
                                + (if (whereClause.isNotEmpty()) {
                            "AND $whereClause"
                        } else {
                            whereClause
                        }) + " ORDER BY DATA_VALUE "
                                )
                        // Same selection arguments as the other kinds.
                        cursorObj = milaTia.database.rawQuery(query2, query.getAllNames())

                        if (cursorObj.count == 0) {
                            cursorObj.close()
                        } else {
                            cursorObj.moveToFirst()
                            do {
                                record = RankingRecord(
                                    milaTia.context
                                )
                                // Tie handling is unchanged from kind 0.
                                if (prevValue
                                    == cursorObj.getDouble(4)
                                ) {
                                    record.rank = prevRank + 1
                                } else {
                                    record.rank = i + 1
                                    prevRank = i
                                }
                                prevValue = cursorObj.getDouble(4)
                                cursorObj.getLong(0)
                                val date = cursorObj.getInt(1)
                                val year = date / 10000
                                val month =
                                    (date - year * 10000) / 100
                                val day = date - (year * 10000 + month * 100)
                                record.year = year
                                record.month = month
                                record.day = day
                                record.club = cursorObj.getString(2)
                                record.player = cursorObj.getString(3)
                                record.value = prevValue
                                record.holeCount = cursorObj.getInt(5)
                                // Only kinds 2, 3 and 4 select a seventh column, so only they read
                                // index 6.
                                record.nine = cursorObj.getInt(6)
                                rankingList.add(record)
                                if (cursorObj.isLast) {
                                    cursorObj.close()
                                    break
                                }
                                cursorObj.moveToNext()
                                ++i
                            } while (true)
                        }
                        val topRank = rankingList.firstOrNull()?.rank ?: 0
                        var k = 0
                        while (k < rankingList.size && topRank == rankingList[k].rank) {
                            rankingList[k].rank = topRank
                            k++
                        }
                    }
                    // SUMMARY_ID 3 with NINE 0. NINE is still selected, so record.nine receives 0
                    // for every row.
                    3 -> {
                        whereClause = query.buildWhereClause()
                        query2 = ("SELECT"
                                + "     A.BOOK_NO,"
                                + "     A.PLAY_DATE,"
                                + "     A.CLUB_NAME,"
                                + "     A.PLAYER_NAME,"
                                + "     B.DATA_VALUE,"
                                + "     B.HOLE_CNT,"
                                + "     B.NINE"
                                + " FROM"
                                + " SEARCH_KEY AS A,"
                                + " ROUND_SUMMARY AS B"
                                + " WHERE"
                                + "     A.BOOK_NO=B.BOOK_NO AND"
                                + "     A.PLAYER_ID=B.PLAYER_ID AND"
                                + "     B.SUMMARY_ID=3 AND"
                                + " B.NINE=0 AND"
                                + " B.PAR=0"
                                + " "
                                + (if (whereClause.isNotEmpty()) {
                            "AND $whereClause"
                        } else {
                            whereClause
                        }) + " ORDER BY DATA_VALUE "
                                )
                        // Same selection arguments as the other kinds.
                        cursorObj = milaTia.database.rawQuery(query2, query.getAllNames())

                        if (cursorObj.count == 0) {
                            cursorObj.close()
                        } else {
                            cursorObj.moveToFirst()
                            do {
                                record = RankingRecord(
                                    milaTia.context
                                )
                                // Same tie rule as kind 0.
                                if (prevValue
                                    == cursorObj.getDouble(4)
                                ) {
                                    record.rank = prevRank + 1
                                } else {
                                    record.rank = i + 1
                                    prevRank = i
                                }
                                prevValue = cursorObj.getDouble(4)
                                cursorObj.getLong(0)
                                val date = cursorObj.getInt(
                                    1)
                                val year = date / 10000
                                val month =
                                    (date - year * 10000) / 100
                                val day = date - (year * 10000 + month * 100)
                                record.year = (year)
                                record.month = (month)
                                record.day = (day)
                                record.club = cursorObj.getString(2)
                                record.player = cursorObj.getString(3)
                                record.value = (prevValue)
                                record.holeCount = (cursorObj.getInt(5)
                                        )
                                record.nine = cursorObj.getInt(6)
                                rankingList.add(record)
                                if (cursorObj.isLast) {
                                    cursorObj.close()
                                    break
                                }
                                cursorObj.moveToNext()
                                ++i
                            } while (true)
                        }
                        // Same empty-list guard as the other kinds.
                        val topRank = rankingList.firstOrNull()?.rank ?: 0
                        var k = 0
                        while (k < rankingList.size && topRank == rankingList[k].rank) {
                            rankingList[k].rank = topRank
                            k++
                        }
                    }
                    // SUMMARY_ID 3 with NINE other than 0; NINE is stored in record.nine for each
                    // row.
                    4 -> {
                        whereClause = query.buildWhereClause()
                        query2 = ("SELECT"
                                + "     A.BOOK_NO,"
                                + "     A.PLAY_DATE,"
                                + "     A.CLUB_NAME,"
                                + "     A.PLAYER_NAME,"
                                + "     B.DATA_VALUE,"
                                + "     B.HOLE_CNT,"
                                + "     B.NINE"
                                + " FROM"
                                + " SEARCH_KEY AS A,"
                                + " ROUND_SUMMARY AS B"
                                + " WHERE"
                                + "     A.BOOK_NO=B.BOOK_NO AND"
                                + "     A.PLAYER_ID=B.PLAYER_ID AND"
                                + "     B.SUMMARY_ID=3 AND B.NINE<>0 AND"
                                + " B.PAR=0"
                                + " "
                                + (if (whereClause.isNotEmpty()) {
                            "AND $whereClause"
                        } else {
                            whereClause
                        }) + " ORDER BY DATA_VALUE "
                                )
                        // Same selection arguments as the other kinds.
                        cursorObj = milaTia.database.rawQuery(query2, query.getAllNames())

                        if (cursorObj.count == 0) {
                            cursorObj.close()
                        } else {
                            cursorObj.moveToFirst()
                            do {
                                record = RankingRecord(
                                    milaTia.context
                                )
                                // Same tie rule as kind 0.
                                if (prevValue
                                    == cursorObj.getDouble(4)
                                ) {
                                    record.rank = prevRank + 1
                                } else {
                                    record.rank = i + 1
                                    prevRank = i
                                }
                                prevValue = cursorObj.getDouble(4)
                                cursorObj.getLong(0)
                                val date = cursorObj.getInt(1
                                )
                                val year = date / 10000
                                val month =
                                    (date - year * 10000) / 100
                                val day = date - (year * 10000 + month * 100)
                                record.year = year
                                record.month = month
                                record.day = day
                                record.club = cursorObj.getString(2
                                )
                                record.player = cursorObj.getString(3)
                                record.value = prevValue
                                record.holeCount = cursorObj.getInt(5)
                                record.nine = cursorObj.getInt(6)
                                rankingList.add(record)
                                if (cursorObj.isLast) {
                                    cursorObj.close()
                                    break
                                }
                                cursorObj.moveToNext()
                                ++i
                            } while (true)
                        }
                        // Same empty-list guard as the other kinds.
                        val topRank = rankingList.firstOrNull()?.rank ?: 0
                        var k = 0
                        while (k < rankingList.size && topRank == rankingList[k].rank) {
                            rankingList[k].rank = topRank
                            k++
                        }
                    }
                }

                val endTime = System.currentTimeMillis()
                // Closes the database opened at the start of the branch; the cursor from the
                // chosen query is already closed by this point.
                milaTia.close()
            }
            PART_CLUB_SEARCH -> {
                val fragment = fragment as SearchCcFragment

                // Stays empty when search types 0 or 1 get a null searchValue; the search then
                // runs on an empty string.
                var value = "";

                when (fragment.searchType
                ) {
                    // Types 0 and 1 keep only the ASCII digits of the input and drop spaces,
                    // hyphens and every other character, so 03-1234 becomes 031234.
                    0, 1 -> {
                        val si = ret2 as SpeechInputTag
                        val chars = fragment.searchValue
                        if (chars != null) {
                            val arr = StringBuilder()
                            var i = 0
                            while (i < chars.length) {
                                // Takes one character at a time, as a String, so it can be tested
                                // with contains against the digit list.
                                val key = chars.substring(i, i + 1)
                                // 数字のみ
                                if ("0123456789".contains(key) == true) {
                                    arr.append(key)
                                }
                                ++i
                            }
                            value = arr.toString()
                        }

                        ret = si.search(
                            value, fragment.searchType
                        )
                    }
                    // Type 3 removes spaces only before searching.
                    3 -> {
                        val si = ret2 as SpeechInputTag
                        ret = si.search(fragment.searchValue.replace(" ", ""), fragment.searchType)
                    }
                    2 -> {
                        val si = ret2 as SpeechInputTag
                        // remove_text entries are cut out of the input. Each replace_text entry
                        // must hold two parts separated by a comma: the first part is replaced by
                        // the second. An entry with no comma leaves aRep with one element, and
                        // aRep[1] then throws.
                        val arrBuf = fragment.resources.getStringArray(R.array.remove_text)
                        val arrRep = fragment.resources.getStringArray(
                            R.array.replace_text
                        )

                        // Only when the default locale's language is Japanese do the input and
                        // every remove and replace entry pass through KanaConverter.ganaToKana and
                        // then toSmall. This puts both sides in the same form before they are
                        // compared.
                        if (Locale.JAPANESE.language == Locale.getDefault().language) {
                            var wk: String = fragment.searchValue
                            wk = KanaConverter
                                .ganaToKana(
                                    wk
                                )
                            wk = KanaConverter
                                .toSmall(
                                    wk
                                )
                            wk = wk.replace(
                                " ",
                                ""
                            )
                            for (s in arrBuf) {
                                var s = s
                                s = KanaConverter
                                    .ganaToKana(s)
                                s = KanaConverter
                                    .toSmall(s)
                                // Here each remove_text entry is compiled as a case-insensitive
                                // regular expression, so its characters act as pattern syntax. In
                                // the other branch the same entries are removed as plain text.
                                val p =
                                    Pattern.compile(s, Pattern.CASE_INSENSITIVE)
                                val m = p.matcher(wk)
                                wk = m.replaceAll("")
                            }
                            for (s in arrRep) {
                                var aRep: Array<String> = s
                                    .split(
                                        ","
                                    ).toTypedArray()
                                aRep[0] = KanaConverter
                                    .ganaToKana(aRep[0])
                                aRep[0] = KanaConverter
                                    .toSmall(aRep[0])
                                aRep[1] = KanaConverter
                                    .ganaToKana(aRep[1])
                                aRep[1] = KanaConverter
                                    .toSmall(aRep[1])
                                // Replacements run in array order, so a later entry sees the
                                // output of an earlier one.
                                wk = wk.replace(
                                    aRep[0],
                                    aRep[1]
                                )
                            }
                            value = wk
                        } else {
                            // Outside Japanese, spaces are removed and the input is lowercased
                            // with the default locale. Then each remove_text entry, also
                            // lowercased, is removed as a literal substring.
                            var input: String = fragment.searchValue

                            value = input.replace(
                                " ",
                                ""
                            )
                            value = value
                                .lowercase(
                                    Locale.getDefault()
                                )
                            for (s in arrBuf) {
                                var wk2: String = s
                                wk2 = wk2.lowercase(
                                    Locale.getDefault()
                                )
                                value = value.replace(
                                    wk2,
                                    ""
                                )
                            }
                        }
                        // The normalized value goes to the search together with the search type.
                        ret = si.search(value, fragment.searchType)
                    }
                    // Type 4 passes the input to the search unchanged.
                    4 -> {
                        val si = ret2 as SpeechInputTag
                        ret = si.search(fragment.searchValue, fragment.searchType)
                    }
                }

                // Any other searchType leaves ret as the SearchResult made in the constructor, so
                // this cast still succeeds. Its sErr becomes the fragment's empty-list message.
                fragment.emptyMessage = (ret as SearchResult).sErr

            }
        }
    }

    /**
     * 非同期処理完了後
     */
    override fun r() {
        when (part) {
            PART_RANKING -> {
                val fragment = fragment as AnalysisRankingFragment
                fragment.mView.findViewById<View>(R.id.linWait)
                    .visibility = View.INVISIBLE
                val rvRanking = fragment.mView.findViewById<RecyclerView>(
                    R.id.rvRanking)

                // Refills the existing adapter's own item list in place rather than replacing the
                // adapter. It then reports every item as inserted from position 0.
                val adapter = rvRanking.adapter
                        as RankingAdapter
                val rankingList = adapter.items
                // Cast as nullable, so a null result just leaves the adapter's list cleared.
                val records = (ret) as ArrayList<RankingRecord>?
                rankingList.clear()
                if (records != null) {
                    rankingList.addAll(records)
                }
                fragment.mView.findViewById<View>(R.id.linWait)
                    .visibility = View.INVISIBLE
                rvRanking.visibility = View.VISIBLE
                adapter.notifyItemRangeInserted(0, rankingList.size)
                // Releases the fragment's reference to this loader once the list is shown, the
                // same step f takes.
                fragment.rankingLoader = null
            }
            PART_CLUB_SEARCH -> {
                val fragment = fragment as SearchCcFragment
                // When p() is true, the result is discarded. Only pendingRequest is cleared, and
                // the views keep their previous state.
                if (p()) {
                    fragment.pendingRequest = null
                    return
                }
                // The previous result's item list is emptied before the new SearchResult replaces
                // it on the fragment.
                val listCc = fragment.searchResult
                                    .items
                if (listCc != null) {
                    listCc.clear()
                }
                fragment.searchResult = ret as SearchResult
                val rvCc = fragment.mView.findViewById<RecyclerView>(R.id.rvCC)
                // A new CcAdapter is built over the new result's items on every completion,
                // instead of refilling the old one.
                val ccAdapter = CcAdapter(
                    fragment.requireContext(), fragment.searchResult.items
                )
                rvCc.adapter = ccAdapter
                fragment.mView.findViewById<View>(R.id.linWait)
                    .visibility = View.INVISIBLE
                fragment.updateView(fragment.mView)
                // The title's dataCount takes searchTitle from the new result, and the title view
                // is then redrawn from its own mView.
                fragment.searchCCTitle.dataCount = fragment.searchResult.searchTitle
                fragment.searchCCTitle.updateView(
                    fragment.searchCCTitle.mView
                )
                // pendingRequest is cleared on both exits of this branch, so the fragment never
                // keeps a reference to a finished request.
                fragment.pendingRequest = null
            }
        }
    }

    /**
     * 非同期処理前の画面表示
     */
    override fun s() {
        when (part) {
            PART_RANKING -> {
                val fragment = fragment as AnalysisRankingFragment
                // Shows the wait view and hides the list until r has filled it.
                fragment.mView.findViewById<View>(R.id.linWait)
                    .visibility = View.VISIBLE
                fragment.mView.findViewById<View>(R.id.rvRanking)
                    .visibility = View.INVISIBLE
                // Creates the list that n fills. n casts ret to this type without a check, so this
                // has to run before n.
                ret = ArrayList<RankingRecord>()
            }
            PART_CLUB_SEARCH -> {
                val fragment = fragment as SearchCcFragment
                // Shows the wait view, which r hides again unless p() is true in r.
                fragment.mView.findViewById<View>(R.id.linWait)
                    .visibility = View.VISIBLE
                // Created here, not in n. Every searchType branch of n casts ret2 to
                // SpeechInputTag, so this has to run before n.
                ret2 = SpeechInputTag(
                    fragment.context
                )
            }
        }
    }

    /**
     * Both branches are empty, so the argument is ignored for either part.
     */
    override fun t(o: Any?) {
        when (part) {
            PART_RANKING -> {
            }
            PART_CLUB_SEARCH -> {
            }
        }
    }

}
