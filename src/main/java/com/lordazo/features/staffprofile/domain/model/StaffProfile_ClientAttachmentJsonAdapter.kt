/*
 * Reads and writes StaffProfile.ClientAttachment as a JSON object with attachmentId, read and
 * clientId. Every property is required. fromJson fails with unexpectedNull when a key holds null
 * and with missingProperty when a key never appears, so the constructor is reached only with all
 * three values. Unknown keys are skipped, and toJson writes the three keys in a fixed order.
 */
package com.lordazo.features.staffprofile.domain.model

import com.lordazo.features.staffprofile.domain.model.StaffProfile.ClientAttachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StaffProfile_ClientAttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientAttachment>() {
    /**
     * Key positions 0, 1 and 2 select the matching branches in fromJson.
     */
    private val options = JsonReader.Options.of("attachmentId", "read", "clientId")

    private val stringAdapter = moshi.adapter<String>(
        String::class.javaObjectType, emptySet(), "attachmentId"
    )
    /**
     * A separate adapter for the Boolean property read; the strings share stringAdapter.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "read"
    )

    override fun fromJson(reader: JsonReader): ClientAttachment {
        reader.beginObject()
        var attachmentId: String? = null
        var read: Boolean? = null
        var clientId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key simply overwrites the earlier value, because each branch
                // reassigns its local.
                0 -> attachmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentId", "attachmentId", reader)
                1 -> read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
                2 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Report properly if any properties are missing.
        attachmentId ?: throw Util.missingProperty("attachmentId", "attachmentId", reader)
        // These checks run after endObject, so the whole object is consumed first; with several
        // keys missing, only the first in the order attachmentId, read, clientId is reported.
        read ?: throw Util.missingProperty("read", "read", reader)
        clientId ?: throw Util.missingProperty("clientId", "clientId", reader)

        // The elvis checks above smart-cast all three locals to non-null here.
        return ClientAttachment(
            attachmentId = attachmentId,
            read = read,
            clientId = clientId
        )
    }

    /**
     * A null attachment is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ClientAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentId")
        stringAdapter.toJson(writer, value_.attachmentId)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StaffProfile.ClientAttachment)"
}
