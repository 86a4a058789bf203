/*
 * Reads and writes the single-key JSON object that carries the unread total. fromJson keeps only
 * totalUnread and skips any other key. A missing or null value stays null here; it becomes 0
 * later, in toChatBotUnreadNotification.
 */
package com.lordazo.features.chatbot.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatBotUnreadNotificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatBotUnreadNotificationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalUnread")
    /**
     * javaObjectType asks Moshi for java.lang.Integer rather than primitive int, so a JSON null
     * yields null. A fraction such as 2.5 still fails, because an int must hold the value exactly.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalUnread")

    override fun toString(): String = "GeneratedJsonAdapter(ChatBotUnreadNotificationResponse)"

    override fun fromJson(reader: JsonReader): ChatBotUnreadNotificationResponse {
        var totalUnread: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalUnread = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChatBotUnreadNotificationResponse(totalUnread = totalUnread)
    }

    override fun toJson(writer: JsonWriter, value_: ChatBotUnreadNotificationResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalUnread")
        nullableIntAdapter.toJson(writer, value_.totalUnread)
        writer.endObject()
    }
}
