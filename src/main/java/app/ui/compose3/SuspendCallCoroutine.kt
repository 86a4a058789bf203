package app.ui.compose3

import kotlinx.coroutines.CoroutineScope
import z0.z1_2

/**
 * The scope argument is unused. The body only calls dataSource.b().
 */
class SuspendCallCoroutine(
    private val dataSource: z1_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dataSource.b()
    }
}
