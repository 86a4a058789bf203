/*
 * Loads the chat messages of one room over Postgrest and streams live changes to them over a
 * realtime channel. The load returns the newest messages first and decodes the raw JSON rows with
 * Moshi. Collecting the subscription flow stores a new channel in a shared field, registers a
 * change listener filtered to the room, subscribes, and passes each change to ChatRoomCollector.
 * unsubscribeToChatRooms leaves whichever channel that field holds at the time.
 */
package com.lordazo.features.chat.data.remote

import com.lordazo.features.chat.data.remote.model.ChatResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.RealtimeChannel
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.postgresChangeFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.types.AuditAction

class ChatSupabaseApiImpl(
    private val supabaseClient : SupabaseClient
) : ChatSupabaseApi {

    /**
     * Only the most recent channel is tracked, so unsubscribing reaches only the latest
     * subscription.
     */
    private var subscriptionChannel: RealtimeChannel? = null

    override suspend fun getChatMessages(roomId: String): List<ChatResponse.DetailResponse> {
        return supabaseClient.postgrest["chat_messages"].select {
            filter {
                eq("chat_room_id", roomId)
            }
            // Rows with no created_time sort after all the others.
            order("created_time", Order.DESCENDING, nullsFirst = false)

        }.data.let { rows ->
            // DetailResponse is a Moshi class with no kotlinx serializer, so the rows are read through Moshi.
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<List<ChatResponse.DetailResponse>>(
                Types.newParameterizedType(List::class.java, ChatResponse.DetailResponse::class.java)
            ).fromJson(rows).orEmpty()
        }
    }

    override suspend fun subscribeToChatRoom(roomId: String): Flow<Pair<ChatResponse.DetailResponse, AuditAction>> {
        // Nothing connects until the flow is collected, and each collection opens its own channel.
        return flow {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(ChatResponse.DetailResponse::class.java)

            // Kept in the field for unsubscribeToChatRooms; a previous channel is left before
            // it is replaced.
            subscriptionChannel?.unsubscribe()
            subscriptionChannel = supabaseClient.channel("chat_messages")

            // The listener is set up before the subscribe call below, so the room filter is
            // already in place when the channel joins.
            val changes = subscriptionChannel?.postgresChangeFlow<PostgresAction>(schema = "public") {
                table = "chat_messages"
                filter(
                    column = "chat_room_id",
                    operator = FilterOperator.EQ,
                    value = roomId
                )
            }

            subscriptionChannel?.subscribe()

            // Collection suspends here for as long as the subscription lasts, and the decoded
            // pairs go to this flow's own collector.
            changes?.collect(ChatRoomCollector(moshi, this))
        }
    }

    override fun unsubscribeToChatRooms() {
        // A new IO scope lets this non-suspending method call the suspending unsubscribe, so it
        // returns before the channel has actually been left.
        CoroutineScope(Dispatchers.IO).launch {
            subscriptionChannel?.unsubscribe()
        }
    }

}
