package com.lordazo.features.chat.data

import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatProfile
import com.lordazo.features.chat.domain.model.ChatProfileRequest
import com.lordazo.features.chat.domain.model.ChatRequest
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest
import com.lordazo.features.chat.domain.model.ChatSyncReadByRequest
import com.lordazo.features.chat.domain.model.ChatUserDefinedProfile
import com.lordazo.features.chat.domain.model.UnreadChatMessages
import com.lordazo.features.core.domain.model.Message
import kotlinx.coroutines.flow.Flow

/**
 * Chat rooms, contacts and messages. The lists are read from the local store first and, when
 * refreshData is set, again after a refresh from the server; room changes from the server are
 * kept in the local store too.
 */
interface ChatRepository {
    suspend fun getUnreadChatMessages(): UnreadChatMessages

    suspend fun getChatProfile(): ChatProfile

    suspend fun getChatRooms(refreshData: Boolean, keyword: String?): Flow<ChatRoom?>

    suspend fun getChatRoom(roomId: String): ChatRoom.Detail

    suspend fun postChatRoom(body: ChatRoomRequest): ChatRoom.Detail

    suspend fun putLeaveChatGroup(body: ChatRoomRequest): ChatRoom.Detail

    suspend fun putChatGroup(body: ChatRoomRequest): ChatRoom.Detail

    suspend fun deleteChatRoom(body: ChatRoomRequest): ChatRoom.Detail

    /** Stores item locally only. */
    suspend fun insertChatRoom(item: ChatRoom.Detail): ChatRoom.Detail

    /** Stores item locally only. */
    suspend fun updateChatRoom(item: ChatRoom.Detail): ChatRoom.Detail

    suspend fun updateChatProfile(body: ChatProfileRequest, isStaff: Boolean): ChatUserDefinedProfile

    suspend fun getChatContacts(refreshData: Boolean, keyword: String?): Flow<ChatContact?>

    suspend fun getChatMessages(refreshData: Boolean, roomId: String): Flow<Chat?>

    suspend fun postSendChatMessage(body: ChatRequest): Chat.Detail

    suspend fun postSyncChatReadBy(body: ChatSyncReadByRequest): Message

    /** The room's messages again each time one of them changes on the server. */
    suspend fun subscribeToChatRoom(roomId: String): Flow<Chat?>

    fun unsubscribeToChatRooms()
}
