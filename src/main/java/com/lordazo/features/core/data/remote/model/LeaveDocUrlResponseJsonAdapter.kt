/*
 * Reads and writes LeaveDocUrlResponse as a JSON object with the keys docType and url, which have
 * the same names as its properties. Both fields share one nullable String adapter. The options
 * table must list the keys in the order that the when branches in fromJson expect.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LeaveDocUrlResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaveDocUrlResponse>() {
    /**
     * Index 0 is docType and index 1 is url. These indexes are what selectName hands to the when
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("docType", "url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "docType"
    )

    /**
     * A null value is rejected with an exception, so nullable uses need nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveDocUrlResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("docType")
        nullableStringAdapter.toJson(writer, value_.docType)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(LeaveDocUrlResponse)") }
    }

    /**
     * Unknown keys are skipped, so extra server fields do not fail parsing. Missing keys leave
     * null. For {"url":"u"}, the result is docType null and url "u".
     */
    override fun fromJson(reader: JsonReader): LeaveDocUrlResponse {
        reader.beginObject()
        var docType: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            val option = reader.selectName(options)
            when (option) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> docType = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return LeaveDocUrlResponse(docType, url)
    }
}
