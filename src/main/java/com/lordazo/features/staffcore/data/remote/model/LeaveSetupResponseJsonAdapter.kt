/*
 * Reads and writes LeaveSetupResponse as a JSON object with three optional fields through Moshi.
 * fromJson matches each key against a fixed options table and hands the value to a nullable String
 * or Boolean adapter, both obtained from the Moshi instance at construction. toJson always writes
 * all three keys in the same order.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LeaveSetupResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaveSetupResponse>() {

    /**
     * The position of each name is the index selectName returns, so reordering these changes which
     * field a value is stored in.
     */
    private val options = JsonReader.Options.of("leaveUnits", "basisForAnnualLeave", "leaveCalendar")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "leaveUnits")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "leaveCalendar")

    override fun toString(): String {
        return "GeneratedJsonAdapter(LeaveSetupResponse)"
    }

    override fun fromJson(reader: JsonReader): LeaveSetupResponse {
        var leaveUnits: String? = null
        var basisForAnnualLeave: String? = null
        var leaveCalendar: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> leaveUnits = nullableStringAdapter.fromJson(reader)
                1 -> basisForAnnualLeave = nullableStringAdapter.fromJson(reader)
                2 -> leaveCalendar = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1 and are skipped along with their values, so extra
                    // fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys leave their field null, so an empty object yields all three fields null.
        return LeaveSetupResponse(leaveUnits, basisForAnnualLeave, leaveCalendar)
    }

    override fun toJson(writer: JsonWriter, value_: LeaveSetupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leaveUnits")
        nullableStringAdapter.toJson(writer, value_.leaveUnits)
        writer.name("basisForAnnualLeave")
        nullableStringAdapter.toJson(writer, value_.basisForAnnualLeave)
        writer.name("leaveCalendar")
        nullableBooleanAdapter.toJson(writer, value_.leaveCalendar)
        writer.endObject()
    }
}
