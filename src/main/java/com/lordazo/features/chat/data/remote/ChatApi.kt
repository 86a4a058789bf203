/*
 * Declares the Retrofit HTTP endpoints for chat rooms, messages, contacts, chat profiles, groups
 * and read-state sync. Each method returns a Retrofit Call, so no request is sent until the caller
 * runs execute or enqueue on it. Paths resolve against the base URL of the Retrofit instance.
 */
package com.lordazo.features.chat.data.remote

import com.lordazo.features.chat.data.remote.model.ChatContactResponse
import com.lordazo.features.chat.data.remote.model.ChatProfileResponse
import com.lordazo.features.chat.data.remote.model.ChatResponse
import com.lordazo.features.chat.data.remote.model.ChatRoomResponse
import com.lordazo.features.chat.data.remote.model.ChatUserDefinedProfileResponse
import com.lordazo.features.chat.data.remote.model.UnreadChatMessagesResponse
import com.lordazo.features.chat.domain.model.ChatProfileRequest
import com.lordazo.features.chat.domain.model.ChatRequest
import com.lordazo.features.chat.domain.model.ChatRoomRequest
import com.lordazo.features.chat.domain.model.ChatSyncReadByRequest
import com.lordazo.features.core.data.remote.model.MessageResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ChatApi {

    /**
     * With no arguments this requests chatRoom?sortBy=lastModifiedTime&sortOrder=desc, which lists
     * the most recently modified rooms first.
     */
    @GET("chatRoom")
    fun getChatRooms(
        @Query("sortBy") sortBy: String = "lastModifiedTime",
        @Query("sortOrder") sortOrder: String = "desc",
    ): Call<ChatRoomResponse>

    /**
     * This uses the same path as the room list, but the chatRoomId query selects one room and the
     * reply is parsed as a detail response.
     */
    @GET("chatRoom")
    fun getChatRoom(
        @Query("chatRoomId") chatRoomId: String
    ): Call<ChatRoomResponse.DetailResponse>

    @GET("chatRoom/totalUnread")
    fun getUnreadChatMessages(): Call<UnreadChatMessagesResponse>

    @POST("chatMessage")
    fun postSendChatMessage(@Body body: ChatRequest): Call<ChatResponse.DetailResponse>

    @POST("chatRoom")
    fun postChatRoom(@Body body: ChatRoomRequest): Call<ChatRoomResponse.DetailResponse>

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody is used to send the ChatRoomRequest.
     */
    @HTTP(method = "DELETE", path = "chatRoom", hasBody = true)
    fun deleteChatRoom(@Body body: ChatRoomRequest): Call<ChatRoomResponse.DetailResponse>

    @GET("contacts")
    fun getChatContacts(): Call<ChatContactResponse>

    @GET("chatProfile")
    fun getChatProfile(): Call<ChatProfileResponse>

    /**
     * Both profile PUTs take the same ChatProfileRequest and differ only in path: chatNameManager
     * here and chatName below.
     */
    @PUT("chatNameManager")
    fun putChatManagerProfile(@Body body: ChatProfileRequest): Call<ChatUserDefinedProfileResponse>

    @PUT("chatName")
    fun putChatProfile(@Body body: ChatProfileRequest): Call<ChatUserDefinedProfileResponse>

    @PUT("chatGroup")
    fun putChatGroup(@Body body: ChatRoomRequest): Call<ChatRoomResponse.DetailResponse>

    @PUT("chatGroup/leave")
    fun putLeaveChatGroup(@Body body: ChatRoomRequest): Call<ChatRoomResponse.DetailResponse>

    /**
     * Replies with a plain MessageResponse rather than chat data.
     */
    @POST("syncReadBy")
    fun postChatSyncReadBy(@Body body: ChatSyncReadByRequest): Call<MessageResponse>
}
