/*
 * Converts a CandidateApplicationManagement.Section to and from a JSON object with the keys
 * "sectionTitle" and "subSections", using adapters for the string and the SubSection list that
 * come from the Moshi instance. fromJson reads the keys in any order into nullable locals and
 * builds the Section only once the object is fully consumed, so an absent key or a JSON null makes
 * it throw. toJson writes both keys in a fixed order and rejects a null Section.
 */
package com.lordazo.features.candidateapplyjob.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CandidateApplicationManagement_SectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CandidateApplicationManagement.Section>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branches in
   * fromJson: "sectionTitle" is 0 and "subSections" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sectionTitle", "subSections")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sectionTitle")

  private val listOfSubSectionAdapter:
      JsonAdapter<List<CandidateApplicationManagement.Section.SubSection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CandidateApplicationManagement.Section.SubSection::class.java),
      emptySet(), "subSections")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CandidateApplicationManagement.Section").append(')')
  }

  public override fun fromJson(reader: JsonReader): CandidateApplicationManagement.Section {
    var sectionTitle: String? = null
    var subSections: List<CandidateApplicationManagement.Section.SubSection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options gives -1; if a known key appears twice, the later value overwrites
      // the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> sectionTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sectionTitle", "sectionTitle", reader)
        1 -> subSections = listOfSubSectionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subSections", "subSections", reader)
      }
    }
    reader.endObject()
    // Absent keys are checked only here, after endObject, so {"sectionTitle":"A"} is read in full
    // and then fails on "subSections".
    return CandidateApplicationManagement.Section(
        sectionTitle = sectionTitle ?: throw Util.missingProperty("sectionTitle", "sectionTitle", reader),
        subSections = subSections ?: throw Util.missingProperty("subSections", "subSections", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CandidateApplicationManagement.Section?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sectionTitle")
    stringAdapter.toJson(writer, value_.sectionTitle)
    writer.name("subSections")
    listOfSubSectionAdapter.toJson(writer, value_.subSections)
    writer.endObject()
  }
}
