/*
 * State with no data whose string form is IN_PROGRESS.
 */
package app.work.core;

import format.DecimalFormats;

public final class InProgressState extends DecimalFormats {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
