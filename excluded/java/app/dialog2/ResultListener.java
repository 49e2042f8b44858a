/*
 * Callback receiving an integer result code and an untyped result object.
 */
package app.dialog2;

public interface ResultListener {

    void onResult(int resultCode, Object result);
}
