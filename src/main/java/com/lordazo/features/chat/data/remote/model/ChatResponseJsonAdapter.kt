/*
 * Reads and writes ChatResponse through Moshi's streaming reader and writer. It handles only the
 * top-level object and passes the list to a List<DetailResponse> adapter that it gets from the
 * Moshi instance.
 */
package com.lordazo.features.chat.data.remote.model

import com.lordazo.features.chat.data.remote.model.ChatResponse.DetailResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatResponseJsonAdapter(moshi: Moshi):JsonAdapter<ChatResponse>() {
    /**
     * selectName returns 0 for this key and -1 for any other key.
     */
    private val options = JsonReader.Options.of("chatMessageList")
    /**
     * Each list element is parsed by whatever adapter the Moshi instance returns for
     * DetailResponse.
     */
    private val nullableListOfDetailResponseAdapter =
        moshi.adapter<List<DetailResponse>?>(
            Types.newParameterizedType(
                List::class.java,
                DetailResponse::class.java),
            emptySet(), "chatMessageList"
        )

    override fun fromJson(reader: JsonReader): ChatResponse {
        var chatMessageList: List<DetailResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears more than once, the last value wins.
                0 -> chatMessageList = nullableListOfDetailResponseAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName consumes the unknown key and skipValue
                    // consumes its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key is absent the list stays null, and toChat later maps that to an empty chat
        // list.
        return ChatResponse(
            chatMessageList = chatMessageList
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatResponse?) {
        // A null response is not written as JSON null. It throws instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatMessageList")
        nullableListOfDetailResponseAdapter.toJson(writer, value_.chatMessageList)
        writer.endObject()
    }

    /**
     * Returns a fixed label. The 34 only presizes the builder.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ChatResponse").append(')')
    }
}
