/*
 * Reads and writes ClockingResponse as a flat JSON object with four keys, using a Boolean delegate
 * for active and one String delegate for the three text fields. Absent keys leave the matching
 * property null, and unknown keys are skipped.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClockingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClockingResponse>() {
    /**
     * Index order here fixes the when branches in fromJson: active is 0 and shiftEndTime is 3.
     */
    private val options = JsonReader.Options.of("active", "openTimesheetId", 
      "shiftStartTime", "shiftEndTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")
    /**
     * Shared by openTimesheetId, shiftStartTime and shiftEndTime on both read and write.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "openTimesheetId")

    override fun fromJson(reader: JsonReader): ClockingResponse {
        reader.beginObject()
        var isActive: Boolean? = null
        var openTimesheetId: String? = null
        var shiftStartTime: String? = null
        var shiftEndTime: String? = null
        while (reader.hasNext()) {
            // With input {"active":true,"extra":1}, the first key yields 0 and sets isActive,
            // extra yields -1 and is skipped, and the three strings stay null.
            when (reader.selectName(options)) {
                -1 -> {
                  // Unknown name: skip it together with its value.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> isActive = nullableBooleanAdapter.fromJson(reader)
                1 -> openTimesheetId = nullableStringAdapter.fromJson(reader)
                2 -> shiftStartTime = nullableStringAdapter.fromJson(reader)
                3 -> shiftEndTime = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ClockingResponse(isActive, openTimesheetId, shiftStartTime, shiftEndTime)
    }

    override fun toJson(writer: JsonWriter, value_: ClockingResponse?) {
        // A null value throws rather than being written as null; wrapping with nullSafe handles
        // that case.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("openTimesheetId")
        nullableStringAdapter.toJson(writer, value_.openTimesheetId)
        writer.name("shiftStartTime")
        nullableStringAdapter.toJson(writer, value_.shiftStartTime)
        writer.name("shiftEndTime")
        nullableStringAdapter.toJson(writer, value_.shiftEndTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClockingResponse)"
}
