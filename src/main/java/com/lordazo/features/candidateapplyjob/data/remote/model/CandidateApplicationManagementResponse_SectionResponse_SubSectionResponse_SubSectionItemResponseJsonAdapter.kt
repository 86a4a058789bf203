/*
 * Converts JSON objects to SubSectionItemResponse values and back through Moshi, for the keys
 * title, compulsory and inputs. Reading fills local variables as keys arrive in any order and
 * builds the item after endObject; writing emits the three keys in fixed order. The inputs list is
 * delegated to the adapter for InputResponse, whose own fieldList holds SubSectionItemResponse
 * again, so this adapter and that one call each other until the JSON stops nesting. Depth
 * therefore follows the data, not a fixed limit in this code.
 */
package com.lordazo.features.candidateapplyjob.data.remote.model

import com.lordazo.features.candidateapplyjob.data.remote.model.CandidateApplicationManagementResponse.SectionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class CandidateApplicationManagementResponse_SectionResponse_SubSectionResponse_SubSectionItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionResponse.SubSectionResponse.SubSectionItemResponse>() {
    /**
     * The indexes 0, 1 and 2 returned by selectName for these names are the branch numbers in
     * fromJson.
     */
    private val options: Options = Options.of("title", "compulsory",
            "inputs")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Boxed Boolean lets compulsory stay null when the key is missing or its value is JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "compulsory")

    private val nullableListOfInputResponseAdapter:
            JsonAdapter<List<SectionResponse.SubSectionResponse.SubSectionItemResponse.InputResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SectionResponse.SubSectionResponse.SubSectionItemResponse.InputResponse::class.java),
            emptySet(), "inputs")

    /**
     * Capacity 118 is 21 prefix characters, the 96-character type name and 1 closing parenthesis.
     */
    public override fun toString(): String =
            buildString(118) { append("GeneratedJsonAdapter(").append("CandidateApplicationManagementResponse.SectionResponse.SubSectionResponse.SubSectionItemResponse").append(')') }

    public override fun fromJson(reader: JsonReader):
            SectionResponse.SubSectionResponse.SubSectionItemResponse {
        // Each field stays null unless its key appears; a repeated key overwrites the earlier
        // value.
        var title: String? = null
        var compulsory: Boolean? = null
        var inputs: List<SectionResponse.SubSectionResponse.SubSectionItemResponse.InputResponse>? =
                null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> compulsory = nullableBooleanAdapter.fromJson(reader)
                // Each element goes through the InputResponse adapter, which may in turn read
                // nested item lists through this adapter type.
                2 -> inputs = nullableListOfInputResponseAdapter.fromJson(reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return SectionResponse.SubSectionResponse.SubSectionItemResponse(
            title,
            compulsory,
            inputs
        )
    }

    /**
     * Passing null throws; nullSafe must wrap this adapter where null values are possible.
     */
    public override fun toJson(writer: JsonWriter, value_: SectionResponse.SubSectionResponse.SubSectionItemResponse?) {
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("compulsory")
        nullableBooleanAdapter.toJson(writer, value_.compulsory)
        writer.name("inputs")
        nullableListOfInputResponseAdapter.toJson(writer, value_.inputs)
        writer.endObject()
    }
}
