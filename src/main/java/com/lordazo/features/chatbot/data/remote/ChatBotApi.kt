package com.lordazo.features.chatbot.data.remote

import com.lordazo.features.chatbot.data.remote.model.ChatBotMessageResponse
import com.lordazo.features.chatbot.data.remote.model.ChatBotRoomResponse
import com.lordazo.features.chatbot.data.remote.model.ChatBotUnreadNotificationResponse
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest
import com.lordazo.features.core.data.remote.model.MessageResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The chat bot's rooms and messages. A room is named by its roomSessionId, which the room calls
 * send as a query.
 */
interface ChatBotApi {
    @GET("chatBot/rooms")
    fun getChatBotRooms(): Deferred<List<ChatBotRoomResponse>>

    @GET("chatBot/quickActions")
    fun getChatBotQuickActions(): Deferred<List<String>>

    /**
     * The reply holds the bot's answer messages to the query.
     */
    @POST("chatBot/message")
    fun postChatBotMessage(@Body body: ChatBotMessageRequest): Deferred<List<ChatBotMessageResponse>>

    @GET("chatBot/messages")
    fun getChatBotMessages(@Query("roomSessionId") roomSessionId: String): Deferred<List<ChatBotMessageResponse>>

    /**
     * Takes no body: the server opens a new room and returns it.
     */
    @POST("chatBot/room")
    fun postChatBotRoom(): Deferred<ChatBotRoomResponse>

    /**
     * Deletes the room and returns the room that was deleted.
     */
    @GET("chatBot/deleteRoom")
    fun getChatBotDeleteRoom(@Query("roomSessionId") roomSessionId: String): Deferred<ChatBotRoomResponse>

    /**
     * Marks the room's messages as read.
     */
    @GET("chatBot/readStatus")
    fun getChatBotReadStatus(@Query("roomSessionId") roomSessionId: String): Deferred<MessageResponse>

    @GET("chatBot/unreadNotifications")
    fun getChatBotUnreadNotifications(): Deferred<ChatBotUnreadNotificationResponse>
}
