/*
 * Maps TimesheetOvertimeDurationResponse to and from a JSON object with optional integer hours and
 * minutes, passing over any other keys.
 */
package com.lordazo.features.stafftimesheet.data.remote.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TimesheetOvertimeDurationResponseJsonAdapter(
    moshi: Moshi,
): JsonAdapter<TimesheetOvertimeDurationResponse>() {

    /**
     * The indexes must match the when branches in fromJson: 0 is hours and 1 is minutes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hours",
        "minutes",
    )

    /**
     * One boxed Int adapter serves both fields because they share a type, and a JSON null gives
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "hours",
    )

    override fun fromJson(reader: JsonReader): TimesheetOvertimeDurationResponse {
        // Each part starts null, so {"minutes":30} yields hours null and minutes 30.
        var hours: Int? = null
        var minutes: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hours = nullableIntAdapter.fromJson(reader)
                1 -> minutes = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys need both skips because selectName does not consume an
                    // unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimesheetOvertimeDurationResponse(
            hours = hours,
            minutes = minutes,
        )
    }

    override fun toJson(writer: JsonWriter, value: TimesheetOvertimeDurationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written in fixed order, hours then minutes, even when a value is null.
        writer.name("hours")
        nullableIntAdapter.toJson(writer, value.hours)
        writer.name("minutes")
        nullableIntAdapter.toJson(writer, value.minutes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimesheetOvertimeDurationResponse)"
}
