/*
 * Converts AttachmentBase64File to and from a JSON object with the keys extension, file, mime and
 * name. fromJson accepts the keys in any order, skips unknown ones and rejects JSON null, and it
 * records in a bit mask which keys it saw. When all four keys arrive it calls the constructor
 * directly. Otherwise it calls the Kotlin defaults constructor through reflection, so missing keys
 * take the class defaults. toJson always writes all four keys.
 */
package com.lordazo.features.core.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentBase64FileJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttachmentBase64File>() {

    /**
     * The position of each key here is the index selectName returns, and it must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "extension",
        "file",
        "mime",
        "name"
    )

    /**
     * One String adapter serves all four fields.
     */
    private val stringAdapter = moshi.adapter<String>(
        kotlin.String::class.java,
        emptySet(),
        "extension"
    )

    /**
     * The reflective constructor is looked up the first time it is needed and then reused;
     * Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef:
            Constructor<AttachmentBase64File>? = null


    override fun toString(): String =
        "GeneratedJsonAdapter(${"AttachmentBase64File"})"

    override fun fromJson(reader: JsonReader): AttachmentBase64File {
        var extension: String? = null
        var file: String? = null
        var mime: String? = null
        var name: String? = null
        // The mask starts with every bit set, and reading a key clears that key's bit, so a bit
        // still set means the parameter takes its default; a repeated key overwrites the earlier
        // value.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    extension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "extension", "extension", reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    file = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "file_", "file", reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mime", "mime", reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // This equals the mask only when bits 0 to 3 are all cleared, that is, when every key was
        // present, so the casts below cannot fail.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AttachmentBase64File(
                extension = extension as String,
                file = file as String,
                mime = mime as String,
                name = name as String
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<AttachmentBase64File> =
            this.constructorRef
                ?: AttachmentBase64File::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Example: JSON with only extension and name leaves the mask at 0xfffffff6, so the bits
        // for file and mime stay set and those two take the class defaults; the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            extension,
            file,
            mime,
            name,
            mask, null
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AttachmentBase64File?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("extension")
        stringAdapter.toJson(writer, value_.extension)
        writer.name("file")
        stringAdapter.toJson(writer, value_.file)
        writer.name("mime")
        stringAdapter.toJson(writer, value_.mime)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
