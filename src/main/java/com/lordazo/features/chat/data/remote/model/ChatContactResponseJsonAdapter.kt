/*
 * Converts ChatContactResponse to and from a JSON object with the keys "associateList" and
 * "chatGroupAccess", handing each value to an adapter obtained from the Moshi instance given to
 * the constructor. fromJson accepts the keys in any order, keeps the last value when a key
 * repeats, skips unknown keys and leaves missing ones null. toJson names both keys in a fixed
 * order.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatContactResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatContactResponse>() {
    /**
     * The position of each name here is the index selectName returns, so "associateList" is 0 and
     * "chatGroupAccess" is 1; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("associateList",
        "chatGroupAccess")

    /**
     * The parameterized List type lets Moshi resolve a list adapter whose elements are parsed by
     * whatever adapter it holds for DetailResponse.
     */
    private val nullableListOfDetailResponseAdapter: JsonAdapter<List<ChatContactResponse.DetailResponse>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
        ChatContactResponse.DetailResponse::class.java), emptySet(), "associateList")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null instead of
     * failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "chatGroupAccess")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(ChatContactResponse)") }

    override fun fromJson(reader: JsonReader): ChatContactResponse {
        var associateList: List<ChatContactResponse.DetailResponse>? = null
        var chatGroupAccess: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) { 
            0 -> {
            associateList = nullableListOfDetailResponseAdapter.fromJson(reader)
        }
            1 -> {
            chatGroupAccess = nullableBooleanAdapter.fromJson(reader)
        }
            -1 -> {
            // Unknown keys are dropped together with their whole value, nested objects included,
            // so extra server fields do not break parsing.
            reader.skipName()
            reader.skipValue()
        }
        }
        }
        reader.endObject()
        // Absent keys stay null, so {"chatGroupAccess":true} yields associateList = null.
        return ChatContactResponse(
            associateList,
            chatGroupAccess
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatContactResponse?) {
        // A null top-level value is rejected here rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("associateList")
        nullableListOfDetailResponseAdapter.toJson(writer, value_.associateList)
        writer.name("chatGroupAccess")
        nullableBooleanAdapter.toJson(writer, value_.chatGroupAccess)
        writer.endObject()
    }
}
