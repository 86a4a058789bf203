package app.compose.screens

import kotlinx.coroutines.CoroutineScope
import z0.z1_2

/**
 * Coroutine body that ignores its scope and only suspends on source.c().
 */
internal class SecondSuspendAction(private val source: z1_2) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        source.c()
    }
}
