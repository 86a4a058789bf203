/*
 * Converts AppraisalResponse to and from a JSON object whose only known key is appraisalList. The
 * elements of that list are read and written by the list adapter that the given Moshi supplies for
 * AppraisalItemResponse. Reading keeps the value in a local and builds the object only after the
 * closing brace, so a missing key or a JSON null leaves appraisalList null.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppraisalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppraisalResponse>() {
    /**
     * selectName returns 0 for appraisalList because of its place in this list, and fromJson
     * matches on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appraisalList")

    private val nullableListOfAppraisalItemResponseAdapter:
            JsonAdapter<List<AppraisalResponse.AppraisalItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AppraisalResponse.AppraisalItemResponse::class.java
            ),
            emptySet(), "appraisalList"
        )

    override fun toJson(writer: JsonWriter, value_: AppraisalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appraisalList")
        // A null list goes through the writer's nullValue, so whether the key appears in the
        // output depends on the writer's serializeNulls setting.
        nullableListOfAppraisalItemResponseAdapter.toJson(writer, value_.appraisalList)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("AppraisalResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AppraisalResponse {
        var appraisalList: List<AppraisalResponse.AppraisalItemResponse>? = null

        reader.beginObject()
        // Keys other than appraisalList are skipped along with their values, and a repeated
        // appraisalList key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appraisalList = nullableListOfAppraisalItemResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppraisalResponse(
            appraisalList = appraisalList
        )
    }
}
