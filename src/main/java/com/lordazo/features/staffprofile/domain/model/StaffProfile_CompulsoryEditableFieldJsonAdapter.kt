/*
 * Reads and writes StaffProfile.CompulsoryEditableField as a JSON object with one string, field,
 * and three boolean flags. All four properties are required, so no defaults and no bitmask are
 * involved. A null value fails as soon as it is read, and an absent key fails after endObject, in
 * declaration order. toJson writes the four keys in a fixed order, and unknown keys are skipped on
 * reading.
 */
package com.lordazo.features.staffprofile.domain.model

import com.lordazo.features.staffprofile.domain.model.StaffProfile.CompulsoryEditableField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StaffProfile_CompulsoryEditableFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompulsoryEditableField>() {
    /**
     * The order sets the selectName indices 0 to 3 used by the when branches, so reordering
     * requires changing those branches.
     */
    private val options = JsonReader.Options.of(
        "field",
        "makeCompulsory",
        "makeEditable",
        "makeEditableDuringOnboarding"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.javaObjectType, emptySet(), "field"
    )
    /**
     * One boolean adapter serves all three flags; the name argument does not limit it to
     * makeCompulsory.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "makeCompulsory"
    )

    override fun fromJson(reader: JsonReader): CompulsoryEditableField {
        reader.beginObject()
        var field: String? = null
        var makeCompulsory: Boolean? = null
        var makeEditable: Boolean? = null
        var makeEditableDuringOnboarding: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors about this property name it as field_ and the JSON key as field; the two
                // arguments are passed separately.
                0 -> field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field", reader)
                1 -> makeCompulsory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("makeCompulsory", "makeCompulsory", reader)
                2 -> makeEditable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("makeEditable", "makeEditable", reader)
                // A null flag is rejected rather than treated as false.
                3 -> makeEditableDuringOnboarding = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("makeEditableDuringOnboarding", "makeEditableDuringOnboarding", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Report properly if any properties are missing.
        field ?: throw Util.missingProperty("field_", "field", reader)
        // If field and a flag are both absent, only field is reported, because its check runs
        // first.
        makeCompulsory ?: throw Util.missingProperty("makeCompulsory", "makeCompulsory", reader)
        makeEditable ?: throw Util.missingProperty("makeEditable", "makeEditable", reader)
        makeEditableDuringOnboarding ?: throw Util.missingProperty("makeEditableDuringOnboarding", "makeEditableDuringOnboarding", reader)

        // Every value is non-null here because of the checks above, so the constructor gets all
        // four values directly.
        return CompulsoryEditableField(
            field = field,
            makeCompulsory = makeCompulsory,
            makeEditable = makeEditable,
            makeEditableDuringOnboarding = makeEditableDuringOnboarding
        )
    }

    /**
     * Null input is refused; use nullSafe() when the value can be null.
     */
    override fun toJson(writer: JsonWriter, value_: CompulsoryEditableField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the reading options, and every flag appears in
        // the output.
        writer.beginObject()
        writer.name("field")
        stringAdapter.toJson(writer, value_.field)
        writer.name("makeCompulsory")
        booleanAdapter.toJson(writer, value_.makeCompulsory)
        writer.name("makeEditable")
        booleanAdapter.toJson(writer, value_.makeEditable)
        writer.name("makeEditableDuringOnboarding")
        booleanAdapter.toJson(writer, value_.makeEditableDuringOnboarding)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(StaffProfile.CompulsoryEditableField)"
}
