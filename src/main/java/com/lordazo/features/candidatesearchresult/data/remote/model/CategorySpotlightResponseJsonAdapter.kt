/*
 * Moshi adapter for CategorySpotlightResponse that matches JSON names against a prepared options
 * table and reads or writes both values through one shared String adapter.
 */
package com.lordazo.features.candidatesearchresult.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategorySpotlightResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategorySpotlightResponse>() {
    /**
     * Order matters: selectName returns 0 for "_id" and 1 for "jobTitle", and the when below
     * depends on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "jobTitle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CategorySpotlightResponse)"

    override fun fromJson(reader: JsonReader): CategorySpotlightResponse {
        // Fields missing from the JSON stay null.
        var id: String? = null
        var jobTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"_id":"a1","extra":5}, "_id" gives index 0 and id becomes "a1"; "extra" gives
            // -1 and is skipped; jobTitle stays null.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> jobTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Matches beginObject so the reader ends positioned after this object.
        reader.endObject()
        return CategorySpotlightResponse(
            id = id,
            jobTitle = jobTitle,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategorySpotlightResponse?) {
        // Writing null throws here; callers that need JSON null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("jobTitle")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.endObject()
    }
}
