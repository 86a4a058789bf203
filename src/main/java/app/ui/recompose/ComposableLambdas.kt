package app.ui.recompose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Makes the tracked composable lambda for key in the current composition: the first call makes it
 * and remembers it in a group keyed by key; later calls give back the same lambda with the new
 * body, so what reads it is recomposed only where the body's values changed.
 */
object ComposableLambdas {

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        composer.startReplaceGroup(key)
        // The library lambda remembers itself and takes the new body; the wrapper is kept for as
        // long as it wraps the same one.
        val inner = composableLambda(composer, key, true, block)
        val slot = composer.rememberedValue()
        val lambda = if (slot is ComposableLambda && slot.inner === inner) {
            slot
        } else {
            ComposableLambda(inner).also { composer.updateRememberedValue(it) }
        }
        composer.endReplaceGroup()
        return lambda
    }

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(key, block, composer)

    @JvmStatic
    fun rememberComposableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(key, block, composer)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(key, block, composer)

    @JvmStatic
    fun remembered(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(key, block, composer)

    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(key, block, composer)

    @JvmStatic
    fun lambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(key, block, composer)

    @JvmStatic
    fun composable(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(key, block, composer)

    @JvmStatic
    fun create(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(key, block, composer)
}
