package app.leave.ui3

import com.lordazo.features.core.domain.model.Leave
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits 270 ms, then hands the leave to the callback.
internal fun LeaveDelayedAction(
    onSelect: (Leave) -> Unit,
    leave: Leave,
): suspend CoroutineScope.() -> Unit = {
    delay(270L)
    onSelect(leave)
}
