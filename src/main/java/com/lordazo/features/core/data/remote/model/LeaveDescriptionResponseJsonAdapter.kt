/*
 * Reads and writes LeaveDescriptionResponse as a JSON object, mapping descriptionName to label and
 * description to description. One nullable String adapter handles both values. The options table
 * and the when branches in fromJson must keep the same key order.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LeaveDescriptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaveDescriptionResponse>() {
    /**
     * selectName returns 0 for descriptionName and 1 for description. Any other key returns -1,
     * and that key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("descriptionName", "description")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label"
    )

    /**
     * Passing null throws, so nullable uses must go through nullSafe. The keys are always written
     * in the order descriptionName, then description.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveDescriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("descriptionName")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) { append("GeneratedJsonAdapter(LeaveDescriptionResponse)") }
    }

    /**
     * Both locals start as null, so an absent key produces a null property. A JSON null also
     * yields null through the nullable adapter. For a repeated key, the last value read is kept.
     */
    override fun fromJson(reader: JsonReader): LeaveDescriptionResponse {
        reader.beginObject()
        var label: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            val option = reader.selectName(options)
            when (option) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return LeaveDescriptionResponse(label, description)
    }
}
