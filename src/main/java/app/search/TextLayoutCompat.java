/*
 * Static helpers that forward text layout settings to StaticLayout.Builder and request runtime
 * permissions from an activity. The class is abstract and has only static members.
 */
package app.search;

import android.app.Activity;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class TextLayoutCompat {

    public static StaticLayout.Builder obtainBuilder(CharSequence text,
                                                     int end,
                                                     TextPaint paint,
                                                     int width) {
        // Text is always laid out from index 0 up to end, so only a prefix of the text can be
        // selected.
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float add, float multiplier) {
        builder.setLineSpacing(add, multiplier);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }

    // ---------------------------------------------------------------------------------------------------------------

    public static void requestActivityPermissions(Activity activity, String[] permission) {
        // The request code is fixed at 199, so the result of every request made here comes back
        // with 199.
        activity.requestPermissions(permission, 199);
    }
}
