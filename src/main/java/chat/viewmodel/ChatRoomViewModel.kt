/*
 * Holds Compose state for one chat room and runs the room operations that change it. The room
 * detail and member list live in state holders that ChatStateSetter writes to, and
 * ChatRoomViewState reads them. Each operation runs its use case on Dispatchers.IO, then sets its
 * own UIState holder to the result or hands the failure to ErrorHandler. updateRoom is the
 * exception: it discards the result and updates no state.
 */
package chat.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.chat.domain.CreateChatRoomUseCase
import com.lordazo.features.chat.domain.DeleteChatRoomUseCase
import com.lordazo.features.chat.domain.LeaveChatGroupUseCase
import com.lordazo.features.chat.domain.UpdateChatGroupProfileUseCase
import com.lordazo.features.chat.domain.UpdateChatRoomUseCase
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatRoomViewModel(
    val updateChatGroupProfileUseCase: UpdateChatGroupProfileUseCase,
    val leaveChatGroupUseCase: LeaveChatGroupUseCase,
    val deleteChatRoomUseCase: DeleteChatRoomUseCase,
    val createChatRoomUseCase: CreateChatRoomUseCase,
    val updateChatRoomUseCase: UpdateChatRoomUseCase
) : ViewModel() {

    // State
    @JvmField val detailState = mutableStateOf<ChatRoom.Detail?>(null, androidx.compose.runtime.neverEqualPolicy())

    /**
     * Index 0 selects the detail branch in ChatStateSetter, so calling this setter writes
     * detailState.
     */
    @JvmField val detailSetter = ChatStateSetter(this, 0)

    /**
     * With neverEqualPolicy, every assignment notifies readers, even one that stores an equal
     * list.
     */
    @JvmField val membersState = mutableStateOf<List<ChatContact.Detail>>(emptyList(), androidx.compose.runtime.neverEqualPolicy())
    /**
     * Index 1 falls into ChatStateSetter's else branch, so calling this setter writes
     * membersState.
     */
    @JvmField val membersSetter = ChatStateSetter(this, 1)

    // Function implementations
    suspend fun updateRoom(detail: ChatRoom.Detail) {
        // Any error from the use case is caught here, so callers never see a failure except
        // cancellation.
        try {
            withContext(Dispatchers.IO) {
                updateChatRoomUseCase(detail)
            }
        } catch (e: Throwable) {
            // Failures are ignored; cancellation propagates to the caller
            if (e is CancellationException) throw e
        }
    }

    /**
     * With structuralEqualityPolicy, storing a UIState equal to the current one does not notify
     * readers again.
     */
    @JvmField val updateGroupProfileState = mutableStateOf(UIState<ChatRoom.Detail>(), androidx.compose.runtime.structuralEqualityPolicy())
    suspend fun updateChatGroupProfile(request: ChatRoomRequest) {
        try {
            // withContext suspends until the use case returns on the IO dispatcher, and the state
            // write below then runs back in the caller's context.
            val result = withContext(Dispatchers.IO) {
                updateChatGroupProfileUseCase(request)
            }
            // The first constructor argument is false and the use case result goes in data.
            updateGroupProfileState.value = UIState(false, data = result)
        } catch (e: Throwable) {
            // Every Throwable is caught here, CancellationException included, and passed with this
            // holder so ErrorHandler can update it.
            ErrorHandler.handleError(e, updateGroupProfileState)
        }
    }

    /**
     * This follows the same pattern as updateChatGroupProfile, with its own holder, so results of
     * different operations never overwrite each other.
     */
    @JvmField val leaveGroupState = mutableStateOf(UIState<ChatRoom.Detail>(), androidx.compose.runtime.structuralEqualityPolicy())
    suspend fun leaveChatGroup(request: ChatRoomRequest) {
        try {
            val result = withContext(Dispatchers.IO) {
                leaveChatGroupUseCase(request)
            }
            leaveGroupState.value = UIState(false, data = result)
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, leaveGroupState)
        }
    }

    /**
     * Deleting follows the same run, store or handle pattern and publishes the returned detail.
     */
    @JvmField val deleteRoomState = mutableStateOf(UIState<ChatRoom.Detail>(), androidx.compose.runtime.structuralEqualityPolicy())
    suspend fun deleteChatRoom(request: ChatRoomRequest) {
        try {
            val result = withContext(Dispatchers.IO) {
                deleteChatRoomUseCase(request)
            }
            deleteRoomState.value = UIState(false, data = result)
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, deleteRoomState)
        }
    }

    /**
     * A created room's detail lands here, and failures go through ErrorHandler into the same
     * holder.
     */
    @JvmField val createRoomState = mutableStateOf(UIState<ChatRoom.Detail>(), androidx.compose.runtime.structuralEqualityPolicy())
    suspend fun createChatRoom(request: ChatRoomRequest) {
        try {
            val result = withContext(Dispatchers.IO) {
                createChatRoomUseCase(request)
            }
            createRoomState.value = UIState(false, data = result)
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, createRoomState)
        }
    }
}
