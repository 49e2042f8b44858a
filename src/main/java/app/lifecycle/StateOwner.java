package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import androidx.savedstate.SavedStateRegistry;

/*
 * A lifecycle owner that provides a StateHolder.
 */
public interface StateOwner extends LifecycleOwner {
    /**
     * Returns the StateHolder that belongs to this lifecycle owner.
     */
    SavedStateRegistry getStateOwner();
}
