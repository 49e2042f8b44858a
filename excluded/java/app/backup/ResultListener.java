/*
 * DatabaseTask passes a code (1 backup, 2 move, 3 restore) and a message resource.
 */
package app.backup;

public interface ResultListener {
    void onResult(int i, int error);
}
