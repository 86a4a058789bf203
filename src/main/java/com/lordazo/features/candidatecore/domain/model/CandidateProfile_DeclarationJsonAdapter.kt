/*
 * Converts CandidateProfile.Declaration objects, a question string and a boolean answer, to and
 * from JSON with Moshi. fromJson accepts the two keys in any order, skips unknown ones, and builds
 * the object only once both are known; toJson writes question, then answer.
 */
package com.lordazo.features.candidatecore.domain.model

import com.lordazo.features.candidatecore.domain.model.CandidateProfile.Declaration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CandidateProfile_DeclarationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Declaration>() {
    /**
     * Index 0 is question and index 1 is answer, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "question",
    )
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "answer",
    )

    /**
     * Capacity 50 is the exact length of the result: 21 prefix characters, 28 for the nested class
     * name and one parenthesis.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("CandidateProfile.Declaration").append(')') }

    /**
     * Both properties are required, so there is no mask or defaults constructor. An explicit JSON
     * null throws unexpectedNull inside the loop, while a missing key throws missingProperty after
     * the object closes.
     */
    override fun fromJson(reader: JsonReader): Declaration {
        reader.beginObject()

        var question: String? = null
        var answer: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) {
                        throw unexpectedNull(
                            "question",
                            "question",
                            reader,
                        )
                    }
                }
                1 -> {
                    answer = booleanAdapter.fromJson(reader)
                    if (answer == null) {
                        throw unexpectedNull("answer", "answer", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Checked only after endObject because keys may arrive in either order; a local that is
        // still null marks a key never seen.
        if (question == null) {
            throw missingProperty("question", "question", reader)
        }
        if (answer == null) {
            throw missingProperty("answer", "answer", reader)
        }
        return Declaration(question, answer)
    }

    /**
     * Throws on null before beginObject, so nothing partial is written.
     */
    override fun toJson(writer: JsonWriter, value: Declaration?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("answer")
        booleanAdapter.toJson(writer, value.answer)
        writer.endObject()
    }
}
