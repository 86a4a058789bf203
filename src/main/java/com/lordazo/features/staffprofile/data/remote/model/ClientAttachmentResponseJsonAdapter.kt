/*
 * Converts between JSON objects and ClientAttachmentResponse. fromJson reads the keys
 * attachmentId, read and clientId in any order, keeps each value in a local variable and builds
 * the response at the end. toJson writes the same three keys back in a fixed order. Both
 * directions share one String adapter and one Boolean adapter, which the Moshi instance supplies
 * when the adapter is constructed.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientAttachmentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientAttachmentResponse>() {
    /**
     * The position of each name is the index selectName returns, so cases 0, 1 and 2 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("attachmentId", "read", "clientId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "attachmentId",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "read",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ClientAttachmentResponse)"

    override fun fromJson(reader: JsonReader): ClientAttachmentResponse {
        reader.beginObject()
        var attachmentId: String? = null
        var read: Boolean? = null
        var clientId: String? = null
        // A key that never appears leaves its variable null; a repeated key is read again and the
        // later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1; the name and the value are both skipped so the reader
                    // lands on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> attachmentId = nullableStringAdapter.fromJson(reader)
                1 -> read = nullableBooleanAdapter.fromJson(reader)
                2 -> clientId = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so the response is built only after the whole object has
        // been read.
        reader.endObject()
        return ClientAttachmentResponse(
            attachmentId = attachmentId,
            read = read,
            clientId = clientId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClientAttachmentResponse?,
    ) {
        // A null response is rejected rather than written as JSON null; the nullSafe() wrapper
        // covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentId")
        nullableStringAdapter.toJson(writer, value_.attachmentId)
        writer.name("read")
        nullableBooleanAdapter.toJson(writer, value_.read)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }
}
