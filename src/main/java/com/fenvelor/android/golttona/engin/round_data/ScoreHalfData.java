/*
 * Holds nine ScoreData entries, created up front, and gives access to each entry plus totals
 * across all of them. The stroke total adds every getScore value. The putt total adds only
 * positive put values and returns an empty string when there are none. isEmpty and isEmptyScore
 * run the same test: an entry is empty only when its score is 0 and its put is -1.
 */
package com.fenvelor.android.golttona.engin.round_data;

import java.util.ArrayList;

public class ScoreHalfData {

    private ArrayList<ScoreData> moScore = new ArrayList<>();

    public ScoreHalfData() {
        // The entry count is fixed at nine, so getScoreData accepts indexes 0 to 8; any other
        // index makes ArrayList.get throw IndexOutOfBoundsException.
        for (int i = 0; i < 9; i++) {
            moScore.add(new ScoreData());
        }
    }

    public ScoreData getScoreData(int iIndex) {
        return moScore.get(iIndex);
    }

    public int getScoreDataCount() {
        return moScore.size();
    }

    public int getTotalStroke() {
        int iStroke = 0;
        for (ScoreData oData : moScore) {
            iStroke += oData.getScore();
        }
        return iStroke;
    }

    public String getTotalPutString() {
        int iPut = 0;
        boolean bPutFlg = false;
        for (ScoreData oData : moScore) {
            // Puts of 0 or below are skipped, so puts of 2, -1 and 0 give "2", and a half with no
            // positive put gives "".
            if (oData.getPut() > 0) {
                bPutFlg = true;
                iPut += oData.getPut();
            }
        }
        if (bPutFlg == false) {
            return "";
        } else {
            return iPut + "";
        }
    }

    public void initScore() {
        for (ScoreData oData : moScore) {
            oData.init();
        }
    }

    /**
     * 入ってないかどうか(Score,Put)
     * @return true:全く入っていない false:何か入っている
     */
    public boolean isEmpty() {
        for(ScoreData oData : moScore) {
            if (oData.getScore() != 0)
                return false;
            // A put of 0 still counts as filled in, because only -1 marks an empty put here.
            if (oData.getPut() != -1)
                return false;
        }
        return true;
    }

    /**
     * スコアが入っているかどうか(Score,Put)
     * @return true:スコアが入っていない false:何かスコアが入っている
     */
    public boolean isEmptyScore() {
        for (ScoreData oData : moScore) {
            if (oData.getScore() != 0) {
                return false;
            }
            if (oData.getPut() != -1) {
                return false;
            }
        }
        return true;
    }
}
