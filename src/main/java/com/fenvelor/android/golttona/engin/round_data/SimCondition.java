/*
 * Holds the statistics filter: an optional from-date and to-date, a book number, tab-separated
 * lists of player names and club names, and competition and memo text. The filter is stored in the
 * "Golttona" shared preferences. The constructor loads the saved values and replaces missing or
 * zero date parts with today's. save writes the values back together with a Reload flag.
 * getWhereStatment builds an SQL condition on alias A with ? placeholders, and getParam returns
 * the matching values in the same order: player names, club names, competition pattern, then memo
 * pattern. Both must be called on the same unchanged state. BookNo is never read from or written
 * to preferences.
 */
package com.fenvelor.android.golttona.engin.round_data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.fenvelor.golttonaF.R;

import java.util.Calendar;

/**
 * 「統計」の条件クラスです
 * SharedPreferencesに保存されています
 */
public class SimCondition {

    //Constructer
    public SimCondition(Context oCon) {
        moCon = oCon;
        // Field initializers have already run, so the fallbacks for SetFrom, SetTo and the text
        // fields are their declared defaults (false or ""). BookNo is not loaded and stays -1.
        SharedPreferences oPref = oCon.getSharedPreferences("Golttona", Context.MODE_PRIVATE);
        Calendar oCalendar = Calendar.getInstance();
        SetFrom = oPref.getBoolean("SetFrom", SetFrom);
        SetTo = oPref.getBoolean("SetTo", SetTo);
        FromYear = oPref.getInt("FromYear", oCalendar.get(Calendar.YEAR));
        // A stored 0 is treated like a missing value and replaced with today's part. Calendar
        // months are 0-based, so 1 is added to get the 1-based month kept in these fields.
        if (FromYear == 0) {
            FromYear = oCalendar.get(Calendar.YEAR);
        }
        FromMonth = oPref.getInt("FromMonth", oCalendar.get(Calendar.MONTH) + 1);
        if (FromMonth == 0) {
            FromMonth = oCalendar.get(Calendar.MONTH) + 1;
        }
        FromDay = oPref.getInt("FromDay", oCalendar.get(Calendar.DATE));
        if (FromDay == 0) {
            FromDay = oCalendar.get(Calendar.DATE);
        }
        ToYear = oPref.getInt("ToYear", oCalendar.get(Calendar.YEAR));
        if (ToYear == 0) {
            ToYear = oCalendar.get(Calendar.YEAR);
        }
        ToMonth = oPref.getInt("ToMonth", oCalendar.get(Calendar.MONTH) + 1);
        if (ToMonth == 0) {
            ToMonth = oCalendar.get(Calendar.MONTH) + 1;
        }
        ToDay = oPref.getInt("ToDay", oCalendar.get(Calendar.DATE));
        if (ToDay == 0) {
            ToDay = oCalendar.get(Calendar.DATE);
        }
        PlayerName = oPref.getString("PlayerName", PlayerName);
        CCName = oPref.getString("CCName", CCName);
        CompeName = oPref.getString("CompeName", CompeName);
        Memo = oPref.getString("Memo", Memo);
    }

    /**
     * Copies every field, including BookNo, and shares the same Context; this constructor reads no
     * preferences.
     */
    public SimCondition(SimCondition oCD) {
        this.BookNo = oCD.BookNo;
        this.moCon = oCD.moCon;
        this.SetFrom = oCD.SetFrom;
        this.SetTo = oCD.SetTo;
        this.FromYear = oCD.FromYear;
        this.FromMonth = oCD.FromMonth;
        this.FromDay = oCD.FromDay;
        this.ToYear = oCD.ToYear;
        this.ToMonth = oCD.ToMonth;
        this.ToDay = oCD.ToDay;
        this.PlayerName = oCD.PlayerName;
        this.CCName = oCD.CCName;
        this.CompeName = oCD.CompeName;
        this.Memo = oCD.Memo;
    }

    /**
     * 条件入力で選択されたラウンドを特定するWHERE文を取得します
     *
     * @return String :SQL文
     */
    public String getWhereStatment() {

        String sSQL = "";
        // A negative BookNo means no single book, and every row whose BOOK_NO is not 0 matches.
        // Either branch makes sSQL non-empty, so each later length check adds "AND ".
        if (BookNo >= 0) {
            sSQL += "A.BOOK_NO=" + BookNo + " ";
        } else {
            sSQL += "A.BOOK_NO<>0 ";
        }
        int iDate;
        if (SetFrom) {
            if (sSQL.length() != 0) {
                sSQL += "AND ";
            }
            // Dates are packed as year*10000 + month*100 + day. Month 12 and day 31 add 1231, so
            // the integers compare in calendar order against PLAY_DATE.
            iDate = FromYear * 10000 + FromMonth * 100 + FromDay;
            sSQL += "A.PLAY_DATE>=" + iDate + " ";
        }
        if (SetTo) {
            if (sSQL.length() != 0) {
                sSQL += "AND ";
            }
            iDate = ToYear * 10000 + ToMonth * 100 + ToDay;
            sSQL += "A.PLAY_DATE<=" + iDate + " ";
        }
        // One ? is added per non-blank name, which matches the number of player values getParam
        // emits.
        String sNameQuestion = getSQLPlayerNameQuestion();
        if (sNameQuestion.length() != 0) {
            if (sSQL.length() != 0) {
                sSQL += "AND ";
            }
            sSQL += "A.PLAYER_NAME IN(" + sNameQuestion + ") ";
        }

        sNameQuestion = getSQLCCNameQuestion();
        if (sNameQuestion.length() != 0) {
            if (sSQL.length() != 0) {
                sSQL += "AND ";
            }
            sSQL += "A.CLUB_NAME IN(" + sNameQuestion + ") ";
        }

        // The test goes through getLikeString, so text made only of spaces or line breaks adds no
        // clause. getParam applies the same test, which keeps the placeholder count and the value
        // count equal.
        if (getLikeString(CompeName.trim()).length() != 0) {
            if (sSQL.length() != 0) {
                sSQL += "AND ";
            }
            sSQL += "A.COMPE_NAME LIKE(?) ";
        }
        if (getLikeString(Memo.trim()).length() != 0) {
            if (sSQL.length() != 0) {
                sSQL += "AND ";
            }
            sSQL += "A.MEMO LIKE(?) ";
        }

        return sSQL;
    }

    /**
     * getWhereStatmentで作成されたSQL文のプレースホルダーの値を取得します
     *
     * @return String[] :プレースホルダーの値
     */
    public String[] getParam() {
        // Blank pieces are skipped in both the counting pass and the filling pass, the same way
        // the placeholder builders skip them.
        String[] sPlayer = PlayerName.split("\t");
        String[] sCC = CCName.split("\t");

        int iCnt = 0;
        for (String anSPlayer : sPlayer) {
            if (anSPlayer.trim().length() != 0) {
                iCnt++;
            }
        }
        for (String anSCC : sCC) {
            if (anSCC.trim().length() != 0) {
                iCnt++;
            }
        }
        if (getLikeString(CompeName.trim()).length() != 0) {
            iCnt++;
        }
        if (getLikeString(Memo.trim()).length() != 0) {
            iCnt++;
        }

        // The first pass only counts, to size the array exactly; the counter is then reused as the
        // write index.
        String[] sRet = new String[iCnt];
        iCnt = 0;
        for (String aSPlayer : sPlayer) {
            if (aSPlayer.trim().length() != 0) {
                sRet[iCnt] = aSPlayer.trim();
                iCnt++;
            }
        }
        for (String aSCC : sCC) {
            if (aSCC.trim().length() != 0) {
                sRet[iCnt] = aSCC.trim();
                iCnt++;
            }
        }
        // The values are added in the same order as the clauses in getWhereStatment: players,
        // clubs, competition, memo.
        String sLike = getLikeString(CompeName.trim());
        if (sLike.length() != 0) {
            sRet[iCnt] = sLike;
            iCnt++;
        }
        sLike = getLikeString(Memo.trim());
        if (sLike.length() != 0) {
            sRet[iCnt] = sLike;
        }

        return sRet;
    }

    /**
     * 検索条件 文字列内の文字の間にワイルドカードを挿入します
     *
     * @param sValue:文章
     * @return String:半角スペースなしのワイルドカードの入った比較文字列
     */
    private static String getLikeString(String sValue) {
        String sRet = "";
        // Half-width spaces, full-width spaces, CR and LF are removed. Each remaining character is
        // then joined with % and the result is wrapped in %, so "abc" becomes "%a%b%c%" and
        // matches text with any characters between those letters.
        String sText = sValue.replace(" ", "").replace("　", "");
        sText = sText.replace("\r", "").replace("\n", "");
        if (sText.length() == 0) {
            return "";
        }
        int i = 0;
        while (i < sText.length()) {
            if (sRet.length() != 0) {
                sRet += "%";
            }
            sRet += sText.substring(i, i + 1);
            i++;
        }
        sRet = "%" + sRet + "%";
        return sRet;
    }

    //プレーヤー名からプレースホルダーを作成します
    private String getSQLPlayerNameQuestion() {
        // An empty list returns "", so no IN clause is added. "A\t\tB" gives "?,?" because the
        // blank middle piece is skipped.
        if (PlayerName.length() == 0) {
            return "";
        }
        String sRet = "";
        String[] sNames = PlayerName.split("\t");
        for (String sName : sNames) {
            if (sName.trim().length() != 0) {
                if (sRet.length() != 0) {
                    sRet += ",";
                }
                sRet += "?";
            }
        }
        return sRet;
    }

    //同行クラブ名からプレースホルダーを作成します
    private String getSQLCCNameQuestion() {
        if (CCName.length() == 0) {
            return "";
        }
        String sRet = "";
        String[] sCCs = CCName.split("\t");
        for (String sCC : sCCs) {
            if (sCC.trim().length() != 0) {
                if (sRet.length() != 0) {
                    sRet += ",";
                }
                sRet += "?";
            }
        }
        return sRet;
    }

    /**
     * 条件を初期値に戻す
     */
    public void init() {
        Calendar oCalendar = Calendar.getInstance();
        // Resets BookNo to -1, clears both date flags and sets the date parts to today. Nothing is
        // persisted until save is called.
        BookNo = -1;
        SetFrom = false;
        SetTo = false;
        FromYear = oCalendar.get(Calendar.YEAR);
        FromMonth = oCalendar.get(Calendar.MONTH) + 1;
        FromDay = oCalendar.get(Calendar.DATE);
        ToYear = oCalendar.get(Calendar.YEAR);
        ToMonth = oCalendar.get(Calendar.MONTH) + 1;
        ToDay = oCalendar.get(Calendar.DATE);
        PlayerName = "";
        CCName = "";
        CompeName = "";
        Memo = "";
    }

    /**
     * 現在の条件をSharedPreferenceに保存します
     */
    public void save() {
        SharedPreferences oPref = moCon.getSharedPreferences("Golttona", Context.MODE_PRIVATE);
        SharedPreferences.Editor oEditor = oPref.edit();
        oEditor.putBoolean("SetFrom", SetFrom);
        oEditor.putBoolean("SetTo", SetTo);
        oEditor.putInt("FromYear", FromYear);
        oEditor.putInt("FromMonth", FromMonth);
        oEditor.putInt("FromDay", FromDay);
        oEditor.putInt("ToYear", ToYear);
        oEditor.putInt("ToMonth", ToMonth);
        oEditor.putInt("ToDay", ToDay);
        oEditor.putString("PlayerName", PlayerName);
        oEditor.putString("CCName", CCName);
        oEditor.putString("CompeName", CompeName);
        oEditor.putString("Memo", Memo);
        // Reload is written as true on every save. apply commits asynchronously.
        oEditor.putBoolean("Reload", true);
        oEditor.apply();
    }

    //条件のプレーヤー文字列を空に
    public void initPlayerName() {
        PlayerName = "";
    }

    //条件の同行クラブ文字列を空に
    public void initCCName() {
        CCName = "";
    }

    //条件のプレーヤー文字列にセパレータをつけて追加します
    public void addPlayerName(String sName) {
        // The name is trimmed and blank input is ignored. A tab is the separator, so a name that
        // contains a tab would later split into two entries.
        String sName2 = sName.trim();
        if (sName2.length() == 0) {
            return;
        }
        if (PlayerName.length() == 0) {
            PlayerName = sName2;
        } else {
            PlayerName += "\t" + sName2;
        }
    }

    //条件の同行クラブ文字列にセパレータをつけて追加します
    public void addCCName(String sName) {
        String sName2 = sName.trim();
        if (sName2.length() == 0) {
            return;
        }
        if (CCName.length() == 0) {
            CCName = sName2;
        } else {
            CCName += "\t" + sName2;
        }
    }

    //条件のプレーヤー文字列を複数行からなる文字列に変更したものを取得します
    public String getPlayersString(String sDefault) {
        // An empty list returns the caller's default; otherwise each tab becomes a newline for
        // multi-line display.
        if (PlayerName.length() == 0) {
            return sDefault;
        }
        return PlayerName.replaceAll("\t", "\n");
    }

    //条件のプレーヤー文字列を紐解いたものを取得します
    public String[] getPlayers() {
        // Returns null, not an empty array, when no name is set. Unlike getParam, blank pieces are
        // not filtered out here.
        if (PlayerName.length() == 0) {
            return null;
        }
        return PlayerName.split("\t");
    }

    //条件の同行クラブ文字列を紐解いたものを取得します
    public String[] getCCs() {
        if (CCName.length() == 0) {
            return null;
        }
        return CCName.split("\t");
    }

    //条件の同行クラブ文字列を複数行からなる文字列に変更したものを取得します
    public String getCCString(String sDefault) {
        if (CCName.length() == 0) {
            return sDefault;
        }
        return CCName.replaceAll("\t", "\n");
    }

    //条件の期間文字列を取得
    public String getFromToString(String sDefault) {
        String sRet = "";
        String sFrom = getFromString("");
        String sTo = getToString("");

        // There are four cases: neither date set gives sDefault, only the to-date, only the
        // from-date, or both. Each case wraps the formatted dates in resource strings.
        if (sFrom.length() == 0) {
            if (sTo.length() == 0) {
                sRet = "";
            } else {
                sRet = moCon.getString(R.string.to_en) + " " + sTo + " " + moCon.getString(R.string.to_jp);
            }
        } else {
            if (sTo.length() == 0) {
                sRet = moCon.getString(R.string.from_en) + " " + sFrom + " " + moCon.getString(R.string.from_jp);
            } else {
                sRet = moCon.getString(R.string.from_en) + " " + sFrom + " " + moCon.getString(R.string.from_jp2) + " " + moCon.getString(R.string.to_en) + " " + sTo + " " + moCon.getString(R.string.to_jp);
            }
        }
        if (sRet.length() == 0) {
            return sDefault;
        }
        return sRet;
    }

    //条件の期間開始の文字列を取得          No setting意味
    public String getFromString(String sNoSet) {
        if (!SetFrom) {
            return sNoSet;
        }
        // getInstance supplies the current time of day, so the millis include the present clock
        // time. The month is turned back into Calendar's 0-based value. The default lenient
        // Calendar rolls an out-of-range day into the next month.
        Calendar oCal = Calendar.getInstance();
        oCal.set(Calendar.YEAR, FromYear);
        oCal.set(Calendar.MONTH, FromMonth - 1);
        oCal.set(Calendar.DATE, FromDay);
        return DateUtils.formatDateTime(moCon, oCal.getTimeInMillis(), DateUtils.FORMAT_SHOW_YEAR + DateUtils.FORMAT_SHOW_DATE);
    }

    //条件の期間開始のCalendar        -1意味(null作れないのでー1にする)
    public long getFrom() {
        if (!SetFrom) {
            // A long cannot be null, so -1 is the unset marker here and in getTo.
            return -1;
        }
        Calendar oCal = Calendar.getInstance();
        oCal.set(Calendar.YEAR, FromYear);
        oCal.set(Calendar.MONTH, FromMonth - 1);
        oCal.set(Calendar.DATE, FromDay);
        return oCal.getTimeInMillis();
    }

    //期間終了
    public String getToString(String sNoSet) {
        if (!SetTo) {
            return sNoSet;
        }
        Calendar oCal = Calendar.getInstance();
        oCal.set(Calendar.YEAR, ToYear);
        oCal.set(Calendar.MONTH, ToMonth - 1);
        oCal.set(Calendar.DATE, ToDay);
        return DateUtils.formatDateTime(moCon, oCal.getTimeInMillis(), DateUtils.FORMAT_SHOW_YEAR + DateUtils.FORMAT_SHOW_DATE);
    }

    //期間終了のCalendar
    public long getTo() {
        if (!SetTo) {
            return -1;
        }
        Calendar oCal = Calendar.getInstance();
        oCal.set(Calendar.YEAR, ToYear);
        oCal.set(Calendar.MONTH, ToMonth - 1);
        oCal.set(Calendar.DATE, ToDay);
        return oCal.getTimeInMillis();
    }

    /**
     * These fields are declared after the methods, but they are still initialized before either
     * constructor body runs.
     */
    private Context moCon = null;

    //検索条件を入れておく
    //BookNo<0の時はBookNoは設定しないことと同じ
    public int BookNo = -1;             //ブックNo
    public boolean SetFrom = false;     //From（期間開始）を設定するか
    public boolean SetTo = false;       //To（期間終了）を設定するか
    public int FromYear = 0;            //From 年
    public int FromMonth = 0;           //From 月
    public int FromDay = 0;             //From 日
    public int ToYear = 0;              //To 年
    public int ToMonth = 0;             //To 月
    public int ToDay = 0;               //To 日
    /**
     * The name lists are private and tab-separated; they change only through the init and add
     * methods.
     */
    private String PlayerName = "";     //プレーヤー名(\t区切り)
    private String CCName = "";         //同行クラブ名(\t区切り)
    public String CompeName = "";       //大会名
    public String Memo = "";            //メモ

    //同じかどうかを比較
    public boolean equals(SimCondition oCD) {
        // Because the parameter is a SimCondition, this overloads Object.equals rather than
        // overriding it. BookNo and the Context are not compared, and a null argument throws
        // NullPointerException.
        if (SetFrom != oCD.SetFrom) {
            return false;
        }
        if (SetTo != oCD.SetTo) {
            return false;
        }
        if (FromYear != oCD.FromYear) {
            return false;
        }
        if (FromMonth != oCD.FromMonth) {
            return false;
        }
        if (FromDay != oCD.FromDay) {
            return false;
        }
        if (ToYear != oCD.ToYear) {
            return false;
        }
        if (ToMonth != oCD.ToMonth) {
            return false;
        }
        if (ToDay != oCD.ToDay) {
            return false;
        }
        if (!PlayerName.equals(oCD.PlayerName)) {
            return false;
        }
        if (!CCName.equals(oCD.CCName)) {
            return false;
        }
        if (!CompeName.equals(oCD.CompeName)) {
            return false;
        }
        if (!Memo.equals(oCD.Memo)) {
            return false;
        }
        return true;
    }
}
