/*
 * Scrolls a pager back to page 0 as a suspending action, then puts a string resource into
 * messageState and calls onComplete. Each step waits for the one before it, because scrollToPage
 * suspends until the scroll ends.
 */
package app.appraisal.load

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DelayedRetryMessage(
    private val state: PagerState,
    private val repository: Context,
    private val onComplete: () -> Unit,
    private val messageState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    // Returns to the first position, then shows the retry message.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.state.scrollToPage(0)
        this.messageState.value = this.repository.getString(2131952111)
        // Runs last, so whatever the callback triggers sees the new message.
        this.onComplete.invoke()
    }
}
