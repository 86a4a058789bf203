/*
 * Mutable holder of five long fields; callers do all updating.
 */
package app.measurement;

public final class MeasurementStats {
    public long count;
    public long lastValue;
    public long minValue;
    public long maxValue;
    public long sum;
}
