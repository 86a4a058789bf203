package app.forms2

import kotlinx.coroutines.CoroutineScope
import app.compose.helpers.F_2

class SuspendCollector(private val stateHolder: F_2, private val limit: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * Each call only passes the limit fixed at construction to stateHolder.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.s(limit)
    }
}
