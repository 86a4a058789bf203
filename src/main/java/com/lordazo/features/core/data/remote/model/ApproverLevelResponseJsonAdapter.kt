/*
 * Converts ApproverLevelResponse to and from a JSON object using Moshi. fromJson collects each
 * recognised field into a local variable and delegates decoding to an Int, a String or a list
 * adapter obtained from Moshi at construction. It builds the response once the object ends, and
 * fields never seen stay null. toJson writes all four names in fixed order, including nulls, and
 * rejects a null top-level value.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApproverLevelResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApproverLevelResponse>() {
  /**
   * Positions in this table are the indices tested in fromJson, so reordering names means updating
   * the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approverRequired", "level",
      "managers", "status")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "approverRequired")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "level")

  /**
   * The list adapter resolves its element adapter for ApproverManagerResponse through Moshi, so
   * each manager object is read by that type's own adapter.
   */
  private val nullableListOfApproverManagerResponseAdapter:
      JsonAdapter<List<ApproverLevelResponse.ApproverManagerResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApproverLevelResponse.ApproverManagerResponse::class.java), emptySet(), "managers")

  /**
   * Capacity 43 is exactly the length of the label built below.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ApproverLevelResponse").append(")") }

  public override fun fromJson(reader: JsonReader): ApproverLevelResponse {
    var approverRequired: Int? = null
    var level: String? = null
    var managers: List<ApproverLevelResponse.ApproverManagerResponse>? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> approverRequired = nullableIntAdapter.fromJson(reader)
        1 -> level = nullableStringAdapter.fromJson(reader)
        2 -> managers = nullableListOfApproverManagerResponseAdapter.fromJson(reader)
        3 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApproverLevelResponse(
        approverRequired = approverRequired,
        level = level,
        managers = managers,
        status = status,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApproverLevelResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("approverRequired")
    nullableIntAdapter.toJson(writer, value_.approverRequired)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value_.level)
    writer.name("managers")
    nullableListOfApproverManagerResponseAdapter.toJson(writer, value_.managers)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
