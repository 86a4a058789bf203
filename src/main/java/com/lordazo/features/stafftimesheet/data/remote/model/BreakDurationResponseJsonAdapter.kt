/*
 * Reads and writes BreakDurationResponse as a JSON object with one optional breakDuration string,
 * skipping any other keys when reading.
 */
package com.lordazo.features.stafftimesheet.data.remote.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BreakDurationResponseJsonAdapter(
    moshi: Moshi,
): JsonAdapter<BreakDurationResponse>() {

    /**
     * selectName returns 0 for breakDuration and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "breakDuration",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "breakDuration",
    )

    override fun fromJson(reader: JsonReader): BreakDurationResponse {
        // Starts as null so a reply without the key still builds a response.
        var breakDuration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> breakDuration = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BreakDurationResponse(
            breakDuration = breakDuration,
        )
    }

    override fun toJson(writer: JsonWriter, value: BreakDurationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written; whether a null value appears depends on the writer's
        // serializeNulls setting.
        writer.name("breakDuration")
        nullableStringAdapter.toJson(writer, value.breakDuration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BreakDurationResponse)"
}
