/*
 * Reads and writes CompulsoryEditableFieldResponse as a JSON object with one string key and three
 * boolean keys. selectName matches each incoming key against a fixed options list, and the
 * matching value is stored in a local variable until the object closes. toJson writes the four
 * keys in declaration order. One Boolean adapter, looked up once, serves all three flags.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompulsoryEditableFieldResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompulsoryEditableFieldResponse>() {
    /**
     * Each name's index is the case number in fromJson; reordering this list without the when
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "field",
            "makeCompulsory",
            "makeEditable",
            "makeEditableDuringOnboarding",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "field",
        )

    /**
     * Requested under the name makeCompulsory but reused for makeEditable and
     * makeEditableDuringOnboarding as well.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "makeCompulsory",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CompulsoryEditableFieldResponse)"

    override fun fromJson(reader: JsonReader): CompulsoryEditableFieldResponse {
        reader.beginObject()
        // Locals start null, so any key missing from the JSON reaches the constructor as null, and
        // toCompulsoryEditableField later turns it into "" or false.
        var field: String? = null
        var makeCompulsory: Boolean? = null
        var makeEditable: Boolean? = null
        var makeEditableDuringOnboarding: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the value drops an unrecognised pair entirely,
                    // e.g. {"field":"email","extra":1} yields field "email" and three null flags.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> field = nullableStringAdapter.fromJson(reader)
                1 -> makeCompulsory = nullableBooleanAdapter.fromJson(reader)
                2 -> makeEditable = nullableBooleanAdapter.fromJson(reader)
                3 -> makeEditableDuringOnboarding = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CompulsoryEditableFieldResponse(
            field = field,
            makeCompulsory = makeCompulsory,
            makeEditable = makeEditable,
            makeEditableDuringOnboarding = makeEditableDuringOnboarding,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CompulsoryEditableFieldResponse?,
    ) {
        // A null response is rejected instead of being written as JSON null; callers that need
        // that must use the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether keys with null values appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("field")
        nullableStringAdapter.toJson(writer, value_.field)
        writer.name("makeCompulsory")
        nullableBooleanAdapter.toJson(writer, value_.makeCompulsory)
        writer.name("makeEditable")
        nullableBooleanAdapter.toJson(writer, value_.makeEditable)
        writer.name("makeEditableDuringOnboarding")
        nullableBooleanAdapter.toJson(writer, value_.makeEditableDuringOnboarding)
        writer.endObject()
    }
}
