/*
 * Converts JSON objects to SubSectionResponse values and back through Moshi, for the keys
 * showSubSectionTitle, subSectionTitle and subSectionItems. fromJson walks the object once,
 * matches each key against the prepared options, fills the matching local variable and constructs
 * the result after endObject. toJson writes the three keys in the same fixed order, handing each
 * field to its nested adapter even when the field is null. The item list is delegated to the
 * adapter for SubSectionItemResponse, so one call handles the whole subtree beneath a subsection.
 */
package com.lordazo.features.candidateapplyjob.data.remote.model

import com.lordazo.features.candidateapplyjob.data.remote.model.CandidateApplicationManagementResponse.SectionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class CandidateApplicationManagementResponse_SectionResponse_SubSectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionResponse.SubSectionResponse>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers used in fromJson, so reordering this list
     * means renumbering those branches.
     */
    private val options: Options = Options.of("showSubSectionTitle",
            "subSectionTitle", "subSectionItems")

    /**
     * The boxed Boolean type is requested so that a JSON null or a missing key can be held as null
     * rather than failing as a primitive boolean would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showSubSectionTitle")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "subSectionTitle")

    private val nullableListOfSubSectionItemResponseAdapter:
            JsonAdapter<List<SectionResponse.SubSectionResponse.SubSectionItemResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SectionResponse.SubSectionResponse.SubSectionItemResponse::class.java), emptySet(),
            "subSectionItems")

    /**
     * Capacity 95 is 21 prefix characters plus the 73-character type name plus 1 closing
     * parenthesis.
     */
    public override fun toString(): String =
            buildString(95) { append("GeneratedJsonAdapter(").append("CandidateApplicationManagementResponse.SectionResponse.SubSectionResponse").append(')') }

    public override fun fromJson(reader: JsonReader): SectionResponse.SubSectionResponse {
        // All three start null, so the built object keeps null for every key the JSON omits.
        var showSubSectionTitle: Boolean? = null
        var subSectionTitle: String? = null
        var subSectionItems: List<SectionResponse.SubSectionResponse.SubSectionItemResponse>? =
                null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> showSubSectionTitle = nullableBooleanAdapter.fromJson(reader)
                1 -> subSectionTitle = nullableStringAdapter.fromJson(reader)
                2 -> subSectionItems = nullableListOfSubSectionItemResponseAdapter.fromJson(reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return SectionResponse.SubSectionResponse(
            showSubSectionTitle,
            subSectionTitle,
            subSectionItems
        )
    }

    /**
     * Null input throws a NullPointerException; wrap this adapter with nullSafe to accept it.
     */
    public override fun toJson(writer: JsonWriter, value_: SectionResponse.SubSectionResponse?) {
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("showSubSectionTitle")
        nullableBooleanAdapter.toJson(writer, value_.showSubSectionTitle)
        writer.name("subSectionTitle")
        nullableStringAdapter.toJson(writer, value_.subSectionTitle)
        writer.name("subSectionItems")
        nullableListOfSubSectionItemResponseAdapter.toJson(writer, value_.subSectionItems)
        writer.endObject()
    }
}
