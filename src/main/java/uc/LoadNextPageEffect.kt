package uc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect of a list's last row: asks for the next page ([onLoadMore]) while there is one
 * ([canLoadMore]).
 */
@Suppress("UNUSED_PARAMETER")
fun loadNextPageEffect(canLoadMore: Boolean, onLoadMore: Function0<*>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (canLoadMore) onLoadMore()
}
