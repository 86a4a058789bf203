/*
 * Coroutine body that stores the contact, turns the visibility flag off so the sheet content
 * renders its contact branch instead of the options, and then opens the sheet.
 */
package chat.viewmodel

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import kotlinx.coroutines.CoroutineScope

internal class LoadContactTask(
    val contactState: MutableState<ChatContact.Detail?>,
    val contact: ChatContact.Detail,
    val sheetState: ModalBottomSheetState,
    val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        
        contactState.value = contact
        
        visibleState.value = false
        
        sheetState.show()
    }
}
