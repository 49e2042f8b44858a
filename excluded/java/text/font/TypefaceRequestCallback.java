/*
 * Passes a loaded typeface, or on failure the fallback typeface given at construction, to the
 * FontManager stored in a Holder. recalculate(false) runs only when setTypeface returns true. Both
 * callbacks act only while applied is false.
 */
package text.font;

import android.graphics.Typeface;

import app.work.runtime.Holder;

import collapsing.FontManager;

public final class TypefaceRequestCallback extends callbacks.DecimalFormats {
    public final Typeface typeface;
    public final Holder fontHolder;
    public boolean applied;

    public TypefaceRequestCallback(Holder fontHolder, Typeface typeface) {
        this.typeface = typeface;
        this.fontHolder = fontHolder;
    }

    @Override
    public final void onFailed(int reason) {
        if (!this.applied) {
            FontManager fontManager = (FontManager) this.fontHolder.value;
            if (fontManager.setTypeface(this.typeface)) {
                fontManager.recalculate(false);
            }
        }
    }

    @Override
    public final void onLoaded(Typeface typeface1, boolean fontAvailableSync) {
        if (!this.applied) {
            FontManager fontManager = (FontManager) this.fontHolder.value;
            if (fontManager.setTypeface(typeface1)) {
                fontManager.recalculate(false);
            }
        }
    }
}
