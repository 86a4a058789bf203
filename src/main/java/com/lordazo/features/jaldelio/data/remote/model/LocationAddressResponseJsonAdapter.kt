/*
 * Reads and writes LocationAddressResponse JSON through Moshi by handing the results array to a
 * List adapter whose elements are read by the ResultResponse adapter Moshi resolves. fromJson
 * keeps only the results key and skips all other names; toJson writes that one key.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated Moshi JSON adapter for [LocationAddressResponse].
 */
class LocationAddressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationAddressResponse>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "results",
      )

  /**
   * Types.newParameterizedType builds the List<ResultResponse> type so Moshi can resolve an
   * element adapter for it.
   */
  private val nullableListOfResultResponseAdapter:
      JsonAdapter<List<LocationAddressResponse.ResultResponse>?> =
      moshi.adapter<List<LocationAddressResponse.ResultResponse>?>(
          Types.newParameterizedType(
              List::class.java,
              LocationAddressResponse.ResultResponse::class.java,
          ),
          emptySet(),
          "results",
      )

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LocationAddressResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LocationAddressResponse {
    var results: List<LocationAddressResponse.ResultResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list, while a JSON null or a missing key leaves results
        // null.
        0 -> results = nullableListOfResultResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationAddressResponse(
        results = results,
    )
  }

  /**
   * Passing null throws; a null results list is handed to the list adapter to write.
   */
  override fun toJson(writer: JsonWriter, value_: LocationAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableListOfResultResponseAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
