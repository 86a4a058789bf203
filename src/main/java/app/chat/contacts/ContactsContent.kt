package app.chat.contacts

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The contacts screen's content inside its error frame (ErrorStateLambda): the first commit's list,
 * LoadingContentLambda, over the contacts as they stand.
 */
class ContactsContent(
    val offsetState: MutableState<*>,
    val indexState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val owner: ChatContactsHolder,
    val state: ContactsScreenState,
    val listState: LazyListState,
    val isForwardMode: Boolean,
    val isEnabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        LoadingContentLambda(
            state, state.currentUiState().data?.contacts.orEmpty(), scope, listState, isForwardMode, isEnabled, owner, indexState,
        ).invoke(composer, changed)
    }
}
