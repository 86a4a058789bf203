/*
 * Converts FormReviewSetupResponse, the peer and self assessment settings of an appraisal, to and
 * from a JSON object with seven known keys. String lists, nullable integers and a string each use
 * one shared adapter. The questionnaires list goes to the adapter that Moshi resolves for
 * QuestionnaireResponse, so nested questionnaires and their inputs are read in the same pass.
 * Missing keys stay null, and unknown keys are skipped.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AppraisalResponse_AppraisalItemResponse_FormReviewSetupResponseJsonAdapter(
    moshi: Moshi,
) :
    JsonAdapter<AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse>() {
  /**
   * The order here fixes the indices 0 to 6 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("peerAssessment", "selfAssessment", "peerMaxNumber",
      "peerMinNumber", "peerSelection", "scope", "questionnaires")

  /**
   * Shared by peerAssessment, selfAssessment and scope.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "peerAssessment")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null becomes null; a fractional
   * number such as 2.5 fails with a JsonDataException instead of being truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "peerMaxNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "peerSelection")

  /**
   * Each questionnaire is delegated to the adapter that Moshi resolves for QuestionnaireResponse,
   * so the Moshi instance must be able to supply one.
   */
  private val nullableListOfQuestionnaireResponseAdapter:
      JsonAdapter<List<AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
          AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse::class.java),
      emptySet(), "questionnaires")

  /**
   * Keys are written in the same order as options; null properties go through nullValue and depend
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter,
      value_: AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("peerAssessment")
    nullableListOfStringAdapter.toJson(writer, value_.peerAssessment)
    writer.name("selfAssessment")
    nullableListOfStringAdapter.toJson(writer, value_.selfAssessment)
    writer.name("peerMaxNumber")
    nullableIntAdapter.toJson(writer, value_.peerMaxNumber)
    writer.name("peerMinNumber")
    nullableIntAdapter.toJson(writer, value_.peerMinNumber)
    writer.name("peerSelection")
    nullableStringAdapter.toJson(writer, value_.peerSelection)
    writer.name("scope")
    nullableListOfStringAdapter.toJson(writer, value_.scope)
    writer.name("questionnaires")
    nullableListOfQuestionnaireResponseAdapter.toJson(writer, value_.questionnaires)
    writer.endObject()
  }

  override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(")
      append("AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse")
      append(')')
    }

  override
      /**
       * peerMaxNumber and peerMinNumber are read independently and not compared, so min 5 with max
       * 2 is kept as it was read.
       */
      fun fromJson(reader: JsonReader): AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse {
    var peerAssessment: List<String>? = null
    var selfAssessment: List<String>? = null
    var peerMaxNumber: Int? = null
    var peerMinNumber: Int? = null
    var peerSelection: String? = null
    var scope: List<String>? = null
    var questionnaires:
        List<AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse>? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in options returns -1 and is skipped together with its whole value, even
      // a nested object.
      when (reader.selectName(options)) {
        0 -> peerAssessment = nullableListOfStringAdapter.fromJson(reader)
        1 -> selfAssessment = nullableListOfStringAdapter.fromJson(reader)
        2 -> peerMaxNumber = nullableIntAdapter.fromJson(reader)
        3 -> peerMinNumber = nullableIntAdapter.fromJson(reader)
        4 -> peerSelection = nullableStringAdapter.fromJson(reader)
        5 -> scope = nullableListOfStringAdapter.fromJson(reader)
        6 -> questionnaires =
            nullableListOfQuestionnaireResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built only after endObject succeeds, so a truncated object throws instead of
    // returning partial settings.
    return AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse(
      peerAssessment = peerAssessment,
      selfAssessment = selfAssessment,
      peerMaxNumber = peerMaxNumber,
      peerMinNumber = peerMinNumber,
      peerSelection = peerSelection,
      scope = scope,
      questionnaires = questionnaires,
    )
  }
}
