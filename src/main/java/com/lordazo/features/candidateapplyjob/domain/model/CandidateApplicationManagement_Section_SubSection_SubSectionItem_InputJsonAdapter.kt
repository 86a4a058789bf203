/*
 * Converts CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input to and from a
 * JSON object with the keys "fieldName", "inputType", "inputValue" and "fieldList". One string
 * adapter reads both string fields, a List<String> adapter reads the values, and a
 * List<SubSectionItem> adapter reads nested items. An Input can therefore hold items that hold
 * further Inputs, as deep as the JSON nests them. Reading fills nullable locals, skips unknown
 * keys and builds the Input after endObject; every field must be present and non-null. Writing
 * emits all four keys in order and refuses a null Input.
 */
package com.lordazo.features.candidateapplyjob.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CandidateApplicationManagement_Section_SubSection_SubSectionItem_InputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input>() {
  /**
   * This order fixes the indexes 0 to 3 that the branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fieldName", "inputType",
      "inputValue", "fieldList")

  /**
   * Used for both "fieldName" and "inputType" values, although it was requested under the
   * "fieldName" label.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "fieldName")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "inputValue")

  /**
   * Each item read here reads its own "inputs" list of Input, so the recursion goes as deep as the
   * JSON and ends at empty lists.
   */
  private val listOfSubSectionItemAdapter:
      JsonAdapter<List<CandidateApplicationManagement.Section.SubSection.SubSectionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CandidateApplicationManagement.Section.SubSection.SubSectionItem::class.java), emptySet(),
      "fieldList")

  public override fun toString(): String = buildString(92) {
      append("GeneratedJsonAdapter(").append("CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input").append(')')
  }

  public override
      fun fromJson(reader: JsonReader):
      CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input {
    var fieldName: String? = null
    var inputType: String? = null
    var inputValue: List<String>? = null
    var fieldList: List<CandidateApplicationManagement.Section.SubSection.SubSectionItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> fieldName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fieldName", "fieldName", reader)
        1 -> inputType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("inputType", "inputType", reader)
        2 -> inputValue = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("inputValue", "inputValue", reader)
        // An empty array gives an empty list and is accepted; only a JSON null fails here.
        3 -> fieldList = listOfSubSectionItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fieldList", "fieldList", reader)
      }
    }
    reader.endObject()
    // {"fieldName":"a","inputType":"text","inputValue":[]} is read to the end and then fails
    // because "fieldList" is absent.
    return CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input(
        fieldName = fieldName ?: throw Util.missingProperty("fieldName", "fieldName", reader),
        inputType = inputType ?: throw Util.missingProperty("inputType", "inputType", reader),
        inputValue = inputValue ?: throw Util.missingProperty("inputValue", "inputValue", reader),
        fieldList = fieldList ?: throw Util.missingProperty("fieldList", "fieldList", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input?): Unit {
    // Null is rejected before any output, so the writer is left unchanged; wrap with nullSafe() to
    // write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldName")
    stringAdapter.toJson(writer, value_.fieldName)
    writer.name("inputType")
    stringAdapter.toJson(writer, value_.inputType)
    writer.name("inputValue")
    listOfStringAdapter.toJson(writer, value_.inputValue)
    writer.name("fieldList")
    listOfSubSectionItemAdapter.toJson(writer, value_.fieldList)
    writer.endObject()
  }
}
