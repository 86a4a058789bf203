/*
 * Converts ClaimRejectedResponse to and from a JSON object whose keys rejecterId and rejectTime
 * fill id and time. fromJson reads the object once, matching keys through options and reading both
 * values with one shared nullable string adapter. Unknown keys are skipped, missing keys stay null
 * and a repeated key keeps its last value. toJson writes rejecterId, then rejectTime.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 *
 * GeneratedJsonAdapter for [ClaimRejectedResponse]
 * @see ClaimRejectedResponse
 *
 */
class ClaimRejectedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimRejectedResponse>() {

	override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ClaimRejectedResponse)") }

	/**
	 * Index 0 from selectName fills id, and index 1 fills time.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"rejecterId",
		"rejectTime",
		)

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"id",
		)

	override fun fromJson(reader: JsonReader): ClaimRejectedResponse? {
		reader.beginObject()
		var id: String? = null
		var time: String? = null
		while (
			reader.hasNext()
		) {
			when (reader.selectName(options)) {
				0 -> id =
                    nullableStringAdapter.fromJson(reader)
				1 -> time =
                    nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ClaimRejectedResponse(
			id = id,
			time = time,
		)
	}

	override fun toJson(writer: JsonWriter, value_: ClaimRejectedResponse?) {
		// A null value cannot be written here; wrapping with nullSafe() handles that case.
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("rejecterId")
		nullableStringAdapter.toJson(
            writer, value_.id)
		writer.name("rejectTime")
		nullableStringAdapter.toJson(
            writer, value_.time)
		writer.endObject()
	}
}
