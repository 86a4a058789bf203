/*
 * Converts between JSON objects and TimesheetResponse.TimesheetRatingResponse using Moshi. Reading
 * matches each key against a fixed name table and passes its value to a per-type delegate adapter,
 * fetched once from the Moshi instance when the adapter is built. It then builds the object from
 * whatever values were collected. Writing emits all ten keys in the same order through the same
 * delegates. The nested list is decoded by whatever adapter Moshi supplies for
 * TaggedToRatingIncentiveResponse elements.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimesheetResponse_TimesheetRatingResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TimesheetResponse.TimesheetRatingResponse>() {
	/**
	 * Each name's position in this table is the index selectName returns, so the numbered branches
	 * in fromJson depend on this order; inserting a name at position 2, for example, would send
	 * showRatingToStaff values into allowHalf unless every later branch is renumbered.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"allowTimesheetRating",
			"allowIncentives",
			"showRatingToStaff",
			"allowHalf",
			"ratingRangeStart",
			"ratingRangeEnd",
			"incentiveLogic",
			"incentiveLogicRangeMin",
			"incentiveLogicRangeMax",
			"taggedToRatingIncentives")

	/**
	 * One delegate per value type is shared by every field of that type, and the boxed class is
	 * requested so that a JSON null can be held as a Kotlin null.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowTimesheetRating")

	private val nullableDoubleAdapter: JsonAdapter<Double?> =
		moshi.adapter(Double::class.javaObjectType, emptySet(), "ratingRangeStart")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "incentiveLogic")

	/**
	 * Built as a parameterized List type so Moshi resolves an element adapter for
	 * TaggedToRatingIncentiveResponse instead of treating the list as raw.
	 */
	private val nullableListOfTaggedToRatingIncentiveResponseAdapter: JsonAdapter<List<TimesheetResponse.TimesheetRatingResponse.TaggedToRatingIncentiveResponse>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, TimesheetResponse.TimesheetRatingResponse.TaggedToRatingIncentiveResponse::class.java), emptySet(), "taggedToRatingIncentives")

	override fun toString(): String = "GeneratedJsonAdapter(TimesheetResponse.TimesheetRatingResponse)"

	override fun fromJson(reader: JsonReader): TimesheetResponse.TimesheetRatingResponse {
		// Every local starts as null, so a missing key leaves its property null and nothing here
		// rejects an incomplete object; a key repeated in the input keeps its last value.
		var allowTimesheetRating: Boolean? = null
		var allowIncentives: Boolean? = null
		var showRatingToStaff: Boolean? = null
		var allowHalf: Boolean? = null
		var ratingRangeStart: Double? = null
		var ratingRangeEnd: Double? = null
		var incentiveLogic: String? = null
		var incentiveLogicRangeMin: Double? = null
		var incentiveLogicRangeMax: Double? = null
		var taggedToRatingIncentives: List<TimesheetResponse.TimesheetRatingResponse.TaggedToRatingIncentiveResponse>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> allowTimesheetRating = nullableBooleanAdapter.fromJson(reader)
				1 -> allowIncentives = nullableBooleanAdapter.fromJson(reader)
				2 -> showRatingToStaff = nullableBooleanAdapter.fromJson(reader)
				3 -> allowHalf = nullableBooleanAdapter.fromJson(reader)
				4 -> ratingRangeStart = nullableDoubleAdapter.fromJson(reader)
				5 -> ratingRangeEnd = nullableDoubleAdapter.fromJson(reader)
				6 -> incentiveLogic = nullableStringAdapter.fromJson(reader)
				7 -> incentiveLogicRangeMin = nullableDoubleAdapter.fromJson(reader)
				8 -> incentiveLogicRangeMax = nullableDoubleAdapter.fromJson(reader)
				9 -> taggedToRatingIncentives = nullableListOfTaggedToRatingIncentiveResponseAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Both the name and its value must be skipped to leave the reader at the next
					// key.
					reader.skipValue()
				}
			}
		}
		// Consumes the closing brace so the caller's reader continues after this object.
		reader.endObject()
		return TimesheetResponse.TimesheetRatingResponse(
				allowTimesheetRating = allowTimesheetRating,
				allowIncentives = allowIncentives,
				showRatingToStaff = showRatingToStaff,
				allowHalf = allowHalf,
				ratingRangeStart = ratingRangeStart,
				ratingRangeEnd = ratingRangeEnd,
				incentiveLogic = incentiveLogic,
				incentiveLogicRangeMin = incentiveLogicRangeMin,
				incentiveLogicRangeMax = incentiveLogicRangeMax,
				taggedToRatingIncentives = taggedToRatingIncentives,
		)
	}

	override fun toJson(writer: JsonWriter, value_: TimesheetResponse.TimesheetRatingResponse?) {
		if (value_ == null) {
			// A null input throws instead of writing a JSON null; callers that need nulls must use
			// the nullSafe wrapper.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("allowTimesheetRating")
		// Each key is written even when its property is null; the writer's serializeNulls setting
		// decides whether that null is kept.
		nullableBooleanAdapter.toJson(writer, value_.allowTimesheetRating)
		writer.name("allowIncentives")
		nullableBooleanAdapter.toJson(writer, value_.allowIncentives)
		writer.name("showRatingToStaff")
		nullableBooleanAdapter.toJson(writer, value_.showRatingToStaff)
		writer.name("allowHalf")
		nullableBooleanAdapter.toJson(writer, value_.allowHalf)
		writer.name("ratingRangeStart")
		nullableDoubleAdapter.toJson(writer, value_.ratingRangeStart)
		writer.name("ratingRangeEnd")
		nullableDoubleAdapter.toJson(writer, value_.ratingRangeEnd)
		writer.name("incentiveLogic")
		nullableStringAdapter.toJson(writer, value_.incentiveLogic)
		writer.name("incentiveLogicRangeMin")
		nullableDoubleAdapter.toJson(writer, value_.incentiveLogicRangeMin)
		writer.name("incentiveLogicRangeMax")
		nullableDoubleAdapter.toJson(writer, value_.incentiveLogicRangeMax)
		writer.name("taggedToRatingIncentives")
		nullableListOfTaggedToRatingIncentiveResponseAdapter.toJson(writer, value_.taggedToRatingIncentives)
		writer.endObject()
	}
}
