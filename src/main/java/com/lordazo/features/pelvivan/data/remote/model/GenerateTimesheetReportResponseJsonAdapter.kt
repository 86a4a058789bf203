/*
 * Reads and writes GenerateTimesheetReportResponse as a JSON object with one result key and hands
 * the list itself to a nested Moshi adapter for List<String>. fromJson accepts the key in any
 * position, skips unknown keys, and leaves result null when the key is absent.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST")
class GenerateTimesheetReportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenerateTimesheetReportResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * The "result" argument names the property this adapter is for.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "result"
        )

    override fun fromJson(reader: JsonReader): GenerateTimesheetReportResponse {
        var result: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for result and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> result = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed because selectName returns -1 without consuming the
                    // name; skipping only the value would leave the reader out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader continues after this object.
        reader.endObject()

        return GenerateTimesheetReportResponse(result = result)
    }

    override fun toJson(writer: JsonWriter, value: GenerateTimesheetReportResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        nullableListOfStringAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GenerateTimesheetReportResponse)"
}
