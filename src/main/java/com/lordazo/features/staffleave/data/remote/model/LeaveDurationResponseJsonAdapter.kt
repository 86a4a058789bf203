/*
 * Converts LeaveDurationResponse to and from a JSON object whose only recognised key is
 * "durationInDays", which maps to the duration property. Reading skips every other key and leaves
 * duration null when the key is missing or null. Writing always emits the key, even when duration
 * is null.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaveDurationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaveDurationResponse>() {
    /**
     * Index 0 in this table is the only branch, apart from -1, that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("durationInDays")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "duration"
    )

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("LeaveDurationResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): LeaveDurationResponse {
        var duration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"durationInDays":"2","x":1} gives duration "2" after the unknown key x
            // and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> duration = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LeaveDurationResponse(
                duration = duration
            )
    }

    override fun toJson(writer: JsonWriter, value_: LeaveDurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("durationInDays")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
