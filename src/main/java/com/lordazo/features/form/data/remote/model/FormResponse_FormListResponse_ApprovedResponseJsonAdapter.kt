/*
 * Converts one approval entry between ApprovedResponse and a JSON object with approverId and
 * approveTime keys, using a single nullable string adapter for both fields. Unknown keys are
 * skipped, and missing ones stay null.
 */
package com.lordazo.features.form.data.remote.model

import com.lordazo.features.form.data.remote.model.FormResponse.FormListResponse.ApprovedResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FormResponse_FormListResponse_ApprovedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApprovedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("approverId", "approveTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.
      adapter(String::class.java, emptySet(), "approverId")

  override fun toString(): String = "GeneratedJsonAdapter(FormResponse.FormListResponse.ApprovedResponse)"

  override fun fromJson(reader: JsonReader): ApprovedResponse {
    var approverId: String? = null
    var approveTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 and 1 follow the order of the names in options, so reordering that list would
      // swap approverId and approveTime.
      when (reader.selectName(options)) {
        0 -> approverId = nullableStringAdapter.fromJson(reader)
        1 -> approveTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApprovedResponse(
        approverId = approverId,
        approveTime = approveTime
    )
  }

  override fun toJson(writer: JsonWriter, value: ApprovedResponse?) {
    // The parameter is nullable but null is refused, so a caller that needs JSON null must wrap
    // this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("approverId")
    nullableStringAdapter.toJson(writer, value.approverId)
    writer.name("approveTime")
    nullableStringAdapter.toJson(writer, value.approveTime)
    writer.endObject()
  }
}
