/*
 * Converts GiftShiftPeerResponse to and from JSON, reading the _id and associateName keys through
 * one shared nullable String adapter and skipping any other key.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GiftShiftPeerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftShiftPeerResponse>() {
  /**
   * Index 0 is _id and index 1 is associateName; the when in fromJson relies on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "associateName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(GiftShiftPeerResponse)"

  override fun fromJson(reader: JsonReader): GiftShiftPeerResponse {
    var id: String? = null
    var associateName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for unknown names, and both the name and its value must be skipped
      // so the reader lands on the next key.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> associateName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GiftShiftPeerResponse(
        id = id,
        associateName = associateName
    )
  }

  override fun toJson(writer: JsonWriter, value_: GiftShiftPeerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, even when their values are null.
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("associateName")
    nullableStringAdapter.toJson(writer, value_.associateName)
    writer.endObject()
  }
}
