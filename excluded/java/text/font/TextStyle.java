/*
 * Reads a text-appearance style resource once into fields and applies it to TextPaint objects,
 * resolving the typeface in stages. It first tries a font resource without waiting, then a family
 * name declared in that font's XML, and then the family name or the generic family number. If no
 * typeface is ready yet, it starts an asynchronous load. fontLoaded marks font resolution as
 * finished, whether it succeeded or failed, and typeface holds the current best typeface.
 * applyFontToPaint copies that typeface into a paint along with the size, synthetic bold or skew,
 * variation settings and letter spacing.
 */
package text.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;

import fonts.ResourceFonts;

import theme.attrs.ThemeAttrs;

import app.util.CompatHelper;

import org.xmlpull.v1.XmlPullParser;

public final class TextStyle {
    public float textSize;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public boolean fontLoaded = false;
    public final int style;
    public Typeface typeface;
    public final int fontFamily;
    public final int fontResId;
    public final String fontFamilyName;
    public boolean fontLookupDone = false;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public String fontVariationSettings;

    public TextStyle(Context context, int styleResId) {
        TypedArray theme = context.obtainStyledAttributes(styleResId, styleable.Styleables.TEXT_APPEARANCE);
        this.textSize = theme.getDimension(0, 0.0F);
        this.textColor = resutil.TextBinder.getColorStateList(context, theme, 3);
        resutil.TextBinder.getColorStateList(context, theme, 4);
        resutil.TextBinder.getColorStateList(context, theme, 5);
        this.style = theme.getInt(2, 0);
        this.fontFamily = theme.getInt(1, 1);
        // Index 12 takes precedence over index 10 when present, and that one index supplies both
        // the font resource id and the family-name string.
        int ix = 12;
        if (!theme.hasValue(ix)) {
            ix = 10;
        }

        this.fontResId = theme.getResourceId(ix, 0);
        this.fontFamilyName = theme.getString(ix);
        theme.getBoolean(14, false);
        this.shadowColor = resutil.TextBinder.getColorStateList(context, theme, 6);
        this.shadowDx = theme.getFloat(7, 0.0F);
        this.shadowDy = theme.getFloat(8, 0.0F);
        this.shadowRadius = theme.getFloat(9, 0.0F);
        theme.recycle();
        theme = context.obtainStyledAttributes(styleResId, materialstyleable.MaterialStyleables.TEXT_APPEARANCE);
        this.hasLetterSpacing = theme.hasValue(0);
        this.letterSpacing = theme.getFloat(0, 0.0F);
        if (Build.VERSION.SDK_INT >= 26) {
            // Read only on API 26 and later, from index 3 when set and otherwise index 1; on older
            // versions the field stays null.
            ix = !theme.hasValue(3) ? 1 : 3;
            this.fontVariationSettings = theme.getString(ix);
        }

        theme.recycle();
    }

    /**
     * Keeps an existing typeface. Otherwise it tries the family name first, and if that yields
     * nothing it maps fontFamily 1 to sans serif, 2 to serif, 3 to monospace and anything else to
     * the default, restyled with style.
     */
    public final void ensureTypeface() {
        Typeface typeface = this.typeface;
        int i = this.style;
        if (typeface == null) {
            String fontFamilyName = this.fontFamilyName;
            if (fontFamilyName != null) {
                this.typeface = Typeface.create(fontFamilyName, i);
            }
        }

        if (this.typeface == null) {
            switch(this.fontFamily) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
            }

            this.typeface = Typeface.create(this.typeface, i);
        }

    }

    /**
     * Reports a typeface to callback either at once (onLoaded with true) or later through
     * FontLoadCallback; ensureTypeface runs first so a fallback typeface exists before any wait.
     */
    public final void loadFont(Context context, callbacks.DecimalFormats callback) {
        if (!tryLoadCachedFont(context)) {
            this.ensureTypeface();
        }

        int fontId = this.fontResId;
        // With no font resource there is nothing to wait for, so the style counts as loaded.
        if (fontId == 0) {
            this.fontLoaded = true;
        }

        if (this.fontLoaded) {
            callback.onLoaded(this.typeface, true);
        } else {
            try {
                FontLoadCallback fontCallback = new FontLoadCallback(this, callback);
                ThreadLocal tv = ResourceFonts.TYPED_VALUE;
                // A restricted context cannot load resource fonts; failAsync reports reason -4
                // through the callback instead.
                if (context.isRestricted()) {
                    fontCallback.failAsync(-4);
                } else {
                    ResourceFonts.loadFont(context, fontId, new TypedValue(), 0, fontCallback, false, false);
                }

            } catch (Resources.NotFoundException e) {
                // Every failure sets fontLoaded so later calls stop retrying; a missing resource
                // reports 1 and any other error reports -3.
                this.fontLoaded = true;
                callback.onFailed(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
                this.fontLoaded = true;
                callback.onFailed(-3);
            }

        }
    }

    /**
     * Returns true when a typeface is ready without waiting. It first asks ResourceFonts with no
     * callback, and if that gives null it falls back, at most once per instance, to the family
     * name declared in the font XML.
     */
    public final boolean tryLoadCachedFont(Context context) {
        if (this.fontLoaded) {
            return true;
        } else {
            int fontResId = this.fontResId;
            if (fontResId == 0) {
                return false;
            } else {
                Typeface typeface = null;
                ThreadLocal tv = ResourceFonts.TYPED_VALUE;
                if (!context.isRestricted()) {
                    typeface = ResourceFonts.loadFont(context, fontResId, new TypedValue(), 0, null, false, true);
                }

                if (typeface != null) {
                    this.typeface = typeface;
                    this.fontLoaded = true;
                    return true;
                } else {
                    if (!this.fontLookupDone) {
                        this.fontLookupDone = true;
                        Resources resources = context.getResources();
                        int id = this.fontResId;
                        String familyName = null;
                        // Reads the family name declared in the font XML resource
                        if (id != 0 && resources.getResourceTypeName(id).equals("font")) {
                            lookup: {
                                try {
                                    // Walks parse events until END_DOCUMENT (1) and stops at the
                                    // first START_TAG (2) named font-family, taking its attribute
                                    // 6 as the family name; any parse error is swallowed and
                                    // leaves familyName null.
                                    for(XmlPullParser parser = resources.getXml(id); parser.getEventType() != 1; parser.next()) {
                                        if (parser.getEventType() == 2 && parser.getName().equals("font-family")) {
                                            AttributeSet set = Xml.asAttributeSet(parser);
                                            TypedArray array = resources.obtainAttributes(set, ThemeAttrs.ITEM_ATTRS);
                                            String name = array.getString(6);
                                            array.recycle();
                                            familyName = name;
                                            break lookup;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }

                        if (familyName != null) {
                            Typeface check = Typeface.create(familyName, 0);
                            // Typeface.create returning DEFAULT marks the family as unknown, so
                            // such a name is ignored.
                            if (check != Typeface.DEFAULT) {
                                typeface = Typeface.create(check, this.style);
                            }
                        }
                    }

                    if (typeface != null) {
                        this.typeface = typeface;
                        this.fontLoaded = true;
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Sets typeface and metrics first, then the text and shadow colors for the paint's
     * drawableState. Without a text color the paint is opaque black, and without a shadow color
     * the shadow is fully transparent.
     */
    public final void applyToPaint(Context context, TextPaint textPaint, callbacks.DecimalFormats callback) {
        this.loadTypefaceIntoPaint(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : View.MEASURED_STATE_MASK);
        colorStateList = this.shadowColor;
        int shadowColor = colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColor);
    }

    public final void loadTypefaceIntoPaint(Context context, TextPaint tp, callbacks.DecimalFormats callback) {
        // A ready typeface is applied at once. Otherwise the ensureTypeface fallback is applied
        // now, and a load is started whose FontPaintCallback applies the real font to the same
        // paint when it arrives.
        if (this.tryLoadCachedFont(context) && this.fontLoaded && this.typeface != null) {
            this.applyFontToPaint(context, tp, this.typeface);
        } else {
            this.ensureTypeface();
            this.applyFontToPaint(context, tp, this.typeface);
            this.loadFont(context, new FontPaintCallback(this, context, tp, callback));
        }
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Configuration config = context.getResources().getConfiguration();
        int targetWeight = this.style;
        // A non-null result from CompatHelper replaces the given typeface; null keeps it.
        Typeface coerced = CompatHelper.adjustTypefaceWeight(config, typeface);
        if (coerced != null) {
            typeface = coerced;
        }

        textPaint.setTypeface(typeface);
        // fake holds the style bits that were requested but are missing from the typeface, and
        // these are synthesised. For example, style 3 (bold and italic) on a bold-only typeface
        // (style 1) gives ~1 & 3 = 2, so there is no fake bold but a -0.25 skew.
        int fake = ~typeface.getStyle() & targetWeight;
        textPaint.setFakeBoldText((fake & 1) != 0);
        textPaint.setTextSkewX((fake & 2) != 0 ? -0.25F : 0.0F);
        textPaint.setTextSize(this.textSize);
        if (Build.VERSION.SDK_INT >= 26) {
            ApiHelper.setFontVariationSettings(textPaint, this.fontVariationSettings);
        }

        // Letter spacing is set only when the style defined it; otherwise the paint keeps its
        // current spacing.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }

    }
}
