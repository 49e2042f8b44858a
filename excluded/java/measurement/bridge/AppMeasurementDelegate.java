/*
 * Wraps a MeasurementApi and forwards every overridden call to it unchanged, with the same
 * arguments and, where there is one, the same return value. The calls cover event logging, user
 * and conditional user properties, screen name and class, and the app, instance and event IDs. It
 * adds no state, checks or transformation of its own, so all behaviour, including handling of null
 * arguments, is the wrapped object's.
 */
package measurement.bridge;

import android.os.Bundle;

import analytics.MeasurementApi;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate extends MeasurementDelegateBase {

    /**
     * Set once by the constructor and final, so every call for the object's lifetime goes to the
     * same target; the constructor does not check it for null.
     */
    public final MeasurementApi delegate;

    public AppMeasurementDelegate(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        // The origin, name and bundle are passed through as given; nothing is copied or validated
        // here.
        delegate.logEvent(origin, name, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String packageName, String eventName) {
        return delegate.getConditionalUserProperties(packageName, eventName);
    }

    @Override
    public final Map getUserProperties(String packageName, String eventName, boolean includeInternal) {
        // The map comes straight from the delegate, so whether internal properties appear depends
        // only on the flag the delegate receives.
        return delegate.getUserProperties(packageName, eventName, includeInternal);
    }

    @Override
    public final long generateEventId() {
        // Event IDs are produced by the delegate, so any uniqueness or ordering comes from it.
        return delegate.generateEventId();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final void setUserId(String userId) {
        delegate.setUserId(userId);
    }

    @Override
    public final int getMaxUserProperties(String packageName) {
        return delegate.getMaxUserProperties(packageName);
    }

    @Override
    public final void removeConditionalUserProperty(String packageName) {
        delegate.removeConditionalUserProperty(packageName);
    }

    @Override
    public final String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final void setConditionalUserProperty(Bundle userProperty) {
        delegate.setConditionalUserProperty(userProperty);
    }

    @Override
    public final void setUserProperty(String packageName, String key, Bundle value) {
        delegate.setUserProperty(packageName, key, value);
    }
}
