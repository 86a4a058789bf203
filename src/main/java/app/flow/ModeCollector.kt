/*
 * Runs one of two actions chosen by the ordinal of mode, using a stored flow, collector and
 * threshold.
 */
package app.flow

import app.flow.Flow
import app.util.X
import app.flow.Z_2
import app.flow.h0_2

class ModeCollector(
    private val flow: Flow<Any?>,
    private val collector: h0_2,
    private val threshold: Float?
) {

    suspend operator fun invoke(mode: Z_2) {

        // Any ordinal besides 0 and 2 returns without doing anything.
        when (mode.ordinal) {

            0 -> flow.collect(collector)

            2 -> {
                if ((threshold as Any?) === X.a) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                }
                collector.f(threshold)
            }
        }
    }
}
