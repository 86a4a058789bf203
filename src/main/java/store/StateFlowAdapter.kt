package store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Hands on each value of the state flow to the collector (kind 0). */
class StateFlowAdapter(private val state: Flow<Any>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        state.collect(collector)
    }
}
