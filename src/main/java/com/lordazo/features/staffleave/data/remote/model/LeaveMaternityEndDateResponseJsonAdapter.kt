/*
 * Converts a single-field JSON object, keyed "endDate", into a LeaveMaternityEndDateResponse and
 * back. The string adapter is built once from the Moshi instance and is used in both directions.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaveMaternityEndDateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaveMaternityEndDateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("endDate")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endDate")

    /**
     * The capacity of 51 is 20 for "GeneratedJsonAdapter", 29 for "LeaveMaternityEndDateResponse"
     * and 2 for the parentheses.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter").append('(')
            .append("LeaveMaternityEndDateResponse").append(')')
    }

    /**
     * If "endDate" is absent the result holds null, which toLeaveMaternityEndDate later turns into
     * an empty string. Any other key is skipped together with its value.
     */
    override fun fromJson(reader: JsonReader): LeaveMaternityEndDateResponse {
        reader.beginObject()
        var endDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> endDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeaveMaternityEndDateResponse(
            endDate = endDate,
        )
    }

    /**
     * A null value throws instead of producing JSON null; a nullable caller must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LeaveMaternityEndDateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
