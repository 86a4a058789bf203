package app.forms2

import fi.D_2
import androidx.compose.foundation.pager.PagerState

class SuspendCollector(private val stateHolder: PagerState, private val limit: Int) : suspend (D_2) -> Unit {

    /**
     * Each call only passes the limit fixed at construction to stateHolder.
     */
    override suspend fun invoke(scope: D_2) {
        stateHolder.s(limit)
    }
}
