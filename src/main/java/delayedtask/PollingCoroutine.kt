package delayedtask

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class PollingCoroutine(
    val scheduler: PagerState,
    val enabledState: MutableState<Boolean>,
    val progress: MutableLongState
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {
        while (true) {
            // The flag is checked only before each one-second wait, so one more tick can still run
            // after it turns false.
            if (!enabledState.value) return kotlin.Unit

            delay(1000)
            progress.longValue = progress.longValue + 1000

            // progress counts milliseconds. After five ticks it advances one position. Only an
            // exact 5000 triggers the advance.
            if (progress.longValue == 5000L) {
                try {
                    val nextIndex = scheduler.currentPage + 1
                    scheduler.animateScrollToPage(nextIndex, animationSpec = tween())
                } catch (e: CancellationException) {
                    // Interrupted by another scroll: keep the current position.
                    currentCoroutineContext().ensureActive()
                } catch (e: Exception) {
                    // Advancing failed, so start over from the first position.
                    scheduler.animateScrollToPage(0, animationSpec = tween())
                }
                // The reset runs after any path, so the next advance comes five ticks later.
                progress.longValue = 0L
            }
        }
    }
}
