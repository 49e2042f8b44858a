/*
 * Reads the elevation overlay settings from the context's theme, plus the screen density, once at
 * construction into final fields. Missing attributes fall back to false for the enabled flag and 0
 * for each color.
 */
package app.elevation;

import android.content.Context;

import com.fenvelor.golttonaF.R;

import theme.ThemeUtils;

import ui.TextBinder;

/**
 * エレベーションオーバーレイプロバイダ
 */
public final class ElevationOverlayProvider {

    /**
     * Math.round(5.1) returns the long 5, which the cast turns into the int 5.
     */
    public static final int f_2 = (int) Math.round(5.1);

    public final boolean enabled;

    public final int overlayColor;

    public final int accentColor;

    public final int surfaceColor;

    public final float density;

    public ElevationOverlayProvider(Context context) {
        var enabledValue = ThemeUtils.getBoolean(
                context,
                R.attr.elevationOverlayEnabled,
                false);

        var overlayValue =
                TextBinder.resolveColor(context,
                        R.attr.elevationOverlayColor,
                        0);

        var accentValue =
                TextBinder.resolveColor(context,
                        R.attr.elevationOverlayAccentColor,
                        0);

        var surfaceColorValue =
                TextBinder.resolveColor(context,
                        R.attr.colorSurface,
                        0);

        var densityMetrics =
                context.getResources()
                        .getDisplayMetrics();

        // This is the display scale factor from DisplayMetrics, for example 2.0 on a 320 dpi
        // screen against the 160 dpi baseline.
        var densityValue =
                densityMetrics.density;

        enabled = enabledValue;
        overlayColor = overlayValue;
        accentColor = accentValue;
        surfaceColor = surfaceColorValue;
        density = densityValue;
    }
}
