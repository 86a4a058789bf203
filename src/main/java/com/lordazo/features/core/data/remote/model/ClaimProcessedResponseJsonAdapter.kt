/*
 * Converts ClaimProcessedResponse to and from a JSON object whose keys processorId and processTime
 * fill id and time. fromJson reads the object once, matching keys through options and reading both
 * values with one shared nullable string adapter. Unknown keys are skipped, missing keys stay null
 * and a repeated key keeps its last value. toJson writes the same two keys in that order, so a
 * round trip keeps the JSON names.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 *
 * GeneratedJsonAdapter for [ClaimProcessedResponse]
 * @see ClaimProcessedResponse
 *
 */
class ClaimProcessedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimProcessedResponse>() {

	override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ClaimProcessedResponse)") }

	/**
	 * Index 0 from selectName fills id, and index 1 fills time.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"processorId",
		"processTime",
		)

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"id",
		)

	override fun fromJson(reader: JsonReader): ClaimProcessedResponse? {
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
		return ClaimProcessedResponse(
			id = id,
			time = time,
		)
	}

	override fun toJson(writer: JsonWriter, value_: ClaimProcessedResponse?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("processorId")
		nullableStringAdapter.toJson(
            writer, value_.id)
		writer.name("processTime")
		nullableStringAdapter.toJson(
            writer, value_.time)
		writer.endObject()
	}
}
