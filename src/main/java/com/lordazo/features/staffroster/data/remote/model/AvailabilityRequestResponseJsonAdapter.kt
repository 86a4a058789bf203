/*
 * Converts AvailabilityRequestResponse to and from JSON. fromJson opens the object and matches
 * each key against a fixed list of names. It hands each value to a String or slot-list adapter
 * taken from the Moshi instance and builds the response once the closing brace is read. toJson
 * writes the three keys back in a fixed order.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AvailabilityRequestResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvailabilityRequestResponse>() {
  /**
   * The position of each name is the index selectName returns, so when branches 0, 1 and 2 depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "date", "slots")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableListOfSlotResponseAdapter: JsonAdapter<List<SlotResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SlotResponse::class.java),
      emptySet(), "slots")

  override fun toString(): String = "GeneratedJsonAdapter(AvailabilityRequestResponse)"

  override fun fromJson(reader: JsonReader): AvailabilityRequestResponse {
    var id: String? = null
    var date: String? = null
    var slots: List<SlotResponse>? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, and a key that never appears leaves its field
    // null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> date = nullableStringAdapter.fromJson(reader)
        2 -> slots = nullableListOfSlotResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvailabilityRequestResponse(
        id = id,
        date = date,
        slots = slots
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailabilityRequestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three names are written even when their values are null.
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("slots")
    nullableListOfSlotResponseAdapter.toJson(writer, value_.slots)
    writer.endObject()
  }
}
