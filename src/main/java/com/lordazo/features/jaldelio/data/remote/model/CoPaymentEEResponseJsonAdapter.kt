/*
 * Reads and writes CoPaymentEEResponse JSON through Moshi. fromJson walks the object once, matches
 * each name against options and hands the value to the nullable adapter for that field's type;
 * toJson writes the three fields back in a fixed order. The delegate adapters come from the given
 * Moshi once, at construction, and are reused for every call.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JSON adapter for [CoPaymentEEResponse].
 */
class CoPaymentEEResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoPaymentEEResponse>() {

  /**
   * Position in this list is the index selectName returns, so it must match the when branches in
   * fromJson: 0 isActive, 1 unit, 2 value.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "isActive",
          "unit",
          "value",
      )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(
          Boolean::class.javaObjectType,
          emptySet(),
          "isActive",
      )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(
          String::class.java,
          emptySet(),
          "unit",
      )

  /**
   * javaObjectType asks for the boxed Double, so a JSON null reads as null instead of failing as a
   * primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(
          Double::class.javaObjectType,
          emptySet(),
          "value",
      )

  /**
   * 41 is only the builder's starting capacity; the text grows past it if needed.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CoPaymentEEResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CoPaymentEEResponse {
    var isActive: Boolean? = null
    var unit: String? = null
    var value: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a key that never appears leaves its field
      // null.
      when (reader.selectName(options)) {
        0 -> isActive = nullableBooleanAdapter.fromJson(reader)
        1 -> unit = nullableStringAdapter.fromJson(reader)
        2 -> value = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoPaymentEEResponse(
        isActive = isActive,
        unit = unit,
        value = value,
    )
  }

  /**
   * Each name is written even when its value is null; whether it then shows as JSON null or is
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CoPaymentEEResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
