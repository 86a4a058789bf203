package com.lordazo.features.chat.data.remote

import com.lordazo.features.chat.data.remote.model.ChatResponse
import http.HttpRequestException
import realtime.Channel
import rest.RestException

interface ChatSupabaseApi {

    @Throws(RestException::class, HttpRequestException::class)
    suspend fun getChatMessages(roomId: String): List<ChatResponse.DetailResponse>

    suspend fun subscribeToChatRoom(roomId: String): Channel

    fun unsubscribeToChatRooms()
}
