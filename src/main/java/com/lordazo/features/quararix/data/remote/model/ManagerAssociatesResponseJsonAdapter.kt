/*
 * Reads and writes ManagerAssociatesResponse as a JSON object with Moshi, mapping the key
 * "assignmentList" onto the associates property while "shiftDayId" keeps its name. fromJson walks
 * the object once, matches each name against a fixed options table and passes the value to one of
 * two nullable adapters fetched from the Moshi instance at construction. toJson writes both keys
 * on every call, nulls included.
 */
package com.lordazo.features.quararix.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ManagerAssociatesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ManagerAssociatesResponse>() {
  /**
   * Index order is what the when in fromJson relies on: 0 is shiftDayId and 1 is assignmentList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shiftDayId", "assignmentList")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "shiftDayId")

  private val nullableListOfAssociateResponseAdapter:
      JsonAdapter<List<AssociateResponse>?> =
      moshi.adapter<List<AssociateResponse>?>(Types.newParameterizedType(List::class.java,
      AssociateResponse::class.java), emptySet(), "associates")

  public override fun fromJson(reader: JsonReader): ManagerAssociatesResponse {
    var shiftDayId: String? = null
    var associates: List<AssociateResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value, and a key that never appears leaves its field null.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> shiftDayId = nullableStringAdapter.fromJson(reader)
        1 -> associates = nullableListOfAssociateResponseAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ManagerAssociatesResponse(
        shiftDayId = shiftDayId,
        associates = associates,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ManagerAssociatesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shiftDayId")
    nullableStringAdapter.toJson(writer, value_.shiftDayId)
    writer.name("assignmentList")
    nullableListOfAssociateResponseAdapter.toJson(writer, value_.associates)
    writer.endObject()
  }

  /**
   * Produces "GeneratedJsonAdapter(ManagerAssociatesResponse)"; 47 is only the builder's initial
   * capacity.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ManagerAssociatesResponse").append(')') }
}
