/*
 * Reads and writes one ResultResponse JSON object through Moshi, mapping the upper-case keys
 * LATITUDE, LONGITUDE and ADDRESS to latitude, longitude and formattedAddress. One nullable String
 * adapter handles all three fields. fromJson matches names by index and skips the rest; toJson
 * writes the same keys back in a fixed order.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JSON adapter for [LocationAddressResponse.ResultResponse].
 */
class LocationAddressResponse_ResultResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationAddressResponse.ResultResponse>() {

  /**
   * Names are matched exactly, so lower-case "latitude" in the input is unknown and skipped; the
   * order gives the indices used in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "LATITUDE",
          "LONGITUDE",
          "ADDRESS",
      )

  /**
   * Although labelled "latitude", this adapter is also used for longitude and the address.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(
          String::class.java,
          emptySet(),
          "latitude",
      )

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("LocationAddressResponse.ResultResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LocationAddressResponse.ResultResponse {
    var latitude: String? = null
    var longitude: String? = null
    var formattedAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both coordinates stay strings here; a JSON number in these fields does not fit a String
        // adapter.
        0 -> latitude = nullableStringAdapter.fromJson(reader)
        1 -> longitude = nullableStringAdapter.fromJson(reader)
        2 -> formattedAddress = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationAddressResponse.ResultResponse(
        latitude = latitude,
        longitude = longitude,
        formattedAddress = formattedAddress,
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocationAddressResponse.ResultResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written upper-case so the output reads back through the same options.
    writer.name("LATITUDE")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("LONGITUDE")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("ADDRESS")
    nullableStringAdapter.toJson(writer, value_.formattedAddress)
    writer.endObject()
  }
}
