package app.chat

import app.chat2.ChatViewModel
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a chat flow into its owner's state, picked by kind. Kind 3: each room list that the
 * chat rooms flow emits replaces the ChatViewModel's roomsState, loading over.
 */
class ChatFlowCollector(val kind: Int, val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> (owner as ChatViewModel).roomsState.value = UIState(false, data = value)
        }
    }
}
