/*
 * Converts the one-field error entry of an assign-shift response to and from JSON. The only key it
 * knows is `error`, and it skips any other key with its value.
 */
package com.lordazo.features.quararix.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ManagerAssignShiftResponse_ShiftErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ManagerAssignShiftResponse.ShiftErrorResponse>() {
    private val options = JsonReader.Options.of(
        "error",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "error")

    /**
     * The capacity 67 equals the length of the adapter name, which includes the outer class.
     */
    override fun toString(): String =
        buildString(67) { append("GeneratedJsonAdapter(ManagerAssignShiftResponse.ShiftErrorResponse)") }

    /**
     * An object without an `error` key gives an error of null, and `toShiftError` turns that into
     * an empty string.
     */
    override fun fromJson(reader: JsonReader): ManagerAssignShiftResponse.ShiftErrorResponse {
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManagerAssignShiftResponse.ShiftErrorResponse(error)
    }

    /**
     * A null `error` is written as JSON null, or left out entirely if the writer drops nulls.
     */
    override fun toJson(writer: JsonWriter, value: ManagerAssignShiftResponse.ShiftErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
