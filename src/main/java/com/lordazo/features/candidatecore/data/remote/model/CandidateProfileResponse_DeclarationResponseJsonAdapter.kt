/*
 * Converts one declaration entry, an object with a "question" string and an "answer" Boolean, to
 * and from CandidateProfileResponse.DeclarationResponse. fromJson collects both values through the
 * two delegates, and toJson writes them back under the same keys.
 */
package com.lordazo.features.candidatecore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CandidateProfileResponse_DeclarationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CandidateProfileResponse.DeclarationResponse>() {

    /**
     * Position sets the selectName result: "question" gives 0 and "answer" gives 1, matching the
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of("question", "answer")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "question")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean::class.java, emptySet(), "answer")

    override fun toString(): String =
        "GeneratedJsonAdapter(CandidateProfileResponse.DeclarationResponse)"

    /**
     * A missing key leaves question or answer null, unknown keys are skipped, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CandidateProfileResponse.DeclarationResponse {
        reader.beginObject()
        var question: String? = null
        var answer: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> question = nullableStringAdapter.fromJson(reader)
                1 -> answer = nullableBooleanAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return CandidateProfileResponse.DeclarationResponse(
            question = question,
            answer = answer,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CandidateProfileResponse.DeclarationResponse?,
    ) {
        // Writing a null entry throws unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        nullableStringAdapter.toJson(writer, value.question)
        writer.name("answer")
        nullableBooleanAdapter.toJson(writer, value.answer)
        writer.endObject()
    }
}
