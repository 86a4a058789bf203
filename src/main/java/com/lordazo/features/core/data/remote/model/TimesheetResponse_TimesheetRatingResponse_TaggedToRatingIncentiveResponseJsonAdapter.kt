/*
 * Reads and writes TaggedToRatingIncentiveResponse, a JSON object with numeric rating and
 * incentive keys, through one shared boxed Double delegate from Moshi. Reading accepts the two
 * keys in any order and skips all others. Writing always emits rating, then incentive.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimesheetResponse_TimesheetRatingResponse_TaggedToRatingIncentiveResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TimesheetResponse.TimesheetRatingResponse.TaggedToRatingIncentiveResponse>() {
	/**
	 * Index 0 maps to rating and index 1 to incentive in fromJson, so this order must match those
	 * branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"rating",
			"incentive")

	private val nullableDoubleAdapter: JsonAdapter<Double?> =
		moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

	override fun toString(): String = "GeneratedJsonAdapter(TimesheetResponse.TimesheetRatingResponse.TaggedToRatingIncentiveResponse)"

	override fun fromJson(reader: JsonReader): TimesheetResponse.TimesheetRatingResponse.TaggedToRatingIncentiveResponse {
		var rating: Double? = null
		var incentive: Double? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> rating = nullableDoubleAdapter.fromJson(reader)
				1 -> incentive = nullableDoubleAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A value stays null when its key is absent; for example, {"rating":4} yields rating 4.0
		// and incentive null.
		return TimesheetResponse.TimesheetRatingResponse.TaggedToRatingIncentiveResponse(
				rating = rating,
				incentive = incentive,
		)
	}

	override fun toJson(writer: JsonWriter, value_: TimesheetResponse.TimesheetRatingResponse.TaggedToRatingIncentiveResponse?) {
		if (value_ == null) {
			// A null input throws instead of writing a JSON null; wrap this adapter with nullSafe
			// to allow nulls.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("rating")
		nullableDoubleAdapter.toJson(writer, value_.rating)
		writer.name("incentive")
		nullableDoubleAdapter.toJson(writer, value_.incentive)
		writer.endObject()
	}
}
