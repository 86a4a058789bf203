/*
 * Reads and writes one chat room member object with nine keys: eight strings and the boolean
 * allowFendaZa. fromJson matches names through options, stores each value in a local and builds
 * the MemberResponse once the object ends. toJson writes all nine keys back in the order of
 * options. The eight string keys share one nullable String adapter, so they read and fail alike.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatRoomResponse_DetailResponse_MemberResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoomResponse.DetailResponse.MemberResponse>() {
    /**
     * Index 7 is allowFendaZa, the single Boolean; every other index is a String. The branch
     * numbers in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("associateId", "associateName", "profilePicUrl", "chatNameFormat", "chatName", "shortenedName", "jobOrderName", "allowFendaZa", "chatRoomId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "associateId")
    /**
     * The boxed Boolean lets allowFendaZa stay null when the key is missing or set to JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowFendaZa")

    override fun toString(): String = buildString(68) { append("GeneratedJsonAdapter(ChatRoomResponse.DetailResponse.MemberResponse)") }

    /**
     * No key is required: an empty object {} reads as a MemberResponse with all nine fields null.
     */
    override fun fromJson(reader: JsonReader): ChatRoomResponse.DetailResponse.MemberResponse {
        var associateId: String? = null
        var associateName: String? = null
        var profilePicUrl: String? = null
        var chatNameFormat: String? = null
        var chatName: String? = null
        var shortenedName: String? = null
        var jobOrderName: String? = null
        var allowFendaZa: Boolean? = null
        var chatRoomId: String? = null
        reader.beginObject()
        // A key such as "chatRoomId" given twice keeps its second value. A key outside the nine
        // names returns -1 and is skipped together with its value, nested or not.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> associateId = nullableStringAdapter.fromJson(reader)
                1 -> associateName = nullableStringAdapter.fromJson(reader)
                2 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
                3 -> chatNameFormat = nullableStringAdapter.fromJson(reader)
                4 -> chatName = nullableStringAdapter.fromJson(reader)
                5 -> shortenedName = nullableStringAdapter.fromJson(reader)
                6 -> jobOrderName = nullableStringAdapter.fromJson(reader)
                7 -> allowFendaZa = nullableBooleanAdapter.fromJson(reader)
                8 -> chatRoomId = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChatRoomResponse.DetailResponse.MemberResponse(
            associateId = associateId,
            associateName = associateName,
            profilePicUrl = profilePicUrl,
            chatNameFormat = chatNameFormat,
            chatName = chatName,
            shortenedName = shortenedName,
            jobOrderName = jobOrderName,
            allowFendaZa = allowFendaZa,
            chatRoomId = chatRoomId,
        )
    }

    /**
     * Writing a null member throws rather than emitting JSON null; wrap with nullSafe() where that
     * can happen. Each of the nine keys is named even when its value is null, and whether that key
     * then appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ChatRoomResponse.DetailResponse.MemberResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("associateId")
        nullableStringAdapter.toJson(writer, value_.associateId)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePicUrl)
        writer.name("chatNameFormat")
        nullableStringAdapter.toJson(writer, value_.chatNameFormat)
        writer.name("chatName")
        nullableStringAdapter.toJson(writer, value_.chatName)
        writer.name("shortenedName")
        nullableStringAdapter.toJson(writer, value_.shortenedName)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value_.jobOrderName)
        writer.name("allowFendaZa")
        nullableBooleanAdapter.toJson(writer, value_.allowFendaZa)
        writer.name("chatRoomId")
        nullableStringAdapter.toJson(writer, value_.chatRoomId)
        writer.endObject()
    }
}
