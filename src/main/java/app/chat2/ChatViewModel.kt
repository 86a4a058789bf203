/*
 * Holds the rooms and profile use cases and two Compose states that the coroutines write. Because
 * of neverEqualPolicy, every assignment notifies readers, even when the new UIState equals the old
 * one.
 */
package app.chat2

import androidx.lifecycle.ViewModel
import com.lordazo.features.chat.domain.GetChatProfileUseCase
import com.lordazo.features.chat.domain.GetChatRoomsUseCase
import com.lordazo.features.core.domain.model.UIState

class ChatViewModel(val getChatRoomsUseCase: GetChatRoomsUseCase, val getChatProfileUseCase: GetChatProfileUseCase) : ViewModel() {
    val roomsState = androidx.compose.runtime.mutableStateOf(UIState<Any?>(), androidx.compose.runtime.neverEqualPolicy())
    val profileState = androidx.compose.runtime.mutableStateOf(UIState<Any?>(), androidx.compose.runtime.neverEqualPolicy())
}
