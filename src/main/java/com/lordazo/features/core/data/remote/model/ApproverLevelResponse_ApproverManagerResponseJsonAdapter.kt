/*
 * Reads and writes one manager entry of an approval level as a JSON object via Moshi. All five
 * fields are strings, so a single nullable String adapter handles every one of them. fromJson
 * leaves absent fields null, and toJson writes all five names in order, emitting null where a
 * value is missing.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApproverLevelResponse_ApproverManagerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApproverLevelResponse.ApproverManagerResponse>() {
  /**
   * Indices 0 to 4 here correspond to the when branches in fromJson, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientManagerName", "adminName",
      "email", "time", "action")

  /**
   * Shared by all five fields, and a JSON null decodes to null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientManagerName")

  /**
   * Capacity 67 is exactly the length of the label built below.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("ApproverLevelResponse.ApproverManagerResponse")
      append(")") }

  public override fun fromJson(reader: JsonReader): ApproverLevelResponse.ApproverManagerResponse {
    var clientManagerName: String? = null
    var adminName: String? = null
    var email: String? = null
    var time: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientManagerName = nullableStringAdapter.fromJson(reader)
        1 -> adminName = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> time = nullableStringAdapter.fromJson(reader)
        4 -> action = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApproverLevelResponse.ApproverManagerResponse(
        clientManagerName = clientManagerName,
        adminName = adminName,
        email = email,
        time = time,
        action = action,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApproverLevelResponse.ApproverManagerResponse?) {
    // A null top-level value is rejected here, so callers wanting null output must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientManagerName")
    nullableStringAdapter.toJson(writer, value_.clientManagerName)
    writer.name("adminName")
    nullableStringAdapter.toJson(writer, value_.adminName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
