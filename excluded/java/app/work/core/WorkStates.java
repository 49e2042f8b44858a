/*
 * Shared single success and in-progress state instances, created once.
 */
package app.work.core;

public interface WorkStates {
    public static final SuccessState successState = new SuccessState();
    public static final InProgressState inProgressState = new InProgressState();
}
