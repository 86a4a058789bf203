/*
 * Waits a fixed time, then starts GeocodeAddressCoroutine on the IO dispatcher with the shift,
 * editability, context and both form states. It then clears the loading flag it shares with the
 * caller.
 */
package app.roster.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lordazo.features.staffroster.domain.model.ViewShift
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelviLinDelayCoroutine(
    private val scope: CoroutineScope,
    private val shift: ViewShift,
    private val isEditable: Boolean,
    private val context: Context,
    private val remarksState: MutableState<String>,
    private val dateTimeState: MutableState<LocalDateTime>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        // The wait is 1500 ms. run suspends, so it must be called from a coroutine.
        delay(1500)
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.IO, block = GeocodeAddressCoroutine(shift, isEditable, context, remarksState, dateTimeState, null) as suspend CoroutineScope.() -> Unit)
        // This runs right after launch returns, so the flag is cleared while the launched work may
        // still be running.
        loadingState.value = false
    }
}
