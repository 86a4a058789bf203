/*
 * A four-argument callback that sends a chat request once a room detail arrives. For a non-null
 * ChatRoom.Detail it stores the room's id, builds a ChatRequest from the id state and the message
 * state, hands it to requestChat, clears the draft message and resets createRoomState to a new
 * UIState. A null detail does nothing.
 */
package app.chat;

import com.lordazo.features.chat.domain.model.ChatRequest;
import com.lordazo.features.chat.domain.model.ChatRoom;
import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ChatRequestSender implements Function4 {
    public final ChatRequestActions $viewModel;
    public final MutableState $idState;
    public final MutableState $messageState;

    public ChatRequestSender(ChatRequestActions $viewModel, MutableState $idState, MutableState $messageState) {
        this.$viewModel = $viewModel;
        this.$idState = $idState;
        this.$messageState = $messageState;
    }

    @Override
    public final Object invoke(Object p1, Object room, Object $composer, Object p4) {
        ((Boolean) p1).getClass();
        ChatRoom.Detail detail = (ChatRoom.Detail) room;
        Composer $composer2 = (Composer) $composer;
        ((Number) p4).intValue();
        if (detail != null) {
            // The id must be written first, because the request built on the next line reads it
            // back from the id state.
            this.$idState.setValue(detail.getId());
            this.$viewModel.requestChat(new ChatRequest((String) this.$idState.getValue(), (String) this.$messageState.getValue()));
            // The draft is cleared only after the request has been built, so the typed text still
            // goes into the request.
            this.$messageState.setValue("");
            this.$viewModel.viewModel.createRoomState.setValue(new UIState());
        }
        return Unit.INSTANCE;
    }
}
