/*
 * Converts admin-notes JSON objects into LeaveGeneralAdminNotesResponse values and back. A
 * nullable Boolean adapter handles the flag and a nullable String adapter handles the text. Both
 * are built once from the Moshi instance.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaveGeneralAdminNotesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaveGeneralAdminNotesResponse>() {
    /**
     * Index 0 is "isEnabled" and index 1 is "description", and these indexes are what the when
     * branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "description")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be read as null instead of
     * failing the way a primitive boolean would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isEnabled"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * The capacity of 52 is 20 for "GeneratedJsonAdapter", 30 for "LeaveGeneralAdminNotesResponse"
     * and 2 for the parentheses.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter").append('(')
            .append("LeaveGeneralAdminNotesResponse").append(')')
    }

    /**
     * An object with neither key, such as {}, yields a response with both fields null. Unknown
     * keys are skipped along with their values.
     */
    override fun fromJson(reader: JsonReader): LeaveGeneralAdminNotesResponse {
        reader.beginObject()
        var isEnabled: Boolean? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled = nullableBooleanAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeaveGeneralAdminNotesResponse(
            isEnabled = isEnabled,
            description = description
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers need nullSafe() for that case.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveGeneralAdminNotesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
