/*
 * Both methods discard their arguments; the one-argument form passes a null throwable.
 */
package com.fenvelor.android.utils;

public class LogUtils {
    public static void Message(String msg) {
        Message(msg, null);
    }
    public static void Message(String msg, Throwable e) {
    }
}
