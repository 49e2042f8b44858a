/*
 * Abstract scorecard fragment whose factory builds the concrete style and whose other members are
 * do-nothing defaults: getters return 0, 0f or true, and setters and movement calls do nothing, so
 * a subclass overrides only what it supports.
 */
package com.fenvelor.android.golttona.main;

import com.fenvelor.android.golttona.FragmentBase;

public abstract class FragmentScorecard extends FragmentBase {
    /**
     * Callers get a FragmentScorecardStyleB through this factory rather than choosing a subclass
     * themselves.
     */
    public static FragmentScorecard newInstance() {
        return new FragmentScorecardStyleB();
    }

    public void setCursorFragment(FragmentCursor fragmentCursor) {}
    public int getPlayerId() { return 0; }
    public void setPlayerId(int playerId) {}

    public int getNineIndex() { return 0; }
    public void setNineIndex(int nineIndex) {}

    public int getHoleIndex() { return 0; }
    public void setHoleIndex(int holeIndex) {}

    /**
     * The default score flag is true, while every other getter here defaults to zero.
     */
    public boolean getScoreFlag() { return true; }
    public void setScoreFlag(boolean scoreFlag) {}

    public void setPlayerDataFragment(FragmentPlayerData fragmentPlayerData) {}
    public void invalidate() {}
    public void setFragmentControlPanel(FragmentControlPanel fragmentControlPanel) {}
    public void setScreenMode(int screenMode) {}
    public int getScreenMode() { return 0; }
    public void moveNext() {}
    public void movePrev() {}

    public float getCurX() { return 0f; }
    public float getCurY() { return 0f; }
    public float getScoreColWidth() { return 0f; }
    public float getScoreColHeight() { return 0f; }
    public void moveLeft() {}
    public void moveUp() {}
    public void moveDown() {}
    public void moveRight() {}
    public void reload() {}

}
