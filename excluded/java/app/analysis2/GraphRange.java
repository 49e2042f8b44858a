/*
 * Mutable holder for a minimum, a maximum and a count.
 */
package app.analysis2;

public final class GraphRange {
    public double minValue;
    public double maxValue;
    public int count;
}
