/*
 * Reads and writes UnreadChatMessagesResponse, an object whose only known key is
 * totalUnreadMessage, held as a boxed Int. A missing or null count stays null through this
 * adapter. toUnreadChatMessages later maps that null to 0, so {} ends as a count of 0.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnreadChatMessagesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnreadChatMessagesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalUnreadMessage")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalUnreadMessage")

    override fun toString(): String = "GeneratedJsonAdapter(UnreadChatMessagesResponse)"

    override fun fromJson(reader: JsonReader): UnreadChatMessagesResponse {
        var totalUnreadMessage: Int? = null
        reader.beginObject()
        // Any other key is skipped along with its value. If totalUnreadMessage appears twice, the
        // last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalUnreadMessage = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return UnreadChatMessagesResponse(totalUnreadMessage = totalUnreadMessage)
    }

    override fun toJson(writer: JsonWriter, value_: UnreadChatMessagesResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalUnreadMessage")
        nullableIntAdapter.toJson(writer, value_.totalUnreadMessage)
        writer.endObject()
    }
}
