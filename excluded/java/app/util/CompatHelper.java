/*
 * Collects static helpers for text measurement and direction, action-mode callback wrapping, view
 * animations, end-icon tinting, ad setup, analytics events, and reading a size-prefixed Parcel
 * field format, beside an abstract instance contract for subclasses. The instance side implements
 * StateListener with empty hooks; buildClientBridge only casts its listeners and forwards to
 * buildClient, which throws unless a subclass overrides it. The Parcel readers share one scheme:
 * readHeader checks an object header and returns its end offset, each field reader gets the field
 * length from readSize, reads the value and jumps to start plus length, and enforceEnd checks the
 * final position. The static reflection fields cache lookups for flushThemedResourceCache, so each
 * lookup is attempted at most once per process, and adConfig gates the ad load in loadAdIfNeeded.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.u_2;

import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.am;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.jr0;
import com.google.android.gms.internal.ads.mq0;
import com.google.android.gms.internal.ads.nq0;
import com.google.android.gms.internal.ads.oq0;
import com.google.android.gms.internal.ads.rn0;
import com.google.android.gms.internal.ads.un0;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import activity.BaseActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import widget.CompatTextView;
import widget.DrawableManager;

import hooks.StateListener;

import ads.api.AdRequest;
import ads.api.AdSize;
import ads.api.AdView;
import ads.api.BaseAdView;
import ads.api.RequestConfiguration;
import ads.manager.AdsManager;
import ads.remote.AdsRegistry;
import ads.remote.AdsSettings;

import adloading.AdLoader;
import adlog.AdDebugSettings;
import adlog.AdLogger;
import anim.SlideAnimationListener;
import anim.TextSwapAnimationListener;
import anim.VisibilityAnimationListener;
import api.ApiClient;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;
import app.context.Continuation;
import app.context.ContinuationInterceptor;
import app.context.CoroutineContext;
import app.context.InterceptorKey;
import app.dialog.EditHoleDialogFragment;
import app.dialog2.BaseAppDialogFragment;
import app.work.core.ViewInflater;
import callbacks.AdLoadCallback;
import checks.Checks;
import client.ClientSettings;
import connection.ConnectionListener;
import coroutine.BaseContinuation;
import dispatch.Dispatcher;
import futures.FutureListener;
import futures.FutureWaiter;
import futures.ResolvableFuture;
import parceling.ParcelReadException;
import requests.RequestBuilder;
import scheduling.DispatchedContinuation;
import support.CompatUtils;
import tasks.PendingResult;
import text.TextParams;
import textbinding.TextBinder;
import transactions.FragmentTransactions;
import webview.compat.BaseFeature;
import webview.compat.Feature;
import webview.compat.FeatureRegistry;
import webview.compat.WebViewFeature;
import workfuture.WorkFuture;
import workfuture.WorkListener;
import workfuture.WorkWaiter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import textview.ActionModeCallbackWrapper;
import textview.LocaleCompat;
import textview.TextViewApi23;
import textview.TextViewApi28;

public abstract class CompatHelper implements StateListener {


    /**
     * Filled in lazily by flushThemedResourceCache; each Resolved flag is set after the first
     * lookup attempt whether it succeeded or not, so a missing class or field is never searched
     * for again.
     */
    public static Class themedResourceCacheClass = null;
    public static boolean themedResourceCacheResolved = false;
    public static boolean unthemedEntriesFieldResolved = false;
    public static Field unthemedEntriesField = null;
    public static Field themedEntriesCacheField;
    public static boolean themedEntriesCacheChecked;
    public static Field unthemedEntriesCacheField;
    public static boolean unthemedEntriesCacheChecked;
    
    
    /**
     * loadAdIfNeeded starts an ad request only while this is null.
     */
    public static am adConfig;

    /**
     * These lifecycle hooks do nothing by default; subclasses override the ones they need.
     */
    @Override
    public void onStopped() {
    }

    @Override
    public void onStarted() {
    }

    


    public void onReady() {
    }

    /**
     * Both listeners are cast to ConnectionListener before forwarding, so each argument must also
     * implement ConnectionListener or a ClassCastException is thrown.
     */
    public ApiClient buildClientBridge(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return buildClient(context, looper, clientSettings, options, (ConnectionListener) connectionCallbacks, (ConnectionListener) connectionFailedListener);
    }

    /**
     * The base version always throws UnsupportedOperationException, so any subclass reached
     * through buildClientBridge has to override it.
     */
    public ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionListener connectionCallbacks, ConnectionListener connectionFailedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    public boolean isSupported() {
        return false;
    }
    
    public static Set getEmojiConsistencySet() {
        try {
            // The platform class is looked up by name so this runs on releases where it does not
            // exist; any failure along the way falls into the catch and yields an empty set.
            Class<?> clazz = Class.forName("android.text.EmojiConsistency");
            Method getConsistencySetMethod = clazz.getMethod("getEmojiConsistencySet");
            // invoke gets a null target because the method is static; a null result is treated
            // like an empty set.
            Object object = getConsistencySetMethod.invoke(null);
            if (object == null) {
                return Collections.emptySet();
            }
            Set<?> set = (Set<?>) object;
            // Every entry has to be a code point sequence, otherwise the set is ignored.
            for (Object obj : set) {
                if (!(obj instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable t) {
            return Collections.emptySet();
        }
    }
    
    /**
     * Builds the text measurement parameters that match how this view lays out its text. API 28
     * and newer read them straight from the view; older releases rebuild them from a copy of the
     * view's paint, its break and hyphenation settings, and a direction heuristic chosen from the
     * view's state.
     */
    public static TextParams buildTextParams(CompatTextView ac) {
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextParams(TextViewApi28.textMetricsParams(ac));
        }

        // The paint is copied so later changes to the view's own paint do not alter the returned
        // parameters.
        TextPaint textPaint = new TextPaint(ac.getPaint());
        // On API 23 and newer these defaults of 1 are replaced just below by the view's own
        // values; older releases keep 0 for both.
        int breakStrategy = Build.VERSION.SDK_INT >= 23 ? 1 : 0;
        int hyphenationFrequency = Build.VERSION.SDK_INT >= 23 ? 1 : 0;
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (Build.VERSION.SDK_INT >= 23) {
            breakStrategy = TextViewApi23.breakStrategy(ac);
            hyphenationFrequency = TextViewApi23.hyphenationFrequency(ac);
        }

        // Password fields are measured left-to-right whatever the locale or the view's text
        // direction.
        if (ac.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT >= 28 && (ac.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            // Phone numbers follow the direction of the locale's digits.
            byte directionality = Character.getDirectionality(
                    TextViewApi28.digitStrings(LocaleCompat.formatSymbols(ac.getTextLocale()))[0].codePointAt(0));
            // Only the R and AL direction classes of the first digit give RTL; any other class,
            // including European or Arabic numbers, gives LTR.
            textDirectionHeuristic = (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
                    ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
        } else {
            // Used only by the default case, when the view's text direction is none of the
            // explicit constants listed.
            final boolean defaultIsRtl = ac.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            switch (ac.getTextDirection()) {
                case View.TEXT_DIRECTION_ANY_RTL:
                    textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case View.TEXT_DIRECTION_LTR:
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                    break;
                case View.TEXT_DIRECTION_RTL:
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                    break;
                case View.TEXT_DIRECTION_LOCALE:
                    textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                    break;
                // FIRSTSTRONG_LTR is already the starting value, so nothing changes here.
                case View.TEXT_DIRECTION_FIRST_STRONG_LTR:
                    break;
                case View.TEXT_DIRECTION_FIRST_STRONG_RTL:
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (defaultIsRtl) {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }

        return new TextParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
    }
    
    /**
     * Returns the continuation that should be resumed, routed through its dispatcher when the
     * context has one. Anything that is not a BaseContinuation comes back unchanged. For a
     * BaseContinuation the result is stored in intercepted, so every later call returns that same
     * object without consulting the context again.
     */
    public static Continuation interceptContinuation(Continuation continuation) {
        BaseContinuation baseContinuation;
        Checks.parameterNotNull(continuation, "<this>");
        if (continuation instanceof BaseContinuation) {
            baseContinuation = (BaseContinuation) continuation;
        } else {
            baseContinuation = null;
        }
        // The assignment inside the condition means a continuation that already has an intercepted
        // value returns it directly.
        if (baseContinuation != null && (continuation = baseContinuation.intercepted) == null) {
            CoroutineContext coroutineContext = baseContinuation.context;
            Checks.notNull(coroutineContext);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) coroutineContext.get(InterceptorKey.INSTANCE);
            if (interceptor != null) {
                // The interceptor is cast to Dispatcher; an interceptor of any other type fails
                // here with ClassCastException.
                Dispatcher dispatcher = (Dispatcher) interceptor;
                continuation = new DispatchedContinuation(dispatcher, baseContinuation);
            } else {
                // With no interceptor in the context the continuation stands in for itself, and
                // caching it still spares later lookups.
                continuation = baseContinuation;
            }
            baseContinuation.intercepted = continuation;
        }
        return continuation;
    }
    
    
    

    /**
     * Operations left to concrete subclasses.
     */
    public abstract InputFilter[] applyInputFilters(InputFilter[] arr);

    public abstract int getMarginWidth(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getPriority();

    public abstract ViewPropertyAnimator createAnimator(View view, int value);

    public abstract void onItemChanged(WorkWaiter waiter, WorkWaiter nextWaiter);

    public abstract void onItemMoved(FutureWaiter waiter, FutureWaiter nextWaiter);

    public abstract void onItemRemoved(WorkWaiter waiter, Thread thread);

    public abstract void onEntryRemoved(FutureWaiter waiter, Thread thread);

    public abstract void setSelectable(boolean selectable);

    public abstract void setEditable(boolean editable);

    public abstract boolean areContentsSame(WorkFuture future, WorkListener expected, WorkListener update);

    public abstract boolean areItemsSame(ResolvableFuture future, FutureListener expected, FutureListener update);

    public abstract boolean areKeysEqual(WorkFuture future, Object expected, Object update);

    public abstract boolean areValuesEqual(ResolvableFuture future, Object expected, Object update);

    public abstract boolean isMoveAllowed(WorkFuture future, WorkWaiter expected, WorkWaiter update);

    public abstract void refreshState();

    public abstract boolean isSwapAllowed(ResolvableFuture future, FutureWaiter expected, FutureWaiter update);

    public abstract void resetState();
    
    
    
    
    /**
     * On Android O and newer this undoes wrapActionModeCallback by returning the callback it
     * wrapped; other callbacks, and any callback on older releases, pass through unchanged.
     */
    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        if (callback instanceof ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ((ActionModeCallbackWrapper) callback).wrappedCallback;
        }
        return callback;
    }

    /**
     * Wraps only on API 26 and 27 (O and O_MR1), never wraps null, and never wraps an existing
     * wrapper, so repeated calls do not nest.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
            return new ActionModeCallbackWrapper(callback, textView);
        }
        return callback;
    }
    
    
    
    /**
     * Returns without showing anything unless shouldShowOnce allows it, and that check also marks
     * a dialog as shown. The bundle carries the hole and half numbers under the keys HoleId and
     * Half.
     */
    public static void showHoleDialog(int half, int hole, u_2 fragment) {
        if (!shouldShowOnce(fragment)) {
            return;
        }
        EditHoleDialogFragment dialogFragment = new EditHoleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("HoleId", hole);
        bundle.putInt("Half", half);
        dialogFragment.P(bundle);
        dialogFragment.S(fragment.i(), "");
    }
    
    
    /**
     * Builds a Bundle from a JSON array of mappings; each object names a bundle key (bk), a
     * preferences key (sk) and a type, where 0 is string, 1 is number and 2 is boolean. Empty or
     * unparsable input returns Bundle.EMPTY. Entries with a missing key or an unknown type are
     * skipped, as are preference values that are absent or of an unexpected Java type.
     */
    public static Bundle loadBundleFromPrefs(Context context, String jsonData) {
        JSONArray jsonArray = null;
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                jsonArray = new JSONArray(jsonData);
            } catch (JSONException e) {
                AdLogger.error("JSON parsing error", e);
            }
        }

        // Bundle.EMPTY is a shared constant, so it is returned only when nothing will be added to
        // the result.
        Bundle result = jsonArray == null ? Bundle.EMPTY : new Bundle();
        if (jsonArray == null) return result;

        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject jsonObject = jsonArray.optJSONObject(index);

            String bundleKey = jsonObject.optString("bk");
            String sharedKey = jsonObject.optString("sk");
            int targetType = jsonObject.optInt("type", -1);

            // Types are shifted up by one so that 0 can mean unknown; the value switch below
            // subtracts one again. Example: type 1 becomes 2, then case 1, the numeric branch.
            int convertedType;
            switch (targetType) {
                case 0:
                    convertedType = 1;
                    break;
                case 1:
                    convertedType = 2;
                    break;
                case 2:
                    convertedType = 3;
                    break;
                default:
                    convertedType = 0;
            }

            if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(sharedKey) || convertedType == 0) {
                continue;
            }

            // "key" reads the default preferences, "file/key" a named preferences file.
            List<String> keys = rn0.j(new jr0('/')).p(sharedKey);
            Object value = null;

            // Any other number of parts leaves value null, and the entry is skipped.
            if (keys.size() <= 2 && !keys.isEmpty()) {
                SharedPreferences prefs = keys.size() == 1 
                    ? PreferenceManager.getDefaultSharedPreferences(context)
                    : context.getSharedPreferences(keys.get(0), Context.MODE_PRIVATE);

                String key = keys.size() == 1 ? keys.get(0) : keys.get(1);
                // getAll is used instead of typed getters so a value stored with another type is
                // rejected by the instanceof checks below rather than throwing ClassCastException.
                value = prefs.getAll().get(key);
            }

            if (value != null) {
                switch (convertedType - 1) {
                    case 0:
                        if (value instanceof String) {
                            result.putString(bundleKey, (String) value);
                        }
                        break;
                    // Numbers keep their stored width: Integer, Long and Float each go to the
                    // matching put method, and any other numeric type is dropped.
                    case 1:
                        if (value instanceof Integer) {
                            result.putInt(bundleKey, (int) value);
                        } else if (value instanceof Long) {
                            result.putLong(bundleKey, (long) value);
                        } else if (value instanceof Float) {
                            result.putFloat(bundleKey, (float) value);
                        }
                        break;
                    default:
                        if (value instanceof Boolean) {
                            result.putBoolean(bundleKey, (boolean) value);
                        }
                        break;
                }
            }
        }

        return result;
    }
    

    /**
     * Returns null when no adjustment applies: before Android 12, when the configuration's
     * adjustment is Integer.MAX_VALUE or 0, or for a null typeface. Otherwise the adjustment is
     * added to the typeface's weight and passed through TextBinder.clamp with bounds 1 and 1000,
     * keeping italic; weight 400 with adjustment 300 asks for 700, inside the bounds.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        return Typeface.create(typeface, TextBinder.clamp(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000), typeface.isItalic());
    }

    

    

    /**
     * Before API 23 it returns the active NetworkInfo's connected state. From API 23 it returns
     * true only when the active network has Wi-Fi or cellular transport, so other transports such
     * as Ethernet count as unavailable. A null context or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
                if (ni != null) {
                    return ni.isConnected();
                }
            } else {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (caps != null) {
                    return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        }
        return false;
    }

    /**
     * Collects every registered feature whose name equals the argument and returns true if any of
     * them is supported by the framework or by the WebView. A name that matches no feature throws
     * RuntimeException rather than returning false.
     */
    public static boolean isFeatureEnabled(String enabled) {
        WebViewFeature webViewFeature = FeatureRegistry.defaultFeature;
        Collection<Feature> hashSet = Collections.unmodifiableSet(BaseFeature.values);
        HashSet<Feature> featureForIntentConstant = new HashSet<>();
        for (Feature feature : hashSet) {
            if (((BaseFeature) feature).name.equals(enabled)) {
                featureForIntentConstant.add(feature);
            }
        }
        if (!featureForIntentConstant.isEmpty()) {
            HashSet<Feature> hashSet2 = featureForIntentConstant;
            for (Feature feature2 : hashSet2) {
                if (((BaseFeature) feature2).isSupportedByFramework() || ((BaseFeature) feature2).isSupportedByWebView()) {
                    return true;
                }
            }
            return false;
        }
        throw new RuntimeException("Unknown feature ".concat(enabled));
    }

    /**
     * True only when the running package name equals the free_package string resource.
     */
    public static boolean isFreeVersion(Context context) {
        String freePackageName = context.getString(R.string.free_package);
        String packageName = context.getPackageName();
        return packageName.equals(freePackageName);
    }

    /**
     * Uses the shared BaseAppDialogFragment.dismissing flag as a one-shot gate: returns false if
     * the flag is already set or fragment.u is below 7, otherwise sets the flag and returns true.
     */
    public static boolean shouldShowOnce(u_2 fragment) {
        AtomicBoolean shown;
        Checks.parameterNotNull(fragment, "fragment");
        shown = BaseAppDialogFragment.dismissing;
        if (shown.get() || fragment.u < 7) {
            return false;
        }
        shown.set(true);
        return true;
    }
    
    /**
     * The test device list is installed first on every call, whatever the build; only the free
     * build goes on to start an ad load, and only while adConfig is null.
     */
    public static void loadAdIfNeeded(BaseActivity activity) {
        initAdsSettings();
        if (!isFreeVersion(activity)) {
            return;
        }
        if (adConfig == null) {
            RequestBuilder cb = new RequestBuilder(9);
            AdRequest build = new AdRequest(cb);
            System.currentTimeMillis();
            AdLoader.load(activity, "YOUR_AD_UNIT_ID", build, new AdLoadCallback());
        }
    }

    /**
     * The single-argument setTextAppearance exists from API 23; older releases need the overload
     * that takes a Context.
     */
    public static void setTextAppearanceCompat(TextView textView, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(resId);
        } else {
            textView.setTextAppearance(textView.getContext(), resId);
        }
    }

    /**
     * Adds extra line spacing so each line is lineHeight pixels tall. The font's natural line
     * height comes from getFontMetricsInt and only the difference is added: natural 19 with
     * requested 24 adds 5, requested 16 adds -3, and equal values leave spacing untouched.
     */
    public static void setLineSpacingFromPx(TextView textView, int lineHeight) {
        CompatUtils.requireNonNegative(lineHeight);
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        if (lineHeight != fontMetricsInt) {
            textView.setLineSpacing(lineHeight - fontMetricsInt, 1.0f);
        }
    }

    /**
     * Before API 28 the attribute is emulated with top padding. top is negative (the ascent, or
     * the font's top when font padding is included), so padding becomes requested plus top: 30
     * with ascent -22 gives padding 8. A requested height no larger than that extent leaves
     * padding unchanged.
     */
    public static void setFirstBaselineToTopHeight(TextView view, int firstBaselineToTopHeight) {
        CompatUtils.requireNonNegative(firstBaselineToTopHeight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextViewApi28.setFirstBaselineToTopHeight(view, firstBaselineToTopHeight);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = view.getPaint().getFontMetricsInt();
        int top = view.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;
        if (firstBaselineToTopHeight > Math.abs(top)) {
            view.setPadding(view.getPaddingLeft(), firstBaselineToTopHeight + top, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Emulates the attribute with bottom padding. bottom is positive (the descent, or the font's
     * bottom when font padding is included), so padding becomes requested minus bottom: 12 with
     * descent 5 gives 7. A requested height no larger than that extent leaves padding unchanged.
     */
    public static void setLastBaselineToBottomHeight(TextView view, int lastBaselineToBottomHeight) {
        CompatUtils.requireNonNegative(lastBaselineToBottomHeight);
        Paint.FontMetricsInt fontMetricsInt = view.getPaint().getFontMetricsInt();
        int bottom = view.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;
        if (lastBaselineToBottomHeight > Math.abs(bottom)) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), lastBaselineToBottomHeight - bottom);
        }
    }

    public static Drawable loadDrawable(Context context, int drawableResId) {
        return DrawableManager.get().getDrawable(context, drawableResId);
    }
    

    

    
    

    

    /**
     * Acts only when there is a drawable and a stateful tint list. The layout's drawable state and
     * the button's are merged, one color is resolved for that combination, and the result is
     * applied as a flat tint, so states held by the layout but not by the button still pick the
     * color.
     */
    public static void updateEndIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            // Layout states come first and the button's follow; Arrays.copyOf pads with zeros,
            // which arraycopy then overwrites.
            int[] create = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, create, length, drawableState2.length);
            int colorForState = colorStateList.getColorForState(create, colorStateList.getDefaultColor());
            // Mutating gives this button its own drawable state, so the tint does not spread to
            // other users of the same drawable resource.
            Drawable mutate = CompatUtils.wrap(drawable).mutate();
            mutate.setTintList(ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    /**
     * Uses the same state merging as updateEndIconTint when the tint list is stateful; otherwise
     * the list, possibly null, is set as it is. The tint mode is applied only when non-null.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = CompatUtils.wrap(drawable).mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] create = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, create, length, drawableState2.length);
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(create, colorStateList.getDefaultColor())));
            } else {
                drawable.setTintList(colorStateList);
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // The image is reset only when wrapping produced a different drawable object.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * The button is focusable and important for accessibility when either listener exists.
     * Clickable and pressable follow the button's own click listeners, and long-clickable follows
     * the listener passed in. 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO.
     */
    public static void updateClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean focusable = true;
        boolean hasClickListener = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        if (!hasClickListener && !hasLongClickListener) {
            focusable = false;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasClickListener);
        checkableImageButton.setPressable(hasClickListener);
        checkableImageButton.setLongClickable(hasLongClickListener);
        checkableImageButton.setImportantForAccessibility(focusable ? 1 : 2);
    }

   

    /**
     * Maps an attribute index to a scale type: 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5
     * CENTER_CROP, 6 CENTER_INSIDE; any other value, 4 included, gives CENTER.
     */
    public static ImageView.ScaleType toScaleType(int index) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 5) {
                            if (index != 6) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }


    /**
     * Picks one of the two sizes at random on each call and sets up the test devices before
     * building the view. The banner is added to the layout right after loadAd is called, so it is
     * in the layout while the request is still loading.
     */
    public static void addBannerAd(Context context, LinearLayout linearAdLayout) {
        AdSize[] adSizes = {
                AdSize.PREFERRED, AdSize.ALTERNATE,
        };

        AdSize adSize = adSizes[new Random().nextInt(adSizes.length)];
        initAdsSettings();
        BaseAdView bannerAdView = new AdView(context);
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        if (adSize != null) {
            bannerAdView.setAdSize(adSize);
        } else {
            bannerAdView.setAdSize(new AdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        RequestBuilder cb = new RequestBuilder(9);
        AdRequest build = new AdRequest(cb);

        bannerAdView.loadAd(build);
        linearAdLayout.addView(bannerAdView);
    }

    /**
     * Returns early when the registry already holds any test device IDs, so the list is installed
     * only while that list is empty. The new configuration is published under the registry's lock.
     */
    public static void initAdsSettings() {
        RequestConfiguration currentConfig = AdsRegistry.getInstance().requestConfiguration;
        if (new ArrayList(currentConfig.testDeviceIds).size() != 0) {
            return;
        }

        String[] mTestDeviceID = new String[]{
                "B3EEABB8EE11C2BE770B684D95219ECB",
                "DF289B22F874CB5959185FFE4CC3EF44",
                "E3E24997B6B98AA5465B9F5E7BEB827D",
                "6EF3355D4ED69C054411ED1D9AB2F1CC",
                "276564FB49CC0BECD79CD65CA80E9408",
                "7F2AA44FA551DE6FC4134EA99DD9DF6E",
                "1081B11F16308D1E6F91377FC0BF33E6",
                "A27A26342B62D6F89763C67D3D9A1991"
        };

        ArrayList<String> list = new ArrayList<>(Arrays.asList(mTestDeviceID));

        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.clear();
        deviceIds.addAll(list);
        RequestConfiguration newConfig = new RequestConfiguration(deviceIds);
        AdsRegistry registry = AdsRegistry.getInstance();
        synchronized (registry.lock) {
            registry.requestConfiguration = newConfig;
        }
    }

   

    /**
     * Goes on only when the Boolean flag read at the start is true, development_settings_enabled
     * is non-zero, and debug logging is not already enabled. It then creates the pending update
     * and passes it on under the label AdDebugLogUpdater.updateEnablement. If the settings read
     * throws, a warning is logged and nothing else happens.
     */
    public static void updateAdDebugLogging(Context context) {
        boolean mDebugVisibility;
        Object obj = AdDebugSettings.lock;
        if (!((Boolean) bi.a.s()).booleanValue()) {
            return;
        }

        int developmentSettings;
        try {
            developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } catch (Exception e) {
            AdLogger.warning("Fail to determine debug setting.", e);
            return;
        }
        if (developmentSettings == 0) {
            return;
        }
        // enabled is read under AdDebugSettings.lock, the same lock its other users take.
        synchronized (AdDebugSettings.lock) {
            mDebugVisibility = AdDebugSettings.enabled;
        }
        if (mDebugVisibility) {
            return;
        }

        PendingResult pendingUpdate = new et(context).n();
        AdLogger.info("Updating ad debug logging enablement.");
        un0.p(pendingUpdate, "AdDebugLogUpdater.updateEnablement");
    }

    /**
     * Sends action as the event name, with category and optional label and value. The numeric
     * value is stored as a string under event-value, and a null label or value is left out of the
     * bundle.
     */
    public static void logAnalyticsEvent(Context context, String category, String action, String label, Long value) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        if (label != null) {
            bundle.putString("label", label);
        }
        if (value != null) {
            bundle.putString("event-value", "" + value);
        }
        g1_2 measurement = instance.a;
        measurement.b(new y0_2(measurement, null, action, bundle, false));
    }

    /**
     * The event is dropped silently when isNetworkAvailable reports no usable network.
     */
    public static void logCommonEvent(Context context, String action, String label, Long value) {
        if (isNetworkAvailable(context)) {
            logAnalyticsEvent(context, "Common", action, label, value);
        }
    }

    /**
     * Writes a 1 marker before a present parcelable and a lone 0 for null, so a reader can test
     * the marker before calling a creator.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Any running animation is cancelled first so two fades cannot overlap. time is the duration
     * in milliseconds, and the listener is given the fade direction and the view.
     */
    public static void fadeView(int time, View view, boolean fadeIn) {
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        Animation animation = fadeIn ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(time);
        animation.setAnimationListener(new VisibilityAnimationListener(fadeIn, view));
        view.startAnimation(animation);
    }

    /**
     * Both running animations are cancelled first. fromViewGroup slides down from one view height
     * above into its place while toViewGroup slides down by the same height, both over 200 ms.
     * fromViewGroup's height sets the distance for both views.
     */
    public static void crossFadeTranslate(View fromViewGroup, View toViewGroup) {
        if (fromViewGroup.getAnimation() != null) {
            fromViewGroup.getAnimation().cancel();
        }
        if (toViewGroup.getAnimation() != null) {
            toViewGroup.getAnimation().cancel();
        }
        Animation out = new TranslateAnimation(0, 0, -fromViewGroup.getHeight(), 0);
        Animation in = new TranslateAnimation(0, 0, 0, fromViewGroup.getHeight());
        out.setAnimationListener(new SlideAnimationListener(fromViewGroup, 4));
        in.setAnimationListener(new SlideAnimationListener(toViewGroup, 5));
        out.setDuration(200);
        in.setDuration(200);
        fromViewGroup.startAnimation(out);
        toViewGroup.startAnimation(in);
    }

    /**
     * A null view is ignored. A view with height 0 gets the trimmed text at once, with no
     * animation.
     */
    public static void animateTextChange(TextView textView, String newText) {
        if (textView == null) return;
        if (textView.getAnimation() != null) {
            textView.getAnimation().cancel();
        }
        if (textView.getHeight() == 0) {
            textView.setText(newText.trim());
            return;
        }
        // Shrinks to half size about the view's centre; the width is halved in integer arithmetic
        // before the cast, so a width of 101 gives a pivot of 50.
        Animation animation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, (float) (textView.getWidth() / 2), textView.getHeight() / 2);
        // Repeat mode 2 is Animation.REVERSE, and one repeat plays the shrink back out, 200 ms
        // each way; the listener gets the new text and the view.
        animation.setRepeatMode(2);
        animation.setRepeatCount(1);
        animation.setDuration(200);
        animation.setAnimationListener(new TextSwapAnimationListener(textView, newText, 0));
        textView.startAnimation(animation);
    }

    // Clears ThemedResourceCache#mUnthemedEntries through reflection.
    public static void flushThemedResourceCache(Object themedResourceCache) {
        LongSparseArray longSparseArray;
        // A failed class lookup leaves themedResourceCacheClass null, and every later call returns
        // right away without retrying.
        if (!themedResourceCacheResolved) {
            try {
                CompatHelper.themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            themedResourceCacheResolved = true;
        }
        Class cls = themedResourceCacheClass;
        if (cls == null) {
            return;
        }
        if (!unthemedEntriesFieldResolved) {
            try {
                Field declaredField = cls.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField = declaredField;
                // setAccessible lets get read the field whatever its declared access.
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e2) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e2);
            }
            unthemedEntriesFieldResolved = true;
        }
        Field field2 = unthemedEntriesField;
        if (field2 != null) {
            try {
                longSparseArray = (LongSparseArray) field2.get(themedResourceCache);
            } catch (IllegalAccessException e3) {
                Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e3);
                longSparseArray = null;
            }
            if (longSparseArray != null) {
                longSparseArray.clear();
            }
        }
    }

    /**
     * Each step runs even when the one before fails. The database is deleted only when the flag
     * read from AdsSettings is true and the context is non-null. An IOException from the storage
     * objects is reported under one label, and a failed clear of query_info_shared_prefs under
     * another.
     */
    public static void clearStorageOnIdle(Context context) {
        if (((Boolean) AdsSettings.instance.flags.read(ah.P5)).booleanValue() && context != null) {
            context.deleteDatabase("OfflineUpload.db");
        }
        try {
            mq0 signalCache = mq0.g(context);
            nq0 infoCache = nq0.g(context);
            oq0 uploadStore = oq0.h(context);
            signalCache.h();
            synchronized (mq0.class) {
                signalCache.d(true);
            }
            infoCache.h();
            uploadStore.C();
        } catch (IOException e) {
            AdsManager.instance.reporter.report("clearStorageOnIdlessMode", e);
        }
        try {
            // commit rather than apply returns the outcome synchronously; a false result is turned
            // into an IOException so it is reported like the other failures.
            if (!context.getSharedPreferences("query_info_shared_prefs", 0).edit().clear().commit()) {
                throw new IOException("Failed to remove query_info_shared_prefs");
            }
        } catch (IOException e2) {
            AdsManager.instance.reporter.report("clearStorageOnIdlessMode_scar", e2);
        }
    }

    /**
     * Reads an object header and returns the absolute end offset of the object, the data position
     * after the size plus the size; at position 100 with a size of 24 it returns 124. An end that
     * wraps below the start or lies past dataSize throws ParcelReadException.
     */
    public static int readHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        int readSize = readSize(parcel, readInt);
        // The position is taken after readSize, so an extended size int is not counted as part of
        // the object body.
        int dataPosition = parcel.dataPosition();
        // The low 16 bits of an object header hold the magic value 0x4F45.
        if ((char) readInt != 20293) {
            throw new ParcelReadException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(readInt))), parcel);
        }
        int end = readSize + dataPosition;
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new ParcelReadException(FragmentTransactions.rangeMessage(dataPosition, end, "Size read is invalid start=", " end="), parcel);
        }
        return end;
    }

    /**
     * Skips the body of a field whose header was already read; both short and extended sizes work
     * because readSize consumes the extra int first.
     */
    public static void skipParcelField(Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + readSize);
    }

    /**
     * Returns value plus one for 0, 1 or 2 and returns 1 for anything else; 2 gives 3, and 7 gives
     * 1.
     */
    public static int mapToEnumValue(int value) {
        int[] valuesCustom = {1, 2, 3};
        for (int index = 0; index < 3; index++) {
            int candidate = valuesCustom[index];
            int ordinal = candidate - 1;
            if (candidate == 0) {
                throw null;
            }
            if (ordinal == value) {
                return candidate;
            }
        }
        return 1;
    }

    /**
     * Compares two sizes the caller already holds; on a mismatch the message reports both and
     * readSize again in hex.
     */
    public static void validateSize(Parcel parcel, int readSize, int expectedSize) {
        if (readSize != expectedSize) {
            String hexString = Integer.toHexString(readSize);
            String message = FragmentTransactions.concat(ViewInflater.joinParts("Expected size ", expectedSize, " got ", readSize, " (0x"), hexString, ")");
            throw new ParcelReadException(message, parcel);
        }
    }

    /**
     * Derives the size from the field header itself, consuming an extended size int if one is
     * present, then checks it against the fixed size.
     */
    public static void enforceSize(Parcel parcel, int variable, int constant) {
        int compactSize = readSize(parcel, variable);
        if (compactSize != constant) {
            String hexString = Integer.toHexString(compactSize);
            String message = FragmentTransactions.concat(ViewInflater.joinParts("Expected size ", constant, " got ", compactSize, " (0x"), hexString, ")");
            throw new ParcelReadException(message, parcel);
        }
    }

    /**
     * Meant to run after every field of an object is read, with the end from readHeader; stopping
     * short of that end throws just as overreading does.
     */
    public static void enforceEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException(ViewInflater.appendNumber("Overread allowed size end=", end), parcel);
        }
    }

    /**
     * Fixed-width fields: booleans and ints must have size 4 and longs 8, and any non-zero int
     * reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int readHeader) {
        enforceSize(parcel, readHeader, 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int readHeader) {
        enforceSize(parcel, readHeader, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int readHeader) {
        enforceSize(parcel, readHeader, 8);
        return parcel.readLong();
    }

    // The size sits in the upper 16 bits of the header; 0xFFFF there means it follows as a separate int.
    public static int readSize(Parcel parcel, int variable) {
        // The char cast keeps the result in 0 to 65535. Header 0x00080004 gives size 8 without
        // reading more, while 0xFFFF0004 takes its size from the next int.
        if ((variable & -65536) != -65536) {
            return (char) (variable >> 16);
        }
        return parcel.readInt();
    }

    /**
     * The variable-length readers share one pattern: size 0 means null, otherwise the value is
     * read with the platform method and the position moves to start plus size, so any bytes the
     * read left inside the field are skipped.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + readSize);
        return readBundle;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + readSize);
        return readStrongBinder;
    }

    /**
     * The creator reads straight from the parcel with no presence marker such as writeParcelable
     * writes; only the field size signals null.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readSize);
        return parcelable;
    }

    public static String readString(Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readSize);
        return readString;
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + readSize);
        return createByteArray;
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + readSize);
        return createStringArray;
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + readSize);
        return createTypedArray;
    }

    public static ArrayList readStringList(Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + readSize);
        return createStringArrayList;
    }
    
}
