/*
 * Turns a JSON object into EmergencyContactsResponse and back. All six fields are strings, so one
 * nullable String adapter from Moshi handles every value in both directions. fromJson walks the
 * object's keys, matches each against the options list and stores its value in a local variable.
 * It builds the response only after endObject has consumed the closing brace. toJson writes the
 * six keys in a fixed order, whatever order they arrived in.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmergencyContactsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmergencyContactsResponse>() {
    /**
     * Each name's position is the index selectName returns; the when branches rely on this exact
     * order, from contactName at 0 to relationship at 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contactName",
            "homeOfficeNumber",
            "homeOfficeNumberPrefix",
            "mobileNumber",
            "mobileNumberPrefix",
            "relationship",
        )

    /**
     * Requested under the name contactName but reused for all six string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "contactName",
        )

    override fun toString(): String = "GeneratedJsonAdapter(EmergencyContactsResponse)"

    override fun fromJson(reader: JsonReader): EmergencyContactsResponse {
        reader.beginObject()
        var contactName: String? = null
        var homeOfficeNumber: String? = null
        var homeOfficeNumberPrefix: String? = null
        var mobileNumber: String? = null
        var mobileNumberPrefix: String? = null
        var relationship: String? = null
        // hasNext becomes false at the closing brace, so the loop runs once per key; a repeated
        // key, such as two mobileNumber entries, keeps the later value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys give -1; skipping both the name and the value leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> contactName = nullableStringAdapter.fromJson(reader)
                1 -> homeOfficeNumber = nullableStringAdapter.fromJson(reader)
                2 -> homeOfficeNumberPrefix = nullableStringAdapter.fromJson(reader)
                3 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                4 -> mobileNumberPrefix = nullableStringAdapter.fromJson(reader)
                5 -> relationship = nullableStringAdapter.fromJson(reader)
            }
        }
        // Must come after the loop so that the closing brace is consumed before the object is
        // built; keys that never appeared stay null.
        reader.endObject()
        return EmergencyContactsResponse(
            contactName = contactName,
            homeOfficeNumber = homeOfficeNumber,
            homeOfficeNumberPrefix = homeOfficeNumberPrefix,
            mobileNumber = mobileNumber,
            mobileNumberPrefix = mobileNumberPrefix,
            relationship = relationship,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmergencyContactsResponse?,
    ) {
        // Null input is refused with an exception rather than written as JSON null; wrapping the
        // adapter in nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its field is null; whether it appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contactName")
        nullableStringAdapter.toJson(writer, value_.contactName)
        writer.name("homeOfficeNumber")
        nullableStringAdapter.toJson(writer, value_.homeOfficeNumber)
        writer.name("homeOfficeNumberPrefix")
        nullableStringAdapter.toJson(writer, value_.homeOfficeNumberPrefix)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("mobileNumberPrefix")
        nullableStringAdapter.toJson(writer, value_.mobileNumberPrefix)
        writer.name("relationship")
        nullableStringAdapter.toJson(writer, value_.relationship)
        writer.endObject()
    }
}
