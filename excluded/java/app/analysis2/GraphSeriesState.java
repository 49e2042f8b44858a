/*
 * Mutable ratio, count and index kept alongside a fixed owning BarGraphFragment.
 */
package app.analysis2;

public final class GraphSeriesState {
    public final BarGraphFragment owner;
    public double ratio;
    public int count;
    public int index;

    public GraphSeriesState(BarGraphFragment owner) {
        this.owner = owner;
    }
}
