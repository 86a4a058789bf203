/*
 * Reads and writes CandidateApplicationManagementResponse by hand with Moshi's streaming reader
 * and writer. Field names are matched through a fixed options table. Strings go through a nullable
 * string adapter, and the sections list goes to the adapter Moshi resolves for
 * List<SectionResponse>.
 */
package com.lordazo.features.candidateapplyjob.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CandidateApplicationManagementResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CandidateApplicationManagementResponse>() {

    /**
     * The order of these names fixes the indices that selectName returns and that the when
     * branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "welcomeMessage",
        "exitMessage",
        "sections"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "welcomeMessage")

    private val nullableListOfSectionResponseAdapter:
            JsonAdapter<List<CandidateApplicationManagementResponse.SectionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CandidateApplicationManagementResponse.SectionResponse::class.java
            ),
            emptySet(),
            "sections"
        )

    override fun fromJson(reader: JsonReader): CandidateApplicationManagementResponse {
        reader.beginObject()

        // Each field starts as null, so a key missing from the JSON stays null in the result. A
        // key seen twice keeps its last value.
        var welcomeMessage: String? = null
        var exitMessage: String? = null
        var sections: List<CandidateApplicationManagementResponse.SectionResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> welcomeMessage = nullableStringAdapter.fromJson(reader)
                1 -> exitMessage = nullableStringAdapter.fromJson(reader)
                2 -> sections = nullableListOfSectionResponseAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Must come after the loop, once hasNext reports no more names, to consume the closing
        // brace.
        reader.endObject()

        return CandidateApplicationManagementResponse(
            welcomeMessage = welcomeMessage,
            exitMessage = exitMessage,
            sections = sections
        )
    }

    /**
     * A null top-level value is rejected. Null fields are still passed to their adapters, and the
     * writer's own settings decide whether they appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: CandidateApplicationManagementResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("welcomeMessage")
        nullableStringAdapter.toJson(writer, value_.welcomeMessage)

        writer.name("exitMessage")
        nullableStringAdapter.toJson(writer, value_.exitMessage)

        writer.name("sections")
        nullableListOfSectionResponseAdapter.toJson(writer, value_.sections)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CandidateApplicationManagementResponse)"
}
