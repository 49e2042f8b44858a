/*
 * Passes the outcome of an asynchronous font fetch back to a TextStyle and then to a wrapped
 * callback: success stores the fetched typeface, restyled with the style's flags, and failure only
 * marks the style finished.
 */
package text.font;

import android.graphics.Typeface;

public final class FontLoadCallback extends fonts.FontCallback {
    public final TextStyle textAppearance;
    public final callbacks.DecimalFormats callback;

    public FontLoadCallback(TextStyle textStyle, callbacks.DecimalFormats decimalFormats) {
        this.textAppearance = textStyle;
        this.callback = decimalFormats;
    }

    @Override
    public final void onRetrievalFailed(int reason) {
        // Setting fontLoaded even on failure makes later tryLoadCachedFont calls return at once
        // instead of retrying.
        this.textAppearance.fontLoaded = true;
        this.callback.onFailed(reason);
    }

    @Override
    public final void onRetrieved(Typeface typeface) {
        TextStyle textStyle = this.textAppearance;
        textStyle.typeface = Typeface.create(typeface, textStyle.style);
        this.textAppearance.fontLoaded = true;
        Typeface typeface1 = this.textAppearance.typeface;
        // false tells the receiver the font arrived later, not during the loadFont call.
        this.callback.onLoaded(typeface1, false);
    }
}
