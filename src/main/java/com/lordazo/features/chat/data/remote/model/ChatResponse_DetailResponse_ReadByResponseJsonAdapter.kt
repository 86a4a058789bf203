/*
 * Reads and writes the JSON object for one ReadByResponse with the keys associateId, associateName
 * and profilePicUrl, all strings. fromJson walks the object key by key, matches each name against
 * options and hands the value to the one shared nullable String adapter. toJson writes the three
 * keys back in the same fixed order.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatResponse_DetailResponse_ReadByResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatResponse.DetailResponse.ReadByResponse>() {
    /**
     * selectName returns a position in this list, so 0 is associateId, 1 is associateName and 2 is
     * profilePicUrl. Reordering these names means reordering the when branches in fromJson to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("associateId", "associateName", "profilePicUrl")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "associateId")

    override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(ChatResponse.DetailResponse.ReadByResponse)") }

    override fun fromJson(reader: JsonReader): ChatResponse.DetailResponse.ReadByResponse {
        var associateId: String? = null
        var associateName: String? = null
        var profilePicUrl: String? = null
        reader.beginObject()
        // A key missing from the input leaves its variable null, and a key seen twice keeps the
        // later value. Any other key, say "readAt", gets -1, and its name and value are skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> associateId = nullableStringAdapter.fromJson(reader)
                1 -> associateName = nullableStringAdapter.fromJson(reader)
                2 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChatResponse.DetailResponse.ReadByResponse(
            associateId = associateId,
            associateName = associateName,
            profilePicUrl = profilePicUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatResponse.DetailResponse.ReadByResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("associateId")
        nullableStringAdapter.toJson(writer, value_.associateId)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePicUrl)
        writer.endObject()
    }
}
