/*
 * Holds the chatbot screen's Compose-observable state and fills it with one use case per action:
 * listing, creating and deleting rooms, fetching quick actions and sending messages. Each public
 * method launches in viewModelScope, runs its use case on Dispatchers.IO and stores the result in
 * its own holder as UIState(false, data = ...). Any Throwable is passed with that holder to
 * ErrorHandler.handleError. deleteRoom edits roomsState in place, so it depends on getRooms having
 * filled it first.
 */
package app.chatbot.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.chatbot.domain.CreateChatBotRoomUseCase
import com.lordazo.features.chatbot.domain.DeleteChatBotRoomUseCase
import com.lordazo.features.chatbot.domain.GetChatBotQuickActionsUseCase
import com.lordazo.features.chatbot.domain.GetChatBotRoomsUseCase
import com.lordazo.features.chatbot.domain.SendChatBotMessageUseCase
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest
import com.lordazo.features.chatbot.domain.model.ChatBotRoom
import com.lordazo.features.core.domain.model.UIState
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.attachment.SessionStore

class ChatBotViewModel(
    private val sharedPrefs: SessionStore,
    private val getChatBotRoomsUseCase: GetChatBotRoomsUseCase,
    private val getChatBotQuickActionsUseCase: GetChatBotQuickActionsUseCase,
    private val createChatBotRoomUseCase: CreateChatBotRoomUseCase,
    private val sendChatBotMessageUseCase: SendChatBotMessageUseCase,
    private val deleteChatBotRoomUseCase: DeleteChatBotRoomUseCase
) : ViewModel() {

    /**
     * Rooms are held in the reverse of the order the use case returns them, and deleteRoom prunes
     * this list locally rather than reloading it.
     */
    val roomsState = mutableStateOf(UIState<List<ChatBotRoom>>())
    val quickActionsState = mutableStateOf(UIState<List<String>>())
    val createRoomState = mutableStateOf(UIState<ChatBotRoom>())
    val sendMessageState = mutableStateOf(UIState<List<*>>())
    val deleteRoomState = mutableStateOf(UIState<ChatBotRoom>())

    fun getRooms() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val rooms = getChatBotRoomsUseCase()
                    // For example, rooms [A, B, C] from the use case are stored as [C, B, A].
                    roomsState.value = UIState(false, data = rooms.reversed())
                }
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, roomsState)
            }
        }
    }

    fun getQuickActions() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val response = getChatBotQuickActionsUseCase()
                    // Keeps at most the first five actions; a shorter response passes through
                    // whole, and an empty one is cached as an empty JSON list.
                    val limitedResponse = response.take(5)
                    // Cache the quick actions as a JSON string list in preferences.
                    val listType = Types.newParameterizedType(List::class.java, String::class.java)
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter<List<String>>(listType)
                    val json = jsonAdapter.toJson(limitedResponse)
                    // apply() queues the preferences write asynchronously, so quickActionsState
                    // can update before the cached JSON reaches disk.
                    sharedPrefs.prefs.edit().putString("chatBotQuickActions", json)
                        .apply()
                    // take(5) on the same response gives the same items that were cached, so the
                    // screen and the stored list match.
                    quickActionsState.value = UIState(false, data = response.take(5))
                }
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, quickActionsState)
            }
        }
    }

    fun createRoom() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val response = createChatBotRoomUseCase()
                    createRoomState.value = UIState(false, data = response)
                }
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, createRoomState)
            }
        }
    }

    fun deleteRoom(roomId: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val response = deleteChatBotRoomUseCase(roomId)
                    val updatedRooms =
                        roomsState.value.data.orEmpty().filterNot { it.roomSessionId == roomId }
                    roomsState.value = UIState(data = updatedRooms)
                    deleteRoomState.value = UIState(false, data = response)
                }
            } catch (e: Throwable) {
                // Failures are reported only on deleteRoomState; roomsState keeps its previous
                // value.
                ErrorHandler.handleError(e, deleteRoomState)
            }
        }
    }

    fun sendMessage(chatBotMessageRequest: ChatBotMessageRequest) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val response = sendChatBotMessageUseCase(chatBotMessageRequest)
                    sendMessageState.value = UIState(false, data = response)
                }
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, sendMessageState)
            }
        }
    }
}
