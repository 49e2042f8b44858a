/*
 * Holds play-history search conditions, loads them from the "Golttona" shared preferences when
 * constructed with a Context, and writes them back in save. buildWhereClause emits an SQL
 * condition that uses ? placeholders for names and text. getAllNames returns the bind values in
 * the same order: each non-blank player name, each non-blank club name, then the compe and memo
 * LIKE patterns. Player and club names are kept as tab-separated strings.
 */
package golf.score;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * プレーログ履歴の検索条件を保持する
 */
public final class SearchQuery {
	// 基本情報
	public int bookNo;

	public boolean fromEnabled;
	public boolean toEnabled;

	public int fromYear;
	public int fromMonth;
	public int fromDay;

	public int toYear;
	public int toMonth;
	public int toDay;

	public String playerNames;  // タブ区切り
	public String clubNames;    // タブ区切り
	public String compeName;
	public String memo;

	/**
	 * These defaults act as fallbacks for readSettings, which runs last and needs context already
	 * assigned.
	 */
	public SearchQuery(Context context) {
		bookNo = -1;
		fromEnabled = false;
		toEnabled   = false;
		playerNames = "";
		clubNames = "";
		compeName = "";
		memo = "";
		this.context = context;
		readSettings();
	}

	/**
	 * Missing date keys default to today, with Calendar.MONTH raised by one because it counts from
	 * zero; a stored 0 is also replaced with today's value.
	 */
	private void readSettings() {
		SharedPreferences sPref = context.getSharedPreferences(
			"Golttona", Context.MODE_PRIVATE);

		Calendar cal = Calendar.getInstance();
		fromEnabled = sPref.getBoolean("SetFrom", fromEnabled);
		toEnabled   = sPref.getBoolean("SetTo", toEnabled);

		fromYear = sPref.getInt("FromYear", cal.get(Calendar.YEAR));
		fromMonth = sPref.getInt("FromMonth", cal.get(Calendar.MONTH) + 1);
		fromDay = sPref.getInt("FromDay", cal.get(Calendar.DAY_OF_MONTH));
		if (fromYear == 0) fromYear = cal.get(Calendar.YEAR);
		if (fromMonth == 0) fromMonth = cal.get(Calendar.MONTH) + 1;
		if (fromDay == 0) fromDay = cal.get(Calendar.DAY_OF_MONTH);

		toYear = sPref.getInt("ToYear", cal.get(Calendar.YEAR));
		toMonth = sPref.getInt("ToMonth", cal.get(Calendar.MONTH) + 1);
		toDay = sPref.getInt("ToDay", cal.get(Calendar.DAY_OF_MONTH));
		if (toYear == 0) toYear = cal.get(Calendar.YEAR);
		if (toMonth == 0) toMonth = cal.get(Calendar.MONTH) + 1;
		if (toDay == 0) toDay = cal.get(Calendar.DAY_OF_MONTH);

		playerNames = sPref.getString("PlayerName", playerNames);
		clubNames = sPref.getString("CCName", clubNames);
		compeName = sPref.getString("CompeName", compeName);
		memo = sPref.getString("Memo", memo);
	}

	// 文字ごとに % を挟んだ LIKE 用パターンを生成
	public static String toLikePattern(String text) {
		// 空白、改行を除去
		String likeTxt = "";
		text = text.replace(" ", "");
		text = text.replace("　", "");
		text = text.replace("\r", "");
		text = text.replace("\n", "");

		if (text.length() == 0)
			return likeTxt;

		// For "a b" the loop builds "a%b" and the wrap gives "%a%b%"; blank input has already
		// returned empty, and callers treat an empty pattern as no condition.
		for (int i = 0; i < text.length(); i++) {
			if (likeTxt.length() != 0)
				likeTxt += "%";
			likeTxt += text.substring(i, i + 1);
		}
		likeTxt = "%" + likeTxt + "%";
		return likeTxt;
	}

	// 条件に合う履歴 ID を返すクエリの条件文
	public String buildWhereClause() {
		// 条件を生成
		StringBuilder cond = new StringBuilder();

		// ブック番号条件
		cond.append(bookNo >= 0
				   ? "A.BOOK_NO=" + bookNo + " "
				   : "A.BOOK_NO<>0 ");

		// 期間条件
		if (fromEnabled) {
			// The book clause is always appended first, so cond is never empty here and each later
			// clause gets an AND prefix.
			if (cond.length() != 0) cond.append("AND ");
			// The date is packed as year*10000+month*100+day, so month 4 and day 5 add 405, and
			// the packed numbers sort in the same order as the dates.
			cond.append("A.PLAY_DATE>=").append(fromYear * 10000 + fromMonth * 100 + fromDay).append(" ");
		}

		if (toEnabled) {
			if (cond.length() != 0) cond.append("AND ");
			cond.append("A.PLAY_DATE<=").append(toYear * 10000 + toMonth * 100 + toDay).append(" ");
		}

		// プレイヤー
		String playerName = "";
		// Emits one ? per non-blank tab-separated name, so "A\t \tB" gives "?,?". The values come
		// from getAllNames, whose count must match.
		if (playerNames.length() != 0) {
			String[] pNames = playerNames.split("\t");
			for (int i = 0; i < pNames.length; i++) {
				if (pNames[i].trim().length() != 0) {
					if (playerName.length() != 0) playerName += ",";
					playerName += "?";
				}
			}
		}
		if (playerName.length() != 0) {
			if (cond.length() != 0) cond.append("AND ");
			cond.append("A.PLAYER_NAME IN(").append(playerName).append(") ");
		}

		// ゴルフ場
		String ccName = "";
		if (clubNames.length() != 0) {
			String[] cNames = clubNames.split("\t");
			for (int i = 0; i < cNames.length; i++) {
				if (cNames[i].trim().length() != 0) {
					if (ccName.length() != 0) ccName += ",";
					ccName += "?";
				}
			}
		}
		if (ccName.length() != 0) {
			if (cond.length() != 0) cond.append("AND ");
			cond.append("A.CLUB_NAME IN(").append(ccName).append(") ");
		}

		// コンペ名
		if (toLikePattern(compeName).length() != 0) {
			// Only the placeholder is written here; getAllNames supplies the pattern after the
			// player and club names.
			if (cond.length() != 0) cond.append("AND ");
			cond.append("A.COMPE_NAME LIKE(?) ");
		}

		// メモ
		if (toLikePattern(memo).length() != 0) {
			if (cond.length() != 0) cond.append("AND ");
			cond.append("A.MEMO LIKE(?) ");
		}

		return cond.toString();
	}

	// 条件文のバインド値を返す(player_name, cc_name, compe_name, memo)
	public String[] getAllNames() {
		// Counts the bind values first to size the array, using the same blank test as
		// buildWhereClause so the length equals the number of ? placeholders.
		String[] pNames = playerNames.split("\t");
		String[] cNames = clubNames.split("\t");
		int listSize = 0;

		for (int i = 0; i < pNames.length; i++) {
			if (pNames[i].trim().length() != 0) listSize++;
		}

		for (int i = 0; i < cNames.length; i++) {
			if (cNames[i].trim().length() != 0) listSize++;
		}

		if (toLikePattern(compeName.trim()).length() != 0) listSize++;
		if (toLikePattern(memo.trim()).length() != 0) listSize++;

		String[] names = new String[listSize];
		int index = 0;

		// プレイヤー
		for (int i = 0; i < pNames.length; i++) {
			if (pNames[i].trim().length() != 0)
				names[index++] = pNames[i].trim();
		}

		// ゴルフ場
		for (int i = 0; i < cNames.length; i++) {
			if (cNames[i].trim().length() != 0)
				names[index++] = cNames[i].trim();
		}

		// コンペ
		String compe = toLikePattern(compeName.trim());
		if (compe.length() != 0)
			names[index++] = compe;

		// メモ
		String memoValue = toLikePattern(memo.trim());
		// Memo fills the last slot, so index is not advanced after it.
		if (memoValue.length() != 0)
			names[index] = memoValue;

		return names;
	}

	/**
	 * Changes only the in-memory values; save must be called to store them.
	 */
	public void reset() {
		Calendar cal = Calendar.getInstance();

		bookNo = -1;

		fromEnabled = false;
		toEnabled   = false;

		fromYear = cal.get(Calendar.YEAR);
		fromMonth = cal.get(Calendar.MONTH) + 1;
		fromDay = cal.get(Calendar.DAY_OF_MONTH);

		toYear = cal.get(Calendar.YEAR);
		toMonth = cal.get(Calendar.MONTH) + 1;
		toDay = cal.get(Calendar.DAY_OF_MONTH);

		playerNames = "";
		clubNames = "";
		compeName = "";
		memo = "";
	}

	public void save() {
		SharedPreferences sPref = context.getSharedPreferences(
			"Golttona", Context.MODE_PRIVATE);

		SharedPreferences.Editor ed = sPref.edit();
		ed.putBoolean("SetFrom", fromEnabled);
		ed.putBoolean("SetTo", toEnabled);

		ed.putInt("FromYear", fromYear);
		ed.putInt("FromMonth", fromMonth);
		ed.putInt("FromDay", fromDay);

		ed.putInt("ToYear", toYear);
		ed.putInt("ToMonth", toMonth);
		ed.putInt("ToDay", toDay);

		ed.putString("PlayerName", playerNames);
		ed.putString("CCName", clubNames);
		ed.putString("CompeName", compeName);
		ed.putString("Memo", memo);
		// Also sets the Reload flag on every save; apply writes asynchronously.
		ed.putBoolean("Reload", true);
		ed.apply();
	}

	/**
	 * Blank names are dropped, and others are appended with a tab separator, matching the split in
	 * buildWhereClause and getAllNames.
	 */
	public void addPlayerName(String name) {
		name = name.trim();
		if (name.length() == 0) return;

		if (playerNames.length() == 0)
			playerNames = name;
		else
			playerNames += "\t" + name;
	}

	public String[] splitPlayerNames() {
		// Returns null rather than an empty array when no names are stored.
		if (playerNames.length() == 0) return null;
		return playerNames.split("\t");
	}

	public Context context;
	/**
	 * Leaves context and every String field at Java defaults and does not call readSettings, so
	 * fields must be set before use.
	 */
	public SearchQuery() {
	}
}
