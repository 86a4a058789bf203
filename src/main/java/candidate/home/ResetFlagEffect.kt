package candidate.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

// Moves the pager to the second page once the flag is set, then hides the keyboard and clears the flag.
class ResetFlagEffect(
    private val force: Boolean,
    private val pagerState: PagerState,
    private val onFinished: SoftwareKeyboardController?,
    private val flagState: MutableState<Boolean>
) {
    suspend fun run() {
        // Cleared last: if the suspending call on line 17 is cancelled, the flag stays true and
        // the next run tries again. When force is true, the flag is never cleared here.
        if (force || !flagState.value) return
        pagerState.animateScrollToPage(1)
        onFinished?.hide()
        flagState.value = false
    }
}
