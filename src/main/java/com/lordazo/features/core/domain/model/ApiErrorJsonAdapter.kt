/*
 * Converts ApiError to and from a JSON object with one required "message" string. fromJson scans
 * the object's names, keeps "message", and skips any other name along with its value. toJson
 * rejects a null value and writes only that one field. The string itself is read and written
 * through the adapter the Moshi instance supplies.
 */
package com.lordazo.features.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>()
{

    /**
     * selectName returns 0 for "message", the only option, and -1 for any other name.
     */
    private val options = JsonReader.Options.of("message")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "message"
    )

    override fun toString() = "GeneratedJsonAdapter(ApiError)"

    override fun fromJson(reader: JsonReader): ApiError
    {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                // An explicit JSON null is rejected here, while an absent key is caught after the
                // loop.
                0                    ->
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)

                -1                   ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws a missing-property error when no "message" key was seen.
        return ApiError(message = message ?: throw Util.missingProperty(
            "message", "message", reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: ApiError?)
    {
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
