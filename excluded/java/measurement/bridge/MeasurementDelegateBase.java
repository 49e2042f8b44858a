/*
 * Abstract base that declares MeasurementApi and leaves its methods to subclasses.
 */
package measurement.bridge;

import analytics.MeasurementApi;

public abstract class MeasurementDelegateBase implements MeasurementApi {}
