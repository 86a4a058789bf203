/*
 * Reads and writes one quick action object, the element type of a message's quickActions list, as
 * JSON with the keys label and icon. fromJson fills two locals through a shared String adapter and
 * ignores every other key. toJson writes label and then icon.
 */
package com.lordazo.features.chatbot.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatBotMessageResponse_QuickActionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatBotMessageResponse.QuickActionResponse>() {
    /**
     * Index 0 is "label" and index 1 is "icon", matching the branches in fromJson. Any other key,
     * such as "color", makes selectName return -1, and its value is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "icon")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = "GeneratedJsonAdapter(ChatBotMessageResponse.QuickActionResponse)"

    override fun fromJson(reader: JsonReader): ChatBotMessageResponse.QuickActionResponse {
        var label: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChatBotMessageResponse.QuickActionResponse(label = label, icon = icon)
    }

    override fun toJson(writer: JsonWriter, value_: ChatBotMessageResponse.QuickActionResponse?) {
        // Only a null action is refused here; a null label or icon is allowed.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
