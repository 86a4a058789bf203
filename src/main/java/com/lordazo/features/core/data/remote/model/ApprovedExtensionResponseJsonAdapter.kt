/*
 * Reads and writes ApprovedExtensionResponse as a JSON object through Moshi. Keys are matched
 * against a fixed options table, and each value is decoded by a delegate adapter taken once from
 * the Moshi instance. The constructor is called only after the object closes, so any field never
 * seen stays null. Writing emits all three names in a fixed order, including null values.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApprovedExtensionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApprovedExtensionResponse>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is type, 1 is limitStart, 2 is
   * limitEnd.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "limitStart",
      "limitEnd")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * One boxed Int adapter serves both integer fields, so a JSON null stays null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "limitStart")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ApprovedExtensionResponse").append(")") }

  public override fun fromJson(reader: JsonReader): ApprovedExtensionResponse {
    var type: String? = null
    var limitStart: Int? = null
    var limitEnd: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> limitStart = nullableIntAdapter.fromJson(reader)
        2 -> limitEnd = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApprovedExtensionResponse(
        type = type,
        limitStart = limitStart,
        limitEnd = limitEnd,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApprovedExtensionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("limitStart")
    nullableIntAdapter.toJson(writer, value_.limitStart)
    writer.name("limitEnd")
    nullableIntAdapter.toJson(writer, value_.limitEnd)
    writer.endObject()
  }
}
