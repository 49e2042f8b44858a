/*
 * A single no-argument event hook for implementers to be notified.
 */
package ads.remote;

public interface Callback {
    void onEvent();
}
