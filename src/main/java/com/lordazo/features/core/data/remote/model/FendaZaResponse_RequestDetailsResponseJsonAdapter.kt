/*
 * Reads one request record by matching each key against a fixed table of ten names and sending its
 * value to a shared adapter for its type: one for strings, one for ShiftResponse and one for
 * Booleans. Missing keys leave fields null, unknown keys are skipped, and a repeated key keeps its
 * last value. toJson writes all ten keys in table order, nulls included.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.data.remote.model.FendaZaResponse.RequestDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FendaZaResponse_RequestDetailsResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<RequestDetailsResponse>() {
	/**
	 * Each name's position is the index selectName returns, and the when branches depend on it:
	 * "_id" is 0 and fills the id property. Reordering or inserting a name here means renumbering
	 * those branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("_id",
			"oldShift",
			"newShift",
			"remarks",
			"createdDate",
			"approvedByStaffTime",
			"message",
			"errorId",
			"isGiftShift",
			"isOpenShift")

	/**
	 * One adapter serves all six string fields; "id" is only the name used in its messages.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter<String>(String::class.java, emptySet(), "id")

	/**
	 * Shared by oldShift and newShift.
	 */
	private val nullableShiftResponseAdapter: JsonAdapter<ShiftResponse?> =
		moshi.adapter<ShiftResponse>(ShiftResponse::class.java, emptySet(), "oldShift")

	/**
	 * javaObjectType selects the boxed Boolean, whose adapter accepts a JSON null, where the
	 * primitive boolean adapter would fail on one.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isGiftShift")

	override fun toString(): String =
			"GeneratedJsonAdapter(FendaZaResponse.RequestDetailsResponse)"

	override fun fromJson(reader: JsonReader): RequestDetailsResponse {
		// Every local starts as null, so any key absent from the JSON ends up null in the result
		// for toRequestDetails to default.
		var id: String? = null
		var oldShift: ShiftResponse? = null
		var newShift: ShiftResponse? = null
		var remarks: String? = null
		var createdDate: String? = null
		var approvedByStaffTime: String? = null
		var message: String? = null
		var errorId: String? = null
		var isGiftShift: Boolean? = null
		var isOpenShift: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// For {"_id":"a1","foo":3}, id becomes "a1", "foo" is skipped, and the other nine
				// fields stay null.
				0 -> id = nullableStringAdapter.fromJson(reader)

				1 -> oldShift = nullableShiftResponseAdapter.fromJson(reader)

				2 -> newShift = nullableShiftResponseAdapter.fromJson(reader)

				3 -> remarks = nullableStringAdapter.fromJson(reader)

				4 -> createdDate = nullableStringAdapter.fromJson(reader)

				5 -> approvedByStaffTime = nullableStringAdapter.fromJson(reader)

				6 -> message = nullableStringAdapter.fromJson(reader)

				7 -> errorId = nullableStringAdapter.fromJson(reader)

				8 -> isGiftShift = nullableBooleanAdapter.fromJson(reader)

				9 -> isOpenShift = nullableBooleanAdapter.fromJson(reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue drops the whole value of the unknown key, nested content included.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// No field is required here, so an empty object {} yields a record with all ten fields
		// null.
		return RequestDetailsResponse(
				id = id,
				oldShift = oldShift,
				newShift = newShift,
				remarks = remarks,
				createdDate = createdDate,
				approvedByStaffTime = approvedByStaffTime,
				message = message,
				errorId = errorId,
				isGiftShift = isGiftShift,
				isOpenShift = isOpenShift,
		)
	}

	override fun toJson(writer: JsonWriter, value_: RequestDetailsResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// The id property goes out under "_id", the same name fromJson reads, so a written record
		// reads back unchanged.
		writer.name("_id")
		nullableStringAdapter.toJson(writer, value_.id)
		writer.name("oldShift")
		nullableShiftResponseAdapter.toJson(writer, value_.oldShift)
		writer.name("newShift")
		nullableShiftResponseAdapter.toJson(writer, value_.newShift)
		writer.name("remarks")
		nullableStringAdapter.toJson(writer, value_.remarks)
		writer.name("createdDate")
		nullableStringAdapter.toJson(writer, value_.createdDate)
		writer.name("approvedByStaffTime")
		nullableStringAdapter.toJson(writer, value_.approvedByStaffTime)
		writer.name("message")
		nullableStringAdapter.toJson(writer, value_.message)
		writer.name("errorId")
		nullableStringAdapter.toJson(writer, value_.errorId)
		writer.name("isGiftShift")
		nullableBooleanAdapter.toJson(writer, value_.isGiftShift)
		writer.name("isOpenShift")
		nullableBooleanAdapter.toJson(writer, value_.isOpenShift)
		writer.endObject()
	}
}
