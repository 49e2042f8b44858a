/*
 * Plain value holder bundling four public int fields, code, mode, value and max, all set by the
 * constructor.
 */
package com.fenvelor.android.golttona.model;

public class SendMessageModel {
    public int code = 0;
    public int mode = 0;
    public int value = 0;
    public int max = 0;

    public SendMessageModel(int code, int mode, int value, int max) {
        this.code = code;
        this.mode = mode;
        this.value = value;
        this.max = max;
    }
}
