package app.work.runtime;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

/**
 * Helper methods to make dealing with WakeLocks easier.
 */
public abstract class WakeLocks {

    public static final String TAG = "WM-WakeLocks";
    public static final WeakHashMap wakeLocks = new WeakHashMap();

    /**
     * Creates a {@link PowerManager.WakeLock} and keeps track of it.
     *
     * @param context The {@link Context}
     * @param tag     The tag associated with the {@link PowerManager.WakeLock}.
     * @return The new {@link PowerManager.WakeLock} instance.
     */
    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        // The application context is used so the lookup does not depend on the caller's context.
        PowerManager pm =
                (PowerManager) context.getApplicationContext().getSystemService(
                        Context.POWER_SERVICE);
        // For tag "Sync" the name is "WorkManager: Sync". A null tag makes concat throw.
        String lockName = "WorkManager: ".concat(tag);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lockName);

        // WeakHashMap is not thread-safe, so writes hold its monitor. An entry goes away once its
        // lock is no longer referenced elsewhere.
        synchronized (wakeLocks) {
            wakeLocks.put(wakeLock, lockName);
        }

        return wakeLock;
    }
}
