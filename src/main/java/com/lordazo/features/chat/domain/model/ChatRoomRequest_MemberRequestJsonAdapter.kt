package com.lordazo.features.chat.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Handles the nested member objects, each with associateId and associateName. Unknown names are
 * skipped.
 */
class ChatRoomRequest_MemberRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatRoomRequest.MemberRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("associateId","associateName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "associateId")

    @Volatile
    private var constructorRef: Constructor<ChatRoomRequest.MemberRequest>? = null

    /**
     * Capacity 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ChatRoomRequest.MemberRequest").append(')') }

    override fun fromJson(reader: JsonReader): ChatRoomRequest.MemberRequest {
        var associateId: String? = null
        var associateName: String? = null
        // Bit 0 marks associateId as present and bit 1 marks associateName. A JSON null still
        // counts as present.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    associateId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    associateName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are clear. If only associateId came, mask is -2 and the constructor
        // below supplies the default for associateName.
        if (mask == -4) {
            return ChatRoomRequest.MemberRequest(
                associateId = associateId,
                associateName = associateName
            )
        } else {
            // Some properties were absent: the synthetic constructor fills them with defaults per mask bit.
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters must match the two MemberRequest properties in order, followed by
                // the Int mask and the marker.
                constructorRef = ChatRoomRequest.MemberRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(associateId, associateName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoomRequest.MemberRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("associateId")
        nullableStringAdapter.toJson(writer, value_.associateId)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.endObject()
    }
}
