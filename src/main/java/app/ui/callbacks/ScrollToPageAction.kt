package app.ui.callbacks

import androidx.compose.foundation.ScrollState
import app.types.ProfileField
import kotlinx.coroutines.CoroutineScope

/** Scrolls [scrollState] to the recorded position of [field], or to the top when none is recorded. */
class ScrollToPageAction(
    val scrollState: ScrollState,
    val field: ProfileField,
    val fieldPositions: androidx.compose.runtime.MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A field with no recorded offset scrolls to 0. Offsets are truncated, not rounded, so 120.7f
     * scrolls to 120.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val offset = (fieldPositions.value as Map<*, *>)[field] as Float?
        scrollState.animateScrollTo(if (offset != null) offset.toInt() else 0)
    }
}
