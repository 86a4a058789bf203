/*
 * Reads and writes DefaultFromECResponse as a JSON object with the integer keys breakTime and
 * workHours, using one nullable Int adapter for both. fromJson accepts the keys in any order,
 * skips unknown ones and leaves absent ones null. toJson writes both keys in a fixed order.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BreakTimeComputationResponse_DefaultFromECResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BreakTimeComputationResponse.DefaultFromECResponse>() {

    /**
     * Position in this list is what selectName returns: 0 for breakTime, 1 for workHours.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("breakTime", "workHours")

    /**
     * The boxed Int type lets a JSON null decode to null instead of failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "breakTime")

    override fun toString(): String =
        "GeneratedJsonAdapter(BreakTimeComputationResponse.DefaultFromECResponse)"

    override fun fromJson(reader: JsonReader): BreakTimeComputationResponse.DefaultFromECResponse {
        reader.beginObject()
        var breakTime: Int? = null
        var workHours: Int? = null
        while (reader.hasNext()) {
            // For example, {"workHours": 8, "extra": 1} gives breakTime null and workHours 8, with
            // extra skipped as an unknown key (-1).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> breakTime = nullableIntAdapter.fromJson(reader)
                1 -> workHours = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BreakTimeComputationResponse.DefaultFromECResponse(
            breakTime = breakTime,
            workHours = workHours
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BreakTimeComputationResponse.DefaultFromECResponse?
    ): Unit {
        // A null value is refused instead of being written as JSON null; wrap the adapter with
        // nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("breakTime")
        nullableIntAdapter.toJson(writer, value_.breakTime)
        writer.name("workHours")
        nullableIntAdapter.toJson(writer, value_.workHours)
        writer.endObject()
    }
}
