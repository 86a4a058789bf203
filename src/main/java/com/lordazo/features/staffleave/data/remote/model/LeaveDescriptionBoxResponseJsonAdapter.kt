/*
 * Reads and writes a LeaveDescriptionBoxResponse as a JSON object with four optional keys. Each
 * value is handed to a nullable adapter obtained from the supplied Moshi. fromJson matches key
 * names against a prebuilt options table, skips keys it does not know, and builds the response
 * once the object closes. toJson writes all four names every time and passes null values through
 * to the delegate adapters.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LeaveDescriptionBoxResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaveDescriptionBoxResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is isRequired, 1 is
     * description, 2 is type and 3 is radioDetail.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isRequired",
        "description",
        "type",
        "radioDetail"
    )

    /**
     * javaObjectType asks for the boxed Boolean type, which matches the nullable isRequired field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isRequired"
    )

    /**
     * This one string adapter serves both description and type, and the name argument only labels
     * it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "description"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
                Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "radioDetail")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("LeaveDescriptionBoxResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): LeaveDescriptionBoxResponse {
        var isRequired: Boolean? = null
        var description: String? = null
        var type: String? = null
        var radioDetail: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would stop in
                    // the middle of an entry on the next pass.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isRequired = nullableBooleanAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> radioDetail = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys that are absent from the input stay null, and a key repeated within the object
        // keeps its last value.
        return LeaveDescriptionBoxResponse(
                isRequired = isRequired,
                description = description,
                type = type,
                radioDetail = radioDetail
            )
    }

    override fun toJson(writer: JsonWriter, value_: LeaveDescriptionBoxResponse?) {
        // A null top-level value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isRequired")
        nullableBooleanAdapter.toJson(writer, value_.isRequired)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("radioDetail")
        nullableListOfStringAdapter.toJson(writer, value_.radioDetail)
        writer.endObject()
    }
}
