package app.chat2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The chat rooms' search field's edit (ChatContentLambda names it as the merged lambda ScreenLambda, kind 17, which
 * exists nowhere): the field shows [text], and the stored rooms are read again for it, kept to those with a member
 * of that name (ChatDbImpl.getChatRooms); a blank field lists them all again. The tenant backend isn't asked.
 */
class SearchTextChange(val kind: Int, val state: ChatScreenState, val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
        val viewModel = state.viewModel
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            CollectRoomsSafeCoroutine(viewModel, false, value.ifBlank { null })
        }
    }
}
