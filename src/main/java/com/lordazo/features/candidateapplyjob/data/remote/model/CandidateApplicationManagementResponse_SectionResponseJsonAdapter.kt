/*
 * Converts JSON objects to SectionResponse values and back through Moshi, for the keys
 * sectionTitle and subSections. Reading takes keys in whatever order the JSON gives, stores each
 * in a local variable and builds the object once the closing brace is reached. Writing emits both
 * keys in a fixed order. The subSections list goes to the adapter Moshi supplies for
 * SubSectionResponse, so nested levels are read and written depth first.
 */
package com.lordazo.features.candidateapplyjob.data.remote.model

import com.lordazo.features.candidateapplyjob.data.remote.model.CandidateApplicationManagementResponse.SectionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class CandidateApplicationManagementResponse_SectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionResponse>() {
    /**
     * selectName returns the position of a matched key in this list, so this order must match the
     * branch numbers in fromJson: sectionTitle is 0, subSections is 1.
     */
    private val options: Options = Options.of("sectionTitle", "subSections")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sectionTitle")

    private val nullableListOfSubSectionResponseAdapter:
            JsonAdapter<List<SectionResponse.SubSectionResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            SectionResponse.SubSectionResponse::class.java), emptySet(), "subSections")

    /**
     * The capacity 76 is the exact result length: 21 characters of prefix, 54 of type name and 1
     * closing parenthesis.
     */
    public override fun toString(): String =
            buildString(76) { append("GeneratedJsonAdapter(").append("CandidateApplicationManagementResponse.SectionResponse").append(')') }

    public override fun fromJson(reader: JsonReader): SectionResponse {
        // A key absent from the JSON leaves its field null; if a key appears twice, the later
        // value wins.
        var sectionTitle: String? = null
        var subSections: List<SectionResponse.SubSectionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sectionTitle = nullableStringAdapter.fromJson(reader)
                1 -> subSections = nullableListOfSubSectionResponseAdapter.fromJson(reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return SectionResponse(
            sectionTitle,
            subSections
        )
    }

    /**
     * A null value throws instead of producing JSON null, so callers that may pass null need the
     * nullSafe wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: SectionResponse?) {
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sectionTitle")
        nullableStringAdapter.toJson(writer, value_.sectionTitle)
        writer.name("subSections")
        nullableListOfSubSectionResponseAdapter.toJson(writer, value_.subSections)
        writer.endObject()
    }
}
