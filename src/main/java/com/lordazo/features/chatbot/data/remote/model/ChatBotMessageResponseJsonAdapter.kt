/*
 * Turns a chat bot message JSON object into ChatBotMessageResponse and back, using Moshi's
 * streaming reader and writer. fromJson matches each key by its position in options and hands the
 * value to one of the two nested adapters built in the constructor. The results stay in locals
 * until the object closes. toJson writes the same six keys in that same order. Keys missing from
 * the input stay null, and a key seen twice keeps its last value.
 */
package com.lordazo.features.chatbot.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatBotMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatBotMessageResponse>() {
    /**
     * A name's position in this list is the number tested in fromJson: "_id" is 0 and "sender" is
     * 5. Add new keys at the end with a matching branch, because inserting one in the middle
     * shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "message",
        "quickActions", "roomSessionId", "timestamp", "sender")
    /**
     * This one instance reads and writes all five String properties, not only id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfQuickActionResponseAdapter:
        JsonAdapter<List<ChatBotMessageResponse.QuickActionResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ChatBotMessageResponse.QuickActionResponse::class.java), emptySet(), "quickActions")

    override fun toString(): String = "GeneratedJsonAdapter(ChatBotMessageResponse)"

    override fun fromJson(reader: JsonReader): ChatBotMessageResponse {
        var id: String? = null
        var message: String? = null
        var quickActions: List<ChatBotMessageResponse.QuickActionResponse>? = null
        var roomSessionId: String? = null
        var timestamp: String? = null
        var sender: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a name it matches. On -1 the name is left unread, so that branch
            // must skip the name before it skips the value.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> quickActions = nullableListOfQuickActionResponseAdapter.fromJson(reader)
                3 -> roomSessionId = nullableStringAdapter.fromJson(reader)
                4 -> timestamp = nullableStringAdapter.fromJson(reader)
                5 -> sender = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChatBotMessageResponse(
            id = id,
            message = message,
            quickActions = quickActions,
            roomSessionId = roomSessionId,
            timestamp = timestamp,
            sender = sender
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatBotMessageResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("quickActions")
        nullableListOfQuickActionResponseAdapter.toJson(writer, value_.quickActions)
        writer.name("roomSessionId")
        nullableStringAdapter.toJson(writer, value_.roomSessionId)
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.name("sender")
        nullableStringAdapter.toJson(writer, value_.sender)
        writer.endObject()
    }
}
