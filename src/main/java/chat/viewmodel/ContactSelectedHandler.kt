/*
 * Selection callback that launches, in the given coroutine scope, a task that stores the contact
 * captured at construction, switches the sheet to its contact view and opens it.
 */
package chat.viewmodel

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContactSelectedHandler(
    val scope: CoroutineScope,
    val contactState: MutableState<ChatContact.Detail?>,
    val contact: ChatContact.Detail,
    val sheetState: ModalBottomSheetState,
    val visibleState: MutableState<Boolean>,
) : Function1<ChatContact.Detail, Unit> {

    override fun invoke(p1: ChatContact.Detail) {
        
        // The work runs asynchronously, so invoke returns before the sheet finishes opening.
        scope.launch(block = LoadContactTask(contactState, contact, sheetState, visibleState))
    }
}
