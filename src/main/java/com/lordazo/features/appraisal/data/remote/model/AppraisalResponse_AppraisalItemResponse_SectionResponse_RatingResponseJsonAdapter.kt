/*
 * Converts a RatingResponse to and from a JSON object with four optional properties: a half-step
 * flag, a maximum score, a star count and a list of summaries. Each property gets its own adapter
 * from Moshi in the constructor, and the summaries list hands each entry to the adapter Moshi
 * supplies for SummaryResponse. fromJson fills local variables and builds the result at the end,
 * and toJson writes the keys back in the order of the options list.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.RatingResponse
import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.RatingResponse.SummaryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppraisalResponse_AppraisalItemResponse_SectionResponse_RatingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatingResponse>() {
  /**
   * Index order here is what the fromJson cases match, 0 for "allowHalf" through 3 for
   * "summaries".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowHalf", "maxScore",
      "maxStarNumber", "summaries")

  /**
   * Boxed, so an absent allowHalf stays null rather than becoming false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowHalf")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "maxScore")

  /**
   * maxStarNumber must be a whole number; 4.5 makes fromJson throw, while 5.0 reads as 5.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxStarNumber")

  private val nullableListOfSummaryResponseAdapter: JsonAdapter<List<SummaryResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SummaryResponse::class.java),
      emptySet(), "summaries")

  /**
   * Capacity 92 is the exact result length: 21 for the prefix, 70 for the dotted type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(92) {
      append("GeneratedJsonAdapter(").append("AppraisalResponse.AppraisalItemResponse.SectionResponse.RatingResponse").append(')') }

  override fun fromJson(reader: JsonReader): RatingResponse {
    var allowHalf: Boolean? = null
    var maxScore: Double? = null
    var maxStarNumber: Int? = null
    var summaries: List<SummaryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched keys yield -1 and are skipped, and a key given twice keeps its later value.
      when (reader.selectName(options)) {
        0 -> allowHalf = nullableBooleanAdapter.fromJson(reader)
        1 -> maxScore = nullableDoubleAdapter.fromJson(reader)
        2 -> maxStarNumber = nullableIntAdapter.fromJson(reader)
        3 -> summaries = nullableListOfSummaryResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName comes first because selectName leaves an unmatched name unconsumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RatingResponse(
        allowHalf = allowHalf,
        maxScore = maxScore,
        maxStarNumber = maxStarNumber,
        summaries = summaries
    )
  }

  /**
   * Null properties are dropped from the output unless the writer has serializeNulls enabled.
   */
  override fun toJson(writer: JsonWriter, value_: RatingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowHalf")
    nullableBooleanAdapter.toJson(writer, value_.allowHalf)
    writer.name("maxScore")
    nullableDoubleAdapter.toJson(writer, value_.maxScore)
    writer.name("maxStarNumber")
    nullableIntAdapter.toJson(writer, value_.maxStarNumber)
    writer.name("summaries")
    nullableListOfSummaryResponseAdapter.toJson(writer, value_.summaries)
    writer.endObject()
  }
}
