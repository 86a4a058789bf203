/*
 * Converts AttachmentRequest objects to and from JSON objects whose six keys match its properties,
 * reading and writing every value through one nullable String adapter and one nullable Boolean
 * adapter. fromJson records in a bit mask which keys were present. It uses that mask to choose
 * between calling the constructor directly and calling, by reflection, the constructor that fills
 * in defaults for absent keys. That reflected constructor is looked up once and kept in a shared
 * field, and toJson writes the same six keys in a fixed order.
 */
package com.lordazo.features.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentRequest>() {
    /**
     * Order matters: selectName returns the index of the matched name in this list, and the when
     * branches in fromJson depend on these exact positions.
     */
    private val options = JsonReader.Options.of("_id", "extension", "file", "mime", "name",
            "isCompulsory")

    /**
     * Shared by all five String keys in both directions; the trailing name only describes the
     * property to Moshi.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet(), "_id")

    /**
     * javaObjectType gives the boxed java.lang.Boolean, so a JSON null can be read and written as
     * a Kotlin null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isCompulsory")

    @Volatile
    private var constructorRef: Constructor<AttachmentRequest>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AttachmentRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AttachmentRequest {
        var _id: String? = null
        var extension: String? = null
        var file: String? = null
        var mime: String? = null
        var name: String? = null
        var isCompulsory: Boolean? = null
        // Starts with all 32 bits set, and each key read clears its own bit (bit 0 for _id through
        // bit 5 for isCompulsory), so a low bit still set means that key was absent. An explicit
        // JSON null still clears the bit, so it overrides any default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    _id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    extension = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    file = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    mime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    isCompulsory = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys were present.
        // Example: if only _id and name arrive, bits 0 and 4 are cleared, mask0 becomes
        // 0xffffffee, and the else branch runs.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AttachmentRequest(
                    _id = _id,
                    extension = extension,
                    file = file,
                    mime = mime,
                    name = name,
                    isCompulsory = isCompulsory)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: AttachmentRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed as the extra Int, and its set bits (1, 2, 3 and 5 in that
            // example) make those parameters take their declared defaults; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                    _id,
                    extension,
                    file,
                    mime,
                    name,
                    isCompulsory,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentRequest?) {
        // A null value is refused here, so callers must wrap this adapter with nullSafe() to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are always written; whether a null value actually appears depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_._id)
        writer.name("extension")
        nullableStringAdapter.toJson(writer, value_.extension)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value_.file)
        writer.name("mime")
        nullableStringAdapter.toJson(writer, value_.mime)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("isCompulsory")
        nullableBooleanAdapter.toJson(writer, value_.isCompulsory)
        writer.endObject()
    }
}
