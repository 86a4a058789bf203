/*
 * Reads and writes SearchAssociatesResponse as a JSON object with three list keys, all decoded by
 * one shared List<String> adapter. fromJson takes the keys in any order and skips unknown ones. A
 * missing key leaves that property null, and a repeated key keeps its last value. toJson writes
 * the three keys in a fixed order.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST")
class SearchAssociatesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAssociatesResponse>() {

    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson rely on it: 0 for ids, 1 for names, 2 for nrics. Reordering this list requires
     * changing those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("associateIds", "associateNames", "associateNrics")

    // All three properties share the same declared type: List<String>?
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "associateIds"
        )

    override fun fromJson(reader: JsonReader): SearchAssociatesResponse {
        var associateIds: List<String>? = null
        var associateNames: List<String>? = null
        var associateNrics: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each match overwrites the local variable, so for a key that appears twice the later
            // value wins.
            when (reader.selectName(options)) {
                0 -> associateIds = nullableListOfStringAdapter.fromJson(reader)
                1 -> associateNames = nullableListOfStringAdapter.fromJson(reader)
                2 -> associateNrics = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key that never appeared in the input is still null here.
        return SearchAssociatesResponse(
            associateIds = associateIds,
            associateNames = associateNames,
            associateNrics = associateNrics
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchAssociatesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("associateIds")
        nullableListOfStringAdapter.toJson(writer, value.associateIds)
        writer.name("associateNames")
        nullableListOfStringAdapter.toJson(writer, value.associateNames)
        writer.name("associateNrics")
        nullableListOfStringAdapter.toJson(writer, value.associateNrics)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchAssociatesResponse)"
}
