package app.compose.screens

import kotlinx.coroutines.CoroutineScope
import z0.z1_2

/**
 * Coroutine body that ignores its scope and only suspends on source.b().
 */
internal class FirstSuspendAction(private val source: z1_2) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        source.b()
    }
}
