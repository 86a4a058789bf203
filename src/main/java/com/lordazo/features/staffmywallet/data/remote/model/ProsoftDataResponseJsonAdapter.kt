/*
 * Reads and writes ProsoftDataResponse as a JSON object whose only known key is "uploadTime".
 * fromJson skips all other keys, and uploadTime stays null if absent. toJson throws on a null
 * response.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProsoftDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProsoftDataResponse>() {
  /**
   * Capacity 41 is the exact length: 21 prefix characters, 19 for the name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProsoftDataResponse").append(')')
  }

  /**
   * With a single key, selectName returns 0 for "uploadTime" and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uploadTime")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uploadTime")

  public override fun fromJson(reader: JsonReader): ProsoftDataResponse? {
    var uploadTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uploadTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProsoftDataResponse(
        uploadTime = uploadTime
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProsoftDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uploadTime")
    nullableStringAdapter.toJson(writer, value_.uploadTime)
    writer.endObject()
  }
}
