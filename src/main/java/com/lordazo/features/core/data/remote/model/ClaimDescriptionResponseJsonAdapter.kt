/*
 * Converts ClaimDescriptionResponse to and from a JSON object whose keys descriptionName and
 * description fill label and description. fromJson walks the object once, matching each key
 * against options and reading its value through one shared nullable string adapter. A missing key
 * leaves its property null, and a repeated key keeps the last value. toJson always writes both
 * keys in the same order.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 *
 * GeneratedJsonAdapter for [ClaimDescriptionResponse]
 * @see ClaimDescriptionResponse
 *
 */
class ClaimDescriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimDescriptionResponse>() {

	override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(ClaimDescriptionResponse)") }

	/**
	 * Key order sets the indices selectName returns: 0 fills label and 1 fills description.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"descriptionName",
		"description",
		)

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"label",
		)

	override fun fromJson(reader: JsonReader): ClaimDescriptionResponse? {
		reader.beginObject()
		var label: String? = null
		var description: String? = null
		while (
			reader.hasNext()
		) {
			when (reader.selectName(options)) {
				0 -> label =
                    nullableStringAdapter.fromJson(reader)
				1 -> description =
                    nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it
					reader.skipName()
					// On a miss selectName consumes nothing, so the name is skipped before its
					// value; otherwise the loop would read the value as the next name.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ClaimDescriptionResponse(
			label = label,
			description = description,
		)
	}

	override fun toJson(writer: JsonWriter, value_: ClaimDescriptionResponse?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("descriptionName")
		nullableStringAdapter.toJson(
            writer, value_.label)
		writer.name("description")
		nullableStringAdapter.toJson(
            writer, value_.description)
		writer.endObject()
	}
}
