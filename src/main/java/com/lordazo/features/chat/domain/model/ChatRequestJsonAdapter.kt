/*
 * Converts ChatRequest to and from a JSON object with the keys chatRoomId and message, using one
 * shared nullable-string adapter for both values. While reading, each recognised key clears one
 * bit of a mask and unknown keys are skipped. When both keys appeared, the public constructor is
 * used; otherwise a default-argument constructor found by reflection receives the mask and is
 * cached for later calls.
 */
package com.lordazo.features.chat.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChatRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRequest>() {
    /**
     * Index 0 is chatRoomId and 1 is message, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatRoomId", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chatRoomId")

    @Volatile
    private var constructorRef: Constructor<ChatRequest>? = null

    public override fun fromJson(reader: JsonReader): ChatRequest {
        reader.beginObject()
        var chatRoomId: String? = null
        var message: String? = null
        // Each bit still set in mask0 marks a property left to its default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatRoomId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // This clear runs even when the value is JSON null, so null still counts as
                    // present.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with its two low bits cleared; with only message present the mask is -1 and not
        // 2, which is -3, so the reflective constructor is used.
        if (mask0 == -4) {
            return ChatRequest(chatRoomId, message)
        }
        // The constructor is cached after the first lookup; its parameters are the two strings,
        // the int mask and the marker type.
        val localConstructor: Constructor<ChatRequest> = this.constructorRef
            ?: ChatRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(chatRoomId, message, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: ChatRequest?): Unit {
        // A null request is rejected here; writing one needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatRoomId")
        nullableStringAdapter.toJson(writer, value_.chatRoomId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("ChatRequest").append(')')
    }

}
