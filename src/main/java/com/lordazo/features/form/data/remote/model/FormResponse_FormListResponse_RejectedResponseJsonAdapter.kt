/*
 * Reads and writes the JSON object for a RejectedResponse through Moshi. fromJson matches each key
 * against a fixed option list, decodes the two known fields with one shared nullable String
 * adapter and skips any other key. toJson writes both fields back in a fixed order.
 */
package com.lordazo.features.form.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FormResponse_FormListResponse_RejectedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FormResponse.FormListResponse.RejectedResponse>() {
    /**
     * selectName returns the index in this list: 0 for rejecterId, 1 for rejectTime and -1 for any
     * other key. The branches in fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("rejecterId", "rejectTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rejecterId")

    override fun toString(): String = buildString(68) { append("GeneratedJsonAdapter(").append("FormResponse.FormListResponse.RejectedResponse").append(')') }

    override fun fromJson(reader: JsonReader): FormResponse.FormListResponse.RejectedResponse {
        // Both start null, so a key missing from the JSON leaves that field null in the result.
        var rejecterId: String? = null
        var rejectTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rejecterId = this.nullableStringAdapter.fromJson(reader)
                1 -> rejectTime = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skips both the name and its value so the reader stays on the next key. For
                    // example, {"rejecterId":"a","note":1} yields rejecterId a and rejectTime
                    // null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormResponse.FormListResponse.RejectedResponse(rejecterId, rejectTime)
    }

    override fun toJson(writer: JsonWriter, value_: FormResponse.FormListResponse.RejectedResponse?) {
        if (value_ == null) {
            // A null top-level value is refused instead of being written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rejecterId")
        this.nullableStringAdapter.toJson(writer, value_.rejecterId)
        writer.name("rejectTime")
        this.nullableStringAdapter.toJson(writer, value_.rejectTime)
        writer.endObject()
    }
}
