package app.ui.callbacks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Moves the pager to the page held in [targetPage]. */
class AnimateToPageAction(
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val targetPage: Ref.IntRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // targetPage is read when this runs, so writes to it made after construction still apply.
        pagerState.animateScrollToPage(targetPage.element)
    }
}
