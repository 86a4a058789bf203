/*
 * Reads and writes the small object held in ShiftResponse's dropShiftTimeInAdvance list, which has
 * a numeric value and a string unit. It uses the same index-based dispatch as the shift adapter.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShiftResponse_DropShiftTimeInAdvanceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShiftResponse.DropShiftTimeInAdvanceResponse>() {
  /**
   * Index 0 is "value" and index 1 is "unit", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

  /**
   * Read as a boxed Double, so a JSON 2 becomes 2.0 and a JSON null stays null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unit")

  /**
   * The capacity of 66 is 21 characters for "GeneratedJsonAdapter(", 44 for the class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ShiftResponse.DropShiftTimeInAdvanceResponse").append(')')
       }

  /**
   * A missing key leaves value or unit null, and an unknown key is skipped.
   */
  override fun fromJson(reader: JsonReader): ShiftResponse.DropShiftTimeInAdvanceResponse {
    var value: Double? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableDoubleAdapter.fromJson(reader)
        1 -> unit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShiftResponse.DropShiftTimeInAdvanceResponse(
      value = value,
      unit = unit
    )
  }

  override fun toJson(writer: JsonWriter, value: ShiftResponse.DropShiftTimeInAdvanceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value.value)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.endObject()
  }
}
