/*
 * Reads and writes a TimesheetByShiftResponse as a JSON object with Moshi, mapping five keys, with
 * "profilePicUrl" filling the profilePicture property. Three delegate adapters built from the
 * supplied Moshi handle the count, the timesheet list and the strings, and the same ones serve
 * both fromJson and toJson. Keys absent from the input leave their properties null.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimesheetByShiftResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimesheetByShiftResponse>() {
    /**
     * These positions are the indices selectName returns, and they must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "totalAssociatesSubmitted",
            "timesheets",
            "shiftDate",
            "shiftTime",
            "profilePicUrl",
        )

    /**
     * javaObjectType requests the adapter for the boxed Integer, so a JSON null reads as a null
     * count instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalAssociatesSubmitted")

    private val nullableListOfTimesheetResponseAdapter: JsonAdapter<List<TimesheetResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TimesheetResponse::class.java),
            emptySet(),
            "timesheets",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shiftDate")

    override fun toString(): String = "GeneratedJsonAdapter(TimesheetByShiftResponse)"

    override fun fromJson(reader: JsonReader): TimesheetByShiftResponse {
        var totalAssociatesSubmitted: Int? = null
        var timesheets: List<TimesheetResponse>? = null
        var shiftDate: String? = null
        var shiftTime: String? = null
        var profilePicture: String? = null
        reader.beginObject()
        // For input {"shiftDate":"x","other":[1]} the loop sets shiftDate to "x", skips "other"
        // along with its array, and leaves the other four properties null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalAssociatesSubmitted = nullableIntAdapter.fromJson(reader)
                1 -> timesheets = nullableListOfTimesheetResponseAdapter.fromJson(reader)
                2 -> shiftDate = nullableStringAdapter.fromJson(reader)
                3 -> shiftTime = nullableStringAdapter.fromJson(reader)
                4 -> profilePicture = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimesheetByShiftResponse(
            totalAssociatesSubmitted,
            timesheets,
            shiftDate,
            shiftTime,
            profilePicture,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimesheetByShiftResponse?) {
        // Writing requires a non-null value; wrap this adapter with nullSafe() to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written in a fixed order, with null property values handed to the
        // delegate adapters as they are.
        writer.beginObject()
        writer.name("totalAssociatesSubmitted")
        nullableIntAdapter.toJson(writer, value_.totalAssociatesSubmitted)
        writer.name("timesheets")
        nullableListOfTimesheetResponseAdapter.toJson(writer, value_.timesheets)
        writer.name("shiftDate")
        nullableStringAdapter.toJson(writer, value_.shiftDate)
        writer.name("shiftTime")
        nullableStringAdapter.toJson(writer, value_.shiftTime)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePicture)
        writer.endObject()
    }
}
