/*
 * Static helpers that forward position and visibility changes to an implementation picked once, by
 * API level, when the class loads.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import compat.ViewUtilsImpl;

public abstract class ViewUtils {

    public static ViewUtilsImpl sImpl;

    public static final ViewProperty TRANSITION_ALPHA;

    static {
        int i = Build.VERSION.SDK_INT;
        // Checked from the newest level down, so the first match wins: API 26 gets ViewUtilsApi23,
        // and API 21 gets the base ViewUtilsImpl.
        if (i >= 29) {
            sImpl = new ViewUtilsApi29(25);
        } else if (i >= 23) {
            sImpl = new ViewUtilsApi23(25);
        } else if (i >= 22) {
            sImpl = new ViewUtilsApi22(25);
        } else {
            sImpl = new ViewUtilsImpl(25);
        }
        TRANSITION_ALPHA = new ViewProperty(5, Float.class, "translationAlpha");
        new ViewProperty(6, Rect.class, "clipBounds");
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        sImpl.setLeftTopRightBottom(view, i, i2, i3, i4);
    }

    public static void setTransitionVisibility(View view, int i) {
        sImpl.setTransitionVisibility(view, i);
    }
}
