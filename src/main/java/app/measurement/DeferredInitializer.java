/*
 * Base for components of a MeasurementApp that are set up once: construction counts the component
 * on the app, a second initialize call throws, and checkInitialized guards later use.
 */
package app.measurement;

import json.io.BaseHolder;

public abstract class DeferredInitializer extends BaseHolder {
    public boolean initialized;

    public DeferredInitializer(MeasurementApp measurementApp) {
        super(measurementApp);
        ((MeasurementApp) value).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Only a false result from doInitialize bumps the app's initialized count and sets the
        // flag here.
        if (!doInitialize()) {
            ((MeasurementApp) value).initializedComponentCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
