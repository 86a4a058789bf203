/*
 * Converts ClaimDetailsResponse to and from JSON, mapping the keys claimId, claimType and
 * claimSubtype onto id, type and subType. Reading accepts missing and unknown keys, leaving absent
 * fields null. Writing emits the three keys in a fixed order.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClaimDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimDetailsResponse>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("claimId", "claimType",
      "claimSubtype")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toJson(writer: JsonWriter, value_: ClaimDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claimId")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("claimType")
    nullableStringAdapter.toJson(writer, value_.type)

    writer.name("claimSubtype")
    nullableStringAdapter.toJson(writer, value_.subType)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ClaimDetailsResponse {
    // These locals start as null, so any key missing from the JSON leaves its property null.
    var id: String? = null
    var type: String? = null
    var subType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
      0 -> id = nullableStringAdapter.fromJson(reader)
      1 -> type = nullableStringAdapter.fromJson(reader)
      2 -> subType = nullableStringAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return ClaimDetailsResponse(
        id = id,
        type = type,
        subType = subType
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(ClaimDetailsResponse)"
}
