/*
 * Keeps an index-addressed, possibly gappy list of strings and converts it to and from one
 * delimited string. setData raises the count, getData fills gaps with "", getBuff joins slots 0 to
 * count-1, and setBuff clears and refills by splitting, so both conversions use whichever
 * delimiter was set last.
 */
package com.fenvelor.android.utils.StringUtils;

import android.util.SparseArray;

import java.util.regex.Pattern;

import com.fenvelor.android.utils.LogUtils;

public class CStringArray {
    /**
     * One past the highest index ever written, not the number of stored entries: setData(4, "x")
     * on an empty list gives 5.
     */
    private int miSize = 0;
    private String Delim = "\t";

    private SparseArray<String> msData = new SparseArray<String>();

    public void setDelim(char sDelim) {
        Delim = String.valueOf(sDelim);
    }
    public void setDelim(String sDelim) {
        Delim = sDelim;
    }

    public int getCount() {
        return miSize;
    }

    public String getData(int iIdx) {
        try {
            String sData = msData.get(iIdx);
            if (sData == null) {
                return "";
            } else {
                return sData;
            }
        } catch (Exception e) {
            LogUtils.Message("  iIdx : " + iIdx, e);
            return "";
        }
    }

    public void setData(int iIdx, String sData) {
        try {
            msData.put(iIdx, sData);
            // The count only grows, so rewriting a lower index leaves it unchanged.
            if (miSize < iIdx + 1) {
                miSize = iIdx + 1;
            }
        } catch (Exception e) {
            LogUtils.Message("  iIdx : " + iIdx, e);
        }
    }

    public boolean isEmpty() {
        return (getCount() == 0);
    }

    public String getBuff() {
        int iLen = getCount();
        String sBuff = "";
        for (int iCnt = 0; iCnt < iLen; iCnt++) {
            // Every item, including the last, is followed by Delim, so {"a","b"} with a tab gives
            // "a\tb\t".
            sBuff += getData(iCnt) + Delim;
        }
        return sBuff;
    }

    public void setBuff(String sBuff) {
        clear();
        // Delim is matched literally by split, and trailing empty fields are dropped,
        // so the delimiter getBuff adds after the last item gives no extra entry. An empty input
        // still yields one "" entry.
        String[] asBuff = sBuff.split(Pattern.quote(Delim));
        miSize = asBuff.length;
        for (int iCnt = 0; iCnt < asBuff.length; iCnt++) {
            setData(iCnt, asBuff[iCnt]);
        }
    }

    public void swap(int iIdx_1, int iIdx_2) {
        String sData = getData(iIdx_1);
        // Indexes past the count grow it, and a missing slot is stored as "" rather than left
        // empty.
        setData(iIdx_1, getData(iIdx_2));
        setData(iIdx_2, sData);
    }

    private void clear() {
        msData.clear();
        miSize = 0;
    }


}
