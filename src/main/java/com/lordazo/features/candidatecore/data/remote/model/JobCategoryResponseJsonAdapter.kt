/*
 * Converts a job category between a JSON object with "_id", "categoryName", "iconUrl" and
 * "subCategories" and a JobCategoryResponse, applying no defaults. Nulls are kept as read, and
 * JobCategoryResponse.toJobCategory fills missing values afterwards. fromJson matches each key by
 * its index in options and passes its value to a delegate, and toJson writes the same four keys
 * back in that order.
 */
package com.lordazo.features.candidatecore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JobCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JobCategoryResponse>() {

    /**
     * Order drives the branches in fromJson; for example, "subCategories" is fourth, so selectName
     * returns 3.
     */
    private val options = JsonReader.Options.of(
        "_id",
        "categoryName",
        "iconUrl",
        "subCategories",
    )

    /**
     * One String adapter reads id, categoryName and iconUrl; the "id" label only names the lookup
     * in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Decodes the sub-category array, each element through Moshi's adapter for
     * JobSubCategoryResponse. A missing array stays null here and becomes an empty list only in
     * toJobCategory.
     */
    private val nullableListOfJobSubCategoryResponseAdapter:
        JsonAdapter<List<JobCategoryResponse.JobSubCategoryResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                JobCategoryResponse.JobSubCategoryResponse::class.java,
            ),
            emptySet(),
            "subCategories",
        )

    override fun toString(): String = "GeneratedJsonAdapter(JobCategoryResponse)"

    /**
     * Absent keys stay null, a duplicated key keeps its last value, and input that is not an
     * object throws at beginObject.
     */
    override fun fromJson(reader: JsonReader): JobCategoryResponse {
        reader.beginObject()

        var id: String? = null
        var categoryName: String? = null
        var iconUrl: String? = null
        var subCategories: List<JobCategoryResponse.JobSubCategoryResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> categoryName = nullableStringAdapter.fromJson(reader)
                2 -> iconUrl = nullableStringAdapter.fromJson(reader)
                3 -> subCategories = nullableListOfJobSubCategoryResponseAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return JobCategoryResponse(
            id = id,
            categoryName = categoryName,
            iconUrl = iconUrl,
            subCategories = subCategories,
        )
    }

    /**
     * Writes all four keys even when values are null; whether null keys appear depends on the
     * writer's serializeNulls setting. A null response throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: JobCategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value.categoryName)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("subCategories")
        nullableListOfJobSubCategoryResponseAdapter.toJson(writer, value.subCategories)
        writer.endObject()
    }
}
