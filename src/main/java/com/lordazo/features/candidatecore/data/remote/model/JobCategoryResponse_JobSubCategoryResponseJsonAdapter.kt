/*
 * Converts one sub-category object with "_id", "subCategoryName" and "iconUrl" to and from
 * JobCategoryResponse.JobSubCategoryResponse, all as nullable strings handled by one shared String
 * adapter. Values are kept as read. toJobSubCategory later replaces a missing id with a random
 * UUID and missing texts with empty strings.
 */
package com.lordazo.features.candidatecore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JobCategoryResponse_JobSubCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JobCategoryResponse.JobSubCategoryResponse>() {

    /**
     * Index order drives the branches in fromJson: "_id" is 0, "subCategoryName" 1 and "iconUrl"
     * 2.
     */
    private val options = JsonReader.Options.of(
        "_id",
        "subCategoryName",
        "iconUrl",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String =
        "GeneratedJsonAdapter(JobCategoryResponse.JobSubCategoryResponse)"

    /**
     * Absent keys stay null, a duplicated key keeps its last value, and input that is not an
     * object throws at beginObject.
     */
    override fun fromJson(reader: JsonReader): JobCategoryResponse.JobSubCategoryResponse {
        reader.beginObject()

        var id: String? = null
        var subCategoryName: String? = null
        var iconUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> subCategoryName = nullableStringAdapter.fromJson(reader)
                2 -> iconUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their whole value, because selectName leaves
                    // an unmatched name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return JobCategoryResponse.JobSubCategoryResponse(
            id = id,
            subCategoryName = subCategoryName,
            iconUrl = iconUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: JobCategoryResponse.JobSubCategoryResponse?,
    ) {
        // A null sub-category throws; to write null entries, the adapter must be wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("subCategoryName")
        nullableStringAdapter.toJson(writer, value.subCategoryName)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }
}
