/*
 * Moshi adapter for GeminiResponse that reads or writes a single candidates key, handing the list
 * and its elements to an adapter resolved from Moshi.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeminiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeminiResponse>() {
    private val options = JsonReader.Options.of("candidates")

    /**
     * The parameterized List type keeps the CandidateResponse element type, which Moshi needs to
     * choose the element adapter.
     */
    private val nullableListOfCandidateResponseAdapter: JsonAdapter<List<GeminiResponse.CandidateResponse>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, GeminiResponse.CandidateResponse::class.java), 
      emptySet(), "candidates")

    override fun fromJson(reader: JsonReader): GeminiResponse {
        reader.beginObject()
        var candidates: List<GeminiResponse.CandidateResponse>? = null
        while (reader.hasNext()) {
            // Only candidates has an index; any other top-level key is skipped together with its
            // whole value, however deeply nested.
            when (reader.selectName(options)) {
                -1 -> {
                  // Unknown name: skip it together with its value.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> candidates = nullableListOfCandidateResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GeminiResponse(candidates)
    }

    override fun toJson(writer: JsonWriter, value_: GeminiResponse?) {
        // Null is rejected rather than written; use nullSafe for nullable output.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("candidates")
        nullableListOfCandidateResponseAdapter.toJson(writer, value_.candidates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeminiResponse)"
}
