/*
 * Checks the chat-bot repository against a local server: sending a query to a room session,
 * reading a room's history and deleting a room. Each test checks the requests the server recorded
 * and the fields parsed from its answers.
 */
package com.lordazo.features.chatbot.data

import app.network.LocalServer
import com.lordazo.features.chatbot.data.remote.ChatBotApi
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Asking the chat bot in a room, and the room's history. */
@RunWith(RobolectricTestRunner::class)
class ChatBotRepositoryTest {
    private val server = LocalServer()
    private val repository = ChatBotRepositoryImpl(server.api(ChatBotApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun askingTheBotSendsTheQueryToItsRoomAndReadsItsQuickActions() = runBlocking {
        server.answer("POST", "/chatBot/message", """[{"_id":"m1","message":"Your next shift is on Monday","sender":"bot",
            "roomSessionId":"r1","quickActions":[{"label":"View roster"},{"label":"Apply leave","icon":"leave"}]}]""")

        val reply = repository.sendChatBotMessage(ChatBotMessageRequest(query = "When do I work?", roomSessionId = "r1")).single()

        // Request is compared whole, as method, uri and body. The query and roomSessionId travel
        // in the JSON body, not in the path.
        assertEquals(LocalServer.Request("POST", "/chatBot/message", """{"query":"When do I work?","roomSessionId":"r1"}"""), server.request)
        assertEquals("Your next shift is on Monday", reply.message)
        assertEquals(listOf("View roster", "Apply leave"), reply.quickActions.map { it.label })
        // The first quick action has no icon, so it reads as an empty string.
        assertEquals(listOf("", "leave"), reply.quickActions.map { it.icon })
    }

    @Test
    fun aRoomsHistoryAndItsDeletionNameTheRoomSession() = runBlocking {
        server.answer("GET", "/chatBot/messages", """[{"message":"Hi"}]""")
        // Deletion is answered on a GET, the same as the history.
        server.answer("GET", "/chatBot/deleteRoom", """{"roomSessionId":"r1"}""")

        val history = repository.getChatBotMessages("r1")
        repository.deleteChatBotRoom("r1")

        // requests keeps every call in order, and both calls pass the room as a roomSessionId
        // query parameter.
        assertEquals(listOf("/chatBot/messages?roomSessionId=r1", "/chatBot/deleteRoom?roomSessionId=r1"), server.requests.map { it.uri })
        // The history's entry has no sender, so it reads as an empty string.
        assertEquals("", history.single().sender)
    }
}
