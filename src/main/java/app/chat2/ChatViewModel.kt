package app.chat2

import androidx.lifecycle.ViewModel
import com.lordazo.features.chat.domain.GetChatProfileUseCase
import com.lordazo.features.chat.domain.GetChatRoomsUseCase
import com.lordazo.features.core.domain.model.UIState

class ChatViewModel(val getChatRoomsUseCase: GetChatRoomsUseCase, val getChatProfileUseCase: GetChatProfileUseCase) : ViewModel() {
    /**
     * Rooms and profile load into separate holders, each starting from a default UIState.
     */
    val roomsState = J0.d_2.O(UIState<Any?>(), J0.X.c)
    val profileState = J0.d_2.O(UIState<Any?>(), J0.X.c)
}
