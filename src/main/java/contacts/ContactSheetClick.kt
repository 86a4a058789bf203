package contacts

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import chat.viewmodel.ChatCallbacks
import chat.viewmodel.ContactDetailCollector
import com.lordazo.features.chat.domain.model.ChatContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on the contact's name in the contact sheet: hides the sheet and opens the contact in
 * contactState (ContactDetailCollector). kind tells the caller's uses apart.
 */
class ContactSheetClick(
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val callbacks: ChatCallbacks,
    val contactState: MutableState<ChatContact.Detail?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = ContactDetailCollector(sheetState, callbacks, contactState))
    }
}
