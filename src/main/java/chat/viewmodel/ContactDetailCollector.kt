/*
 * Hides the bottom sheet, then passes the current contact detail, which may be null, to onRemove
 * with null as its first argument.
 */
package chat.viewmodel

import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ContactDetailCollector(
    private val scope: ModalBottomSheetState,
    private val callbacks: ChatCallbacks,
    private val detailState: MutableState<ChatContact.Detail?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // hide suspends, so onRemove runs only after it returns.
        scope.hide()
        callbacks.onRemove(null, detailState.value)
    }
}
