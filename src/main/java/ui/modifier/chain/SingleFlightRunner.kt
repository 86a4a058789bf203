/*
 * Runs action on a value from block and keeps only the newest run in latest. Starting a run swaps
 * it in and calls d(null) and s0() on the previous run's job.
 */
package ui.modifier.chain

import kotlinx.coroutines.CoroutineScope
import fi.G_2
import java.util.concurrent.atomic.AtomicReference

class SingleFlightRunner(
    val block: (CoroutineScope) -> Any?,
    val latest: AtomicReference<Flight?>,
    val action: suspend (Any?) -> Any?,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        val newFlight =
            Flight(
                job = G_2.o(scope.b()),
                value = block(scope),
            )
        val old = latest.getAndSet(newFlight)
        if (old != null) {
            old.job.d(null)
            old.job.s0()
        }

        try {
            return action(newFlight.value)
        } finally {
            // Only clear if we are still the latest flight
            while (!latest.compareAndSet(newFlight, null)) {
                // Leaves the loop once another run has replaced this one, so a newer flight is
                // never cleared.
                if (latest.get() != newFlight) {
                    break
                }
            }
        }
    }
}
