/*
 * Reads and writes ClaimGeneralAdminNotesResponse as a JSON object with isEnabled and description
 * keys. It delegates to a boxed Boolean adapter and a String adapter, both of which accept null.
 * fromJson dispatches on the index selectName returns, ignores unknown keys and builds the object
 * from what it found.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClaimGeneralAdminNotesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClaimGeneralAdminNotesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "description")
    /**
     * javaObjectType gives java.lang.Boolean, so a null or missing flag stays null instead of
     * becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun toJson(writer: JsonWriter, value_: ClaimGeneralAdminNotesResponse?) {
        // Writing a null root throws; nullSafe() is needed to emit JSON null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("isEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ClaimGeneralAdminNotesResponse)"

    override fun fromJson(reader: JsonReader): ClaimGeneralAdminNotesResponse {
        reader.beginObject()
        var isEnabled: Boolean? = null
        var description: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so
                    // {"isEnabled":true,"extra":1} reads as isEnabled true and description null.
                    reader.skipName(); reader.skipValue()
                }

                0 -> isEnabled = nullableBooleanAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ClaimGeneralAdminNotesResponse(isEnabled, description)
    }
}
