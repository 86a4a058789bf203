/*
 * Converts ClaimPayNoBillResponse to and from a JSON object with the keys active and remarks.
 * fromJson reads the object once, sending index 0 from options to a boxed Boolean adapter and
 * index 1 to a string adapter, so a JSON null in either field stays null. Unknown keys are
 * skipped, missing keys stay null and a repeated key keeps its last value. toJson writes active,
 * then remarks.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 *
 * GeneratedJsonAdapter for [ClaimPayNoBillResponse]
 * @see ClaimPayNoBillResponse
 *
 */
class ClaimPayNoBillResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimPayNoBillResponse>() {

	override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ClaimPayNoBillResponse)") }

	private val options: JsonReader.Options = JsonReader.Options.of(
		"active",
		"remarks",
		)

	/**
	 * javaObjectType requests java.lang.Boolean rather than the primitive, so this adapter can
	 * carry null.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(
			Boolean::class.javaObjectType,
			emptySet(),
			"active",
		)

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"remarks",
		)

	override fun fromJson(reader: JsonReader): ClaimPayNoBillResponse? {
		reader.beginObject()
		var active: Boolean? = null
		var remarks: String? = null
		while (
			reader.hasNext()
		) {
			when (reader.selectName(options)) {
				0 -> active =
                    nullableBooleanAdapter.fromJson(reader)
				1 -> remarks =
                    nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it
					reader.skipName()
					// A value under a key that does not match is skipped whole, even when it is a
					// nested object or array.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ClaimPayNoBillResponse(
			active = active,
			remarks = remarks,
		)
	}

	override fun toJson(writer: JsonWriter, value_: ClaimPayNoBillResponse?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("active")
		nullableBooleanAdapter.toJson(
            writer, value_.active)
		writer.name("remarks")
		nullableStringAdapter.toJson(
            writer, value_.remarks)
		writer.endObject()
	}
}
