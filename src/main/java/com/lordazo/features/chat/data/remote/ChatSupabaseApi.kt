/*
 * Describes chat access through Supabase. It offers a suspending fetch of a room's messages, which
 * may throw RestException or HttpRequestException, and a Flow of message changes, each paired with
 * its AuditAction.
 */
package com.lordazo.features.chat.data.remote

import com.lordazo.features.chat.data.remote.model.ChatResponse
import app.types.AuditAction
import io.github.jan.supabase.exceptions.HttpRequestException
import io.github.jan.supabase.exceptions.RestException
import kotlinx.coroutines.flow.Flow

interface ChatSupabaseApi {

    @Throws(RestException::class, HttpRequestException::class)
    suspend fun getChatMessages(roomId: String): List<ChatResponse.DetailResponse>

    suspend fun subscribeToChatRoom(roomId: String): Flow<Pair<ChatResponse.DetailResponse, AuditAction>>

    fun unsubscribeToChatRooms()
}
