/*
 * Converts a content JSON object to and from ContentResponse, carrying only its "parts" array.
 * fromJson walks the keys, sends the "parts" value to a list adapter that Moshi builds for
 * List<PartResponse>, and skips every other key. That list adapter uses an element adapter for
 * each part object. toJson throws on a null value and otherwise writes the single "parts" key.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.data.remote.model.GeminiResponse.CandidateResponse.ContentResponse
import com.lordazo.features.core.data.remote.model.GeminiResponse.CandidateResponse.ContentResponse.PartResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [GeminiResponse.CandidateResponse.ContentResponse].
 */
class GeminiResponse_CandidateResponse_ContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("parts")
    /**
     * The parameterized type List<PartResponse> makes Moshi return a collection adapter whose
     * element adapter decodes each entry of the array.
     */
    private val nullableListOfPartResponseAdapter: JsonAdapter<List<PartResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PartResponse::class.java), emptySet(), "parts")
    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(GeminiResponse.CandidateResponse.ContentResponse)")
    }

    override fun fromJson(reader: JsonReader): ContentResponse {
        reader.beginObject()
        var parts: List<PartResponse>? = null

        // An empty object, or one without "parts", gives ContentResponse(null) rather than an
        // empty list. A repeated "parts" key keeps only the last array.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    parts = nullableListOfPartResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched name is still pending after selectName, so both the name and
                    // its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ContentResponse(parts)
    }

    override fun toJson(writer: JsonWriter, value_: ContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parts")
        nullableListOfPartResponseAdapter.toJson(writer, value_.parts)
        writer.endObject()
    }
}
