package com.lordazo.features.staffcore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Assignment_TimeTypeConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Assignment.TimeTypeConfiguration>() {
    /**
     * selectName returns the index in this list: 0 is "active" and 1 is "computationSetting",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "computationSetting")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "active")

    private val listOfComputationSettingAdapter: JsonAdapter<MutableList<Assignment.TimeTypeConfiguration.ComputationSetting>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Assignment.TimeTypeConfiguration.ComputationSetting::class.java), emptySet(), "computationSetting")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Assignment.TimeTypeConfiguration"})"
    }

    override fun fromJson(reader: JsonReader): Assignment.TimeTypeConfiguration {
        reader.beginObject()

        // Nullable holders tell a missing key apart from a present one; both fields are required,
        // so a missing key throws after the loop.
        var active: Boolean? = null
        var computationSetting: MutableList<Assignment.TimeTypeConfiguration.ComputationSetting>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for "active" throws here instead of becoming false.
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                }

                1 -> {
                    // An empty array is accepted and gives an empty list; only a JSON null throws.
                    computationSetting = listOfComputationSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("computationSetting", "computationSetting", reader)
                }
            }
        }
        reader.endObject()
        return Assignment.TimeTypeConfiguration(
            active = active ?: throw Util.missingProperty("active", "active", reader),
            computationSetting = computationSetting ?: throw Util.missingProperty("computationSetting", "computationSetting", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Assignment.TimeTypeConfiguration?) {
        // Null is never written as JSON null; callers must wrap the adapter with nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("computationSetting")
        listOfComputationSettingAdapter.toJson(writer, value_.computationSetting)
        writer.endObject()
    }
}
