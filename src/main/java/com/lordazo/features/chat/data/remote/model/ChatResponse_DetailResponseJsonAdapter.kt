/*
 * Reads and writes one DetailResponse by matching each JSON key against a fixed option table and
 * passing the value to a typed adapter obtained from Moshi. Parsing fills twelve nullable locals,
 * skips unknown keys, and treats every key as optional. Writing emits the same twelve wire names,
 * so a value written here reads back into the same fields. The nested read_by entries go to the
 * Moshi adapter for ReadByResponse.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatResponse_DetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatResponse.DetailResponse>() {
    /**
     * The position of each name is the index that selectName returns, and fromJson maps indexes 0
     * to 11 to fields in this same order. Reordering this list without also changing the when
     * branches would put values into the wrong fields.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "status",
            "message",
            "created_by_name",
            "created_by_id",
            "last_modified_time",
            "chat_name_Format",
            "chat_name",
            "shortened_name",
            "read_by",
            "is_event",
            "access"
        )

    /**
     * This single adapter reads and writes all nine string fields.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * MutableList and List are both java.util.List at runtime, so this resolves to the same list
     * type as the declared List.
     */
    private val nullableListOfReadByResponseAdapter =
        moshi.adapter<List<ChatResponse.DetailResponse.ReadByResponse>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                ChatResponse.DetailResponse.ReadByResponse::class.java),
            emptySet(),
            "readBy")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null rather than
     * needing a primitive value.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isEvent")

    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java),
            emptySet(),
            "access"
        )

    /**
     * No key is required. Every local starts as null and stays null unless its key is present, and
     * if a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ChatResponse.DetailResponse {
        var id: String? = null
        var status: String? = null
        var message: String? = null
        var createdByName: String? = null
        var createdById: String? = null
        var lastModifiedTime: String? = null
        var chatNameFormat: String? = null
        var chatName: String? = null
        var shortenedName: String? = null
        var readBy: List<ChatResponse.DetailResponse.ReadByResponse>? = null
        var isEvent: Boolean? = null
        var access: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"id":"a1","is_event":true,"extra":1} gives id "a1" and isEvent
                // true, skips extra, and leaves the other ten fields null.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> createdByName = nullableStringAdapter.fromJson(reader)
                4 -> createdById = nullableStringAdapter.fromJson(reader)
                5 -> lastModifiedTime = nullableStringAdapter.fromJson(reader)
                6 -> chatNameFormat = nullableStringAdapter.fromJson(reader)
                7 -> chatName = nullableStringAdapter.fromJson(reader)
                8 -> shortenedName = nullableStringAdapter.fromJson(reader)
                9 -> readBy = nullableListOfReadByResponseAdapter.fromJson(reader)
                10 -> isEvent = nullableBooleanAdapter.fromJson(reader)
                11 -> access = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its value, including a nested object or array, are
                    // consumed together so the reader stays aligned for the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Nothing is defaulted here. Empty strings and UUIDs are filled in only later, by toDetail
        // or toDetailEntity.
        return ChatResponse.DetailResponse(
            id = id,
            status = status,
            message = message,
            createdByName = createdByName,
            createdById = createdById,
            lastModifiedTime = lastModifiedTime,
            chatNameFormat = chatNameFormat,
            chatName = chatName,
            shortenedName = shortenedName,
            readBy = readBy,
            isEvent = isEvent,
            access = access
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatResponse.DetailResponse?) {
        // A null DetailResponse throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the option-table order, using the exact wire names that fromJson
        // recognizes, including the capital F in chat_name_Format.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("created_by_name")
        nullableStringAdapter.toJson(writer, value_.createdByName)
        writer.name("created_by_id")
        nullableStringAdapter.toJson(writer, value_.createdById)
        writer.name("last_modified_time")
        nullableStringAdapter.toJson(writer, value_.lastModifiedTime)
        writer.name("chat_name_Format")
        nullableStringAdapter.toJson(writer, value_.chatNameFormat)
        writer.name("chat_name")
        nullableStringAdapter.toJson(writer, value_.chatName)
        writer.name("shortened_name")
        nullableStringAdapter.toJson(writer, value_.shortenedName)
        writer.name("read_by")
        nullableListOfReadByResponseAdapter.toJson(writer, value_.readBy)
        writer.name("is_event")
        nullableBooleanAdapter.toJson(writer, value_.isEvent)
        writer.name("access")
        nullableListOfStringAdapter.toJson(writer, value_.access)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the nested type. The 49 only presizes the builder.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("ChatResponse.DetailResponse").append(')')
        }
}
