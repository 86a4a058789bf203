/*
 * Converts the JSON object for one time-type configuration, which has the keys "active" and
 * "computationSetting", to and from AssignmentResponse.TimeTypeConfigurationResponse. fromJson
 * collects the two values by their options position and builds the object after the closing brace.
 * toJson writes both keys in the same order. The list of computation settings goes through
 * whatever adapter Moshi supplies for ComputationSettingResponse.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AssignmentResponse_TimeTypeConfigurationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssignmentResponse.TimeTypeConfigurationResponse>() {
  /**
   * Index 0 is active and index 1 is computationSetting, and the when in fromJson relies on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active",
      "computationSetting")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val nullableListOfComputationSettingResponseAdapter: JsonAdapter<List<AssignmentResponse.TimeTypeConfigurationResponse.ComputationSettingResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      AssignmentResponse.TimeTypeConfigurationResponse.ComputationSettingResponse::class.java),
      emptySet(), "computationSetting")

  /**
   * The builder capacity of 70 equals the label's length, so the buffer never grows.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(AssignmentResponse.TimeTypeConfigurationResponse)") }

  override fun fromJson(reader: JsonReader): AssignmentResponse.TimeTypeConfigurationResponse {
    var active: Boolean? = null
    var computationSetting:
        List<AssignmentResponse.TimeTypeConfigurationResponse.ComputationSettingResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A missing key leaves its field null, and a repeated key keeps its last value.
        0 -> active = nullableBooleanAdapter.fromJson(reader)
        1 -> computationSetting =
            nullableListOfComputationSettingResponseAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AssignmentResponse.TimeTypeConfigurationResponse(
        active = active,
        computationSetting = computationSetting
    )
  }

  /**
   * Throws on a null value instead of writing a JSON null. Both keys are always written, even when
   * their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: AssignmentResponse.TimeTypeConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("computationSetting")
    nullableListOfComputationSettingResponseAdapter.toJson(writer, value_.computationSetting)
    writer.endObject()
  }
}
