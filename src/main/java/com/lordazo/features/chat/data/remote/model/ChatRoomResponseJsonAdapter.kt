/*
 * Reads and writes the chat room list reply, an object whose only known key is chatRoomList. Each
 * element of that list is read and written by whatever adapter the Moshi instance supplies for
 * DetailResponse. This class handles only the wrapper object.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatRoomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoomResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatRoomList")
    private val nullableListOfDetailResponseAdapter: JsonAdapter<List<ChatRoomResponse.DetailResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChatRoomResponse.DetailResponse::class.java), emptySet(), "chatRoomList")

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ChatRoomResponse)") }

    override fun fromJson(reader: JsonReader): ChatRoomResponse {
        var chatRoomList: List<ChatRoomResponse.DetailResponse>? = null
        reader.beginObject()
        // If the chatRoomList key is missing, or set to JSON null, the ChatRoomResponse gets a
        // null list, not an empty one. Other keys are skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chatRoomList = nullableListOfDetailResponseAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChatRoomResponse(
            chatRoomList = chatRoomList,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoomResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chatRoomList")
        nullableListOfDetailResponseAdapter.toJson(writer, value_.chatRoomList)
        writer.endObject()
    }
}
