/*
 * Declares the chat's local store operations. Writes take either a whole server response or one
 * incoming item and hand back the resulting entity. Reads by keyword or room id return nullable
 * entities, so callers must cope with nothing stored.
 */
package com.lordazo.features.chat.data.local

import com.lordazo.features.chat.data.local.model.ChatContactEntity
import com.lordazo.features.chat.data.local.model.ChatEntity
import com.lordazo.features.chat.data.local.model.ChatRoomEntity
import com.lordazo.features.chat.data.remote.model.ChatContactResponse
import com.lordazo.features.chat.data.remote.model.ChatResponse
import com.lordazo.features.chat.data.remote.model.ChatRoomResponse
import com.lordazo.features.chat.domain.model.ChatRoom

/**
 * The chat's local store (ChatDbImpl over Realm): the room list, each room's messages and the
 * contact list, each saved whole.
 */
interface ChatDb {
    suspend fun insertChatRooms(response: ChatRoomResponse): ChatRoomEntity

    /**
     * The room edits receive the rooms already stored along with the incoming one, so the caller
     * reads the stored list first and then passes it in.
     */
    suspend fun insertChatRoom(incomingChatRoom: ChatRoom.Detail, storedChatRooms: List<ChatRoom.Detail>): ChatRoomEntity

    suspend fun updateChatRoom(incomingChatRoom: ChatRoom.Detail, storedChatRooms: List<ChatRoom.Detail>): ChatRoomEntity

    suspend fun deleteChatRoom(incomingChatRoom: ChatRoom.Detail, storedChatRooms: List<ChatRoom.Detail>): ChatRoomEntity

    suspend fun getChatRooms(keyword: String?): ChatRoomEntity?

    suspend fun insertChatMessages(roomId: String, response: ChatResponse): ChatEntity

    suspend fun insertChatMessage(roomId: String, response: ChatResponse.DetailResponse): ChatEntity

    /**
     * Unlike insertChatMessage, this can return null, and callers must handle that.
     */
    suspend fun updateChatMessage(roomId: String, response: ChatResponse.DetailResponse): ChatEntity?

    suspend fun getChatMessages(roomId: String): ChatEntity?

    suspend fun insertChatContacts(response: ChatContactResponse): ChatContactEntity

    suspend fun getChatContacts(keyword: String?): ChatContactEntity?
}
