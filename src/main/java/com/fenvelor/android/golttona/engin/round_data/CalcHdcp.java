/*
 * Computes a player's round handicap from hole scores, under a scheme chosen by the round's
 * handicap-system code. The constructor maps that code to an inner strategy object, and getHdcp
 * then caps the strategy's raw value at the configured maximum and, when that option is set,
 * raises negatives to zero. Each strategy also writes a 0/1 blind flag onto every hole of the
 * shared course data; CPeoria, CDoublePeoria, CNewNewPeoria and CNewCallaway count only flagged
 * holes, so setBlindHole has to run before getHdcp for them. Every strategy reads strokes through
 * getScore, which applies the configured per-hole cap.
 */
package com.fenvelor.android.golttona.engin.round_data;

import java.util.Random;

public class
CalcHdcp {
	/**
	 * Round being scored; source of course data, player scores and handicap settings for every
	 * calculation.
	 */
	private RoundData moSc = null;
	/**
	 * Strategy for the chosen system; stays null for code 0 or any code outside 1 to 5.
	 */
	private CHdcpType moHdcp = null;

	/**
	 * A code with no matching case leaves moHdcp null, which makes getHdcp return 0.0 and
	 * setBlindHole clear all flags, the same as code 0.
	 */
	public
	CalcHdcp(RoundData oSc) {
		switch (oSc.getHandycapSystem().getHandycapSystem()) {
		case 0:
			moHdcp = null;
			break;
		case 1:
			moHdcp = new CPeoria();
			break;
		case 2:
			moHdcp = new CDoublePeoria();
			break;
		case 3:
			moHdcp = new CNewNewPeoria();
			break;
		case 4:
			moHdcp = new CCallaway();
			break;
		case 5:
			moHdcp = new CNewCallaway();
			break;
		}
		moSc = oSc;
	}

	/**
	 * nPos selects the player whose handicap is computed; the raw strategy result is
	 * post-processed by the two rules below.
	 */
	public double
	getHdcp(int nPos) {
		if (moHdcp == null) return(0.0);
		double dHdcp = moHdcp.getHdcp(nPos);

		int nMaxHdcp = moSc.getHandycapSystem().getMaxHandycap();
		// A maximum of 0 means no cap; with a maximum of 36, a raw 40.8 becomes 36.0.
		if (nMaxHdcp != 0 && dHdcp > nMaxHdcp) dHdcp = nMaxHdcp;
		// Any nonzero value of this setting turns a negative handicap into 0.0.
		if (moSc.getHandycapSystem().getNegativeHdcp() != 0 && dHdcp < 0.0) dHdcp = 0.0;

		return(dHdcp);
	}	// getHdcp

	/**
	 * With no strategy, every hole of every half is explicitly reset to not blind, so stale flags
	 * from an earlier system are not reused.
	 */
	public void
	setBlindHole() {
		if (moHdcp == null) {
			int nHalf = moSc.getCCData().getHalfCount();
			for(int i=0; i< nHalf; i++){
				int nHole = moSc.getCCData().getHoleCount(i);
				for(int j=0; j<nHole; j++){
					HoleData oData = moSc.getCCData().getHoleData(i,j);
					oData.setBlindHole(0);
				}
			}
		} else
			moHdcp.setBlindHole();
	}	// setBlindHole()

	/**
	 * Returns one hole's stroke count after the configured cut; a score of 0 is passed through
	 * uncapped so that unplayed holes add nothing.
	 */
	protected int
	getScore(int nUser, int nHalf, int nHole) {
		//  未入力の場合は、０を返す
		int nScore = moSc.getPlayerData(nUser).getScoreData(nHalf, nHole).getScore();
		if (nScore == 0) return(0);

		// Cut 0 keeps the score, 1 caps at par plus 3, 2 caps at double par; any other value falls
		// out of the switch and returns the score unchanged.
		int nCutMethod = moSc.getHandycapSystem().getHandycapCut();
		switch (nCutMethod) {
		case 0:
			return(nScore);
		case 1:
			// Example: par 4 and a 9 gives 7 here, while cut 2 would give 8.
			int nBogey = moSc.getCCData().getHoleData(nHalf, nHole).getPar() + 3;
			if (nScore <= nBogey) return(nScore);
			nScore = nBogey;
			break;
		case 2:
			int nDblB = moSc.getCCData().getHoleData(nHalf, nHole).getPar() * 2;
			if (nScore <= nDblB) return(nScore);
			nScore = nDblB;
			break;
		}
		return (nScore);
	}	// getScore

	/**
	 * Base for the schemes: each gives a handicap for one player and chooses blind holes, and
	 * shares the per-half selection helpers below.
	 */
	private abstract class CHdcpType {
		public abstract double getHdcp(int nPos);

		public abstract void setBlindHole();

		/**
		 * Marks, within one half, the given number of blind par-3, par-4 and par-5 holes, chosen
		 * at random inside each par group.
		 */
		protected void
		setBlindHole(int nHalf, int n3PBlind, int n4PBlind, int n5PBlind) {
			int[] a3PTemp = getHoleTempArray(nHalf, 3);
			int[] a4PTemp = getHoleTempArray(nHalf, 4);
			int[] a5PTemp = getHoleTempArray(nHalf, 5);

			setBlindHole(a3PTemp, n3PBlind);
			setBlindHole(a4PTemp, n4PBlind);
			setBlindHole(a5PTemp, n5PBlind);

			// Walks the holes in course order and hands out the group flags in the same order the
			// group arrays were sized, so the k-th par-4 hole gets the k-th par-4 flag.
			int nHole = moSc.getCCData().getHoleCount(nHalf);
			// Holes whose par is not 3, 4 or 5 keep the default 0 and are never blind.
			int[] aFlag = new int[nHole];
			int nI3 = 0;
			int nI4 = 0;
			int nI5 = 0;
			for(int i = 0; i<nHole; i++){
				int nPar = moSc.getCCData().getHoleData(nHalf, i).getPar();
				switch(nPar){
				case 3:
					aFlag[i] = a3PTemp[nI3];
					nI3++;
					break;
				case 4:
					aFlag[i] = a4PTemp[nI4];
					nI4++;
					break;
				case 5:
					aFlag[i] = a5PTemp[nI5];
					nI5++;
					break;
		    	}
		    }
		    // Flags are written only after all are chosen, so every hole of the half is
		    // overwritten, including ones that were blind before.
		    for(int i=0; i<nHole; i++){
		    	moSc.getCCData().getHoleData(nHalf, i).setBlindHole(aFlag[i]);
	    	}
	    }

		/**
		 * Returns a zeroed array with one slot per hole of the given par in the half, or null when
		 * there is none.
		 */
		private int[] 
		getHoleTempArray(int nHalf, int nPar) {
			int nNum = 0;
			int nHole = moSc.getCCData().getHoleCount(nHalf);
			for(int i=0; i<nHole; i++) {
				int nTemp = moSc.getCCData().getHoleData(nHalf, i).getPar();
				if (nTemp == nPar) nNum++;
			}
			if (nNum == 0) return(null);
			return new int[nNum];
		}

		// Real implementation of setting blindholes
		protected void
		setBlindHole(int[] anBlind, int nHole) {
			// A null group means no hole of that par, and a count of zero or less leaves the group
			// all 0.
			if (anBlind == null) return;
			if (nHole <= 0) return;
			int nNum = anBlind.length;

			// Example: a half with one par-5 hole and a request for one blind par-5 marks that
			// hole without drawing any random numbers.
			if (nNum <= nHole){
				//  ブラインドホールの数よりも対象のホールが少ないため、全ての
				//  ホールをブラインドとして設定し、終了
				for(int i=0; i<nNum; i++){
					anBlind[i] = 1;
				}
			}else{
				//  ブラインドホールをランダムに選択
				//  一度全ての対象ホールをOFFにする
				for(int i=0; i<nNum; i++){
					anBlind[i] = 0;
				}

				//  ランダムで選択
				int nSelected = 0;
				Random r = new Random();
				// Rejection sampling: an already chosen slot is drawn again, and the loop ends
				// because nHole is smaller than nNum here.
				while( nSelected < nHole ) {
					int nRand = r.nextInt(nNum);
					if (anBlind[nRand] == 1) continue;
					anBlind[nRand] = 1;
					nSelected++;
				}	// while
			}	// if
		}	// setBlindHole
	}	// class CHdcpType

	/**
	 * Uses one blind hole per par group per half, six in all on a course where both halves have a
	 * par 3, 4 and 5.
	 */
	private class
	CPeoria extends CHdcpType {
		/**
		 * Sums the capped scores of flagged holes across all halves; unflagged holes contribute
		 * nothing.
		 */
		public double getHdcp(int nPos) {
			int nSum = 0;
			int nHalf = moSc.getCCData().getHalfCount();
			for(int i=0; i<nHalf; i++){
				int nHole = moSc.getCCData().getHoleCount(i);
				for(int j=0; j<nHole; j++){
					HoleData oHole = moSc.getCCData().getHoleData(i,j);
					int nBlind = oHole.getBlindHole();
					if (nBlind != 0){
						nSum += CalcHdcp.this.getScore(nPos, i, j);
					}
				}	// for
			}	// for

			int nPar = moSc.getCCData().getTotalPar();
			// Triples the blind total to scale it to the full round, subtracts total par and keeps
			// 80 percent; 27 strokes with par 72 gives (81 - 72) * 0.8 = 7.2.
			return ((nSum * 3 - nPar) * 0.8);
		}	// getHdcp()
		/**
		 * Halves 0 and 1 are both selected, so the course data needs at least two halves.
		 */
		public void setBlindHole() {
			setBlindHole(0, 1, 1, 1);
			setBlindHole(1, 1, 1, 1);
		}
	}	// class CPeoria

	/**
	 * Like CPeoria but with four blind par-4 holes per half, twelve blind holes in all on a
	 * standard layout.
	 */
	private class
	CDoublePeoria extends CHdcpType {
		public double getHdcp(int nPos) {
			double dSum = 0.0;
			int nHalf = moSc.getCCData().getHalfCount();
			for(int i=0; i<nHalf; i++){
				int nHole = moSc.getCCData().getHoleCount(i);
				for(int j=0; j<nHole; j++){
					HoleData oHole = moSc.getCCData().getHoleData(i,j);
					int nBlind = oHole.getBlindHole();
					if (nBlind != 0){
						dSum += CalcHdcp.this.getScore(nPos, i, j);
					}
				}	// for
			}	// for

			double dPar = moSc.getCCData().getTotalPar();

			// Twelve blind holes are half the round, hence 1.5; 60 strokes with par 72 gives (90 -
			// 72) * 0.8 = 14.4.
			return ((dSum * 1.5 - dPar) * 0.8);
		}	// getHdcp()
		public void setBlindHole() {
			setBlindHole(0, 1, 4, 1);
			setBlindHole(1, 1, 4, 1);
		}
	}	// class CDoublePeoria

	/**
	 * Blind set of nine holes across the two halves, so the blind total is doubled.
	 */
	private class
	CNewNewPeoria extends CHdcpType {
		public double getHdcp(int nPos) {
			int nSum = 0;
			double dHdcp = 0.0;
			int nHalf = moSc.getCCData().getHalfCount();
			for(int i=0; i<nHalf; i++){
				int nHole = moSc.getCCData().getHoleCount(i);
				for(int j=0; j<nHole; j++){
					HoleData oHole = moSc.getCCData().getHoleData(i,j);
					int nBlind = oHole.getBlindHole();
					if (nBlind != 0){
						nSum += CalcHdcp.this.getScore(nPos, i, j);
					}
				}	// for
			}	// for

			// Example: 45 blind strokes with par 72 gives (90 - 72) * 0.8 = 14.4.
			dHdcp = (nSum*2 - moSc.getCCData().getTotalPar()) * 0.8;
			return (dHdcp);
		}	// getHdcp()

		public void setBlindHole() {
			// one half gets 2 blind par-4 holes, the other 3
			Random r = new Random();
			int n4P = 2;
			if (r.nextInt(2) != 0) n4P = 3;
			setBlindHole(0, 1, n4P, 1);
			// 5 - n4P hands the other half the remaining par-4 count, keeping five blind par-4
			// holes overall.
			setBlindHole(1, 1, 5 - n4P, 1);
		}
	}	// class CNewNewPeoria

	/**
	 * Works from the player's gross total and the per-hole scores sorted ascending, adding
	 * weighted worst scores and then a small gross-dependent adjustment.
	 */
	private class
	CCallaway extends CHdcpType{
		/**
		 * Each table row has 18 weights for the scores sorted from best to worst; nonzero weights
		 * sit at the end, so only the worst holes count, row 0 counting none.
		 */
		public double getHdcp(int nPos) {
			double dHdcp = 0.0;
			final double ad05Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
			final double ad1Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5};
			final double ad2Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0};
			final double ad3Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5, 1.0};
			final double ad4Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0};
			final double ad5Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5, 1.0, 1.0};
			final double ad6Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0};
			final double ad7Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5, 1.0, 1.0, 1.0};
			final double ad8Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0, 1.0};
			final double ad9Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5, 1.0, 1.0, 1.0, 1.0};
			final double ad10Int[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0, 1.0, 1.0};

			final double ad[][] = {ad05Int, ad1Int, ad2Int, ad3Int, ad4Int, ad5Int, ad6Int, ad7Int, ad8Int, ad9Int, ad10Int};
			// The gross total both selects the row and sets the final adjustment.
			int nSum = moSc.getPlayerData(nPos).getTotalStroke();

			// select the deduction row by gross score
			int nMaxStroke = 0;

			// Row ranges are 73 to 75, 76 to 80, then steps of five up to 111 to 115, and 116 or
			// more; totals below 73 stay on the all-zero row 0.
			if ((nSum >= 73) && (nSum < 76)) {
				nMaxStroke = 1;
			}	// if
			if ((nSum >= 76) && (nSum < 81)) {
				nMaxStroke = 2;
			}	// if
			if ((nSum >= 81) && (nSum < 86)) {
				nMaxStroke = 3;
			}	// if
			if ((nSum >= 86) && (nSum < 91)) {
				nMaxStroke = 4;
			}	// if
			if ((nSum >= 91) && (nSum < 96)) {
				nMaxStroke = 5;
			}	// if
			if ((nSum >= 96) && (nSum < 101)) {
				nMaxStroke = 6;
			}	// if
			if ((nSum >= 101) && (nSum < 106)) {
				nMaxStroke = 7;
			}	// if
			if ((nSum >= 106) && (nSum < 111)) {
				nMaxStroke = 8;
			}	// if
			if ((nSum >= 111) && (nSum < 116)) {
				nMaxStroke = 9;
			}	// if
			if (nSum >= 116) {
				nMaxStroke = 10;
			}	// if

			int nOutNine = moSc.getPlayerData(nPos).getScoreDataCount();

			int[] ascores = new int[nOutNine];
			int[] scoreOrder = new int[nOutNine];
			int nHalf = 0;
			int nCnt = 0;
			// Hole indices are counted across halves; when a lookup throws
			// IndexOutOfBoundsException the loop moves to the next half and restarts at its hole
			// 0, e.g. j = 9 on 9-hole halves becomes half 1, hole 0.
			for(int j=0; j<nOutNine; j++){
				int nIndex = j;
				try {
					ascores[nIndex] = CalcHdcp.this.getScore(nPos, nHalf, j-nCnt);
				} catch (IndexOutOfBoundsException e) {
					nHalf++;
					nCnt = j;
					ascores[nIndex] = CalcHdcp.this.getScore(nPos, nHalf, j-nCnt);
				}
			}	// for

			// Selection sort into scoreOrder: each pass finds the smallest remaining score and
			// marks it used with 999.
			for(int k = 0; k < nOutNine; k++) {
				int nStroke = ascores[0];
				int nNum = -1;
				for(int l = 0; l < nOutNine; l++) {
					// The >= test makes l = 0 always match, so nNum is set on every pass; among
					// equal minima the last index wins.
					if (nStroke >= ascores[l]) {
						nStroke = ascores[l];
						nNum = l;
					}
				}
				scoreOrder[k] = nStroke;
				ascores[nNum] = 999;
			}	// for

			int[] aiattemptOrder = scoreOrder;
			for(int j = 0; j < nOutNine; j++) {
				int nVal = j;
				// Positions past the row's last weight reuse that weight, so with more than 18
				// scores every later score gets the final weight.
				if (j >= ad[nMaxStroke].length) nVal = ad[nMaxStroke].length - 1;
				dHdcp += ad[nMaxStroke][nVal] * aiattemptOrder[j];
			}	// for

			// Adjusts by -2, -1, 0, +1, +2 stepping through each five-stroke band from 73; e.g.
			// gross 78 in row 2 with worst hole 8 gives 8 + 0 = 8.0.
			if (nSum > 69) {
				if (nSum == 70) return (dHdcp + 0.0);
				if (nSum == 71) return (dHdcp + 1.0);
				if (nSum == 72) return (dHdcp + 2.0);
				if (nSum == 73) return (dHdcp - 2.0);
				if (nSum == 74) return (dHdcp - 1.0);
				if (nSum == 75) return (dHdcp + 0.0);
				if (nSum == 76) return (dHdcp - 2.0);
				if (nSum == 77) return (dHdcp - 1.0);
				if (nSum == 78) return (dHdcp + 0.0);
				if (nSum == 79) return (dHdcp + 1.0);
				if (nSum == 80) return (dHdcp + 2.0);
				if (nSum == 81) return (dHdcp - 2.0);
				if (nSum == 82) return (dHdcp - 1.0);
				if (nSum == 83) return (dHdcp + 0.0);
				if (nSum == 84) return (dHdcp + 1.0);
				if (nSum == 85) return (dHdcp + 2.0);
				if (nSum == 86) return (dHdcp - 2.0);
				if (nSum == 87) return (dHdcp - 1.0);
				if (nSum == 88) return (dHdcp + 0.0);
				if (nSum == 89) return (dHdcp + 1.0);
				if (nSum == 90) return (dHdcp + 2.0);
				if (nSum == 91) return (dHdcp - 2.0);
				if (nSum == 92) return (dHdcp - 1.0);
				if (nSum == 93) return (dHdcp + 0.0);
				if (nSum == 94) return (dHdcp + 1.0);
				if (nSum == 95) return (dHdcp + 2.0);
				if (nSum == 96) return (dHdcp - 2.0);
				if (nSum == 97) return (dHdcp - 1.0);
				if (nSum == 98) return (dHdcp + 0.0);
				if (nSum == 99) return (dHdcp + 1.0);
				if (nSum == 100) return (dHdcp + 2.0);
				if (nSum == 101) return (dHdcp - 2.0);
				if (nSum == 102) return (dHdcp - 1.0);
				if (nSum == 103) return (dHdcp + 0.0);
				if (nSum == 104) return (dHdcp + 1.0);
				if (nSum == 105) return (dHdcp + 2.0);
				if (nSum == 106) return (dHdcp - 2.0);
				if (nSum == 107) return (dHdcp - 1.0);
				if (nSum == 108) return (dHdcp + 0.0);
				if (nSum == 109) return (dHdcp + 1.0);
				if (nSum == 110) return (dHdcp + 2.0);
				if (nSum == 111) return (dHdcp - 2.0);
				if (nSum == 112) return (dHdcp - 1.0);
				if (nSum == 113) return (dHdcp + 0.0);
				if (nSum == 114) return (dHdcp + 1.0);
				if (nSum == 115) return (dHdcp + 2.0);
				if (nSum == 116) return (dHdcp - 2.0);
				if (nSum == 117) return (dHdcp - 1.0);
				if (nSum == 118) return (dHdcp + 0.0);
				if (nSum == 119) return (dHdcp + 1.0);
				return dHdcp + 2.0;
			}	// if

			// Totals of 69 or less use the all-zero row, so the result here is -1.0 before
			// CalcHdcp applies its negative-handicap setting.
			return (dHdcp - 1.0);
		}	// getHdcp()

		/**
		 * Every hole is marked not blind.
		 */
		public void setBlindHole(){
			int nHalf = moSc.getCCData().getHalfCount();
			for(int i=0; i< nHalf; i++){
				int nHole = moSc.getCCData().getHoleCount(i);
				for(int j=0; j<nHole; j++){
					moSc.getCCData().getHoleData(i,j).setBlindHole(0);
				}
			}
		}
	}	// class CCallaway

	/**
	 * Same tables and adjustment as CCallaway, but only flagged holes feed the sorted scores.
	 */
	private class
	CNewCallaway extends CHdcpType {
		public double
		getHdcp(int nPos) {
			double dHdcp = 0.0;

			final double ad05Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };

			final double ad1Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5 };

			final double ad2Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0 };

			final double ad3Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5, 1.0 };

			final double ad4Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0 };

			final double ad5Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5, 1.0, 1.0 };

			final double ad6Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0 };

			final double ad7Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5, 1.0, 1.0, 1.0 };

			final double ad8Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0, 1.0 };

			final double ad9Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.5, 1.0, 1.0, 1.0, 1.0 };

			final double ad10Int[] = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0, 1.0, 1.0 };

			final double[][] ad = { ad05Int, ad1Int, ad2Int, ad3Int, ad4Int, ad5Int,
					ad6Int, ad7Int, ad8Int, ad9Int, ad10Int };

			int nSum = moSc.getPlayerData(nPos).getTotalStroke();

			// select the deduction row by gross score
			int nMaxStroke = 0;

			if ((nSum >= 73) && (nSum < 76)) {
				nMaxStroke = 1;
			} // if
			if ((nSum >= 76) && (nSum < 81)) {
				nMaxStroke = 2;
			} // if
			if ((nSum >= 81) && (nSum < 86)) {
				nMaxStroke = 3;
			} // if
			if ((nSum >= 86) && (nSum < 91)) {
				nMaxStroke = 4;
			} // if
			if ((nSum >= 91) && (nSum < 96)) {
				nMaxStroke = 5;
			} // if
			if ((nSum >= 96) && (nSum < 101)) {
				nMaxStroke = 6;
			} // if
			if ((nSum >= 101) && (nSum < 106)) {
				nMaxStroke = 7;
			} // if
			if ((nSum >= 106) && (nSum < 111)) {
				nMaxStroke = 8;
			} // if
			if ((nSum >= 111) && (nSum < 116)) {
				nMaxStroke = 9;
			} // if
			if (nSum >= 116) {
				nMaxStroke = 10;
			} // if

			// Hole count taken from the player's score data drives the half-spanning loop below.
			int nOutNine = moSc.getPlayerData(nPos).getScoreDataCount();

			int[] ascores = new int[nOutNine];

			int[] scoreOrder = new int[nOutNine];

			int nHalf = 0;
			int nCnt = 0;
			for (int j = 0; j < nOutNine; j++) {
				int nIndex = j;
				int nBlind;
				// The blind flag is read with the same half-rollover scheme as CCallaway's score
				// loop.
				try {
					nBlind = moSc.getCCData().getHoleData(nHalf, nIndex - nCnt).getBlindHole();
				} catch (IndexOutOfBoundsException e) {
					nHalf++;
					nCnt = j;
					nBlind = moSc.getCCData().getHoleData(nHalf, nIndex - nCnt).getBlindHole();
				}
				// Unflagged holes keep 0 in ascores, so they sort to the front and land on the
				// zero weights.
				if (nBlind != 0) {
					ascores[nIndex] = CalcHdcp.this.getScore(nPos, nHalf, j - nCnt);
				}
			} // for

			// Same ascending selection sort as in CCallaway, with 999 marking used slots.
			for (int k = 0; k < nOutNine; k++) {
				int nStroke = ascores[0];
				int nNum = -1;
				for (int l = 0; l < nOutNine; l++) {
					if (nStroke >= ascores[l]) {
						nStroke = ascores[l];
						nNum = l;
					}
				} // for
				scoreOrder[k] = nStroke;
				ascores[nNum] = 999;
			} // for

			int[] aiattemptOrder = scoreOrder;

			// Weights apply to the sorted blind scores, with positions past 17 reusing the last
			// weight.
			for (int j = 0; j < nOutNine; j++) {
				int nVal = j;
				if (j >= ad[nMaxStroke].length) nVal = ad[nMaxStroke].length - 1;
				dHdcp += ad[nMaxStroke][nVal] * aiattemptOrder[j];
			} // for

			// Band adjustment identical to CCallaway; gross 120 or more adds 2.0.
			if (nSum > 69) {
				if (nSum == 70) return (dHdcp + 0.0);
				if (nSum == 71) return (dHdcp + 1.0);
				if (nSum == 72) return (dHdcp + 2.0);
				if (nSum == 73) return (dHdcp - 2.0);
				if (nSum == 74) return (dHdcp - 1.0);
				if (nSum == 75) return (dHdcp + 0.0);
				if (nSum == 76) return (dHdcp - 2.0);
				if (nSum == 77) return (dHdcp - 1.0);
				if (nSum == 78) return (dHdcp + 0.0);
				if (nSum == 79) return (dHdcp + 1.0);
				if (nSum == 80) return (dHdcp + 2.0);
				if (nSum == 81) return (dHdcp - 2.0);
				if (nSum == 82) return (dHdcp - 1.0);
				if (nSum == 83) return (dHdcp + 0.0);
				if (nSum == 84) return (dHdcp + 1.0);
				if (nSum == 85) return (dHdcp + 2.0);
				if (nSum == 86) return (dHdcp - 2.0);
				if (nSum == 87) return (dHdcp - 1.0);
				if (nSum == 88) return (dHdcp + 0.0);
				if (nSum == 89) return (dHdcp + 1.0);
				if (nSum == 90) return (dHdcp + 2.0);
				if (nSum == 91) return (dHdcp - 2.0);
				if (nSum == 92) return (dHdcp - 1.0);
				if (nSum == 93) return (dHdcp + 0.0);
				if (nSum == 94) return (dHdcp + 1.0);
				if (nSum == 95) return (dHdcp + 2.0);
				if (nSum == 96) return (dHdcp - 2.0);
				if (nSum == 97) return (dHdcp - 1.0);
				if (nSum == 98) return (dHdcp + 0.0);
				if (nSum == 99) return (dHdcp + 1.0);
				if (nSum == 100) return (dHdcp + 2.0);
				if (nSum == 101) return (dHdcp - 2.0);
				if (nSum == 102) return (dHdcp - 1.0);
				if (nSum == 103) return (dHdcp + 0.0);
				if (nSum == 104) return (dHdcp + 1.0);
				if (nSum == 105) return (dHdcp + 2.0);
				if (nSum == 106) return (dHdcp - 2.0);
				if (nSum == 107) return (dHdcp - 1.0);
				if (nSum == 108) return (dHdcp + 0.0);
				if (nSum == 109) return (dHdcp + 1.0);
				if (nSum == 110) return (dHdcp + 2.0);
				if (nSum == 111) return (dHdcp - 2.0);
				if (nSum == 112) return (dHdcp - 1.0);
				if (nSum == 113) return (dHdcp + 0.0);
				if (nSum == 114) return (dHdcp + 1.0);
				if (nSum == 115) return (dHdcp + 2.0);
				if (nSum == 116) return (dHdcp - 2.0);
				if (nSum == 117) return (dHdcp - 1.0);
				if (nSum == 118) return (dHdcp + 0.0);
				if (nSum == 119) return (dHdcp + 1.0);
				return dHdcp + 2.0;
			}	// if

			// A total of 69 or less uses the all-zero row, giving -1.0.
			return (dHdcp - 1.0);
		}	// getHdcp()

		/**
		 * Marks one blind hole per par group in each of halves 0 and 1.
		 */
		public void
		setBlindHole() {
			setBlindHole(0, 1, 1, 1);
			setBlindHole(1, 1, 1, 1);
		}
	}	// class CNewCallaway
}	// class CalcHdcp
