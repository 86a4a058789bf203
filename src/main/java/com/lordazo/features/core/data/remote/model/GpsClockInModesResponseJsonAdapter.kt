/*
 * Converts a JSON object to and from GpsClockInModesResponse, covering the mode list and the
 * clock-in, clock-out and two break strings. fromJson matches each key by its index in the options
 * table, reads the value into a local that starts as null, and skips any other key. toJson writes
 * the five keys back in the same order. One String adapter serves all four string fields, and a
 * separate list adapter decodes mode.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GpsClockInModesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GpsClockInModesResponse>() {
    /**
     * selectName returns 0 for "mode" through 4 for "endBreak"; the when branches below depend on
     * these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mode", "clockIn", "clockOut", "startBreak", "endBreak")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "mode",
    )
    /**
     * "clockIn" is only the name passed to Moshi; the same instance also reads and writes
     * clockOut, startBreak and endBreak.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "clockIn",
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(GpsClockInModesResponse)")
    }

    override fun fromJson(reader: JsonReader): GpsClockInModesResponse {
        reader.beginObject()
        var mode: List<String>? = null
        var clockIn: String? = null
        var clockOut: String? = null
        var startBreak: String? = null
        var endBreak: String? = null

        // A key given twice keeps its last value, and an absent key leaves its field null for
        // toGpsClockInModes to replace with a default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mode = nullableListOfStringAdapter.fromJson(reader)
                1 -> clockIn = nullableStringAdapter.fromJson(reader)
                2 -> clockOut = nullableStringAdapter.fromJson(reader)
                3 -> startBreak = nullableStringAdapter.fromJson(reader)
                4 -> endBreak = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The arguments are positional, so they must stay in the constructor's order: mode,
        // clockIn, clockOut, startBreak, endBreak.
        return GpsClockInModesResponse(mode, clockIn, clockOut, startBreak, endBreak)
    }

    override fun toJson(writer: JsonWriter, value_: GpsClockInModesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written even when it is null, by name and then by value; the five writes
        // match the order of the options table.
        writer.beginObject()
        writer.name("mode")
        nullableListOfStringAdapter.toJson(writer, value_.mode)
        writer.name("clockIn")
        nullableStringAdapter.toJson(writer, value_.clockIn)
        writer.name("clockOut")
        nullableStringAdapter.toJson(writer, value_.clockOut)
        writer.name("startBreak")
        nullableStringAdapter.toJson(writer, value_.startBreak)
        writer.name("endBreak")
        nullableStringAdapter.toJson(writer, value_.endBreak)
        writer.endObject()
    }
}
