package delayedtask

import app.compose.helpers.Delayer
import app.ui.state.LoadingFlag
import app.ui.state.MutableState
import app.ui.lambdas4.AnimationSpecs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PollingCoroutine(
    val scheduler: Delayer,
    val enabledState: MutableState<Boolean>,
    val progress: LoadingFlag
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {
        while (true) {
            // The flag is checked only before each one-second wait, so one more tick can still run
            // after it turns false.
            if (!enabledState.value) return kotlin.Unit

            delay(1000)
            progress.setLong(progress.getLong() + 1000)

            // progress counts milliseconds. After five ticks it advances one position. Only an
            // exact 5000 triggers the advance.
            if (progress.getLong() == 5000L) {
                try {
                    val nextIndex = scheduler.currentIndex() + 1
                    scheduler.animateTo(nextIndex, AnimationSpecs.defaultSpec())
                } catch (e: Exception) {
                    // Advancing failed, so start over from the first position.
                    scheduler.animateTo(0, AnimationSpecs.defaultSpec())
                }
                // The reset runs after either path, so the next advance comes five ticks later.
                progress.setLong(0L)
            }
        }
    }
}
