/*
 * Starts a delayed transition on a scene root. beginDelayedTransition queues the root, pauses
 * transitions already running on it, and captures start values with a clone of the given or
 * default transition. It then registers a TransitionAttachListener holding the clone and root for
 * attach-state and pre-draw callbacks. Running transitions are looked up per thread through
 * getRunningTransitions.
 */
package app.transition;

import android.widget.FrameLayout;

import com.fenvelor.golttonaF.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import collection.ParcelOptions;

public abstract class TransitionManager {

    public static final TransitionSet sDefaultTransition;

    /**
     * Scene roots with a queued transition; while a root is listed, further calls for it do
     * nothing.
     */
    public static final ArrayList sPendingTransitions;

    public static final ThreadLocal sRunningTransitions;

    static {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.transitions = new ArrayList();
        transitionSet.started = false;
        transitionSet.changeFlags = 0;
        transitionSet.playTogether = false;
        // The default set holds Fade(2), ChangeBounds and Fade(1), added in that order.
        transitionSet.addTransition(new Fade(2));
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new Fade(1));
        sDefaultTransition = transitionSet;
        sRunningTransitions = new ThreadLocal();
        sPendingTransitions = new ArrayList();
    }

    public static void beginDelayedTransition(FrameLayout frameLayout, Transition transition) {
        ArrayList arrayList = sPendingTransitions;
        // A root that is already queued, or not yet laid out, returns here with nothing changed.
        if (arrayList.contains(frameLayout) || !frameLayout.isLaidOut()) {
            return;
        }
        arrayList.add(frameLayout);
        if (transition == null) {
            // A null transition falls back to the shared default set; the clone below is what
            // values are captured into and what the listener holds.
            transition = sDefaultTransition;
        }
        Transition clone = transition.clone();
        ParcelOptions runningTransitions = getRunningTransitions();
        ArrayList arrayList2 = (ArrayList) runningTransitions.get(frameLayout);
        if (arrayList2 != null && arrayList2.size() > 0) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).pause(frameLayout);
            }
        }
        clone.captureValues(frameLayout, true);
        // A root that already carries a current-scene tag makes this throw ClassCastException;
        // otherwise the tag is set to null.
        if (frameLayout.getTag(R.id.transition_current_scene) != null) {
            throw new ClassCastException();
        }
        frameLayout.setTag(R.id.transition_current_scene, null);
        TransitionAttachListener listener = new TransitionAttachListener();
        listener.transition = clone;
        listener.sceneRoot = frameLayout;
        frameLayout.addOnAttachStateChangeListener(listener);
        frameLayout.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    // One map per thread, held only weakly.
    public static ParcelOptions getRunningTransitions() {
        ThreadLocal threadLocal = sRunningTransitions;
        WeakReference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null) {
            ParcelOptions arrayMap = (ParcelOptions) weakReference.get();
            if (arrayMap != null) {
                return arrayMap;
            }
        }
        // A missing or cleared reference gets a fresh empty map, so callers never receive null.
        ParcelOptions arrayMap2 = new ParcelOptions(0);
        threadLocal.set(new WeakReference(arrayMap2));
        return arrayMap2;
    }
}
