/*
 * Maps a CandidateApplicationManagement.Section.SubSection to and from a JSON object with
 * "showSubSectionTitle", "subSectionTitle" and "subSectionItems". Each entry of the item list goes
 * to the SubSectionItem adapter that Moshi supplies. While the object is read, the three values
 * are held in nullable locals and unknown keys are skipped; the SubSection is built only after the
 * object is closed. All three fields are required, so an absent key or a JSON null makes fromJson
 * throw rather than fall back to a default. toJson writes the three keys in the order below.
 */
package com.lordazo.features.candidateapplyjob.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CandidateApplicationManagement_Section_SubSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CandidateApplicationManagement.Section.SubSection>() {
  /**
   * The indexes 0, 1 and 2 here must line up with the when branches in fromJson, or values would
   * land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("showSubSectionTitle",
      "subSectionTitle", "subSectionItems")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "showSubSectionTitle")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "subSectionTitle")

  private val listOfSubSectionItemAdapter:
      JsonAdapter<List<CandidateApplicationManagement.Section.SubSection.SubSectionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CandidateApplicationManagement.Section.SubSection.SubSectionItem::class.java), emptySet(),
      "subSectionItems")

  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("CandidateApplicationManagement.Section.SubSection")
          .append(')')
  }

  public override
      fun fromJson(reader: JsonReader): CandidateApplicationManagement.Section.SubSection {
    var showSubSectionTitle: Boolean? = null
    var subSectionTitle: String? = null
    var subSectionItems: List<CandidateApplicationManagement.Section.SubSection.SubSectionItem>? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the key is none of the three names; both its name and its whole value, nested or
      // not, are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> showSubSectionTitle = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("showSubSectionTitle", "showSubSectionTitle", reader)
        1 -> subSectionTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subSectionTitle", "subSectionTitle", reader)
        2 -> subSectionItems = listOfSubSectionItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subSectionItems", "subSectionItems", reader)
      }
    }
    reader.endObject()
    // For {"subSectionTitle":"X","subSectionItems":[]}, the object is read to the end and then
    // missingProperty reports "showSubSectionTitle", the first absent argument.
    return CandidateApplicationManagement.Section.SubSection(
        showSubSectionTitle = showSubSectionTitle ?: throw
            Util.missingProperty("showSubSectionTitle", "showSubSectionTitle", reader),
        subSectionTitle = subSectionTitle ?: throw Util.missingProperty("subSectionTitle", "subSectionTitle",
            reader),
        subSectionItems = subSectionItems ?: throw Util.missingProperty("subSectionItems", "subSectionItems",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: CandidateApplicationManagement.Section.SubSection?): Unit {
    // A null SubSection is refused here; a caller that must write null wraps this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showSubSectionTitle")
    booleanAdapter.toJson(writer, value_.showSubSectionTitle)
    writer.name("subSectionTitle")
    stringAdapter.toJson(writer, value_.subSectionTitle)
    writer.name("subSectionItems")
    listOfSubSectionItemAdapter.toJson(writer, value_.subSectionItems)
    writer.endObject()
  }
}
