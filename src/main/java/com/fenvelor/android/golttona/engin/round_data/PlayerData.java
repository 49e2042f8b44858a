/*
 * Holds one player's round: the name, handicap, match-play partner, two halves of scores and one
 * Opponents entry for each player in the round. The stroke, net-score and putt totals walk the
 * score halves, and the net totals look up par in a CCData using the same half and hole indices.
 * The game checks read the opponent flags, and one of them also asks the owning RoundData how many
 * players there are.
 */
package com.fenvelor.android.golttona.engin.round_data;

import java.util.ArrayList;

public class PlayerData {

	private RoundData roundData;
	private String msName;
	/**
	 * Kept as a double even though it has an integer-style prefix; setHdcp and getHdcp pass
	 * fractional handicaps through unchanged.
	 */
	private double miHdcp;
	private ArrayList<ScoreHalfData> moScore;
	/**
	 * Starts at -1 and keeps that value until setMatchPlayPartner is called.
	 */
	private int miMatchPlayPartner;									// マッチプレーお相手ナンバー
	private ArrayList<Opponents> moOpponents;
	
	private boolean mbOlympicCompetitiors = false;
	
	
	public PlayerData(RoundData roundData, int playersCnt) {
		this.roundData = roundData;
		msName = "";
		miHdcp = 0;
		miMatchPlayPartner = -1;
		moScore = new ArrayList<ScoreHalfData>();
		// Exactly two halves are created, so the half indexes used across this class are 0 and 1.
		for ( int iCnt = 0 ; iCnt < 2 ; iCnt++ ) {
			moScore.add(new ScoreHalfData());
		}
		moOpponents = new ArrayList<Opponents>();
		for ( int iCnt = 0 ; iCnt < playersCnt ; iCnt++ ) {
			moOpponents.add(new Opponents());
		}
	}
	
	public void initOpponents() {
		for (Opponents opp : moOpponents) {
			opp.init();
		}
	}
	
	// game enable ?
	public boolean isEnableGame(int playerIndex) {
		// The loop bound comes from RoundData rather than from this player's own list, so it
		// depends on that count matching the Opponents slots.
		int playersCnt = roundData.getPlayerDataCount();
		Opponents opponents = moOpponents.get(playerIndex);
		int iCnt = 0;
		boolean ret = false;
		while ( iCnt < playersCnt ) {
			if ( opponents.isOpponent(iCnt) ) {
				ret = true;
				break;
			}
			iCnt++;
		}
		return ret;
	}
	
	// at least a game enable ?
	public boolean isEnableGame() {
		// True as soon as any opponent entry has at least one flag set; with no flags set anywhere
		// it returns false.
		int playersCnt = moOpponents.size();
		int iCnt = 0;
		boolean ret = false;
		while ( iCnt < playersCnt ) {
			if ( isEnableGame(iCnt) ) {
				ret = true;
				break;
			}
			iCnt++;
		}
		return ret;
	}

	public Opponents getOpponents(int playerIndex) {
		return moOpponents.get(playerIndex);
	}

	
	public String getName() {
		return msName;
	}
	
	public String get1StName() {
		String str = msName.replace("　", " ").trim();
		String[] dt = str.split(" ");
		if ( dt.length == 0 ) {
			return "";
		} else {
			return dt[0];
		}
	}

	public void setName(String name) {
		// Trims on the way in, so a name passed here must not be null.
		msName = name.trim();
	}
	
	public double getHdcp() {
		return miHdcp;
	}

	public void setHdcp(double hdcp) {
		miHdcp = hdcp;
	}

	public ScoreData getScoreData(int half, int scor) {
		return moScore.get(half).getScoreData(scor);
	}
	
	public int getHalfDataCount() {
		return moScore.size();
	}
	
	public int getScoreDataCount() {
		int total = 0;
		for (ScoreHalfData halfData : moScore) {
			total += halfData.getScoreDataCount();
		}
		return total;
	}
	
	public int getScoreDataCount(int half) {
		return moScore.get(half).getScoreDataCount();
	}
	
	/*
	 * 0 なら全体、1 以上なら指定ハーフ（1 始まり）のトータルストローク数を返す。
	 */
	public int getTotalScore(int ninth) {
		int totalScore = 0;
		if ( ninth == 0 ) {
			totalScore = getTotalStroke();
		} else if ( ninth > 0 ) {
			// Half numbers start at 1 here, so ninth 2 reads half index 1; any negative value
			// leaves the total at 0.
			totalScore = getTotalStroke(ninth - 1);
		}
		return totalScore;
	}
	
	public int getTotalStroke(int ninth) {
		return moScore.get(ninth).getTotalStroke();
	}
	
	public int getTotalStroke() {
		int total = 0;
		for (ScoreHalfData halfData : moScore) {
			total += halfData.getTotalStroke();
		}
		return total;
	}
	
	public String getTotalNetScoreString(CCData ccData, int ninth) {
		String str = "";
		// 0 selects the whole round, 1 the front nine and 2 the back nine; any other value returns
		// an empty string.
		switch(ninth) {
		case 0:
			str = getTotalNetScoreString(ccData);
			break;
		case 1:
			str = getTotalNetScoreF9String(ccData);
			break;
		case 2:
			str = getTotalNetScoreB9String(ccData);
			break;
		}
		return str;
	}
	
	public String getTotalNetScoreString(CCData ccData) {
		int total = 0;
		int totalScore = 0;
		for (int iCnt = 0 ; iCnt < moScore.size() ; iCnt++) {
			ScoreHalfData halfData = moScore.get(iCnt);
			for (int iHCnt = 0 ; iHCnt < halfData.getScoreDataCount() ; iHCnt++) {
				int iCur = halfData.getScoreData(iHCnt).getScore();
				total += iCur;
				// Holes with no score entered are skipped so that they do not add -par; for
				// example, a 6 on a par 4 and a 3 on a par 4 add +2 and -1, which is shown as
				// "+1".
				if ( iCur > 0 ) {
					HoleData holeData = ccData.getHoleData(iCnt, iHCnt);
					totalScore += iCur - holeData.getPar();
				}
			}
		}
		String str = "";
		// An empty string means no strokes have been entered at all; an even result shows as "0"
		// and an under-par result keeps its minus sign, such as "-2".
		if ( total > 0 ) {
			if ( totalScore > 0 ) {
				str = "+" + totalScore;
			} else {
				str += totalScore;
			}
		}
		return str;
	}
	
	/**
	 * Does the same calculation as the whole-round version but for one half, where the half index
	 * is 0-based and comes first in the argument list.
	 */
	public String getTotalNetScoreString(int ninth, CCData ccData) {
		int total = 0;
		int totalScore = 0;
		for (int iHCnt = 0 ; iHCnt < moScore.get(ninth).getScoreDataCount() ; iHCnt++) {
			int iCur = moScore.get(ninth).getScoreData(iHCnt).getScore();
			total += iCur;
			if ( iCur > 0 ) {
				HoleData holeData = ccData.getHoleData(ninth, iHCnt);
				totalScore += iCur - holeData.getPar();
			}
		}
		String str = "";
		if ( total > 0 ) {
			if ( totalScore > 0 ) {
				str = "+" + totalScore;
			} else {
				str += totalScore;
			}
		}
		return str;
	}

	public String getTotalNetScoreF9String(CCData ccData) {
		return getTotalNetScoreString(0, ccData);
	}
	
	public String getTotalNetScoreB9String(CCData ccData) {
		return getTotalNetScoreString(1, ccData);
	}

	/*
	 * B9のパットのトータル数を取得する
	 */
	public String getTotalB9PutString() {
		return moScore.get(1).getTotalPutString();
	}
	
	/*
	 * F9のパットのトータル数を取得する
	 */
	public String getTotalF9PutString() {
		return moScore.get(0).getTotalPutString();
	}
	
	/*
	 * 指定HalfのパットのトータルOStringを取得する。
	 */
	public String getTotalPutString(int ninth) {
		String str = "";
		// Uses the same numbering as the net-score selector: 0 for the whole round, 1 for the
		// front nine, 2 for the back nine, and any other value gives "".
		switch(ninth) {
		case 0:
			str = getTotalPutString();
			break;
		case 1:
			str = getTotalF9PutString();
			break;
		case 2:
			str = getTotalB9PutString();
			break;
		}
		return str;
	}
	
	/*
	 * 全体のパットのトータルOStringを取得する。
	 * パット未入力のホールしか無い場合は空文字を返す。
	 */
	public String getTotalPutString() {
		int total =0;
		int holeCnt = 0;
		int noPutCnt = 0;
		int iCntCnt = 0;
		int iCnt = 0;
		String rtSt = "";
		for (iCntCnt = 0 ; iCntCnt < moScore.size() ; iCntCnt++) {
			for (iCnt = 0 ; iCnt < moScore.get(iCntCnt).getScoreDataCount() ; iCnt++) {
				holeCnt++;
				ScoreData sData = moScore.get(iCntCnt).getScoreData(iCnt);
				// A putt value of 0 or less, including the default -1, counts as not entered; for
				// example, putts 2, -1 and 1 give "3".
				if ( sData.getPut() > 0 ) {
					total += sData.getPut();
				} else {
					noPutCnt++;
				}
			}
		}
		// Returns "" when every hole has no putts entered, and also when there are no holes at
		// all, because both counts are then 0.
		if ( noPutCnt == holeCnt ) {
			return rtSt;
		}
		rtSt += total;
		return rtSt;
	}

	public int getMatchPlayPartner() {
		return miMatchPlayPartner;
	}
	
	public void setMatchPlayPartner(int matchPlayPartner) {
		miMatchPlayPartner = matchPlayPartner;
	}
	
	public void initScore() {
		for(ScoreHalfData scHalf : moScore) {
			scHalf.initScore();
		}
	}
	
	/**
	 * Passes the check to each half and stops at the first half that is not empty.
	 */
	public boolean isEmpty() {
		boolean bEmpty = true;
		for(ScoreHalfData scHalf : moScore) {
			if( !(scHalf.isEmpty()) ) {
				bEmpty = false;
				break;
			}
		}
		return bEmpty;
	}

	public boolean isEmptyScore() {
		boolean bEmpty = true;
		for(ScoreHalfData scHalf : moScore) {
			if ( !scHalf.isEmptyScore() ) {
				bEmpty = false;
				break;
			}
		}
		return bEmpty;
	}
	
	public boolean getOlympicCompetitiors() {
		return mbOlympicCompetitiors;
	}

	public void setOlympicCompetitiors(boolean olympicCompetitiors) {
		this.mbOlympicCompetitiors = olympicCompetitiors;
	}
}
