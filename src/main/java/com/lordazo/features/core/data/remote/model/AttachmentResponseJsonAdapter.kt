/*
 * Reads and writes AttachmentResponse as a JSON object by hand. The constructor builds a key table
 * and two nullable value adapters from the given Moshi. fromJson walks the object's keys through
 * that table, and fields stay null when their keys are absent. toJson writes the same five keys
 * back in a fixed order. Neither direction fills in defaults; that happens later in toAttachment.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

public class AttachmentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttachmentResponse>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must keep the same order; for example, "attachmentUrl" is index 2 and lands in url.
     */
    private val options: Options = Options.of("_id", "attachmentName",
            "attachmentUrl", "fromAdmin", "isCompulsory")

    /**
     * One string adapter is shared by id, name and url; the last argument only names the property
     * in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Boolean class is used so that a JSON null can be read as null rather than failing
     * as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fromAdmin")

    override fun toString(): String = ("GeneratedJsonAdapter(AttachmentResponse)")

    override fun fromJson(reader: JsonReader): AttachmentResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var url: String? = null
        var fromAdmin: Boolean? = null
        var isCompulsory: Boolean? = null
        while (reader.hasNext()) {
            // Keys are matched against the table without building a String for each one, and a key
            // that appears twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key returns -1, and both its name and its value must be consumed,
                    // or the next loop pass would read the value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
                3 -> fromAdmin = nullableBooleanAdapter.fromJson(reader)
                4 -> isCompulsory = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AttachmentResponse(
            id = id,
            name = name,
            url = url,
            fromAdmin = fromAdmin,
            isCompulsory = isCompulsory,
        )
    }

    /**
     * A null value is rejected outright; null fields inside the object are handed to the nested
     * adapters, and whether their keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AttachmentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("attachmentName")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("attachmentUrl")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("fromAdmin")
        nullableBooleanAdapter.toJson(writer, value.fromAdmin)
        writer.name("isCompulsory")
        nullableBooleanAdapter.toJson(writer, value.isCompulsory)
        writer.endObject()
    }
}
