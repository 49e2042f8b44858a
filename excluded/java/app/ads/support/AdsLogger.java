package app.ads.support;

import android.util.Log;

import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.rn0;
import com.google.android.gms.internal.ads.ur0;
import com.google.android.gms.internal.ads.vr0;

import java.util.Iterator;

/**
 * Verbose logging helper for ads events.
 */
public abstract class AdsLogger extends r4.i_2 {

    /**
     * Logs {@code message} to logcat as a verbose message when verbose logging is enabled.
     * Messages longer than 4000 characters are split into several entries.
     *
     * @param message Message to be logged.
     */
    public static void logVerbose(String message) {
        boolean first;
        if (isVerboseLoggingEnabled()) {
            // Logcat truncates long entries, so messages over 4000 characters are split into
            // pieces. The first piece is tagged "Ads" and later ones "Ads-cont", so they can be
            // joined again.
            if (message != null && message.length() > 4000) {
                rn0 logger = r4.i_2.a;
                Iterator iterator = ((vr0) logger.v).b(logger, message);
                ur0 it = (ur0) iterator;
                first = true;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (first) {
                        Log.v("Ads", str);
                    } else {
                        Log.v("Ads-cont", str);
                    }
                    first = false;
                }
            } else {
                Log.v("Ads", message);
            }
        }
    }

    /**
     * Logs {@code message} to logcat as a verbose message with an attached {@code exception}
     * when verbose logging is enabled.
     *
     * @param message   Message to be logged.
     * @param exception Exception to be logged.
     */
    public static void logVerboseException(String message, Throwable exception) {
        if (isVerboseLoggingEnabled()) {
            Log.v("Ads", message, exception);
        }
    }

    /**
     * Both checks must pass. gi.a is read only when r4.i_2.l(2) is true.
     */
    public static boolean isVerboseLoggingEnabled() {
        return r4.i_2.l(2)
                && (Boolean) gi.a.s();
    }

}
