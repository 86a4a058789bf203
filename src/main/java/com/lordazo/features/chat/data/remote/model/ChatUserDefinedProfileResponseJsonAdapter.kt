/*
 * Reads and writes ChatUserDefinedProfileResponse, an object whose only known key is chatName. A
 * missing or null chatName reads as null here. toChatUserDefinedProfile later turns that null into
 * an empty name.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatUserDefinedProfileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatUserDefinedProfileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatName")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chatName")

    override fun toString(): String = "GeneratedJsonAdapter(ChatUserDefinedProfileResponse)"

    override fun fromJson(reader: JsonReader): ChatUserDefinedProfileResponse {
        var chatName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chatName = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChatUserDefinedProfileResponse(chatName = chatName)
    }

    override fun toJson(writer: JsonWriter, value_: ChatUserDefinedProfileResponse?) {
        // Passing a null response throws. A null chatName is still passed to the String adapter,
        // and a writer that does not serialize nulls then leaves the key out.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chatName")
        nullableStringAdapter.toJson(writer, value_.chatName)
        writer.endObject()
    }
}
