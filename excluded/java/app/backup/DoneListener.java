/*
 * Declares one no-argument callback, onDone, which passes back no result.
 */
package app.backup;

public interface DoneListener {
    void onDone();
}
