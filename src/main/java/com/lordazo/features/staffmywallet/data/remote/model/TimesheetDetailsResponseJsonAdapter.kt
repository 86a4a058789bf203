/*
 * Reads and writes TimesheetDetailsResponse as a JSON object with Moshi. Two delegate adapters,
 * one for strings and one for HoursMinutesResponse, are built from the Moshi instance at
 * construction and reused on every call. The nested duration objects are parsed entirely by the
 * second delegate. fromJson scans keys in any order against a fixed name table, while toJson emits
 * all eleven keys in table order.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffcore.data.remote.model.HoursMinutesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimesheetDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimesheetDetailsResponse>() {
    /**
     * selectName returns a position in this list, so entries 0 to 10 must match the when branches
     * in fromJson. The first key is "_id", not "id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
        "workHours", "paidHours", "breakHours", "totalWorkHours", "hoursPaid", "dateWorked",
        "clockIn", "clockOut", "breakIn", "breakOut")

    /**
     * One string adapter serves the id and all five date and time fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The nested objects for all five duration fields are read and written through this one
     * adapter, whatever Moshi resolves for HoursMinutesResponse.
     */
    private val nullableHoursMinutesResponseAdapter:
            JsonAdapter<com.lordazo.features.staffcore.data.remote.model.HoursMinutesResponse?> = moshi.adapter(HoursMinutesResponse::class.java,
        emptySet(), "workHours")

    override fun toString(): String = "GeneratedJsonAdapter(${"TimesheetDetailsResponse"})"

    /**
     * Each field starts as null and is filled only if its key appears. A repeated key overwrites
     * its earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): TimesheetDetailsResponse {
        reader.beginObject()
        var id: String? = null
        var workHours: HoursMinutesResponse? = null
        var paidHours: HoursMinutesResponse? = null
        var breakHours: HoursMinutesResponse? = null
        var totalWorkHours: HoursMinutesResponse? = null
        var hoursPaid: HoursMinutesResponse? = null
        var dateWorked: String? = null
        var clockIn: String? = null
        var clockOut: String? = null
        var breakIn: String? = null
        var breakOut: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> workHours = nullableHoursMinutesResponseAdapter.fromJson(reader)
                2 -> paidHours = nullableHoursMinutesResponseAdapter.fromJson(reader)
                3 -> breakHours = nullableHoursMinutesResponseAdapter.fromJson(reader)
                4 -> totalWorkHours = nullableHoursMinutesResponseAdapter.fromJson(reader)
                5 -> hoursPaid = nullableHoursMinutesResponseAdapter.fromJson(reader)
                6 -> dateWorked = nullableStringAdapter.fromJson(reader)
                7 -> clockIn = nullableStringAdapter.fromJson(reader)
                8 -> clockOut = nullableStringAdapter.fromJson(reader)
                9 -> breakIn = nullableStringAdapter.fromJson(reader)
                10 -> breakOut = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A key that is not in the table, such as "id" without the underscore, is
                    // skipped together with its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required. Keys that are absent stay null here, and these are the nulls that
        // toTimesheetDetails replaces with defaults.
        return TimesheetDetailsResponse(
            id = id,
            workHours = workHours,
            paidHours = paidHours,
            breakHours = breakHours,
            totalWorkHours = totalWorkHours,
            hoursPaid = hoursPaid,
            dateWorked = dateWorked,
            clockIn = clockIn,
            clockOut = clockOut,
            breakIn = breakIn,
            breakOut = breakOut,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimesheetDetailsResponse?) {
        // A null top-level value is refused; a caller must wrap this adapter with nullSafe() to
        // write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. The id goes out under "_id", so
        // the output can be read back by fromJson.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("workHours")
        nullableHoursMinutesResponseAdapter.toJson(writer, value_.workHours)
        writer.name("paidHours")
        nullableHoursMinutesResponseAdapter.toJson(writer, value_.paidHours)
        writer.name("breakHours")
        nullableHoursMinutesResponseAdapter.toJson(writer, value_.breakHours)
        writer.name("totalWorkHours")
        nullableHoursMinutesResponseAdapter.toJson(writer, value_.totalWorkHours)
        writer.name("hoursPaid")
        nullableHoursMinutesResponseAdapter.toJson(writer, value_.hoursPaid)
        writer.name("dateWorked")
        nullableStringAdapter.toJson(writer, value_.dateWorked)
        writer.name("clockIn")
        nullableStringAdapter.toJson(writer, value_.clockIn)
        writer.name("clockOut")
        nullableStringAdapter.toJson(writer, value_.clockOut)
        writer.name("breakIn")
        nullableStringAdapter.toJson(writer, value_.breakIn)
        writer.name("breakOut")
        nullableStringAdapter.toJson(writer, value_.breakOut)
        writer.endObject()
    }
}
