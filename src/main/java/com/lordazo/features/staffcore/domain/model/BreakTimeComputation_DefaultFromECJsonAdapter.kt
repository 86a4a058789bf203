/*
 * Converts BreakTimeComputation.DefaultFromEC to and from a JSON object that holds two integers,
 * breakTime and workHours. One Int adapter from Moshi reads and writes both fields. fromJson
 * collects each value into a nullable local, skips unknown keys, and builds the object after the
 * closing brace. toJson writes breakTime, then workHours.
 */
package com.lordazo.features.staffcore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BreakTimeComputation_DefaultFromECJsonAdapter(moshi: Moshi) : JsonAdapter<BreakTimeComputation.DefaultFromEC>() {
    private val options: JsonReader.Options = JsonReader.Options.of("breakTime", "workHours")

    /**
     * This adapter is shared by both fields. Moshi's Int adapter rejects numbers that are not
     * whole or do not fit in an Int, so 1.5 or 3000000000 fails to parse.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "breakTime")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"BreakTimeComputation.DefaultFromEC"})"
    }

    override fun fromJson(reader: JsonReader): BreakTimeComputation.DefaultFromEC {
        reader.beginObject()

        // These locals stay nullable until the end so that a missing key can be detected. For
        // example, {"breakTime":30} reads without error here, then fails because workHours is
        // missing.
        var breakTime: Int? = null
        var workHours: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    breakTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breakTime", "breakTime", reader)
                }

                1 -> {
                    workHours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workHours", "workHours", reader)
                }
            }
        }
        reader.endObject()
        return BreakTimeComputation.DefaultFromEC(
            breakTime = breakTime ?: throw Util.missingProperty("breakTime", "breakTime", reader),
            workHours = workHours ?: throw Util.missingProperty("workHours", "workHours", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BreakTimeComputation.DefaultFromEC?) {
        // Null input throws. Use nullSafe() to write a null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("breakTime")
        intAdapter.toJson(writer, value_.breakTime)
        writer.name("workHours")
        intAdapter.toJson(writer, value_.workHours)
        writer.endObject()
    }
}
