/*
 * Lifecycle observer that sets the StateHolder's savingAllowed to true on ON_START and false on
 * ON_STOP. Saving is therefore allowed only between a start and the following stop; every other
 * event leaves the flag as it is.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import registry.StateHolder;

import runtime.Checks;

public final class StartStopObserver implements LifecycleEventObserver {
    public final StateHolder owner;

    public StartStopObserver(StateHolder stateHolder) {
        this.owner = stateHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        StateHolder stateHolder = this.owner;
        Checks.checkNotNullParameter(stateHolder, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            stateHolder.savingAllowed = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            stateHolder.savingAllowed = false;
        }
    }
}
