package app.fendaza

import z0.z1_2

/**
 * Suspends for as long as source.b() does, so it can only be called from a coroutine.
 */
suspend fun loadOnStart(source: z1_2) {
    source.b()
}
