/*
 * Static helpers for the offline notification channel, java.time formatting and broadcast receiver
 * registration. createOfflineChannel and getOfflineChannel use the same channel id, so once a
 * created channel is registered with a NotificationManager, the lookup finds it.
 */
package app.ads.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class NotificationHelper {

    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        // Returns null when no channel with this id has been created.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static String formatIsoDate(LocalDateTime time) {
        // ISO_LOCAL_DATE prints only the year-month-day part and drops the time of day.
        return time.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static OffsetDateTime toUtcDateTime(Instant instant) {
        // Keeps the same instant and expresses it at offset +00:00.
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void doNothing() {
    }

    public static void hideBadge(NotificationChannel offlineChannel) {
        offlineChannel.setShowBadge(false);
    }

    public static void registerBroadcastReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so the receiver gets no broadcasts from other
        // apps. All four register helpers pass this same flag.
        context.registerReceiver(broadcastReceiver, filter, 4);
    }

    public static void registerLegacyReceiver(Context context, BroadcastReceiver legacyReceiver, IntentFilter filter) {
        context.registerReceiver(legacyReceiver, filter, 4);
    }

    public static void registerConnectivityReceiver(Context context, BroadcastReceiver legacyReceiver, IntentFilter filter) {
        context.registerReceiver(legacyReceiver, filter, 4);
    }

    public static void registerStateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

}
