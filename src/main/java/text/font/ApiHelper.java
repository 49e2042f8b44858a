/*
 * Static wrappers that each make one platform call from a newer API level, covering job
 * constraints, notification channels, receiver registration, configuration color mode, canvas
 * clipping, font variation and autofill. TextStyle, for example, calls setFontVariationSettings
 * only when SDK_INT is at least 26.
 */
package text.font;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ApiHelper {

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean state)
    {
        builder.setRequiresStorageNotLow(state);
    }

    public static NotificationChannel getChannel(NotificationManager notificationManager) {
        // Uses the same channel id that createChannel assigns, so the lookup finds a channel
        // created there.
        return notificationManager.getNotificationChannel(
                "com.google.android.gms.availability");
    }

    public static NotificationChannel createChannel(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability",
                name, 4);
    }

    public static Intent registerReceiverUnexported(
            Context context,
            IntentFilter intentFilter
    )
    {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // intent matching the filter. Flag 4 is Context.RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(
                null, intentFilter, 4);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean state)
    {
        builder.setRequiresBatteryNotLow(state);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Writes the field directly, replacing any earlier color mode in that Configuration.
        configuration.colorMode = colorMode;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void setFontVariationSettings(TextPaint textPaint, String fontVariationSettings) {
        textPaint.setFontVariationSettings(fontVariationSettings);
    }

    public static void makeImportantForAutofill(TextInputLayout textInputLayout)
    {
        textInputLayout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
