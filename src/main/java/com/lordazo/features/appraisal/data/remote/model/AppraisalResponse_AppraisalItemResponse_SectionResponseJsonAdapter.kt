/*
 * Maps a JSON object onto a SectionResponse and back, covering ten properties: a scorecard list,
 * five strings, an integer weight and nested rating and signature objects. The nested values go to
 * adapters obtained from Moshi in the constructor, so their JSON shape is decided by those
 * adapters, not here. fromJson gathers values in locals and builds the object once the object
 * closes, and toJson writes the same ten keys in the order of the options list, whatever order the
 * input used.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse
import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.BalancedScorecardResponse
import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.RatingResponse
import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.SignatureResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppraisalResponse_AppraisalItemResponse_SectionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionResponse>() {
  /**
   * A name's position is the integer its fromJson case matches, for example "weight" is 5 and
   * "signature" is 9, so the list and the when branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balancedScorecard",
      "description", "image", "sectionMode", "title", "weight", "ratingScore", "ratingStar",
      "text", "signature")

  private val nullableListOfBalancedScorecardResponseAdapter:
      JsonAdapter<List<BalancedScorecardResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BalancedScorecardResponse::class.java), emptySet(), "balancedScorecard")

  /**
   * Serves description, image, sectionMode, title and text.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * The boxed Integer type lets weight be null; Moshi's int reading rejects fractions, so
   * "weight": 2.5 makes fromJson throw a JsonDataException while 2.0 reads as 2.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "weight")

  /**
   * Shared by ratingScore and ratingStar, so both keys are read and written in one JSON shape.
   */
  private val nullableRatingResponseAdapter: JsonAdapter<RatingResponse?> =
      moshi.adapter(RatingResponse::class.java, emptySet(), "ratingScore")

  private val nullableSignatureResponseAdapter: JsonAdapter<SignatureResponse?> =
      moshi.adapter(SignatureResponse::class.java, emptySet(), "signature")

  /**
   * Capacity 77 is the exact result length: 21 for the prefix, 55 for the dotted type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("AppraisalResponse.AppraisalItemResponse.SectionResponse").append(')') }

  override fun fromJson(reader: JsonReader): SectionResponse {
    var balancedScorecard: List<BalancedScorecardResponse>? = null
    var description: String? = null
    var image: String? = null
    var sectionMode: String? = null
    var title: String? = null
    var weight: Int? = null
    var ratingScore: RatingResponse? = null
    var ratingStar: RatingResponse? = null
    var text: String? = null
    var signature: SignatureResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys absent from the input leave their properties null in the result, and a repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> balancedScorecard = nullableListOfBalancedScorecardResponseAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> sectionMode = nullableStringAdapter.fromJson(reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> weight = nullableIntAdapter.fromJson(reader)
        6 -> ratingScore = nullableRatingResponseAdapter.fromJson(reader)
        7 -> ratingStar = nullableRatingResponseAdapter.fromJson(reader)
        8 -> text = nullableStringAdapter.fromJson(reader)
        9 -> signature = nullableSignatureResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first because selectName leaves an unmatched name unconsumed; with
          // failOnUnknown set on the reader, these calls throw instead of skipping.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SectionResponse(
        balancedScorecard = balancedScorecard,
        description = description,
        image = image,
        sectionMode = sectionMode,
        title = title,
        weight = weight,
        ratingScore = ratingScore,
        ratingStar = ratingStar,
        text = text,
        signature = signature
    )
  }

  /**
   * Null properties still get their names written here, but the writer drops each such pair unless
   * serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: SectionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balancedScorecard")
    nullableListOfBalancedScorecardResponseAdapter.toJson(writer, value_.balancedScorecard)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("sectionMode")
    nullableStringAdapter.toJson(writer, value_.sectionMode)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("weight")
    nullableIntAdapter.toJson(writer, value_.weight)
    writer.name("ratingScore")
    nullableRatingResponseAdapter.toJson(writer, value_.ratingScore)
    writer.name("ratingStar")
    nullableRatingResponseAdapter.toJson(writer, value_.ratingStar)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("signature")
    nullableSignatureResponseAdapter.toJson(writer, value_.signature)
    writer.endObject()
  }
}
