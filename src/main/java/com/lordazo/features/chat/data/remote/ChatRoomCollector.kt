/*
 * Turns a stream of Postgres change actions into pairs of a decoded chat message and its change
 * kind, and emits each pair into a downstream collector that the caller supplies. Select actions
 * produce nothing.
 */
package com.lordazo.features.chat.data.remote

import com.lordazo.features.chat.data.remote.model.ChatResponse
import com.squareup.moshi.JsonAdapter
import io.github.jan.supabase.realtime.PostgresAction
import kotlinx.coroutines.flow.FlowCollector
import app.types.AuditAction

// Decodes realtime change records and forwards them together with the kind of change.
internal class ChatRoomCollector(
    private val moshi: JsonAdapter<ChatResponse.DetailResponse>,
    private val flow : FlowCollector<Pair<ChatResponse.DetailResponse, AuditAction>>
) : FlowCollector<PostgresAction> {

    override suspend fun emit(value: PostgresAction) {
        when (value) {

            is PostgresAction.Delete -> {
                // A delete carries the row only as its old record, so the old record is what gets
                // decoded.
                val data = value.oldRecord.toString()
                // A null decode result is skipped, so no pair is emitted for that change.
                moshi.fromJson(data)?.let { flow.emit(Pair(it, AuditAction.DELETE)) }
            }
            is PostgresAction.Insert -> {
                val data = value.record.toString()
                moshi.fromJson(data)?.let { flow.emit(Pair(it, AuditAction.INSERT)) }
            }
            is PostgresAction.Update -> {
                val data = value.record.toString()
                moshi.fromJson(data)?.let { flow.emit(Pair(it, AuditAction.UPDATE)) }
            }
            is PostgresAction.Select -> {}
        }
    }
}
