/*
 * Converts ChatProfileRequest to and from a JSON object with the keys associateId, clientManagerId
 * and chatName. Reading decodes each known key through one shared nullable-string adapter and
 * clears that key's bit in a mask. If every key appeared, the public constructor is called;
 * otherwise a reflected default-argument constructor gets the mask so Kotlin applies the declared
 * defaults. Writing always emits the three keys in a fixed order.
 */
package com.lordazo.features.chat.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChatProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChatProfileRequest>() {
    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("associateId", "clientManagerId", "chatName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "associateId")

    @Volatile
    private var constructorRef: Constructor<ChatProfileRequest>? = null

    public override fun fromJson(reader: JsonReader): ChatProfileRequest {
        reader.beginObject()
        var associateId: String? = null
        var clientManagerId: String? = null
        var chatName: String? = null
        // Each bit still set in mask0 marks a property left to its default value.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key outside the options gives -1, and both its name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    associateId = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so an explicit null
                    // counts as supplied.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    clientManagerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    chatName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so every key was seen; with only chatName
        // present the mask is -1 and not 4, which is -5, and the reflective path runs instead.
        if (mask0 == -8) {
            return ChatProfileRequest(associateId, clientManagerId, chatName)
        }
        // The constructor is looked up only on the first call and then kept in the volatile field;
        // concurrent first calls may each look it up, and the later call's store is the one kept.
        val localConstructor: Constructor<ChatProfileRequest> = this.constructorRef
            ?: ChatProfileRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask marks which parameters take their defaults, and the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(associateId, clientManagerId, chatName, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: ChatProfileRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("associateId")
        nullableStringAdapter.toJson(writer, value_.associateId)
        writer.name("clientManagerId")
        nullableStringAdapter.toJson(writer, value_.clientManagerId)
        writer.name("chatName")
        nullableStringAdapter.toJson(writer, value_.chatName)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("ChatProfileRequest").append(')')
    }

}
