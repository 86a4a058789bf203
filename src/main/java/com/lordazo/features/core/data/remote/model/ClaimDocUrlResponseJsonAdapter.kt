/*
 * Converts ClaimDocUrlResponse to and from a JSON object with the keys docType and url. fromJson
 * reads the object in one pass, using options to match each key and one shared nullable string
 * adapter for both values. Keys not in options are skipped with their values, absent keys stay
 * null and the last of repeated keys wins. toJson writes docType, then url.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 *
 * GeneratedJsonAdapter for [ClaimDocUrlResponse]
 * @see ClaimDocUrlResponse
 *
 */
class ClaimDocUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimDocUrlResponse>() {

	override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(ClaimDocUrlResponse)") }

	/**
	 * selectName returns 0 for docType and 1 for url, following this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"docType",
		"url",
		)

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"docType",
		)

	override fun fromJson(reader: JsonReader): ClaimDocUrlResponse? {
		reader.beginObject()
		var docType: String? = null
		var url: String? = null
		while (
			reader.hasNext()
		) {
			when (reader.selectName(options)) {
				0 -> docType =
                    nullableStringAdapter.fromJson(reader)
				1 -> url =
                    nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ClaimDocUrlResponse(
			docType = docType,
			url = url,
		)
	}

	override fun toJson(writer: JsonWriter, value_: ClaimDocUrlResponse?) {
		// A null value cannot be written here; callers who need that must wrap the adapter with
		// nullSafe().
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("docType")
		nullableStringAdapter.toJson(
            writer, value_.docType)
		writer.name("url")
		nullableStringAdapter.toJson(
            writer, value_.url)
		writer.endObject()
	}
}
