/*
 * Wraps another callback so that a newly loaded typeface is first applied to one TextPaint, with
 * the style's size, bold, skew and spacing; the wrapped callback is told afterwards, and failures
 * pass straight through.
 */
package text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontPaintCallback extends callbacks.DecimalFormats {
    public final TextStyle textStyle;
    public final Context context;
    public final TextPaint paint;
    public final callbacks.DecimalFormats delegate;

    public FontPaintCallback(TextStyle textStyle, Context context, TextPaint textPaint, callbacks.DecimalFormats decimalFormats) {
        this.textStyle = textStyle;
        this.context = context;
        this.paint = textPaint;
        this.delegate = decimalFormats;
    }

    @Override
    public final void onFailed(int reason) {
        this.delegate.onFailed(reason);
    }

    @Override
    public final void onLoaded(Typeface typeface, boolean fontAvailableSync) {
        // Applying before delegating means the delegate already sees the updated paint.
        this.textStyle.applyFontToPaint(this.context, this.paint, typeface);

        this.delegate.onLoaded(typeface, fontAvailableSync);
    }
}
