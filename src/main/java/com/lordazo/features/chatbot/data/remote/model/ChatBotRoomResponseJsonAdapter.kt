/*
 * Reads and writes the JSON object for a chat bot room, whose two keys both map to nullable
 * strings. fromJson fills locals through one shared String adapter and skips unknown keys. toJson
 * writes roomSessionId and then roomName.
 */
package com.lordazo.features.chatbot.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatBotRoomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatBotRoomResponse>() {
    /**
     * Indices 0 and 1 select roomSessionId and roomName in fromJson, so this order and the branch
     * numbers must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomSessionId", "roomName")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomSessionId")

    override fun toString(): String = "GeneratedJsonAdapter(ChatBotRoomResponse)"

    override fun fromJson(reader: JsonReader): ChatBotRoomResponse {
        var roomSessionId: String? = null
        var roomName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roomSessionId = nullableStringAdapter.fromJson(reader)
                1 -> roomName = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // endObject moves the reader past the closing brace, so whatever is parsed after this
        // room, such as the next list element, starts at the right token.
        reader.endObject()
        return ChatBotRoomResponse(roomSessionId = roomSessionId, roomName = roomName)
    }

    override fun toJson(writer: JsonWriter, value_: ChatBotRoomResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("roomSessionId")
        nullableStringAdapter.toJson(writer, value_.roomSessionId)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value_.roomName)
        writer.endObject()
    }
}
