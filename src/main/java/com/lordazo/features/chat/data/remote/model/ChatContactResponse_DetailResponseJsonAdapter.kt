/*
 * Reads and writes ChatContactResponse.DetailResponse as a flat JSON object of eight string fields
 * plus the boolean "allowFendaZa". The JSON key "_id" maps to the property id, and every other key
 * matches its property name. fromJson walks the keys with selectName, stores each value in a local
 * that starts as null, skips unknown keys and then builds the object. toJson writes all nine keys
 * in a fixed order, using the same names as the read side.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatContactResponse_DetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatContactResponse.DetailResponse>() {
    /**
     * Each name's index in this list is the branch number in fromJson; for example, "chatRoomId"
     * is 7 and "allowFendaZa" is 8. Inserting or reordering a name shifts every later index, and
     * the when must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name",
        "jobOrderName", "profilePicUrl", "chatNameFormat", "chatName", "shortenedName", "chatRoomId",
        "allowFendaZa")

    /**
     * One String? adapter instance is shared by all eight string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Boolean type lets a JSON null for "allowFendaZa" come through as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowFendaZa")

    override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(ChatContactResponse.DetailResponse)") }

    override fun fromJson(reader: JsonReader): ChatContactResponse.DetailResponse {
        // Every local starts as null, so a key missing from the JSON leaves its property null, and
        // a key that appears twice keeps the later value.
        var id: String? = null
        var name: String? = null
        var jobOrderName: String? = null
        var profilePicUrl: String? = null
        var chatNameFormat: String? = null
        var chatName: String? = null
        var shortenedName: String? = null
        var chatRoomId: String? = null
        var allowFendaZa: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) { 
            0 -> {
            // Index 0 is "_id", so the server's "_id" value ends up in id.
            id = nullableStringAdapter.fromJson(reader)
        }
            1 -> {
            name = nullableStringAdapter.fromJson(reader)
        }
            2 -> {
            jobOrderName = nullableStringAdapter.fromJson(reader)
        }
            3 -> {
            profilePicUrl = nullableStringAdapter.fromJson(reader)
        }
            4 -> {
            chatNameFormat = nullableStringAdapter.fromJson(reader)
        }
            5 -> {
            chatName = nullableStringAdapter.fromJson(reader)
        }
            6 -> {
            shortenedName = nullableStringAdapter.fromJson(reader)
        }
            7 -> {
            chatRoomId = nullableStringAdapter.fromJson(reader)
        }
            8 -> {
            allowFendaZa = nullableBooleanAdapter.fromJson(reader)
        }
            -1 -> {
            // Unrecognised keys and their full values are consumed so the loop can move on to the
            // next name.
            reader.skipName()
            reader.skipValue()
        }
        }
        }
        reader.endObject()
        // The arguments are positional and must stay in the DetailResponse constructor's order;
        // swapping two strings here would silently swap their fields.
        return ChatContactResponse.DetailResponse(
            id,
            name,
            jobOrderName,
            profilePicUrl,
            chatNameFormat,
            chatName,
            shortenedName,
            chatRoomId,
            allowFendaZa
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatContactResponse.DetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written as "_id" rather than the property name, so output can be read back by
        // fromJson.
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value_.jobOrderName)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePicUrl)
        writer.name("chatNameFormat")
        nullableStringAdapter.toJson(writer, value_.chatNameFormat)
        writer.name("chatName")
        nullableStringAdapter.toJson(writer, value_.chatName)
        writer.name("shortenedName")
        nullableStringAdapter.toJson(writer, value_.shortenedName)
        writer.name("chatRoomId")
        nullableStringAdapter.toJson(writer, value_.chatRoomId)
        writer.name("allowFendaZa")
        nullableBooleanAdapter.toJson(writer, value_.allowFendaZa)
        writer.endObject()
    }
}
