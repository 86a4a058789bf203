package com.lordazo.features.chat.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatSyncReadByRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatSyncReadByRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatRoomId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chatRoomId")

    @Volatile
    private var constructorRef: Constructor<ChatSyncReadByRequest>? = null

    /**
     * Capacity 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChatSyncReadByRequest").append(')') }

    /**
     * With one property, the mask is set outright rather than cleared bit by bit. 0xfffffffe is -1
     * with bit 0 cleared, which is -2.
     */
    override fun fromJson(reader: JsonReader): ChatSyncReadByRequest {
        var chatRoomId: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatRoomId = nullableStringAdapter.fromJson(reader)
                    mask = 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means chatRoomId appeared, even as null. Otherwise the constructor below gives
        // it its default.
        if (mask == 0xfffffffe.toInt()) {
            return ChatSyncReadByRequest(
                chatRoomId = chatRoomId
            )
        } else {
            // The property was absent: the synthetic constructor fills it with its default.
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters are the String property, the Int mask and then the marker, in
                // that order.
                constructorRef = ChatSyncReadByRequest::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(chatRoomId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatSyncReadByRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chatRoomId")
        nullableStringAdapter.toJson(writer, value_.chatRoomId)
        writer.endObject()
    }
}
