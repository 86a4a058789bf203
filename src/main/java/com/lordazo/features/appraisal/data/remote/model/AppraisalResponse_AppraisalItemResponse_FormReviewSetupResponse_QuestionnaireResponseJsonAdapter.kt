/*
 * Converts one QuestionnaireResponse to and from a JSON object with five known keys: two flags,
 * two strings and a list of inputs. compulsory and addHoverText share one Boolean adapter, title
 * and hoverText share one String adapter, and the inputs list is handed to the adapter that Moshi
 * resolves for InputResponse. Reading fills locals that start null and builds the questionnaire
 * when the object closes, so any missing key stays null.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class
        AppraisalResponse_AppraisalItemResponse_FormReviewSetupResponse_QuestionnaireResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse>() {
  // selectName returns these positions, 0 for compulsory to 4 for inputs, which the when in
  // fromJson relies on.
  private val options: JsonReader.Options = JsonReader.Options.of("compulsory", "title", "addHoverText", "hoverText",
      "inputs")

  // The boxed Boolean adapter takes only JSON true, false or null; a quoted "true" makes it throw
  // a JsonDataException.
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "compulsory")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  // Inputs are converted by whatever adapter Moshi supplies for InputResponse, so that type's own
  // rules apply to each element.
  private val nullableListOfInputResponseAdapter:
      JsonAdapter<List<AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse.InputResponse>?>
      =
        moshi.adapter(Types.newParameterizedType(List::class.java,
          AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse.InputResponse::class.java),
      emptySet(), "inputs")

  // Null properties go through nullValue, so with serializeNulls off their keys are left out of
  // the output.
  override fun toJson(writer: JsonWriter,
      value_: AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("compulsory")
    nullableBooleanAdapter.toJson(writer, value_.compulsory)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("addHoverText")
    nullableBooleanAdapter.toJson(writer, value_.addHoverText)
    writer.name("hoverText")
    nullableStringAdapter.toJson(writer, value_.hoverText)
    writer.name("inputs")
    nullableListOfInputResponseAdapter.toJson(writer, value_.inputs)
    writer.endObject()
  }

  override fun toString(): String = buildString(107) {
      append("GeneratedJsonAdapter(")
      append("AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse")
      append(')')
    }

  override
      // addHoverText and hoverText are read separately, with no check between them, so hoverText
      // is kept even when addHoverText is false or missing.
      fun fromJson(reader: JsonReader): AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse {
    var compulsory: Boolean? = null
    var title: String? = null
    var addHoverText: Boolean? = null
    var hoverText: String? = null
    var inputs:
        List<AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse.InputResponse>?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped, and a key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> compulsory = nullableBooleanAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> addHoverText = nullableBooleanAdapter.fromJson(reader)
        3 -> hoverText = nullableStringAdapter.fromJson(reader)
        4 -> inputs = nullableListOfInputResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five values are passed by name, so a missing key reaches the constructor as null.
    return AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse(
      compulsory = compulsory,
      title = title,
      addHoverText = addHoverText,
      hoverText = hoverText,
      inputs = inputs,
    )
  }
}
