/*
 * Converts ChatProfileResponse to and from a JSON object with six string keys, each of which
 * matches its property name. fromJson reads the keys in any order through a single nullable String
 * adapter, skips unknown keys and leaves missing ones null. toJson names all six keys in the same
 * order as the constructor.
 */
package com.lordazo.features.chat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatProfileResponse>() {
    /**
     * selectName returns each name's index in this list, from 0 for "profilePicUrl" to 5 for
     * "chatName", and the when in fromJson is keyed on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profilePicUrl",
        "associateName", "jobOrderName", "chatNameFormat", "shortenedName", "chatName")

    /**
     * A single String? adapter is reused for all six fields, and JSON null is accepted for any of
     * them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "profilePicUrl")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(ChatProfileResponse)") }

    override fun fromJson(reader: JsonReader): ChatProfileResponse {
        // The locals start as null, so a missing key produces a null property, and a repeated key
        // keeps its last value.
        var profilePicUrl: String? = null
        var associateName: String? = null
        var jobOrderName: String? = null
        var chatNameFormat: String? = null
        var shortenedName: String? = null
        var chatName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) { 
            0 -> {
            profilePicUrl = nullableStringAdapter.fromJson(reader)
        }
            1 -> {
            associateName = nullableStringAdapter.fromJson(reader)
        }
            2 -> {
            jobOrderName = nullableStringAdapter.fromJson(reader)
        }
            3 -> {
            chatNameFormat = nullableStringAdapter.fromJson(reader)
        }
            4 -> {
            shortenedName = nullableStringAdapter.fromJson(reader)
        }
            5 -> {
            chatName = nullableStringAdapter.fromJson(reader)
        }
            -1 -> {
            // A key not in options returns -1; its name and whole value are skipped so that
            // unexpected fields are ignored.
            reader.skipName()
            reader.skipValue()
        }
        }
        }
        reader.endObject()
        // The values are passed positionally, so this order must match the ChatProfileResponse
        // constructor.
        return ChatProfileResponse(
            profilePicUrl,
            associateName,
            jobOrderName,
            chatNameFormat,
            shortenedName,
            chatName
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatProfileResponse?) {
        // Null input is refused with an exception instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys are written in the same order as the options list.
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePicUrl)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value_.jobOrderName)
        writer.name("chatNameFormat")
        nullableStringAdapter.toJson(writer, value_.chatNameFormat)
        writer.name("shortenedName")
        nullableStringAdapter.toJson(writer, value_.shortenedName)
        writer.name("chatName")
        nullableStringAdapter.toJson(writer, value_.chatName)
        writer.endObject()
    }
}
