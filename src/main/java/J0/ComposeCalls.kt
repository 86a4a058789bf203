package J0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import kotlinx.coroutines.CoroutineScope

/**
 * The short form in which the compiled layouts set a property of the node they emit: the setter
 * runs when the node is new or the value differs from the one remembered.
 */
object ComposeCalls {

    @JvmStatic
    fun <T, V> setNodeProperty(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }

    /** DisposableEffect(key) { effect } as the compiled screens call it. */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) = EffectCalls.disposable(key, effect, composer)

    /** The coroutine scope of the composition, as rememberCoroutineScope makes it before remembering it. */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun compositionCoroutineScope(composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)

    /** LaunchedEffect(key) { block } as the compiled screens call it, the composer first. */
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) = EffectCalls.launched(key, block, composer)
}
