/*
 * Declares MaxLengthFilter as a final CompatHelper subclass that adds no members.
 */
package app.widget;

import app.util.CompatHelper;

public final class MaxLengthFilter extends CompatHelper {
}
