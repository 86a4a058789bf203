package chat.viewmodel

import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import coordinate.CoordinateState
import kotlinx.coroutines.CoroutineScope

class ContactDetailCollector(
    private val scope: CoordinateState,
    private val callbacks: ChatCallbacks,
    private val detailState: MutableState<ChatContact.Detail?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // detailState is read only after the await, so onRemove gets the value current at that
        // point.
        scope.await()
        callbacks.onRemove(null, detailState.value)
    }
}
