/*
 * State with no data whose string form is SUCCESS.
 */
package app.work.core;

import format.DecimalFormats;

public final class SuccessState extends DecimalFormats {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
