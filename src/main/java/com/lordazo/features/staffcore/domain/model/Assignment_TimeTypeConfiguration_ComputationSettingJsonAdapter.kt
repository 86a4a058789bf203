/*
 * Reads and writes Assignment.TimeTypeConfiguration.ComputationSetting as a JSON object with the
 * single string key forSetting. fromJson reads every key, keeps only the value of forSetting and
 * skips all others, then builds the object. toJson writes only that one key.
 */
package com.lordazo.features.staffcore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Assignment_TimeTypeConfiguration_ComputationSettingJsonAdapter(moshi: Moshi) : JsonAdapter<Assignment.TimeTypeConfiguration.ComputationSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("forSetting")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "forSetting")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Assignment.TimeTypeConfiguration.ComputationSetting"})"
    }

    override fun fromJson(reader: JsonReader): Assignment.TimeTypeConfiguration.ComputationSetting {
        reader.beginObject()

        var forSetting: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null value throws here. If forSetting appears more than once, the
                    // last value read is the one kept.
                    forSetting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forSetting", "forSetting", reader)
                }
            }
        }
        reader.endObject()
        // An object without forSetting, such as {}, throws here instead of producing an empty
        // string.
        return Assignment.TimeTypeConfiguration.ComputationSetting(
            forSetting = forSetting ?: throw Util.missingProperty("forSetting", "forSetting", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Assignment.TimeTypeConfiguration.ComputationSetting?) {
        // Null input is rejected. Callers that need to write null must wrap this adapter with
        // nullSafe(), which writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forSetting")
        stringAdapter.toJson(writer, value_.forSetting)
        writer.endObject()
    }
}
