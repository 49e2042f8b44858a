/*
 * Behaves in one of two ways, fixed by the constructor. Given a transition (mode 0), it runs that
 * transition's animators when the observed one ends. Built with no argument (mode 1), its
 * transition must be a TransitionSet, which it starts on the first child start and ends once the
 * last child ends.
 */
package app.transition;

public final class TransitionSetListener extends TransitionListenerAdapter {
    public Transition transition;
    public final int mode;

    public TransitionSetListener() {
        super();
        this.mode = 1;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 0:
                this.transition.runAnimators();
                transition.removeListener(this);
                return;
            default:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                int i = transitionSet.currentListeners - 1;
                transitionSet.currentListeners = i;
                // For example, with currentListeners at 3, the third end brings it to 0, clears
                // started so the set can start again, and ends the set.
                if (i == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                transition.removeListener(this);
                return;
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                if (!transitionSet.started) {
                    transitionSet.start();
                    transitionSet.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public TransitionSetListener(Transition transition) {
        super();
        this.mode = 0;
        this.transition = transition;
    }
}
