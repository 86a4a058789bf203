/*
 * Reads and writes TimesheetResponse.TimesheetApprovedResponse, three string fields, through one
 * shared string adapter. Matched keys fill locals, absent keys stay null, unknown keys are
 * skipped, and writing emits all three keys, nulls included.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimesheetResponse_TimesheetApprovedResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TimesheetResponse.TimesheetApprovedResponse>() {
	/**
	 * Indices 0, 1 and 2 from selectName map in this order to approverId, approveTime and
	 * approverRole in the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("approverId",
			"approveTime",
			"approverRole")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter<String>(String::class.java, emptySet(), "approverId")

	override fun toString(): String =
			"GeneratedJsonAdapter(TimesheetResponse.TimesheetApprovedResponse)"

	/**
	 * For {"approverId":"x","approverRole":null}, approverId is "x" and both other fields are
	 * null, one from an explicit null and one from the absent key.
	 */
	override fun fromJson(reader: JsonReader): TimesheetResponse.TimesheetApprovedResponse {
		var approverId: String? = null
		var approveTime: String? = null
		var approverRole: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> approverId = nullableStringAdapter.fromJson(reader)

				1 -> approveTime = nullableStringAdapter.fromJson(reader)

				2 -> approverRole = nullableStringAdapter.fromJson(reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue discards the whole unknown value, nested content included.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return TimesheetResponse.TimesheetApprovedResponse(
				approverId = approverId,
				approveTime = approveTime,
				approverRole = approverRole,
		)
	}

	/**
	 * Keys go out in table order; a null root value throws rather than writing JSON null.
	 */
	override fun toJson(writer: JsonWriter, value_: TimesheetResponse.TimesheetApprovedResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("approverId")
		nullableStringAdapter.toJson(writer, value_.approverId)
		writer.name("approveTime")
		nullableStringAdapter.toJson(writer, value_.approveTime)
		writer.name("approverRole")
		nullableStringAdapter.toJson(writer, value_.approverRole)
		writer.endObject()
	}
}
