/*
 * Reads and writes MaintenanceResponse JSON by matching four fixed keys, two booleans and two date
 * strings, to the class's constructor parameters. fromJson fills locals from whichever keys are
 * present and skips any others. toJson writes all four keys back in the same order as options.
 */
package com.lordazo.features.auth.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MaintenanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MaintenanceResponse>() {
  /**
   * selectName returns a key's position in this list, and that position decides which branch of
   * fromJson handles it: index 2 is nextMaintenanceStartDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("underMaintenance", "showNextMaintenanceWarning", "nextMaintenanceStartDate", "nextMaintenanceEndDate")

  /**
   * One boxed-Boolean adapter serves both flags and one String adapter serves both dates; the name
   * arguments only label errors.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "underMaintenance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextMaintenanceStartDate")

  override fun toString(): String = "GeneratedJsonAdapter(MaintenanceResponse)"

  /**
   * A missing key leaves its local null, which toMaintenance later turns into false or an empty
   * string; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): MaintenanceResponse {
    var underMaintenance: Boolean? = null
    var showNextMaintenanceWarning: Boolean? = null
    var nextMaintenanceStartDate: String? = null
    var nextMaintenanceEndDate: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          underMaintenance = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          showNextMaintenanceWarning = nullableBooleanAdapter.fromJson(reader)
        }
        2 -> {
          nextMaintenanceStartDate = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          nextMaintenanceEndDate = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments keep this call correct if the constructor's parameter order changes.
    return MaintenanceResponse(
        underMaintenance = underMaintenance,
        showNextMaintenanceWarning = showNextMaintenanceWarning,
        nextMaintenanceStartDate = nextMaintenanceStartDate,
        nextMaintenanceEndDate = nextMaintenanceEndDate,
    )
  }

  /**
   * Throws on a null value rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: MaintenanceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("underMaintenance")
    nullableBooleanAdapter.toJson(writer, value.underMaintenance)
    writer.name("showNextMaintenanceWarning")
    nullableBooleanAdapter.toJson(writer, value.showNextMaintenanceWarning)
    writer.name("nextMaintenanceStartDate")
    nullableStringAdapter.toJson(writer, value.nextMaintenanceStartDate)
    writer.name("nextMaintenanceEndDate")
    nullableStringAdapter.toJson(writer, value.nextMaintenanceEndDate)
    writer.endObject()
  }
}
