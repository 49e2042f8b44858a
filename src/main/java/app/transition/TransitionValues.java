/*
 * Holds the values captured for one view, plus the transitions that target it.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {

    public final HashMap values;
    public final ArrayList targetedTransitions;
    public final View view;

    public TransitionValues(View view) {
        this.values = new HashMap();
        this.targetedTransitions = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            // Equality needs the very same view object and equal values maps, and ignores
            // targetedTransitions. hashCode uses only these two parts, so equal objects hash
            // alike.
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints the identity hash and the view, then each values key with its value on an
        // indented line.
        String e = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n" + "    view = " + this.view + "\n" + "    values:";
        for (String str : (Set<String>) this.values.keySet()) {
            e = e + "    " + str + ": " + this.values.get(str) + "\n";
        }
        return e;
    }
}
