/*
 * A mutable record of one shot: its keys (book, player, nine, hole order, shot number), the club,
 * the result, a set of scale values and a memo, plus an update flag. Most setters raise mbUpdate
 * only when the new value differs from the stored one, and no setter lowers it. A caller can
 * therefore load values, clear the flag with setUpdate(false), and later call isUpdate() to learn
 * whether anything changed. The row and result methods turn the stored values into display text
 * through string resources read from the held Context. clone copies every field, including the
 * flag.
 */
package com.fenvelor.android.golttona.engin.round_data;

import android.content.Context;

import com.fenvelor.golttonaF.R;

import java.util.Locale;

public class ShotDetail {

    /**
     * Only the display-string methods use this Context, to read resources; they throw if it is
     * null.
     */
    private Context moCon = null;

    //DB Fields
    private int miBookNo = 0;
    private int miPlayerId = 0;
    /**
     * The nine and the shot number both start at 1; the shot number is 1-based because
     * getRow1String indexes the name array with miShotNo - 1.
     */
    private int miNine = 1;
    private int miHoleOrder = 0;
    private int miShotNo = 1;
    private int miClubType = 0;
    private int miShotClubNo = 0;
    private String msShotClubName = "";
    /**
     * A result of 0 means no result: getResultString returns "" for it without reading any
     * resources.
     */
    private int miShotResult = 0;

    /**
     * These scale fields start at 5, while rough and bunker start at 0; getters return these
     * defaults until a setter changes them.
     */
    private int miCurve = 5;    //曲がり
    private int miUpDown = 5;   //高低
    private boolean mbPopUp = false;    //吹き(true)と打ち(false)
    private int miHitpointHiRow = 5;    //縦方向ミート
    private int miHitpointRightLeft = 5;    //横方向ミート
    private int miWindFrontBack = 5;    //前後理由(追い風など)
    private int miWindRightLeft = 5;    //左右理由
    private int miRough = 0;    //ラフ
    private int miBunker = 0;   //バンカー
    private int miDownhill = 5; //下り傾斜
    private int miLeftUp = 5;  //左上がり傾斜
    private boolean mbDivot = false;    //ディボット
    private String msMemo = "";

    //更新フラグ　セットされたらtrue
    private boolean mbUpdate = false;

    /**
     * The constructor stores only the Context, so every field keeps its declared default and the
     * update flag starts false.
     */
    public ShotDetail(Context oCon) {
        moCon = oCon;
    }

    //更新フラグ
    public void setUpdate(Boolean bFlg) {
        // The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed into the field.
        mbUpdate = bFlg;
    }

    public boolean isUpdate() {
        return mbUpdate;
    }

    //Setter

    public void setBookNo(int iData) {
        // This is the pattern the other setters follow: the flag is set only on a real change and
        // is never cleared here. Setting the same book number again leaves the flag as it was.
        if (miBookNo != iData) {
            mbUpdate = true;
        }
        miBookNo = iData;
    }

    public void setPlayerId(int iData) {
        if (miPlayerId != iData) {
            mbUpdate = true;
        }
        miPlayerId = iData;
    }

    public void setNine(int iData) {
        if (miNine != iData) {
            mbUpdate = true;
        }
        miNine = iData;
    }

    public void setHoleOrder(int iData) {
        if (miHoleOrder != iData) {
            mbUpdate = true;
        }
        miHoleOrder = iData;
    }

    public void setShotNo(int iData) {
        if (miShotNo != iData) {
            mbUpdate = true;
        }
        miShotNo = iData;
    }

    public void setClubType(int iData) {
        // Only 10, 20, 30, 40 and 90 are kept; anything else is stored as 0, so 15 becomes 0.
        // Unlike the other setters, this one never touches mbUpdate.
        if ((iData != 10) && (iData != 20) && (iData != 30) && (iData != 40) && (iData != 90)) {
            miClubType = 0;
        } else {
            miClubType = iData;
        }
    }

    public void setShotClubNo(int iData) {
        if (miShotClubNo != iData) {
            mbUpdate = true;
        }
        miShotClubNo = iData;
    }

    public void setShotClubName(String sData) {
        // Null becomes "", so the equals call below and later length checks never see a null
        // field.
        if (sData == null) {
            sData = "";
        }
        if (!msShotClubName.equals(sData)) {
            mbUpdate = true;
        }
        msShotClubName = sData;
    }

    public void setShotResult(int iData) {
        if (miShotResult != iData) {
            mbUpdate = true;
        }
        miShotResult = iData;
    }

    public void setCurve(int iData) {
        if (miCurve != iData) {
            mbUpdate = true;
        }
        miCurve = iData;
    }

    public void setUpDown(int iData) {
        if (miUpDown != iData) {
            mbUpdate = true;
        }
        miUpDown = iData;
    }

    public void setPopUp(boolean bData) {
        if (mbPopUp != bData) {
            mbUpdate = true;
        }
        mbPopUp = bData;
    }

    public void setHitpointHiRow(int iData) {
        if (miHitpointHiRow != iData) {
            mbUpdate = true;
        }
        miHitpointHiRow = iData;
    }

    public void setHitpointRightLeft(int iData) {
        if (miHitpointRightLeft != iData) {
            mbUpdate = true;
        }
        miHitpointRightLeft = iData;
    }

    public void setWindFrontBack(int iData) {
        if (miWindFrontBack != iData) {
            mbUpdate = true;
        }
        miWindFrontBack = iData;
    }

    public void setWindRightLeft(int iData) {
        if (miWindRightLeft != iData) {
            mbUpdate = true;
        }
        miWindRightLeft = iData;
    }

    public void setRough(int iData) {
        if (miRough != iData) {
            mbUpdate = true;
        }
        miRough = iData;
    }

    public void setBunker(int iData) {
        if (miBunker != iData) {
            mbUpdate = true;
        }
        miBunker = iData;
    }

    public void setDownhill(int iData) {
        if (miDownhill != iData) {
            mbUpdate = true;
        }
        miDownhill = iData;
    }

    public void setLeftUp(int iData) {
        if (miLeftUp != iData) {
            mbUpdate = true;
        }
        miLeftUp = iData;
    }

    public void setDivot(boolean bData) {
        if (mbDivot != bData) {
            mbUpdate = true;
        }
        mbDivot = bData;
    }

    public void setMemo(String sData) {
        if (sData == null) {
            sData = "";
        }
        if (!msMemo.equals(sData)) {
            mbUpdate = true;
        }
        msMemo = sData;
    }

    //Getter

    public int getBookNo() {
        return miBookNo;
    }

    public int getPlayerId() {
        return miPlayerId;
    }

    public int getNine() {
        return miNine;
    }

    public int getHoleOrder() {
        return miHoleOrder;
    }

    public int getShotNo() {
        return miShotNo;
    }

    public int getClubType() {
        return miClubType;
    }

    public int getShotClubNo() {
        return miShotClubNo;
    }

    public String getShotClubName() {
        return msShotClubName;
    }

    public int getShotResult() {
        return miShotResult;
    }

    public int getCurve() {
        return miCurve;
    }

    public int getUpDown() {
        return miUpDown;
    }

    public boolean getPopUp() {
        return mbPopUp;
    }

    public int getHitpointHiRow() {
        return miHitpointHiRow;
    }

    public int getHitpointRightLeft() {
        return miHitpointRightLeft;
    }

    public int getWindFrontBack() {
        return miWindFrontBack;
    }

    public int getWindRightLeft() {
        return miWindRightLeft;
    }

    public int getRough() {
        return miRough;
    }

    public int getBunker() {
        return miBunker;
    }

    public int getDownhill() {
        return miDownhill;
    }

    public int getLeftUp() {
        return miLeftUp;
    }

    public boolean getDivot() {
        return mbDivot;
    }

    public String getMemo() {
        return msMemo;
    }

    /**
     * 1行目左のテキストを取得
     *
     * @return No. Name
     */
    public String getRow1String() {
        // Shot number 1 reads array index 0. A shot number of 0, or one larger than the array,
        // throws ArrayIndexOutOfBoundsException, because nothing here catches it.
        String[] sItems = moCon.getResources().getStringArray(R.array.shot_name);
        return String.format(Locale.getDefault(), moCon.getString(R.string.shot_name_format), sItems[miShotNo - 1]);
    }

    /**
     * 2行目左のテキストを取得
     *
     * @return (Club Name)
     */
    public String getRow2String() {
        // An empty club name gives "" with no brackets; "7I" gives "(7I)".
        if (msShotClubName.length() == 0) {
            return "";
        }
        return "(" + msShotClubName + ")";
    }

    /**
     * 結果を取得
     *
     * @return (Result)
     */
    public String getResultString() {
        if (miShotResult == 0) {
            return "";
        }
        String sResult = getShotResultString();
        // getShotResultString returns "" for an index outside the resource array, so no label is
        // shown in that case.
        if (sResult.length() == 0) {
            return "";
        }
        return moCon.getString(R.string.shot_result) + " : " + sResult;
    }

    /**
     * 結果文字列を取得
     *
     * @return Result
     */
    private String getShotResultString() {
        String[] sResults = moCon.getResources().getStringArray(R.array.shot_result);
       try {
            // The result is used directly as the array index, so index 0 belongs to the no-result
            // value. ArrayIndexOutOfBoundsException is a subclass of the caught type, so negative
            // or too-large values fall through to "".
            return sResults[miShotResult];
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * 3行目左のテキストを取得
     *
     * @return Memo
     */
    public String getRow3String() {
        // The memo is returned as stored; setMemo turns null into "", so this is never null.
        return msMemo;
    }

    /**
     * クローンを作る
     *
     * @return ShotDetailのクローン
     */
    @Override
    public ShotDetail clone() {
        // The copy shares the same Context. Copying String references is enough because String is
        // immutable.
        ShotDetail newData = new ShotDetail(moCon);
        newData.miBookNo = miBookNo;
        newData.miPlayerId = miPlayerId;
        newData.miNine = miNine;
        newData.miHoleOrder = miHoleOrder;
        newData.miShotNo = miShotNo;
        newData.miClubType = miClubType;
        newData.miShotClubNo = miShotClubNo;
        newData.msShotClubName = msShotClubName;
        newData.miShotResult = miShotResult;
        newData.miCurve = miCurve;
        newData.miUpDown = miUpDown;
        newData.mbPopUp = mbPopUp;
        newData.miHitpointHiRow = miHitpointHiRow;
        newData.miHitpointRightLeft = miHitpointRightLeft;
        newData.miWindFrontBack = miWindFrontBack;
        newData.miWindRightLeft = miWindRightLeft;
        newData.miRough = miRough;
        newData.miBunker = miBunker;
        newData.miDownhill = miDownhill;
        newData.miLeftUp = miLeftUp;
        newData.mbDivot = mbDivot;
        newData.msMemo = msMemo;

        // The flag is copied as well, so a clone of a changed record still reports isUpdate() as
        // true.
        newData.mbUpdate = mbUpdate;

        return newData;
    }

}
