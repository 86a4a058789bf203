/*
 * Reads and writes a TimesheetViewAllResponse as a JSON object holding a single "timesheets" key,
 * using one Moshi list adapter for TimesheetResponse in both directions. Any other keys in the
 * input are skipped, and a missing key yields a null list.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimesheetViewAllResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimesheetViewAllResponse>() {
    /**
     * With only one key listed, selectName returns 0 for "timesheets" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timesheets")

    private val nullableListOfTimesheetResponseAdapter: JsonAdapter<List<TimesheetResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TimesheetResponse::class.java),
            emptySet(),
            "timesheets",
        )

    override fun toString(): String = "GeneratedJsonAdapter(TimesheetViewAllResponse)"

    override fun fromJson(reader: JsonReader): TimesheetViewAllResponse {
        var timesheets: List<TimesheetResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timesheets = nullableListOfTimesheetResponseAdapter.fromJson(reader)
                -1 -> {
                    // skipName and then skipValue drop an unknown key together with its whole
                    // value, nested objects or arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimesheetViewAllResponse(timesheets)
    }

    override fun toJson(writer: JsonWriter, value_: TimesheetViewAllResponse?) {
        // A null value throws here; apply nullSafe() to this adapter to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timesheets")
        nullableListOfTimesheetResponseAdapter.toJson(writer, value_.timesheets)
        writer.endObject()
    }
}
