/*
 * Reads and writes the nested LegalDisclaimerResponse object with the same streaming pattern as
 * the ClientResponse adapter, sharing one string adapter from the Moshi instance between its two
 * fields.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientResponse_LegalDisclaimerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientResponse.LegalDisclaimerResponse>() {
    /**
     * Index 0 is "disclaimer" and 1 is "type", matching the when branches below, so the two lists
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("disclaimer", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "disclaimer")

    override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(ClientResponse.LegalDisclaimerResponse)") }

    override fun fromJson(reader: JsonReader): ClientResponse.LegalDisclaimerResponse {
        reader.beginObject()
        var disclaimer: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            // Keys outside the table return -1, and their name and full value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> disclaimer = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
            } 
        }
        reader.endObject()
        // Either field stays null when its key is absent, e.g. {"type":"x"} gives disclaimer null
        // and type "x".
        return ClientResponse.LegalDisclaimerResponse(disclaimer = disclaimer, type = type)
    }

    override fun toJson(writer: JsonWriter, value_: ClientResponse.LegalDisclaimerResponse?) {
        // A null value throws rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disclaimer")
        nullableStringAdapter.toJson(writer, value_.disclaimer)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
