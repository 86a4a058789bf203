/*
 * Converts between JSON objects and InputResponse values using Moshi's streaming reader and
 * writer. The constructor asks Moshi for one adapter per distinct property type, and both
 * directions pass each property to one of them, so the QuestionnaireResponse entries of fieldList
 * are handled by whatever adapter Moshi supplies for that type. fromJson collects values in local
 * variables and builds the object only after the closing brace.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse
import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse.InputResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppraisalResponse_AppraisalItemResponse_FormReviewSetupResponse_QuestionnaireResponse_InputResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InputResponse>() {
  /**
   * Each name's position is the number its fromJson case matches, so adding or reordering names
   * means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fieldName", "inputType",
      "inputValue", "fieldList")

  /**
   * One instance reads and writes both fieldName and inputType; the label argument does not tie it
   * to one property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fieldName")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "inputValue")

  private val nullableListOfQuestionnaireResponseAdapter:
      JsonAdapter<List<QuestionnaireResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionnaireResponse::class.java),
      emptySet(), "fieldList")

  /**
   * Capacity 121 is the exact result length: 21 for the prefix, 99 for the dotted type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(121) {
      append("GeneratedJsonAdapter(").append("AppraisalResponse.AppraisalItemResponse.FormReviewSetupResponse.QuestionnaireResponse.InputResponse").append(')') }

  override fun fromJson(reader: JsonReader): InputResponse {
    var fieldName: String? = null
    var inputType: String? = null
    var inputValue: List<String>? = null
    var fieldList: List<QuestionnaireResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the input leaves its variable null, and a key that appears twice is
      // read twice so the later value wins.
      when (reader.selectName(options)) {
        0 -> fieldName = nullableStringAdapter.fromJson(reader)
        1 -> inputType = nullableStringAdapter.fromJson(reader)
        2 -> inputValue = nullableListOfStringAdapter.fromJson(reader)
        3 -> fieldList = nullableListOfQuestionnaireResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped first because selectName does not consume a name it fails to
          // match; if the reader has failOnUnknown set, these skips throw instead.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputResponse(
        fieldName = fieldName,
        inputType = inputType,
        inputValue = inputValue,
        fieldList = fieldList
    )
  }

  /**
   * All four names are always written, but the writer drops a name whose value is null unless
   * serializeNulls is on, so an InputResponse with every property null comes out as {} by default.
   */
  override fun toJson(writer: JsonWriter, value_: InputResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldName")
    nullableStringAdapter.toJson(writer, value_.fieldName)
    writer.name("inputType")
    nullableStringAdapter.toJson(writer, value_.inputType)
    writer.name("inputValue")
    nullableListOfStringAdapter.toJson(writer, value_.inputValue)
    writer.name("fieldList")
    nullableListOfQuestionnaireResponseAdapter.toJson(writer, value_.fieldList)
    writer.endObject()
  }
}
