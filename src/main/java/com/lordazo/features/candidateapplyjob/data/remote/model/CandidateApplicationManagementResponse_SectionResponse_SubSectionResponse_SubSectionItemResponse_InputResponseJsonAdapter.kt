/*
 * Converts JSON objects to InputResponse values and back through Moshi, for the keys fieldName,
 * inputType, inputValue and fieldList. fromJson reads keys in any order into local variables and
 * builds the value after endObject; toJson writes all four keys in a fixed order, passing null
 * fields to their nested adapters. fieldList is read and written with the adapter for
 * SubSectionItemResponse, whose inputs list uses this adapter type again, so items and inputs can
 * alternate to any depth the JSON holds. inputValue is a plain list of strings.
 */
package com.lordazo.features.candidateapplyjob.data.remote.model

import com.lordazo.features.candidateapplyjob.data.remote.model.CandidateApplicationManagementResponse.SectionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class CandidateApplicationManagementResponse_SectionResponse_SubSectionResponse_SubSectionItemResponse_InputResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionResponse.SubSectionResponse.SubSectionItemResponse.InputResponse>() {
    /**
     * selectName maps fieldName to 0, inputType to 1, inputValue to 2 and fieldList to 3, matching
     * the branches in fromJson.
     */
    private val options: Options = Options.of("fieldName", "inputType",
            "inputValue", "fieldList")

    /**
     * This one String adapter serves both fieldName and inputType; the third argument only gives
     * Moshi a field label for its messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "fieldName")

    /**
     * A JSON array of strings becomes a List<String>; a null or missing inputValue stays null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "inputValue")

    private val nullableListOfSubSectionItemResponseAdapter:
            JsonAdapter<List<SectionResponse.SubSectionResponse.SubSectionItemResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SectionResponse.SubSectionResponse.SubSectionItemResponse::class.java), emptySet(),
            "fieldList")

    /**
     * Capacity 132 is 21 prefix characters, the 110-character type name and 1 closing parenthesis.
     */
    public override fun toString(): String =
            buildString(132) { append("GeneratedJsonAdapter(").append("CandidateApplicationManagementResponse.SectionResponse.SubSectionResponse.SubSectionItemResponse.InputResponse").append(')') }

    public override fun fromJson(reader: JsonReader):
            SectionResponse.SubSectionResponse.SubSectionItemResponse.InputResponse {
        // Absent keys leave their fields null, and a key seen twice keeps only its last value.
        var fieldName: String? = null
        var inputType: String? = null
        var inputValue: List<String>? = null
        var fieldList: List<SectionResponse.SubSectionResponse.SubSectionItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fieldName = nullableStringAdapter.fromJson(reader)
                1 -> inputType = nullableStringAdapter.fromJson(reader)
                2 -> inputValue = nullableListOfStringAdapter.fromJson(reader)
                // Each element of fieldList is itself an item with its own inputs, so this call
                // can descend through several levels before returning.
                3 -> fieldList = nullableListOfSubSectionItemResponseAdapter.fromJson(reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return SectionResponse.SubSectionResponse.SubSectionItemResponse.InputResponse(
            fieldName,
            inputType,
            inputValue,
            fieldList
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: SectionResponse.SubSectionResponse.SubSectionItemResponse.InputResponse?) {
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as the options list, whatever order they had in the
        // JSON that was read.
        writer.beginObject()
        writer.name("fieldName")
        nullableStringAdapter.toJson(writer, value_.fieldName)
        writer.name("inputType")
        nullableStringAdapter.toJson(writer, value_.inputType)
        writer.name("inputValue")
        nullableListOfStringAdapter.toJson(writer, value_.inputValue)
        writer.name("fieldList")
        nullableListOfSubSectionItemResponseAdapter.toJson(writer, value_.fieldList)
        writer.endObject()
    }
}
