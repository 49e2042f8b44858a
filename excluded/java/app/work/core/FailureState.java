/*
 * Failure state that keeps its Throwable; toString reports the cause's message in parentheses
 * after FAILURE.
 */
package app.work.core;

import format.DecimalFormats;
import util.FragmentTransactions;

public final class FailureState extends DecimalFormats {
    public final Throwable cause;

    public FailureState(Throwable th) {
        this.cause = th;
    }

    @Override
    public final String toString() {
        return FragmentTransactions.concat("FAILURE (", this.cause.getMessage(), ")");
    }
}
