/*
 * Converts Attachment to and from a JSON object with three string keys, eight boolean keys and a
 * nested file object. fromJson walks the keys in any order, skips unknown ones, rejects JSON null
 * for any known key and clears one mask bit for each key it sees. A fully populated object goes
 * straight to the constructor. Anything less goes through the reflective Kotlin defaults
 * constructor, cached in constructorRef, so absent keys take Attachment's defaults. The nested
 * file goes to whatever AttachmentBase64File adapter the Moshi instance supplies, and toJson
 * writes every key in one fixed order.
 */
package com.lordazo.features.core.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<Attachment>() {

    /**
     * The position of each key in this list is the index selectName returns; the when branches 0
     * to 10 match it, and so does the mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "url",
        "isCompulsory",
        "withEmbeddedBaseUrl",
        "file",
        "fromAdmin",
        "forReceipt",
        "isReceipt",
        "isRequired",
        "read",
    )

    /**
     * Shared by id, name and url.
     */
    private val stringAdapter = moshi.adapter<String>(
        kotlin.String::class.java, emptySet(), "id"
    )

    /**
     * Shared by all eight boolean fields.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "isCompulsory"
    )

    /**
     * This is resolved through Moshi, so nested objects use whatever adapter Moshi has for
     * AttachmentBase64File.
     */
    private val attachmentBase64FileAdapter = moshi.adapter<AttachmentBase64File>(
        AttachmentBase64File::class.java, emptySet(), "file"
    )

    /**
     * It is filled the first time the defaults path runs and reused afterwards; Volatile publishes
     * it to other threads.
     */
    @Volatile
    private var constructorRef:
            Constructor<Attachment>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"Attachment"})"

    override fun fromJson(reader: JsonReader): Attachment {
        var id: String? = null
        var name: String? = null
        var url: String? = null
        // The booleans start as false, not null, because newInstance unboxes them into primitive
        // boolean parameters; when a key is absent its mask bit stays set, and Attachment's own
        // default replaces this false.
        var isCompulsory: Boolean? = false
        var withEmbeddedBaseUrl: Boolean? = false
        var file: AttachmentBase64File? = null
        var fromAdmin: Boolean? = false
        var forReceipt: Boolean? = false
        var isReceipt: Boolean? = false
        var isRequired: Boolean? = false
        var read: Boolean? = false
        // Bit n is cleared when the key at options index n is read; a repeated key overwrites the
        // value and clears the same bit again.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested objects included, are consumed and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    isCompulsory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCompulsory", "isCompulsory", reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    withEmbeddedBaseUrl = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "withEmbeddedBaseUrl",
                            "withEmbeddedBaseUrl",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // A JSON null here throws; missing keys inside the nested object are handled
                    // by its own adapter.
                    file = attachmentBase64FileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "file_", "file", reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    fromAdmin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fromAdmin", "fromAdmin", reader
                    )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    forReceipt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "forReceipt", "forReceipt", reader
                    )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    isReceipt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isReceipt", "isReceipt", reader
                    )
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    isRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRequired", "isRequired", reader
                    )
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "read", "read", reader
                    )
                    mask = mask and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has bits 0 to 10 cleared, so this matches only when all eleven keys were
        // read, and then the non-null casts cannot fail.
        if (mask == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Attachment(
                id = id as String,
                name = name as String,
                url = url as String,
                isCompulsory = isCompulsory!!,
                withEmbeddedBaseUrl = withEmbeddedBaseUrl!!,
                file = file as AttachmentBase64File,
                fromAdmin = fromAdmin!!,
                forReceipt = forReceipt!!,
                isReceipt = isReceipt!!,
                isRequired = isRequired!!,
                read = read!!,
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<Attachment> = this.constructorRef
            ?: Attachment::class.java.getDeclaredConstructor(
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                AttachmentBase64File::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON with only id and url gives the mask 0xfffffffa, where bit 1 and bits 3 to
        // 10 stay set, so name, the booleans and file take their defaults; the trailing null fills
        // the marker slot.
        return localConstructor.newInstance(
            id,
            name,
            url,
            isCompulsory,
            withEmbeddedBaseUrl,
            file,
            fromAdmin,
            forReceipt,
            isReceipt,
            isRequired,
            read,
            mask, null
        )
    }

    /**
     * Null input throws, so a caller that needs JSON null must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Attachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, including keys whose values equal their defaults, in the
        // same order as options.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("isCompulsory")
        booleanAdapter.toJson(writer, value_.isCompulsory)
        writer.name("withEmbeddedBaseUrl")
        booleanAdapter.toJson(writer, value_.withEmbeddedBaseUrl)
        writer.name("file")
        // The nested object is written by the shared AttachmentBase64File adapter.
        attachmentBase64FileAdapter.toJson(writer, value_.file)
        writer.name("fromAdmin")
        booleanAdapter.toJson(writer, value_.fromAdmin)
        writer.name("forReceipt")
        booleanAdapter.toJson(writer, value_.forReceipt)
        writer.name("isReceipt")
        booleanAdapter.toJson(writer, value_.isReceipt)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.endObject()
    }
}
