/*
 * Reads and writes TimesheetResponse.ShiftResponse, four string fields, with one shared string
 * adapter. Each matched key fills its local variable, absent keys stay null, unknown keys are
 * skipped, and writing always emits all four keys, nulls included.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimesheetResponse_ShiftResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TimesheetResponse.ShiftResponse>() {
	/**
	 * Positions 0 to 3 are the indices selectName returns and must match the when branches below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("startHour",
			"startAmPm",
			"endHour",
			"endAmPm")

	/**
	 * One string adapter for all four fields; "startHour" only names it in messages.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter<String>(String::class.java, emptySet(), "startHour")

	override fun toString(): String = "GeneratedJsonAdapter(TimesheetResponse.ShiftResponse)"

	/**
	 * For {"startHour":"9","extra":true}, startHour is "9", the other three fields are null, and
	 * "extra" is skipped.
	 */
	override fun fromJson(reader: JsonReader): TimesheetResponse.ShiftResponse {
		var startHour: String? = null
		var startAmPm: String? = null
		var endHour: String? = null
		var endAmPm: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> startHour = nullableStringAdapter.fromJson(reader)

				1 -> startAmPm = nullableStringAdapter.fromJson(reader)

				2 -> endHour = nullableStringAdapter.fromJson(reader)

				3 -> endAmPm = nullableStringAdapter.fromJson(reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue drops the unknown key's whole value so the loop resumes at the
					// next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return TimesheetResponse.ShiftResponse(
				startHour = startHour,
				startAmPm = startAmPm,
				endHour = endHour,
				endAmPm = endAmPm,
		)
	}

	/**
	 * A null value throws rather than writing JSON null.
	 */
	override fun toJson(writer: JsonWriter, value_: TimesheetResponse.ShiftResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("startHour")
		nullableStringAdapter.toJson(writer, value_.startHour)
		writer.name("startAmPm")
		nullableStringAdapter.toJson(writer, value_.startAmPm)
		writer.name("endHour")
		nullableStringAdapter.toJson(writer, value_.endHour)
		writer.name("endAmPm")
		nullableStringAdapter.toJson(writer, value_.endAmPm)
		writer.endObject()
	}
}
