/*
 * Serves chat data by combining a local store (dbService) with two remote services. Room, contact
 * and message reads are flows: each emits the cached value first, then, if asked, fetches from the
 * network, writes the result into the store and emits the store's value again. Room mutations call
 * the remote API first, then mirror the returned room into the store alongside the full list of
 * stored rooms, and return the remote result. The realtime subscription applies message events to
 * the store and emits the stored messages after each event.
 */
package com.lordazo.features.chat.data

import com.lordazo.features.chat.data.local.ChatDb
import com.lordazo.features.chat.data.remote.ChatApi
import com.lordazo.features.chat.data.remote.ChatSupabaseApi
import com.lordazo.features.chat.data.remote.model.ChatResponse
import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatProfile
import com.lordazo.features.chat.domain.model.ChatProfileRequest
import com.lordazo.features.chat.domain.model.ChatRequest
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest
import com.lordazo.features.chat.domain.model.ChatSyncReadByRequest
import com.lordazo.features.chat.domain.model.ChatUserDefinedProfile
import com.lordazo.features.chat.domain.model.UnreadChatMessages
import com.lordazo.features.core.domain.model.Message
import http.ResponseBodies
import retrofit2.await
import kotlinx.coroutines.flow.flow
import network.ErrorResponse
import network.RemoteDataException
import app.types.AuditAction

internal class ChatRepositoryImpl(
    private val dbService: ChatDb,
    private val webService: ChatApi,
    private val webSupabaseService: ChatSupabaseApi,
) : ChatRepository {
    override suspend fun getUnreadChatMessages(): UnreadChatMessages = webService.getUnreadChatMessages().await().toUnreadChatMessages()

    override suspend fun getChatProfile(): ChatProfile = webService.getChatProfile().await().toChatProfile()

    override suspend fun getChatRooms(
        refreshData: Boolean,
        keyword: String?,
    ) = flow {
        // The first emission is whatever the store holds for the keyword and may be null. When
        // refreshData is false, this is the only value the collector receives.
        var chatRoom = dbService.getChatRooms(keyword)?.toChatRoom()
        emit(chatRoom)
        if (refreshData) {
            try {
                val chatRoomResponse = webService.getChatRooms().await()
                dbService.insertChatRooms(chatRoomResponse)
            } catch (ex: Exception) {
                // A null cache, or one never filled from the network, turns any fetch failure into
                // a RemoteDataException, and the original exception is dropped. Otherwise the
                // stale cache is emitted here and again after the re-read below, so the collector
                // gets three values in total.
                if (chatRoom?.hasFetchedRemoteData != true) {
                    throw RemoteDataException(
                        ErrorResponse.of(ResponseBodies.fromString("Error: Data has not been fetched. Please connect to internet first", null)),
                    )
                }
                emit(chatRoom)
            }
            chatRoom = dbService.getChatRooms(keyword)?.toChatRoom()
            emit(chatRoom)
        }
    }

    /**
     * The network call comes first, so a failed await leaves the store untouched. The store
     * receives every stored room, with no keyword filter, mapped to details, or an empty list when
     * the store returns null. The converted store result is discarded, and the caller gets the
     * server's detail.
     */
    override suspend fun getChatRoom(roomId: String): ChatRoom.Detail {
        val detail = webService.getChatRoom(roomId).await().toDetail()
        dbService
            .updateChatRoom(
                incomingChatRoom = detail,
                storedChatRooms = dbService.getChatRooms(null)?.rooms?.map { it.toDetail() } ?: emptyList(),
            ).toChatRoom()
        return detail
    }

    override suspend fun postChatRoom(body: ChatRoomRequest): ChatRoom.Detail {
        val detail = webService.postChatRoom(body).await().toDetail()
        dbService
            .insertChatRoom(
                incomingChatRoom = detail,
                storedChatRooms = dbService.getChatRooms(null)?.rooms?.map { it.toDetail() } ?: emptyList(),
            ).toChatRoom()
        return detail
    }

    /**
     * Leaving a group removes the room from the store through deleteChatRoom, using the detail the
     * server returns.
     */
    override suspend fun putLeaveChatGroup(body: ChatRoomRequest): ChatRoom.Detail {
        val detail = webService.putLeaveChatGroup(body).await().toDetail()
        dbService
            .deleteChatRoom(
                incomingChatRoom = detail,
                storedChatRooms = dbService.getChatRooms(null)?.rooms?.map { it.toDetail() } ?: emptyList(),
            ).toChatRoom()
        return detail
    }

    override suspend fun putChatGroup(body: ChatRoomRequest): ChatRoom.Detail {
        val detail = webService.putChatGroup(body).await().toDetail()
        dbService
            .updateChatRoom(
                incomingChatRoom = detail,
                storedChatRooms = dbService.getChatRooms(null)?.rooms?.map { it.toDetail() } ?: emptyList(),
            ).toChatRoom()
        return detail
    }

    override suspend fun deleteChatRoom(body: ChatRoomRequest): ChatRoom.Detail {
        val detail = webService.deleteChatRoom(body).await().toDetail()
        dbService
            .deleteChatRoom(
                incomingChatRoom = detail,
                storedChatRooms = dbService.getChatRooms(null)?.rooms?.map { it.toDetail() } ?: emptyList(),
            ).toChatRoom()
        return detail
    }

    /**
     * Writes to the store only, with no remote call, and returns the given item unchanged.
     */
    override suspend fun insertChatRoom(item: ChatRoom.Detail): ChatRoom.Detail {
        dbService
            .insertChatRoom(
                incomingChatRoom = item,
                storedChatRooms = dbService.getChatRooms(null)?.rooms?.map { it.toDetail() } ?: emptyList(),
            ).toChatRoom()
        return item
    }

    override suspend fun updateChatRoom(item: ChatRoom.Detail): ChatRoom.Detail {
        dbService
            .updateChatRoom(
                incomingChatRoom = item,
                storedChatRooms = dbService.getChatRooms(null)?.rooms?.map { it.toDetail() } ?: emptyList(),
            ).toChatRoom()
        return item
    }

    override suspend fun updateChatProfile(
        body: ChatProfileRequest,
        isStaff: Boolean,
    ): ChatUserDefinedProfile =
        if (isStaff) {
            webService.putChatProfile(body).await().toChatUserDefinedProfile()
        } else {
            webService.putChatManagerProfile(body).await().toChatUserDefinedProfile()
        }

    override suspend fun getChatContacts(
        refreshData: Boolean,
        keyword: String?,
    ) = flow {
        // Follows the same emit, refresh and re-emit sequence as getChatRooms, including the
        // three-value case when the fetch fails over a previously fetched cache.
        var chatContact = dbService.getChatContacts(keyword)?.toContact()
        emit(chatContact)
        if (refreshData) {
            try {
                val chatContactResponse = webService.getChatContacts().await()
                dbService.insertChatContacts(chatContactResponse)
            } catch (ex: Exception) {
                if (chatContact?.hasFetchedRemoteData != true) {
                    throw RemoteDataException(
                        ErrorResponse.of(ResponseBodies.fromString("Error: Data has not been fetched. Please connect to internet first", null)),
                    )
                }
                emit(chatContact)
            }
            chatContact = dbService.getChatContacts(keyword)?.toContact()
            emit(chatContact)
        }
    }

    override suspend fun getChatMessages(
        refreshData: Boolean,
        roomId: String,
    ) = flow {
        // Messages are cached per roomId, so the null check and the hasFetchedRemoteData check
        // apply only to the room being read.
        var chat = dbService.getChatMessages(roomId)?.toChat()
        emit(chat)
        if (refreshData) {
            try {
                // Unlike the other reads, messages come from webSupabaseService through a direct
                // suspend call, with no await. The result is wrapped in ChatResponse before it is
                // stored.
                val chatResponse = ChatResponse(webSupabaseService.getChatMessages(roomId))
                dbService.insertChatMessages(roomId, chatResponse)
            } catch (ex: Exception) {
                if (chat?.hasFetchedRemoteData != true) {
                    throw RemoteDataException(
                        ErrorResponse.of(ResponseBodies.fromString("Error: Data has not been fetched. Please connect to internet first", null)),
                    )
                }
                emit(chat)
            }
            chat = dbService.getChatMessages(roomId)?.toChat()
            emit(chat)
        }
    }

    /**
     * Sending a message does not write it to the store here. The stored message list changes only
     * through a refresh or a subscription event.
     */
    override suspend fun postSendChatMessage(body: ChatRequest): Chat.Detail = webService.postSendChatMessage(body).await().toDetail()

    override suspend fun postSyncChatReadBy(body: ChatSyncReadByRequest): Message = webService.postChatSyncReadBy(body).await().toMessage()

    override suspend fun subscribeToChatRoom(roomId: String) =
        flow {
            try {
                // Each event is a pair of message detail and AuditAction. Only UPDATE and INSERT
                // change the store.
                webSupabaseService.subscribeToChatRoom(roomId).collect { (detail, event) ->
                    when (event) {
                        AuditAction.UPDATE -> dbService.updateChatMessage(roomId, detail)
                        AuditAction.DELETE -> Unit
                        AuditAction.SELECT -> Unit
                        AuditAction.INSERT -> dbService.insertChatMessage(roomId, detail)
                    }
                    // This runs for every event, even ignored DELETE and SELECT ones, so the
                    // collector gets a fresh read of the room's stored messages each time.
                    val chat = dbService.getChatMessages(roomId)?.toChat()
                    emit(chat)
                }
            } catch (ex: Exception) {
                // Subscription failures are passed on to the collector.
                throw ex
            }
        }

    /**
     * This is not a suspend function, and it acts on every room subscription at once, not on a
     * single roomId.
     */
    override fun unsubscribeToChatRooms() {
        webSupabaseService.unsubscribeToChatRooms()
    }
}
