/*
 * Converts AssignmentDetailsResponse to and from JSON with Moshi's streaming reader and writer,
 * mapping the keys clientId, clientName and role onto id, clientName and role. Reading accepts
 * missing and unknown keys. Writing emits the three keys in a fixed order.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AssignmentDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssignmentDetailsResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this list and the when
   * branches in fromJson must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "clientName", "role")

  /**
   * One nullable String adapter is shared by all three fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toJson(writer: JsonWriter, value_: AssignmentDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("clientName")
    nullableStringAdapter.toJson(writer, value_.clientName)

    writer.name("role")
    nullableStringAdapter.toJson(writer, value_.role)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AssignmentDetailsResponse {
    // These locals start as null, so any key absent from the object leaves its property null.
    var id: String? = null
    var clientName: String? = null
    var role: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
      0 -> id = nullableStringAdapter.fromJson(reader)
      1 -> clientName = nullableStringAdapter.fromJson(reader)
      2 -> role = nullableStringAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return AssignmentDetailsResponse(
        id = id,
        clientName = clientName,
        role = role
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(AssignmentDetailsResponse)"
}
