/*
 * Reads and writes ChangePasswordRequest as a JSON object with four string keys. fromJson finds
 * each key's index in the options table and stores its value in a local. It skips unknown keys and
 * builds the object after endObject. toJson writes all four keys in declaration order.
 */
package com.lordazo.features.settings.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChangePasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePasswordRequest>() {
    /**
     * The order here sets the branch numbers in fromJson: 0 associateId, 1 clientManagerId, 2
     * oldPassword, 3 newPassword.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("associateId", "clientManagerId",
        "oldPassword", "newPassword")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "associateId")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        reader.beginObject()
        var associateId: String? = null
        var clientManagerId: String? = null
        var oldPassword: String? = null
        var newPassword: String? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and an absent
        // key stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> associateId = nullableStringAdapter.fromJson(reader)
                1 -> clientManagerId = nullableStringAdapter.fromJson(reader)
                2 -> oldPassword = nullableStringAdapter.fromJson(reader)
                3 -> newPassword = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed. Without skipValue, the next selectName would land on
                    // the unknown value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangePasswordRequest(
            associateId = associateId,
            clientManagerId = clientManagerId,
            oldPassword = oldPassword,
            newPassword = newPassword
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
        // A null request throws instead of writing JSON null. Wrapping this adapter with
        // nullSafe() allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("associateId")
        nullableStringAdapter.toJson(writer, value_.associateId)
        writer.name("clientManagerId")
        nullableStringAdapter.toJson(writer, value_.clientManagerId)
        writer.name("oldPassword")
        nullableStringAdapter.toJson(writer, value_.oldPassword)
        writer.name("newPassword")
        nullableStringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact text length: 21 prefix characters, 21 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')')
    }
}
