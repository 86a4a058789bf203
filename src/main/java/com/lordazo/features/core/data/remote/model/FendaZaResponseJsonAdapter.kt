/*
 * Reads and writes FendaZaResponse through Moshi's streaming reader and writer, passing the list
 * value to a list adapter taken from Moshi for RequestDetailsResponse elements. Only the
 * fendaZaRequestList key is kept; any other key is skipped.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.data.remote.model.FendaZaResponse.RequestDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FendaZaResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<FendaZaResponse>() {
	/**
	 * Each name's position here is the index selectName returns; index 0 means
	 * fendaZaRequestList.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("fendaZaRequestList")

	/**
	 * Resolved once, when this adapter is built; the last argument is only the field name Moshi
	 * uses in its messages.
	 */
	private val nullableListOfRequestDetailsResponseAdapter: JsonAdapter<List<RequestDetailsResponse>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, RequestDetailsResponse::class.java),
			emptySet(), "fendaZaRequestList")

	override fun toString(): String = "GeneratedJsonAdapter(FendaZaResponse)"

	override fun fromJson(reader: JsonReader): FendaZaResponse {
		// Stays null when the key is absent, and toFendaZa later turns that null into an empty
		// list.
		var fendaZaRequestList: List<RequestDetailsResponse>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A key that appears twice is read both times, and the later value wins.
				0 -> fendaZaRequestList = nullableListOfRequestDetailsResponseAdapter.fromJson(reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue discards the whole value, nested objects and arrays included, so
					// the next hasNext call sees the following key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return FendaZaResponse(
			fendaZaRequestList = fendaZaRequestList,
		)
	}

	/**
	 * The key is always written, as null when the list is null; only a null root value throws.
	 */
	override fun toJson(writer: JsonWriter, value_: FendaZaResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("fendaZaRequestList")
		nullableListOfRequestDetailsResponseAdapter.toJson(writer,
			value_.fendaZaRequestList)
		writer.endObject()
	}
}
