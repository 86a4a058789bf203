/*
 * Converts WorkDayInfoResponse to and from a JSON object with an optional date string and an
 * optional timesheets array, handing each array element to the TimesheetResponse adapter that the
 * same Moshi instance supplies.
 */
package com.lordazo.features.stafftimesheet.data.remote.model

import com.lordazo.features.core.data.remote.model.TimesheetResponse

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class WorkDayInfoResponseJsonAdapter(
    moshi: Moshi,
): JsonAdapter<WorkDayInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "timesheets",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date",
    )

    /**
     * Types.newParameterizedType describes List<TimesheetResponse>, so Moshi returns a list
     * adapter that parses every element; one element that fails to parse makes the whole day entry
     * fail.
     */
    private val nullableListOfTimesheetResponseAdapter: JsonAdapter<List<TimesheetResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TimesheetResponse::class.java),
        emptySet(),
        "timesheets",
    )

    override fun fromJson(reader: JsonReader): WorkDayInfoResponse {
        // Both fields start null, so a day object without timesheets keeps null here and becomes
        // an empty list only in toWorkDayInfo.
        var date: String? = null
        var timesheets: List<TimesheetResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> timesheets = nullableListOfTimesheetResponseAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WorkDayInfoResponse(
            date = date,
            timesheets = timesheets,
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkDayInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("timesheets")
        nullableListOfTimesheetResponseAdapter.toJson(writer, value.timesheets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkDayInfoResponse)"
}
