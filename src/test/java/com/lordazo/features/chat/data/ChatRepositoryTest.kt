/*
 * Checks the chat repository's room list. A refresh emits what the store holds, then the server's
 * list once it is saved there; a plain read emits only once. An in-memory store stands in for
 * Realm, and a realtime fake fails its message and subscription calls if they are reached. The
 * local server answers the REST calls, and stop closes the server and Koin after each test.
 */
package com.lordazo.features.chat.data

import app.attachment.RealmSource
import app.network.LocalServer
import app.types.AuditAction
import com.lordazo.features.chat.data.local.ChatDbImpl
import com.lordazo.features.chat.data.remote.ChatApi
import com.lordazo.features.chat.data.remote.ChatSupabaseApi
import com.lordazo.features.chat.data.remote.model.ChatResponse
import com.lordazo.features.chat.domain.model.ChatRoomRequest
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.RemoteDataException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The chat rooms: what is stored shows first, then the server's list once it is stored. Realm's
 * native store can't run on this machine, so the rooms are kept in memory, one object a class.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    private val server = LocalServer()
    /**
     * Keeps one object per class. save replaces the last object of that class, and findFirst
     * ignores its query and args, so the repository always gets back the latest object saved for
     * the class it asks for.
     */
    private val store = object : RealmSource {
        val saved = mutableMapOf<KClass<*>, RealmObject>()
        override suspend fun <T : RealmObject> save(entity: T): T = entity.also { saved[it::class] = it }
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = saved[clazz] as T?
    }
    private val realtime = object : ChatSupabaseApi {
        override suspend fun getChatMessages(roomId: String): List<ChatResponse.DetailResponse> = error("not used")
        override suspend fun subscribeToChatRoom(roomId: String): Flow<Pair<ChatResponse.DetailResponse, AuditAction>> = error("not used")
        override fun unsubscribeToChatRooms() = Unit
    }
    private val repository = ChatRepositoryImpl(ChatDbImpl(store), server.api(ChatApi::class.java), realtime)

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun aRefreshShowsTheStoredRoomsThenTheServersNewestFirstList() = runBlocking {
        server.answer("GET", "/chatRoom", """{"chatRoomList":[{"_id":"r1","groupName":"Night shift","isGroup":true}]}""")

        val emitted = repository.getChatRooms(refreshData = true, keyword = null).toList()

        assertEquals("/chatRoom?sortBy=lastModifiedTime&sortOrder=desc", server.request.uri)
        // Nothing is stored yet, so the first emission is null; the last one is the refreshed
        // list.
        assertNull(emitted.first())
        assertEquals(listOf("r1"), emitted.last()!!.rooms.map { it.id })
        assertEquals("Night shift", emitted.last()!!.rooms.single().groupName)
    }

    @Test
    fun aFailedRefreshWithNothingStoredIsAnError() {
        // No answer is scripted for /chatRoom, and no rooms are stored. The test expects the
        // failed refresh to surface as RemoteDataException rather than as a null emission.
        assertThrows(RemoteDataException::class.java) {
            runBlocking { repository.getChatRooms(refreshData = true, keyword = null).toList() }
        }
    }

    @Test
    fun aNewRoomKeepsTheStoredRoomsSwapPermission() = runBlocking {
        server.answer("GET", "/chatRoom", """{"chatRoomList":[{"_id":"r1","members":[{"associateId":"a1","allowFendaZa":true}]}]}""")
        repository.getChatRooms(refreshData = true, keyword = null).toList()
        server.answer("POST", "/chatRoom", """{"_id":"r2"}""")

        // The refresh before this stored r1, whose member a1 has allowFendaZa set; the POST's
        // answer is the new room r2.
        repository.postChatRoom(ChatRoomRequest(associateIds = "a2"))

        // Without a refresh, the flow must emit exactly once; single() fails on no emission or a
        // second one.
        val rooms = repository.getChatRooms(refreshData = false, keyword = null).toList().single()!!.rooms
        // r2 comes ahead of r1, and r1's member still has allowFendaZa true after the new room is
        // saved.
        assertEquals(listOf("r2", "r1"), rooms.map { it.id })
        assertTrue(rooms.last().members.single().allowFendaZa)
    }
}
