/*
 * Reads one value from the collector it was built with when called. Index 0 reads the primary
 * source, and any other index reads the secondary source.
 */
package app.logging;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final int index;
    public final LoadAssignmentsCoroutine owner;

    /**
     * The collector is stored under its LoadAssignmentsCoroutine type and cast back in call, so it
     * must stay an AvailabilityRequestsCollector.
     */
    public ValueCallable(AvailabilityRequestsCollector availabilityRequestsCollector, int index) {
        this.index = index;
        this.owner = availabilityRequestsCollector;
    }

    @Override
    public final Object call() {
        int index = this.index;
        if (index == 0) {
            return ((AvailabilityRequestsCollector) this.owner).primarySource.read();
        }
        if (index != 1) {
            return ((AvailabilityRequestsCollector) this.owner).secondarySource.read();
        }
        return ((AvailabilityRequestsCollector) this.owner).secondarySource.read();
    }
}
