/*
 * Holds the data for one row of a ranking list and turns it into display text. A caller fills in
 * the rank, play date, club, player, value, hole count and front/back-nine flag through the
 * setters, and the row builders then read those fields together with string resources from the
 * stored Context. The position argument passed to the row-3 and value builders decides which label
 * and which number format a row gets. The play date is rebuilt as a Calendar time and formatted by
 * Android's DateUtils in the device locale.
 */
package com.fenvelor.android.golttona.engin.ranking;

import android.content.Context;
import android.text.format.DateUtils;

import com.fenvelor.golttonaF.R;

import java.util.Calendar;
import java.util.Locale;

public class RankingListItem {
	
	private int miRank = 0;														// ランキング順位
	/**
	 * Starts at 1 rather than 0 until a caller sets it.
	 */
	private long mlBookNo = 1L;													// 予約No
	private int miYear = 0;														// プレー年
	private int miMonth = 0;													// プレー月
	private int miDay = 0;														// プレー日
	private String msClubName = "";												// クラブ名
	private String msPlayer = "";												// プレーヤ（組）
	private double mdblValue = 0;												// 値
	private int miHoles = 0;													// ホール数
	private int miNine = 0;														// 1:F9  それ以外:B9
	private Context moCon = null;												// Context
	
	public RankingListItem(Context context) {
		moCon = context;
	}
	
	public void setRank(int rank) {
		miRank = rank;
	}
	
	public int getRank() {
		return miRank;
	}
	
	public void setBookNo(long bookNo) {
		mlBookNo = bookNo;
	}
	
	public long getBookNo() {
		return mlBookNo;
	}
	
	public void setYear(int year) {
		miYear = year;
	}
	
	public int getYear() {
		return miYear;
	}
	
	public void setMonth(int month) {
		miMonth = month;
	}
	
	public int getMonth() {
		return miMonth;
	}
	
	public void setDay(int day) {
		miDay = day;
	}
	
	public int getDay() {
		return miDay;
	}
	
	public void setClubName(String clubName) {
		msClubName = clubName;
	}
	
	public String getClubName() {
		return msClubName;
	}
	
	public void setPlayer(String player) {
		msPlayer = player;
	}
	
	public String getPlayer() {
		return msPlayer;
	}
	
	public void setValue(double value) {
		mdblValue = value;
	}
	
	public double getValue() {
		return mdblValue;
	}
	
	public void setNine(int nine) {
		miNine = nine;
	}
	
	public int getNine() {
		return miNine;
	}
	
	// データ行１の表示文字列を取得する
	public String getRow1String(int position) {
		// Joins the rank_b resource, the rank number, the rank_a resource and the localized play
		// date; for example, rank 3 gives rank_b + " 3" + rank_a + " " followed by the date text.
		return moCon.getString(R.string.rank_b) + " " + miRank
				+ moCon.getString(R.string.rank_a) + " "
				+ getPlayDateStringWithWeekday();
	}
	
	// データ行２の表示文字列を取得する
	public String getRow2String(int position) {
		return getPlayer();
	}
	
	// データ行３の表示文字列を取得する
	public String getRow3String(int position) {
		
		// Positions 0, 1 and 3 show the club name alone, positions 2 and 4 add a front- or
		// back-nine tag, and any other position gives an empty string.
		switch (position) {
		case 0:
			/* FALL THROUGH */
		case 1:
			/* FALL THROUGH */
		case 3:
			return getClubName();
		case 2:
			/* FALL THROUGH */
		case 4:
			// Only the value 1 selects the front-nine label, so the default 0 and any other value
			// show the back-nine label.
			if (miNine == 1) {
				return getClubName() + " - " + moCon.getString(R.string.play_time_f9_short);
			} else {
				return getClubName() + " - " + moCon.getString(R.string.play_time_b9_short);
			}
		default:
			return "";
		}
	}
	
	// データ行３の表示データ1の文字列を取得する
	public String getHolesString(int position) {
		return getHoles() + moCon.getString(R.string.hole);
	}
	
	// データ行３の表示データ2の文字列を取得する
	public String getValueString(int position) {
		// Positions 0, 2, 3 and 4 show the value as a whole number, position 1 shows two decimals,
		// and any other position falls through to the empty string.
		switch(position) {
		case 0:
			return getIntValue(mdblValue);
		case 1:
			return getDblValue(mdblValue);
		case 2:
			/* FALLTHROUGH */
		case 3:
			/* FALLTHROUGH */
		case 4:
			return getIntValue(mdblValue);
		}
		return "";
	}
	
	public void setHoles(int holes) {
		miHoles = holes;
	}
	
	public int getHoles() {
		return miHoles;
	}
	
	/*
	 * 値表示域（少数値）のフォーマットを取得する
	 */
	private String getDblValue(double dblValue) {						
		// The comma flag adds locale grouping and ".02" fixes two decimals, so 1234.5 prints as
		// "1,234.50" in an English locale.
		String format = "%,.02f";
		return String.format(Locale.getDefault(), format, dblValue);
	}
	
	/*
	 * 値表示域（整数値）のフォーマットを取得する
	 */
	private String getIntValue(double dblValue) {						
		String format = "%,d";
		// The cast truncates toward zero, so 12.9 prints as "12" and -3.7 as "-3".
		int iVal = (int)dblValue;
		return String.format(Locale.getDefault(), format, iVal);
	}
	
	/*
	 * プレー日文字列(年、月、日、曜日)を取得する
	 */
	public String getPlayDateStringWithWeekday() {
		long millis = getTimeInMillis();
		// Shows year, date and weekday but no time, so the time of day carried by the millis value
		// does not appear.
		int flags = DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY;
		return DateUtils.formatDateTime(moCon, millis, flags);
	}
	
	private long getTimeInMillis() {
		// Starts from the current instant, so hours, minutes and seconds stay at the current time
		// and only the date fields are replaced.
		Calendar cal = Calendar.getInstance();
		int year = getYear();
		cal.set(Calendar.YEAR, year);
		// The stored month is 1-based and Calendar.MONTH is 0-based, so month 4 becomes 3 (April).
		int month = getMonth() - 1;
		cal.set(Calendar.MONTH, month);
		int day = getDay();
		// The default Calendar is lenient, so an out-of-range day such as 31 in month 4 rolls over
		// to May 1.
		cal.set(Calendar.DAY_OF_MONTH, day);
		return cal.getTimeInMillis();
	}
}
