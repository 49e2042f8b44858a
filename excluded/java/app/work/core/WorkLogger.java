/*
 * Writes tagged log messages through android.util.Log and passes its level on to one of several
 * callback types. getInstance returns a lazily created shared instance with level 3 and kind 0.
 * Each log method writes only when level is at or below that method's Log priority (3 debug, 4
 * info, 5 warning, 6 error), so level acts as the lowest priority shown. The kind, fixed by the
 * constructor used, decides which method l calls with the level.
 */
package app.work.core;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.p60;
import com.google.android.gms.internal.ads.pc1;
import com.google.android.gms.internal.ads.qc1;
import com.google.android.gms.internal.ads.v30;

import listener.CodeListener;
import lookup.ContextLookup;

public final class WorkLogger implements v30, p60, ContextLookup {
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static WorkLogger instance;

    /**
     * Set by each constructor and read only by l to choose the callback.
     */
    public final int kind;

    /**
     * Lowest priority that is logged; for example, level 4 drops debug but lets info, warning and
     * error through.
     */
    public int level;

    /**
     * Leaves level at 0, so every log method writes.
     */
    public WorkLogger() {
        kind = 4;
    }

    /**
     * The class lock makes concurrent first calls create only one instance; later calls return the
     * same object.
     */
    public static synchronized WorkLogger getInstance() {
        WorkLogger workLogger;
        synchronized (WorkLogger.class) {
            WorkLogger current = instance;
            if (current == null) {
                workLogger = new WorkLogger(3, 0);
                instance = workLogger;
            } else {
                workLogger = current;
            }
        }
        return workLogger;
    }

    // "WM-" followed by at most the first 20 characters of the name
    public static String makeTag(String name) {
        // A 25-character name gives WM- plus its first 20 characters, 23 in all; shorter names are
        // appended whole.
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        int length = name.length();
        if (length >= 20) {
            sb.append(name.substring(0, 20));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    public void debug(String tag, String message, Throwable... throwables) {
        if (level <= 3) {
            // With no Throwable the two-argument Log call is used; only the first Throwable is
            // ever attached, and the same holds for the other log methods.
            if (throwables.length < 1) {
                Log.d(tag, message);
            } else {
                Log.d(tag, message, throwables[0]);
            }
        }
    }

    /**
     * Returns level whatever context and name are passed.
     */
    @Override
    public int b(Context context, String name) {
        return level;
    }

    /**
     * Always returns 0, ignoring its arguments.
     */
    @Override
    public int c(Context context, String name, boolean flag) {
        return 0;
    }

    public void error(String tag, String message, Throwable... throwables) {
        if (level <= 6) {
            if (throwables.length < 1) {
                Log.e(tag, message);
            } else {
                Log.e(tag, message, throwables[0]);
            }
        }
    }

    public void info(String tag, String message, Throwable... throwables) {
        if (level <= 4) {
            if (throwables.length < 1) {
                Log.i(tag, message);
            } else {
                Log.i(tag, message, throwables[0]);
            }
        }
    }

    public void warning(String tag, String message, Throwable... throwables) {
        if (level <= 5) {
            if (throwables.length < 1) {
                Log.w(tag, message);
            } else {
                Log.w(tag, message, throwables[0]);
            }
        }
    }

    /**
     * Maps six particular level values to fixed codes and returns 0 for any other; level 5, for
     * instance, gives 11.
     */
    public int getCode() {
        int value = level;
        if (value == 2) {
            return 10;
        }
        if (value == 5) {
            return 11;
        }
        if (value == 22) {
            return 1073741824;
        }
        if (value == 23) {
            return 15;
        }
        if (value == 29) {
            return 12;
        }
        return value != 42 ? 0 : 16;
    }

    // The kind chosen by the constructor decides which callback receives the level
    @Override
    public void l(Object obj) {
        // Kind 3 expects a CodeListener, and kinds 7 and 8 call separate qc1 methods; every other
        // kind, including the shared instance's 0, calls l on a qc1, and an object of the wrong
        // type fails with ClassCastException.
        switch (kind) {
            case 3:
                ((CodeListener) obj).onCode(level);
                break;
            case 7:
                ((qc1) obj).k0(level);
                break;
            case 8:
                ((qc1) obj).z(level);
                break;
            default:
                ((qc1) obj).l(level);
                break;
        }
    }

    /**
     * The only constructor that sets kind freely; the others fix it at 4, 5, 8, 7 or 9.
     */
    public WorkLogger(int level, int kind) {
        this.kind = kind;
        this.level = level;
    }

    /**
     * Copies only the level of other; kind is always 5.
     */
    public WorkLogger(WorkLogger other) {
        kind = 5;
        level = other.level;
    }

    public WorkLogger(pc1 source, int level) {
        kind = 8;
        this.level = level;
    }

    public WorkLogger(pc1 source, int level, long extra) {
        kind = 7;
        this.level = level;
    }

    public WorkLogger(pc1 source, int level, lk first, lk second) {
        kind = 9;
        this.level = level;
    }
}
