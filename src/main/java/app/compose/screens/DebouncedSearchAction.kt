package app.compose.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Skips one run when the flag is set; otherwise waits 500 ms and publishes the latest text if it changed.
internal class DebouncedSearchAction(
    private val onChange: (String, Any?) -> Unit,
    private val pendingFlag: MutableState<Boolean>,
    private val currentText: MutableState<String>,
    private val latestText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A set flag uses up exactly one run, with no wait and no publish, then clears itself.
        if (pendingFlag.value) {
            pendingFlag.value = false
        } else {
            delay(500)
            // Publishes only when the text moved on during the wait; onChange always gets null as
            // its second argument.
            if (currentText.value != latestText.value) {
                currentText.value = latestText.value
                onChange(currentText.value, null)
            }
        }
    }
}
