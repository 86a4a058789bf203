/*
 * Converts AssignmentSettingsRequest to and from a JSON object with the keys assignmentId and
 * payslipPasswordValue. fromJson matches each key against a prebuilt options table, keeps the
 * values in locals and builds the object after the object closes. toJson writes both keys in a
 * fixed order.
 */
package com.lordazo.features.settings.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AssignmentSettingsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssignmentSettingsRequest>() {
    /**
     * The position of each name here is the branch number in fromJson: 0 is assignmentId and 1 is
     * payslipPasswordValue.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignmentId",
        "payslipPasswordValue")

    /**
     * One string adapter is resolved from Moshi once and serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "assignmentId")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AssignmentSettingsRequest {
        reader.beginObject()
        var assignmentId: String? = null
        var payslipPasswordValue: String? = null
        // If a key appears twice, the later value wins. A key that is missing leaves its field
        // null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assignmentId = nullableStringAdapter.fromJson(reader)
                1 -> payslipPasswordValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader lined up on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AssignmentSettingsRequest(
            assignmentId = assignmentId,
            payslipPasswordValue = payslipPasswordValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssignmentSettingsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value_.assignmentId)
        writer.name("payslipPasswordValue")
        nullableStringAdapter.toJson(writer, value_.payslipPasswordValue)
        writer.endObject()
    }

    /**
     * The capacity of 47 is the exact text length: a 21-character prefix, a 25-character class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AssignmentSettingsRequest").append(')')
    }
}
