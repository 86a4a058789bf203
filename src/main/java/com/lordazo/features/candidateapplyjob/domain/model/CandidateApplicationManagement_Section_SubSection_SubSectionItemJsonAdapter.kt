/*
 * Reads and writes CandidateApplicationManagement.Section.SubSection.SubSectionItem as a JSON
 * object with "title", "compulsory" and "inputs". The inputs list is handed to the Input adapter
 * from Moshi. Input holds its own list of SubSectionItem under "fieldList", so the two adapters
 * call each other to read nested form fields. fromJson needs all three keys with non-null values,
 * ignores unknown keys and builds the item after endObject. toJson writes the keys in the same
 * fixed order.
 */
package com.lordazo.features.candidateapplyjob.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CandidateApplicationManagement_Section_SubSection_SubSectionItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CandidateApplicationManagement.Section.SubSection.SubSectionItem>() {
  /**
   * selectName gives "title" 0, "compulsory" 1 and "inputs" 2, the indexes used by the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "compulsory", "inputs")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "compulsory")

  private val listOfInputAdapter:
      JsonAdapter<List<CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input::class.java),
      emptySet(), "inputs")

  public override fun toString(): String = buildString(86) {
      append("GeneratedJsonAdapter(").append("CandidateApplicationManagement.Section.SubSection.SubSectionItem").append(')')
  }

  public override
      fun fromJson(reader: JsonReader): CandidateApplicationManagement.Section.SubSection.SubSectionItem {
    var title: String? = null
    var compulsory: Boolean? = null
    var inputs: List<CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key such as "id" is dropped with its entire value, including any nested object
      // or array.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        1 -> compulsory = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("compulsory", "compulsory", reader)
        // An empty array is accepted and gives an empty list; only a JSON null is rejected here.
        2 -> inputs = listOfInputAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("inputs", "inputs", reader)
      }
    }
    reader.endObject()
    // Absent keys are found only now, in argument order, so an item that has only "title" fails on
    // "compulsory".
    return CandidateApplicationManagement.Section.SubSection.SubSectionItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        compulsory = compulsory ?: throw Util.missingProperty("compulsory", "compulsory", reader),
        inputs = inputs ?: throw Util.missingProperty("inputs", "inputs", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: CandidateApplicationManagement.Section.SubSection.SubSectionItem?): Unit {
    // A null item is refused rather than written as JSON null; use nullSafe() where null must be
    // written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("compulsory")
    booleanAdapter.toJson(writer, value_.compulsory)
    writer.name("inputs")
    listOfInputAdapter.toJson(writer, value_.inputs)
    writer.endObject()
  }
}
