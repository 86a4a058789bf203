/*
 * Keeps chat data in Realm through RealmSource. There is one record for the room list and one for
 * the contact list, each keyed by its entity's constant id, plus one message record per room id.
 * Every write maps responses or domain items to entities, builds a whole new list and hands it to
 * save as a fresh entity with the same key. Room edits work on the caller's current list instead
 * of reading storage, while message edits first read the stored record. Keyword reads write the
 * filtered list onto a detached copy rather than the managed object.
 */
package com.lordazo.features.chat.data.local

import com.lordazo.features.chat.data.local.model.ChatContactEntity
import com.lordazo.features.chat.data.local.model.ChatEntity
import com.lordazo.features.chat.data.local.model.ChatRoomEntity
import com.lordazo.features.chat.data.remote.model.ChatContactResponse
import com.lordazo.features.chat.data.remote.model.ChatResponse
import com.lordazo.features.chat.data.remote.model.ChatRoomResponse
import com.lordazo.features.chat.domain.model.ChatRoom
import app.attachment.RealmSource
import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.realmListOf
import text.matchesIgnoreCase

class ChatDbImpl(
    private val realmClient: RealmSource,
) : ChatDb {

    override suspend fun insertChatRooms(response: ChatRoomResponse): ChatRoomEntity {
        // A null chatRoomList turns into an empty list at the save below, so an empty room list is
        // saved.
        val list = response.chatRoomList?.map { it.toDetailEntity() }

        return realmClient.save(
            entity = ChatRoomEntity(
                id = ChatRoomEntity.id,
                rooms = realmListOf<ChatRoomEntity.DetailEntity>().apply { addAll(list.orEmpty()) },
            )
        )
    }

    override suspend fun insertChatRoom(
        item: ChatRoom.Detail,
        currentData: List<ChatRoom.Detail>,
    ): ChatRoomEntity {
        // Works on a copy of the caller's list and puts the new room first: current [A, B] with
        // item C saves [C, A, B]. No id check is made, so adding a room already present stores it
        // twice.
        val list = currentData.toMutableList().also {
            it.add(0, item)
        }.map {
            it.toDetailEntity()
        }

        return realmClient.save(
            entity = ChatRoomEntity(
                id = ChatRoomEntity.id,
                rooms = realmListOf<ChatRoomEntity.DetailEntity>().apply { addAll(list) },
            )
        )
    }

    override suspend fun updateChatRoom(
        item: ChatRoom.Detail,
        currentData: List<ChatRoom.Detail>,
    ): ChatRoomEntity {
        // Swaps every entry whose id equals item.id: [A, B, C] with B' saves [A, B', C]. With no
        // match, the same rooms are saved again.
        val list = currentData.map {
            if (it.id == item.id) item else it
        }.map {
            it.toDetailEntity()
        }

        return realmClient.save(
            entity = ChatRoomEntity(
                id = ChatRoomEntity.id,
                rooms = realmListOf<ChatRoomEntity.DetailEntity>().apply { addAll(list) },
            )
        )
    }

    override suspend fun deleteChatRoom(
        item: ChatRoom.Detail,
        currentData: List<ChatRoom.Detail>,
    ): ChatRoomEntity {
        // Drops all entries sharing item.id. An id not in the list saves the list as given.
        val list = currentData.filterNot {
            it.id == item.id
        }.map {
            it.toDetailEntity()
        }

        return realmClient.save(
            entity = ChatRoomEntity(
                id = ChatRoomEntity.id,
                rooms = realmListOf<ChatRoomEntity.DetailEntity>().apply { addAll(list) },
            )
        )
    }

    override suspend fun getChatRooms(keyword: String?): ChatRoomEntity? {
        // The room list lives in a single record keyed by the constant ChatRoomEntity.id, so this
        // lookup yields the whole list, or null when nothing has been saved.
        val obj = realmClient.findFirst<ChatRoomEntity>(
            clazz = ChatRoomEntity::class,
            query = "id",
            args = ChatRoomEntity.id,
        )

        // A null keyword returns the managed Realm object itself; only the filtered branch returns
        // a detached copy.
        return if (keyword != null) {
            // Keep only rooms with a member whose name matches the keyword; the filtered list goes on a detached copy
            val list = obj?.rooms?.filter {
                it.members.any { item ->
                    item.chatContactName.matchesIgnoreCase(keyword)
                }
            }
            // The filter runs on the managed rooms before the copy is made, and only the copy's
            // rooms are replaced, so obj itself is not changed here.
            obj?.copyFromRealm()?.apply {
                rooms = realmListOf<ChatRoomEntity.DetailEntity>().apply { addAll(list.orEmpty()) }
            }
        } else obj
    }

    override suspend fun insertChatMessages(
        roomId: String,
        response: ChatResponse,
    ): ChatEntity {
        val list = response.chatMessageList?.map { it.toDetailEntity() }

        return realmClient.save(
            entity = ChatEntity(
                roomId = roomId,
                chats = realmListOf<ChatEntity.DetailEntity>().apply { addAll(list.orEmpty()) },
            )
        )
    }

    override suspend fun insertChatMessage(
        roomId: String,
        response: ChatResponse.DetailResponse,
    ): ChatEntity {
        // Reads the stored messages as a detached copy so they can go into a new entity. A room
        // with no record starts from an empty list.
        val items = realmClient.findFirst<ChatEntity>(
            clazz = ChatEntity::class,
            query = "roomId",
            args = roomId,
        )?.copyFromRealm()

        return realmClient.save(
            entity = ChatEntity(
                roomId = roomId,
                chats = realmListOf<ChatEntity.DetailEntity>().apply {
                    addAll(items?.chats.orEmpty())
                    // The new message goes to index 0: stored [m1, m2] plus m3 saves [m3, m1, m2].
                    add(0, response.toDetailEntity())
                },
            )
        )
    }

    override suspend fun updateChatMessage(
        roomId: String,
        response: ChatResponse.DetailResponse,
    ): ChatEntity? {
        val items = realmClient.findFirst<ChatEntity>(
            clazz = ChatEntity::class,
            query = "roomId",
            args = roomId,
        )?.copyFromRealm()?.chats.orEmpty().map {
            // Every message with the response's id is replaced. If the room has no record, the
            // saved list is empty and the updated message is not added.
            if (it.id == response.id) response.toDetailEntity() else it
        }

        return realmClient.save(
            entity = ChatEntity(
                roomId = roomId,
                chats = realmListOf<ChatEntity.DetailEntity>().apply { addAll(items) },
            )
        )
    }

    override suspend fun getChatMessages(roomId: String): ChatEntity? {
        // Returns the managed record for the room, or null if none is stored. Messages get no
        // keyword filtering.
        return realmClient.findFirst(
            clazz = ChatEntity::class,
            query = "roomId",
            args = roomId,
        )
    }

    override suspend fun insertChatContacts(
        response: ChatContactResponse,
    ): ChatContactEntity {
        // A null associateList saves an empty contact list, and a null chatGroupAccess is stored
        // as false.
        val list = response.associateList?.map { it.toDetailEntity() }

        return realmClient.save(
            entity = ChatContactEntity(
                id = ChatContactEntity.id,
                contacts = realmListOf<ChatContactEntity.DetailEntity>().apply { addAll(list.orEmpty()) },
                chatGroupAccess = response.chatGroupAccess ?: false,
            )
        )
    }

    override suspend fun getChatContacts(keyword: String?): ChatContactEntity? {
        val obj = realmClient.findFirst<ChatContactEntity>(
            clazz = ChatContactEntity::class,
            query = "id",
            args = ChatContactEntity.id,
        )

        return if (keyword != null) {
            // Same pattern as getChatRooms, but it matches on each contact's own name rather than
            // on room members.
            val list = obj?.contacts?.filter {
                it.chatContactName.matchesIgnoreCase(keyword)
            }
            obj?.copyFromRealm()?.apply {
                contacts = realmListOf<ChatContactEntity.DetailEntity>().apply { addAll(list.orEmpty()) }
            }
        } else obj
    }
}
