/*
 * Converts LeaveSetup to and from JSON objects for Moshi. fromJson walks the object's names,
 * matches each against the options table, stores values in local variables and rejects JSON nulls.
 * It builds LeaveSetup only when all three names were seen. toJson writes the three properties in
 * a fixed order. The string and boolean adapters come from the Moshi instance passed in, so any
 * adapters registered there for those types are used.
 */
package com.lordazo.features.staffcore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LeaveSetupJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveSetup>() {
    /**
     * Name table for selectName; the index of each name is the branch number in fromJson, so this
     * order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leaveUnits", "basisForAnnualLeave",
            "leaveCalendar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "leaveUnits")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "leaveCalendar")

    override public fun toString(): String = "GeneratedJsonAdapter(${"LeaveSetup"})"

    override public fun fromJson(reader: JsonReader): LeaveSetup {
        // A null local means the name has not been seen yet; the constructor call at the end turns
        // that into a missing-property error.
        var leaveUnits: String? = null
        var basisForAnnualLeave: String? = null
        var leaveCalendar: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for a name not in options; a repeated
            // name overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // A JSON null for a non-null property throws an error that names the property and
                // the reader's path.
                0 -> leaveUnits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaveUnits",
                "leaveUnits", reader)
                1 -> basisForAnnualLeave = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("basisForAnnualLeave", "basisForAnnualLeave", reader)
                2 -> leaveCalendar = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaveCalendar",
                "leaveCalendar", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a nested object or array, so unknown fields of any
                    // shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent property throws instead of taking a default; for example, an object with
        // only leaveUnits and leaveCalendar fails on basisForAnnualLeave.
        return LeaveSetup(
                leaveUnits = leaveUnits ?: throw Util.missingProperty("leaveUnits", "leaveUnits", reader),
                basisForAnnualLeave = basisForAnnualLeave ?: throw Util.missingProperty("basisForAnnualLeave",
                "basisForAnnualLeave", reader),
                leaveCalendar = leaveCalendar ?: throw Util.missingProperty("leaveCalendar", "leaveCalendar", reader)
        )
    }

    override public fun toJson(writer: JsonWriter, value_: LeaveSetup?) {
        // A null LeaveSetup cannot be written directly; the nullSafe() wrapper named in the
        // message is needed to emit a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written under the same names that fromJson reads, so the output reads
        // back into an equal LeaveSetup.
        writer.beginObject()
        writer.name("leaveUnits")
        stringAdapter.toJson(writer, value_.leaveUnits)
        writer.name("basisForAnnualLeave")
        stringAdapter.toJson(writer, value_.basisForAnnualLeave)
        writer.name("leaveCalendar")
        booleanAdapter.toJson(writer, value_.leaveCalendar)
        writer.endObject()
    }
}
