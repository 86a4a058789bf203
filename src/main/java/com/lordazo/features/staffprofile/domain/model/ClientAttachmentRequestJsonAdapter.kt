/*
 * Converts ClientAttachmentRequest to and from a JSON object with the keys clientId and
 * attachmentId, reading both through one shared nullable string adapter. On reading, an absent key
 * or an explicit JSON null both leave that field null, and unknown keys are dropped. On writing,
 * both fields go to the writer in a fixed order, null values included.
 */
package com.lordazo.features.staffprofile.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientAttachmentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientAttachmentRequest>() {
    /**
     * The position of each key is what selectName returns: 0 for clientId, 1 for attachmentId, and
     * -1 for any other name.
     */
    private val options = JsonReader.Options.of("clientId", "attachmentId")

    /**
     * One nullable adapter serves both fields; the name argument does not limit it to clientId.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(
            String::class.javaObjectType,
            emptySet(),
            "clientId",
        )

    override fun fromJson(reader: JsonReader): ClientAttachmentRequest {
        reader.beginObject()
        var clientId: String? = null
        var attachmentId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientId = nullableStringAdapter.fromJson(reader)
                1 -> attachmentId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name and its whole value are consumed together so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ClientAttachmentRequest(
            clientId = clientId,
            attachmentId = attachmentId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClientAttachmentRequest?,
    ) {
        // A null request is refused rather than written as JSON null; wrapping the adapter in
        // nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)

        writer.name("attachmentId")
        nullableStringAdapter.toJson(writer, value_.attachmentId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClientAttachmentRequest)"
}
