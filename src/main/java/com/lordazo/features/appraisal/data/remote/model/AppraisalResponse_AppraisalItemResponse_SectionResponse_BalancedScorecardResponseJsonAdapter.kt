/*
 * Reads and writes a BalancedScorecardResponse, a flat JSON object with fourteen properties
 * holding scores, text and integers. Three adapters from Moshi cover them all, one each for
 * Double, String and Int, and each is reused for several properties. fromJson stores each matched
 * value in a local variable and builds the object at the end, and toJson writes the fourteen names
 * back in the order of the options list. Renaming a JSON key means changing it both in that list
 * and in the matching writer.name call.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.BalancedScorecardResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppraisalResponse_AppraisalItemResponse_SectionResponse_BalancedScorecardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalancedScorecardResponse>() {
  /**
   * The key for the actualScore property is spelled "actualSCore", with a capital C, in both
   * directions; selectName compares names exactly, so an input key spelled "actualScore" gets -1,
   * is skipped, and leaves actualScore null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actualSCore",
      "actualYearEndScore", "goal", "managerMidYearScore", "managerRemarks", "managerYearEndScore",
      "minMax", "overallScore", "overallScoreYearEnd", "remarks", "target", "targetFullScore",
      "unit", "weight")

  /**
   * Serves the seven score properties, actualScore, actualYearEndScore, managerMidYearScore,
   * managerYearEndScore, overallScore, overallScoreYearEnd and targetFullScore; an integer in the
   * JSON, such as 80, is read as 80.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "actualScore")

  /**
   * Serves goal, managerRemarks, remarks, target and unit, so target is read as text even though
   * targetFullScore is numeric.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "goal")

  /**
   * Used only for minMax and weight; a fractional input such as 1.5 makes fromJson throw rather
   * than truncate.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minMax")

  /**
   * Capacity 103 is the exact result length: 21 for the prefix, 81 for the dotted type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(103) {
      append("GeneratedJsonAdapter(").append("AppraisalResponse.AppraisalItemResponse.SectionResponse.BalancedScorecardResponse").append(')') }

  override fun fromJson(reader: JsonReader): BalancedScorecardResponse {
    var actualScore: Double? = null
    var actualYearEndScore: Double? = null
    var goal: String? = null
    var managerMidYearScore: Double? = null
    var managerRemarks: String? = null
    var managerYearEndScore: Double? = null
    var minMax: Int? = null
    var overallScore: Double? = null
    var overallScoreYearEnd: Double? = null
    var remarks: String? = null
    var target: String? = null
    var targetFullScore: Double? = null
    var unit: String? = null
    var weight: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Cases 0 to 13 follow the options order one to one; a repeated key overwrites the earlier
      // value, and a key that never appears leaves its local null.
      when (reader.selectName(options)) {
        0 -> actualScore = nullableDoubleAdapter.fromJson(reader)
        1 -> actualYearEndScore = nullableDoubleAdapter.fromJson(reader)
        2 -> goal = nullableStringAdapter.fromJson(reader)
        3 -> managerMidYearScore = nullableDoubleAdapter.fromJson(reader)
        4 -> managerRemarks = nullableStringAdapter.fromJson(reader)
        5 -> managerYearEndScore = nullableDoubleAdapter.fromJson(reader)
        6 -> minMax = nullableIntAdapter.fromJson(reader)
        7 -> overallScore = nullableDoubleAdapter.fromJson(reader)
        8 -> overallScoreYearEnd = nullableDoubleAdapter.fromJson(reader)
        9 -> remarks = nullableStringAdapter.fromJson(reader)
        10 -> target = nullableStringAdapter.fromJson(reader)
        11 -> targetFullScore = nullableDoubleAdapter.fromJson(reader)
        12 -> unit = nullableStringAdapter.fromJson(reader)
        13 -> weight = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before the value because selectName does not consume a name it
          // fails to match.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required, so an empty object {} gives a response with all fourteen properties
    // null.
    return BalancedScorecardResponse(
        actualScore = actualScore,
        actualYearEndScore = actualYearEndScore,
        goal = goal,
        managerMidYearScore = managerMidYearScore,
        managerRemarks = managerRemarks,
        managerYearEndScore = managerYearEndScore,
        minMax = minMax,
        overallScore = overallScore,
        overallScoreYearEnd = overallScoreYearEnd,
        remarks = remarks,
        target = target,
        targetFullScore = targetFullScore,
        unit = unit,
        weight = weight
    )
  }

  /**
   * Null properties are written as name and null, which the writer omits unless serializeNulls is
   * on.
   */
  override fun toJson(writer: JsonWriter, value_: BalancedScorecardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actualSCore")
    nullableDoubleAdapter.toJson(writer, value_.actualScore)
    writer.name("actualYearEndScore")
    nullableDoubleAdapter.toJson(writer, value_.actualYearEndScore)
    writer.name("goal")
    nullableStringAdapter.toJson(writer, value_.goal)
    writer.name("managerMidYearScore")
    nullableDoubleAdapter.toJson(writer, value_.managerMidYearScore)
    writer.name("managerRemarks")
    nullableStringAdapter.toJson(writer, value_.managerRemarks)
    writer.name("managerYearEndScore")
    nullableDoubleAdapter.toJson(writer, value_.managerYearEndScore)
    writer.name("minMax")
    nullableIntAdapter.toJson(writer, value_.minMax)
    writer.name("overallScore")
    nullableDoubleAdapter.toJson(writer, value_.overallScore)
    writer.name("overallScoreYearEnd")
    nullableDoubleAdapter.toJson(writer, value_.overallScoreYearEnd)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value_.target)
    writer.name("targetFullScore")
    nullableDoubleAdapter.toJson(writer, value_.targetFullScore)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("weight")
    nullableIntAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }
}
