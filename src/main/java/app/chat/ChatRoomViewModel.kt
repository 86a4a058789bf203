/*
 * Holds the chat room screen's state as Compose states and fills them from chat and staff roster
 * use cases. Most actions first set their state to loading. They then run the use case on the IO
 * dispatcher inside a coroutine started on Main, and finally store the data or hand the error,
 * with that state, to the error handler. Opening a room starts three independent coroutines that
 * stream messages, sync read status and subscribe to the room, with no order between them. A
 * companion helper measures how long ago chat was last blocked, from a stored time.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.chat.domain.CreateChatRoomUseCase
import com.lordazo.features.chat.domain.GetChatRoomMessagesUseCase
import com.lordazo.features.chat.domain.GetChatRoomUseCase
import com.lordazo.features.chat.domain.SendChatMessageUseCase
import com.lordazo.features.chat.domain.SubscribeToChatRoomUseCase
import com.lordazo.features.chat.domain.SyncChatMessagesUseCase
import com.lordazo.features.chat.domain.UnsubscribeToChatRoomsUseCase
import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatSyncReadByRequest
import com.lordazo.features.core.domain.model.PagingDTO
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.StaffFendaZaShortcutShiftForSwapUseCase
import com.lordazo.features.staffroster.domain.StaffFendaZaShortcutShiftToSwapUseCase
import com.lordazo.features.staffroster.domain.StaffFendaZaUseCase
import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.FendaZa
import kotlinx.coroutines.withContext
import com.lordazo.features.chat.domain.model.ChatRoomRequest
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import com.lordazo.features.staffroster.domain.model.FendaZaShortcutRequest
import app.ui.dialog.DateTimeUtils
import app.attachment.SessionStore
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatRoomViewModel(
    val getChatRoomMessagesUseCase: GetChatRoomMessagesUseCase,
    val subscribeToChatRoomUseCase: SubscribeToChatRoomUseCase,
    val unsubscribeToChatRoomUseCase: UnsubscribeToChatRoomsUseCase,
    val createChatRoomUseCase: CreateChatRoomUseCase,
    val sendChatMessageUseCase: SendChatMessageUseCase,
    val syncChatMessagesUseCase: SyncChatMessagesUseCase,
    val getChatRoomUseCase: GetChatRoomUseCase,
    val staffFendaZaShortcutShiftForSwapUseCase: StaffFendaZaShortcutShiftForSwapUseCase,
    val staffFendaZaShortcutShiftToSwapUseCase: StaffFendaZaShortcutShiftToSwapUseCase,
    val staffFendaZaUseCase: StaffFendaZaUseCase
) : ViewModel() {

    /**
     * Each state starts as a default UIState and is replaced whole rather than mutated, so readers
     * observe every change.
     */
    val roomState: MutableState<UIState<ChatRoom.Detail>> =
        mutableStateOf(UIState())
    val messagesState: MutableState<UIState<PagingDTO.Content<Chat.Detail>>> =
        mutableStateOf(UIState())
    @JvmField val sendMessageState: MutableState<UIState<Chat.Detail>> =
        mutableStateOf(UIState())
    val syncState: MutableState<UIState<Message>> =
        mutableStateOf(UIState())
    @JvmField val createRoomState: MutableState<UIState<ChatRoom.Detail>> =
        mutableStateOf(UIState())
    val selviLinState: MutableState<UIState<List<Shift>>> =
        mutableStateOf(UIState())
    /**
     * neverEqualPolicy makes every assignment notify readers, even one equal to the last, so two
     * identical swap answers in a row each still trigger a reaction.
     */
    val staffRosterState: MutableState<UIState<FendaZa>> =
        mutableStateOf(UIState(), neverEqualPolicy())

    /** The other member's shifts that the picked one may be swapped with. */
    @JvmField val shiftOptionsState: MutableState<UIState<List<Shift>>> =
        mutableStateOf(UIState())

    /**
     * Loads the shifts that [request] names: the caller's own that may be given in a swap
     * ([forSwap], into [selviLinState]), or the other member's that may be taken for the picked one
     * (into [shiftOptionsState]).
     */
    fun loadShifts(forSwap: Boolean, request: FendaZaShortcutRequest) {
        // One method serves both shift lists: forSwap picks the target state here and the matching
        // use case below, so the two lists never overwrite each other.
        val state = if (forSwap) selviLinState else shiftOptionsState
        state.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val shifts = withContext(Dispatchers.IO) {
                    if (forSwap) staffFendaZaShortcutShiftForSwapUseCase(request) else staffFendaZaShortcutShiftToSwapUseCase(request)
                }
                // A null answer becomes an empty list, so a finished load here carries a non-null
                // list.
                state.value = UIState(false, data = shifts.orEmpty())
            } catch (t: Throwable) {
                errors.ErrorHandler.handleError(t, state)
            }
        }
    }

    /** Sends the swap [request]; its answer goes into [staffRosterState]. */
    fun requestSwap(request: FendaZaRequest) {
        staffRosterState.value = UIState(true)
        // Only the loading state is set here; the launched coroutine object runs with this view
        // model and the request.
        viewModelScope.launch(Dispatchers.Main) { FendaZaStateCoroutine(this@ChatRoomViewModel, request)() }
    }

    /** Opens a room with the members that [request] names; the room goes into [createRoomState]. */
    fun createRoom(request: ChatRoomRequest) {
        createRoomState.value = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The use case runs on IO, while the state writes stay on Main, where the
                // coroutine started.
                val room = withContext(Dispatchers.IO) { createChatRoomUseCase(request) }
                createRoomState.value = UIState(false, data = room)
            } catch (t: Throwable) {
                errors.ErrorHandler.handleError(t, createRoomState)
            }
        }
    }

    /**
     * Starts three coroutines at once: one streams the room's messages, one syncs its read status
     * and one subscribes to it, and none waits for another.
     */
    fun onRoomOpened(roomId: String, userId: String) {

        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Each emission replaces the whole message list through the Chat overload, and an
                // exception ends the collection and goes to messagesState.
                getChatRoomMessagesUseCase(true, roomId, userId).collect { onRoomOpened(roomId, it) }
            } catch (t: Throwable) {
                errors.ErrorHandler.handleError(t, messagesState)
            }
        }

        // Sync chat read state
        val syncRequest = ChatSyncReadByRequest(chatRoomId = roomId)
        viewModelScope.launch(Dispatchers.Main) {
            SyncChatReadStateCoroutine(this@ChatRoomViewModel, syncRequest)()
        }

        // Subscribe to room
        viewModelScope.launch(Dispatchers.Main) {
            SubscribeChatRoomSafeCoroutine(this@ChatRoomViewModel, roomId, userId)()
        }

    }

    /** Shows the room's messages as they stand in [chat] (none while it is null). */
    fun onRoomOpened(roomId: String, chat: Chat?) {
        // A null chat and a null chats list both give an empty page rather than no data.
        messagesState.value = UIState(false, data = PagingDTO.Content(chat?.chats.orEmpty()))
    }

    /** Loads the room [roomId] into [roomState]. */
    suspend fun getRoom(roomId: String) {
        roomState.value = UIState(true)
        try {
            roomState.value = UIState(false, data = withContext(Dispatchers.IO) { getChatRoomUseCase(roomId) })
        } catch (t: Throwable) {
            errors.ErrorHandler.handleError(t, roomState)
        }
    }

    companion object {

        /**
         * Returns the whole seconds elapsed since the stored chatLastBlockedTime, or null when
         * none is stored. A stored 10:00:00 with now at 10:01:30 gives 90, and a stored time in
         * the future gives a negative count.
         */
        fun getChatBlockedSeconds(sharedPrefs: SessionStore): Long? {
            if (sharedPrefs.prefs.getString(
                    "chatLastBlockedTime",
                    null
                ) != null
            ) {
                val lastBlockedTime =
                    DateTimeUtils.parseLocalDateTime(sharedPrefs.prefs.getString("chatLastBlockedTime", null)!!)
                val currentTime = LocalDateTime.now()
                val blockedSeconds = Duration.between(lastBlockedTime, currentTime).seconds
                return blockedSeconds
            } else return null
        }
    }



}
