/*
 * Converts a part JSON object to and from PartResponse, carrying only its "text" string. fromJson
 * reads "text" through Moshi's String adapter and drops any other key. toJson writes "text" back
 * as the object's only member.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.data.remote.model.GeminiResponse.CandidateResponse.ContentResponse.PartResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [GeminiResponse.CandidateResponse.ContentResponse.PartResponse].
 */
class GeminiResponse_CandidateResponse_ContentResponse_PartResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    override fun toString(): String = buildString(83) {
        append("GeneratedJsonAdapter(GeminiResponse.CandidateResponse.ContentResponse.PartResponse)")
    }

    override fun fromJson(reader: JsonReader): PartResponse {
        reader.beginObject()
        // Stays null when "text" is absent. For {"text":"a","text":"b"} the loop assigns twice and
        // keeps "b".
        var text: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return PartResponse(text)
    }

    override fun toJson(writer: JsonWriter, value_: PartResponse?) {
        // A caller that may pass a null PartResponse must use the nullSafe() wrapper named in the
        // message; otherwise this throws before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
