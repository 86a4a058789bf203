/*
 * Converts one AppraisalItemResponse to and from a flat JSON object with eighteen known keys. One
 * adapter is shared by the thirteen String properties, and another by the two string lists. The
 * sections, answers and formReviewSetup values are handed to the adapters that Moshi resolves for
 * their types. Each property is optional: fromJson starts every local at null, fills only the keys
 * it finds, and builds the item once the object closes.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AppraisalResponse_AppraisalItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppraisalResponse.AppraisalItemResponse>() {
  /**
   * The position of each name is the index selectName returns, so the when in fromJson must follow
   * this order; the JSON key "_id" feeds the property id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "appraisalStage", "status", "createdTime",
      "createdByName", "clientId", "name", "type", "associateName", "assignmentId",
      "originalAppraisalId", "peers", "sections", "answers", "formReviewSetup", "rejectionRemarks",
      "lastModifiedByName", "nextApprovers")

  /**
   * This one adapter reads and writes id, appraisalStage, status, createdTime, createdByName,
   * clientId, name, type, associateName, assignmentId, originalAppraisalId, rejectionRemarks and
   * lastModifiedByName; the last argument only names the field in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by peers and nextApprovers.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "peers")

  private val nullableListOfSectionResponseAdapter:
      JsonAdapter<List<AppraisalResponse.AppraisalItemResponse.SectionResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AppraisalResponse.AppraisalItemResponse.SectionResponse::class.java), emptySet(),
      "sections")

  /**
   * Values typed Any come from Moshi's object handling, so a JSON number is read as a Double, e.g.
   * {"q1": 3} gives q1 → 3.0, nested objects become maps and arrays become lists.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "answers")

  private val nullableFormReviewSetupResponseAdapter:
      JsonAdapter<AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse?> =
      moshi.adapter(AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse::class.java,
      emptySet(), "formReviewSetup")

  /**
   * Writes all eighteen keys in the same order as options; a null property goes through nullValue,
   * so the writer's serializeNulls setting decides whether its key appears.
   */
  override fun toJson(writer: JsonWriter, value_: AppraisalResponse.AppraisalItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // The property id is written back under "_id", which mirrors the key fromJson reads.
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("appraisalStage")
    nullableStringAdapter.toJson(writer, value_.appraisalStage)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("createdTime")
    nullableStringAdapter.toJson(writer, value_.createdTime)
    writer.name("createdByName")
    nullableStringAdapter.toJson(writer, value_.createdByName)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("associateName")
    nullableStringAdapter.toJson(writer, value_.associateName)
    writer.name("assignmentId")
    nullableStringAdapter.toJson(writer, value_.assignmentId)
    writer.name("originalAppraisalId")
    nullableStringAdapter.toJson(writer, value_.originalAppraisalId)
    writer.name("peers")
    nullableListOfStringAdapter.toJson(writer, value_.peers)
    writer.name("sections")
    nullableListOfSectionResponseAdapter.toJson(writer, value_.sections)
    writer.name("answers")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.answers)
    writer.name("formReviewSetup")
    nullableFormReviewSetupResponseAdapter.toJson(writer, value_.formReviewSetup)
    writer.name("rejectionRemarks")
    nullableStringAdapter.toJson(writer, value_.rejectionRemarks)
    writer.name("lastModifiedByName")
    nullableStringAdapter.toJson(writer, value_.lastModifiedByName)
    writer.name("nextApprovers")
    nullableListOfStringAdapter.toJson(writer, value_.nextApprovers)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(")
      append("AppraisalResponse.AppraisalItemResponse")
      append(')')
    }

  /**
   * Nothing is required, so an empty object {} yields an item with every property null and raises
   * no error.
   */
  override fun fromJson(reader: JsonReader): AppraisalResponse.AppraisalItemResponse {
    var id: String? = null
    var appraisalStage: String? = null
    var status: String? = null
    var createdTime: String? = null
    var createdByName: String? = null
    var clientId: String? = null
    var name: String? = null
    var type: String? = null
    var associateName: String? = null
    var assignmentId: String? = null
    var originalAppraisalId: String? = null
    var peers: List<String>? = null
    var sections: List<AppraisalResponse.AppraisalItemResponse.SectionResponse>? = null
    var answers: Map<String, Any>? = null
    var formReviewSetup: AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse? = null
    var rejectionRemarks: String? = null
    var lastModifiedByName: String? = null
    var nextApprovers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Trace for {"_id":"a1","extra":5,"status":"OPEN"}: index 0 sets id to "a1", "extra" gives
      // -1 and is skipped with its value, index 2 sets status, and every other property stays
      // null. A repeated key keeps the last value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> appraisalStage = nullableStringAdapter.fromJson(reader)
        2 -> status = nullableStringAdapter.fromJson(reader)
        3 -> createdTime = nullableStringAdapter.fromJson(reader)
        4 -> createdByName = nullableStringAdapter.fromJson(reader)
        5 -> clientId = nullableStringAdapter.fromJson(reader)
        6 -> name = nullableStringAdapter.fromJson(reader)
        7 -> type = nullableStringAdapter.fromJson(reader)
        8 -> associateName = nullableStringAdapter.fromJson(reader)
        9 -> assignmentId = nullableStringAdapter.fromJson(reader)
        10 -> originalAppraisalId = nullableStringAdapter.fromJson(reader)
        11 -> peers = nullableListOfStringAdapter.fromJson(reader)
        12 -> sections = nullableListOfSectionResponseAdapter.fromJson(reader)
        13 -> answers = nullableMapOfStringAnyAdapter.fromJson(reader)
        14 -> formReviewSetup = nullableFormReviewSetupResponseAdapter.fromJson(reader)
        15 -> rejectionRemarks = nullableStringAdapter.fromJson(reader)
        16 -> lastModifiedByName = nullableStringAdapter.fromJson(reader)
        17 -> nextApprovers = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after endObject, so a malformed or unfinished object throws before any item
    // exists.
    return AppraisalResponse.AppraisalItemResponse(
      id = id,
      appraisalStage = appraisalStage,
      status = status,
      createdTime = createdTime,
      createdByName = createdByName,
      clientId = clientId,
      name = name,
      type = type,
      associateName = associateName,
      assignmentId = assignmentId,
      originalAppraisalId = originalAppraisalId,
      peers = peers,
      sections = sections,
      answers = answers,
      formReviewSetup = formReviewSetup,
      rejectionRemarks = rejectionRemarks,
      lastModifiedByName = lastModifiedByName,
      nextApprovers = nextApprovers,
    )
  }
}
