/*
 * Reads and writes LocationCoordinatesDistanceResponse JSON through Moshi, with value and
 * totalAmount both handled by one nullable Double adapter. fromJson matches each name by index,
 * skips unknown names and builds the response from what it found; toJson writes value then
 * totalAmount.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JSON adapter for [LocationCoordinatesDistanceResponse].
 */
class LocationCoordinatesDistanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationCoordinatesDistanceResponse>() {

  /**
   * Index order must match the when branches in fromJson: 0 value, 1 totalAmount.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "value",
          "totalAmount",
      )

  /**
   * The boxed Double type lets a JSON null come back as null; the "value" label is also reused for
   * totalAmount.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(
          Double::class.javaObjectType,
          emptySet(),
          "value",
      )

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("LocationCoordinatesDistanceResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LocationCoordinatesDistanceResponse {
    var value: Double? = null
    var totalAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Missing keys leave their field null, which toLocationCoordinatesDistance later turns into
      // 0.0.
      when (reader.selectName(options)) {
        0 -> value = nullableDoubleAdapter.fromJson(reader)
        1 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationCoordinatesDistanceResponse(
        value = value,
        totalAmount = totalAmount,
    )
  }

  /**
   * A null response throws; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: LocationCoordinatesDistanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }
}
