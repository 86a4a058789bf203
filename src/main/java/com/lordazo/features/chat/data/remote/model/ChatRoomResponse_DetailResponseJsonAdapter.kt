/*
 * Reads and writes one chat room entry: twelve keys mapped to nullable strings, booleans, an int,
 * a list of member objects and a list of strings. fromJson fills one local per key while walking
 * the object, and builds the DetailResponse only after endObject. toJson writes the same keys in
 * the order of options, putting id back under "_id". Adapters are shared by type: one String
 * adapter covers id, lastMessage, lastModifiedTime, groupName and groupProfilePicUrl, and one
 * Boolean adapter covers all four flags.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatRoomResponse_DetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoomResponse.DetailResponse>() {
    /**
     * These positions are the branch numbers in fromJson: 0 is "_id", 4 is "unreadMessages" and 11
     * is "autoRemoveDeactivated". A new key must be appended here and given both a fromJson branch
     * and a toJson writer call.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "isMultiParticipants", "members", "lastMessage", "unreadMessages", "lastModifiedTime", "groupName", "groupAdmins", "groupProfilePicUrl", "isGroup", "autoAddNewJoiner", "autoRemoveDeactivated")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Boolean::class.javaObjectType selects the boxed java.lang.Boolean, so a flag can read as
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMultiParticipants")
    /**
     * Each member object in the array is read by the adapter the Moshi instance holds for
     * MemberResponse. An empty array gives an empty list; JSON null gives null.
     */
    private val nullableListOfMemberResponseAdapter: JsonAdapter<List<ChatRoomResponse.DetailResponse.MemberResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChatRoomResponse.DetailResponse.MemberResponse::class.java), emptySet(), "members")
    /**
     * unreadMessages is the only numeric field. It uses the boxed Integer, so a missing or null
     * count stays null here and does not become 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadMessages")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "groupAdmins")

    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(ChatRoomResponse.DetailResponse)") }

    override fun fromJson(reader: JsonReader): ChatRoomResponse.DetailResponse {
        // Each local starts null and is set only when its key appears, so an absent key and an
        // explicit JSON null both end as a null field.
        var id: String? = null
        var isMultiParticipants: Boolean? = null
        var members: List<ChatRoomResponse.DetailResponse.MemberResponse>? = null
        var lastMessage: String? = null
        var unreadMessages: Int? = null
        var lastModifiedTime: String? = null
        var groupName: String? = null
        var groupAdmins: List<String>? = null
        var groupProfilePicUrl: String? = null
        var isGroup: Boolean? = null
        var autoAddNewJoiner: Boolean? = null
        var autoRemoveDeactivated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is dropped with skipName and skipValue, which skip a
            // nested object or array whole. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> isMultiParticipants = nullableBooleanAdapter.fromJson(reader)
                2 -> members = nullableListOfMemberResponseAdapter.fromJson(reader)
                3 -> lastMessage = nullableStringAdapter.fromJson(reader)
                4 -> unreadMessages = nullableIntAdapter.fromJson(reader)
                5 -> lastModifiedTime = nullableStringAdapter.fromJson(reader)
                6 -> groupName = nullableStringAdapter.fromJson(reader)
                7 -> groupAdmins = nullableListOfStringAdapter.fromJson(reader)
                8 -> groupProfilePicUrl = nullableStringAdapter.fromJson(reader)
                9 -> isGroup = nullableBooleanAdapter.fromJson(reader)
                10 -> autoAddNewJoiner = nullableBooleanAdapter.fromJson(reader)
                11 -> autoRemoveDeactivated = nullableBooleanAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ChatRoomResponse.DetailResponse(
            id = id,
            isMultiParticipants = isMultiParticipants,
            members = members,
            lastMessage = lastMessage,
            unreadMessages = unreadMessages,
            lastModifiedTime = lastModifiedTime,
            groupName = groupName,
            groupAdmins = groupAdmins,
            groupProfilePicUrl = groupProfilePicUrl,
            isGroup = isGroup,
            autoAddNewJoiner = autoAddNewJoiner,
            autoRemoveDeactivated = autoRemoveDeactivated,
        )
    }

    /**
     * A null value throws, so callers that may pass null must wrap this adapter with nullSafe().
     * Null fields still go to the value adapters. A JsonWriter left with serializeNulls off drops
     * those keys, so a room with only id set writes just "_id".
     */
    override fun toJson(writer: JsonWriter, value_: ChatRoomResponse.DetailResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isMultiParticipants")
        nullableBooleanAdapter.toJson(writer, value_.isMultiParticipants)
        writer.name("members")
        nullableListOfMemberResponseAdapter.toJson(writer, value_.members)
        writer.name("lastMessage")
        nullableStringAdapter.toJson(writer, value_.lastMessage)
        writer.name("unreadMessages")
        nullableIntAdapter.toJson(writer, value_.unreadMessages)
        writer.name("lastModifiedTime")
        nullableStringAdapter.toJson(writer, value_.lastModifiedTime)
        writer.name("groupName")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.name("groupAdmins")
        nullableListOfStringAdapter.toJson(writer, value_.groupAdmins)
        writer.name("groupProfilePicUrl")
        nullableStringAdapter.toJson(writer, value_.groupProfilePicUrl)
        writer.name("isGroup")
        nullableBooleanAdapter.toJson(writer, value_.isGroup)
        writer.name("autoAddNewJoiner")
        nullableBooleanAdapter.toJson(writer, value_.autoAddNewJoiner)
        writer.name("autoRemoveDeactivated")
        nullableBooleanAdapter.toJson(writer, value_.autoRemoveDeactivated)
        writer.endObject()
    }
}
