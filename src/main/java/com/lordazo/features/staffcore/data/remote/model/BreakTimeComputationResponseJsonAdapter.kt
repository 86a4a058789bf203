/*
 * Reads and writes BreakTimeComputationResponse as a JSON object with the keys action and
 * defaultFromEc. The value adapters are taken from the Moshi instance once, at construction, and
 * reused on every call. fromJson gathers the fields into locals in whatever order the keys arrive
 * and then builds the response. toJson always writes both keys in a fixed order and leaves each
 * value to its adapter.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BreakTimeComputationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BreakTimeComputationResponse>() {

    /**
     * selectName returns the position in this list, so 0 means action and 1 means defaultFromEc;
     * reordering it means updating the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "defaultFromEc")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * The list's elements are decoded by whatever adapter Moshi supplies for
     * DefaultFromECResponse.
     */
    private val nullableListOfDefaultFromECResponseAdapter: JsonAdapter<List<BreakTimeComputationResponse.DefaultFromECResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BreakTimeComputationResponse.DefaultFromECResponse::class.java
            ),
            emptySet(),
            "defaultFromEc"
        )

    override fun toString(): String = "GeneratedJsonAdapter(BreakTimeComputationResponse)"

    override fun fromJson(reader: JsonReader): BreakTimeComputationResponse {
        reader.beginObject()
        var action: String? = null
        var defaultFromEc: List<BreakTimeComputationResponse.DefaultFromECResponse>? = null
        while (reader.hasNext()) {
            // -1 means an unknown key, and both its name and value are skipped so extra fields are
            // ignored. A repeated key overwrites the earlier value, and an absent key leaves its
            // field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> defaultFromEc = nullableListOfDefaultFromECResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BreakTimeComputationResponse(
            action = action,
            defaultFromEc = defaultFromEc
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BreakTimeComputationResponse?
    ): Unit {
        // A null response is rejected here instead of being written as JSON null; a caller that
        // needs null must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("defaultFromEc")
        nullableListOfDefaultFromECResponseAdapter.toJson(writer, value_.defaultFromEc)
        writer.endObject()
    }
}
