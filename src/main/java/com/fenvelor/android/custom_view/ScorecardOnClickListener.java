/*
 * Callback for a tap, passing an integer id and an associated object.
 */
package com.fenvelor.android.custom_view;

public interface ScorecardOnClickListener {
    /** タップ処理（onClickスタイル）*/
    public void onClick(int nId, Object oObject);
}
