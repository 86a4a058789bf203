/*
 * Reads and writes ClientResponse as a JSON object through Moshi's streaming reader and writer.
 * Field values go to three delegate adapters built once from the supplied Moshi instance. One
 * adapter is shared by the three string fields, one handles the nested legal disclaimer and one
 * handles the attachment list. Decoding matches keys against a fixed name table, and encoding
 * emits the same five keys in table order.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClientResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientResponse>() {
    /**
     * Each name's position is the index that selectName returns and that the when branches below
     * test, so "_id" at 0 fills id; reordering this list without renumbering the branches would
     * send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "clientName", "legalDisclaimer", "attachments", "weekStarting")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableLegalDisclaimerResponseAdapter: JsonAdapter<ClientResponse.LegalDisclaimerResponse?> = moshi.adapter(ClientResponse.LegalDisclaimerResponse::class.java, emptySet(), "legalDisclaimer")

    /**
     * The list adapter is looked up by the parameterized type List<AttachmentResponse>, so each
     * element is decoded by whatever adapter Moshi holds for AttachmentResponse.
     */
    private val nullableListOfAttachmentResponseAdapter: JsonAdapter<List<AttachmentResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentResponse::class.java), emptySet(), "attachments")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ClientResponse)") }

    override fun fromJson(reader: JsonReader): ClientResponse {
        reader.beginObject()
        var id: String? = null
        var clientName: String? = null
        var legalDisclaimer: ClientResponse.LegalDisclaimerResponse? = null
        var attachments: List<AttachmentResponse>? = null
        var weekStarting: String? = null
        while (reader.hasNext()) {
            // A name not in the table yields -1, and both the name and its whole value, nested
            // objects included, are skipped so the reader lands on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> clientName = nullableStringAdapter.fromJson(reader)
                2 -> legalDisclaimer = nullableLegalDisclaimerResponseAdapter.fromJson(reader)
                3 -> attachments = nullableListOfAttachmentResponseAdapter.fromJson(reader)
                4 -> weekStarting = nullableStringAdapter.fromJson(reader)
            } 
        }
        reader.endObject()
        // Keys absent from the input leave their local at null, so {"clientName":"A"} produces a
        // ClientResponse whose other four fields are null; a repeated key keeps its last value.
        return ClientResponse(id = id, clientName = clientName, legalDisclaimer = legalDisclaimer, attachments = attachments, weekStarting = weekStarting)
    }

    override fun toJson(writer: JsonWriter, value_: ClientResponse?) {
        if (value_ == null) {
            // Only a non-null ClientResponse can be written; callers that may pass null need the
            // nullSafe() wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value_.clientName)
        writer.name("legalDisclaimer")
        nullableLegalDisclaimerResponseAdapter.toJson(writer, value_.legalDisclaimer)
        writer.name("attachments")
        nullableListOfAttachmentResponseAdapter.toJson(writer, value_.attachments)
        writer.name("weekStarting")
        nullableStringAdapter.toJson(writer, value_.weekStarting)
        writer.endObject()
    }
}
