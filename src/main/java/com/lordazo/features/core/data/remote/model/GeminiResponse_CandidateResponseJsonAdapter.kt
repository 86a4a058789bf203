/*
 * Converts a candidate JSON object to and from CandidateResponse, reading and writing only its
 * "content" key. fromJson walks the object's keys, passes the "content" value to a nested
 * ContentResponse adapter obtained from Moshi, and skips every other key. toJson writes that one
 * key back through the same nested adapter. The nested adapter is built once, in the constructor,
 * and reused for every call.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.data.remote.model.GeminiResponse.CandidateResponse
import com.lordazo.features.core.data.remote.model.GeminiResponse.CandidateResponse.ContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [GeminiResponse.CandidateResponse].
 */
class GeminiResponse_CandidateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CandidateResponse>() {
    /**
     * selectName returns index 0 for "content" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableContentResponseAdapter: JsonAdapter<ContentResponse?> = moshi.adapter(
        ContentResponse::class.java,
        emptySet(),
        "content"
    )

    /**
     * The capacity of 54 is exactly the length of the text appended below.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(GeminiResponse.CandidateResponse)")
    }

    override fun fromJson(reader: JsonReader): CandidateResponse {
        reader.beginObject()
        var content: ContentResponse? = null

        // A missing "content" key leaves content null, and a repeated key keeps the last value
        // read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableContentResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // here before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CandidateResponse(content)
    }

    override fun toJson(writer: JsonWriter, value_: CandidateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableContentResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
