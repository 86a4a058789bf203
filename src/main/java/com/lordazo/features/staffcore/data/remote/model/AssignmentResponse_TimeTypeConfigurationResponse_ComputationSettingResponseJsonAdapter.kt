/*
 * Converts a one-key JSON object of the form {"for": ...} to and from ComputationSettingResponse,
 * storing the value of "for" in the property forSetting. Unknown keys are skipped when reading,
 * and a missing "for" leaves forSetting null.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class
AssignmentResponse_TimeTypeConfigurationResponse_ComputationSettingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssignmentResponse.TimeTypeConfigurationResponse.ComputationSettingResponse>() {
  // This is the only name recognised, so selectName returns 0 for "for" and -1 for any other key.
  private val options: JsonReader.Options = JsonReader.Options.of("for")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "forSetting")

  // The capacity of 97 matches the label's length exactly.
  override fun toString(): String = buildString(97) {
      append("GeneratedJsonAdapter(AssignmentResponse.TimeTypeConfigurationResponse.ComputationSettingResponse)") }

  override
      fun fromJson(reader: JsonReader): AssignmentResponse.TimeTypeConfigurationResponse.ComputationSettingResponse {
    var forSetting: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> forSetting = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AssignmentResponse.TimeTypeConfigurationResponse.ComputationSettingResponse(
        forSetting = forSetting
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: AssignmentResponse.TimeTypeConfigurationResponse.ComputationSettingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The value is written under "for", the same key fromJson reads, so a value written here reads
    // back into forSetting.
    writer.name("for")
    nullableStringAdapter.toJson(writer, value_.forSetting)
    writer.endObject()
  }
}
